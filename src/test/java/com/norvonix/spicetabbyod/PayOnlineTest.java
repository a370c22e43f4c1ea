package com.norvonix.spicetabbyod;

import static com.norvonix.spicetabbyod.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.norvonix.database.DBTransactions;
import com.norvonix.database.Data;
import com.norvonix.spicetabbyod.payment.UIActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import paymentgateway.PaymentGateway;
import standin.master.MasterStandIn;

/** J10: paying the bill online through the payment gateway. */
@RunWith(RobolectricTestRunner.class)
public class PayOnlineTest {

    /** Presses Pay on the gateway's screen and returns the result screen. */
    static View pay(UIActivity payment) throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The status view is found only once the gateway's answer has produced the result screen,
        // so the container is returned only after that.
        waitUntil(() -> payment.findViewById(R.id.txnStatusTV) != null);
        return payment.findViewById(R.id.container);
    }

    @Test
    public void unpaidBillOffersRetry() throws Exception {
        // The flag is static in PaymentGateway and outlives a test, so it is set here rather than
        // relied on.
        PaymentGateway.setApproving(false);
        UIActivity payment = Robolectric.buildActivity(UIActivity.class,
                new Intent(app(), UIActivity.class).putExtra("value", "147.0")).setup().get();
        View result = pay(payment);
        assertEquals("FAILED", ((TextView) result.findViewById(R.id.txnStatusTV)).getText().toString());
        assertEquals("147.0", ((TextView) result.findViewById(R.id.txnAmountTV)).getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.retryPaymentButton).getVisibility());
        // The gateway dialog is kept so that the check after the retry can tell a newly shown
        // payment dialog from this one.
        Dialog gateway = ShadowDialog.getLatestDialog();
        result.findViewById(R.id.retryPaymentButton).performClick();
        assertTrue(ShadowDialog.getLatestDialog() != gateway && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void paidBillMovesToHistoryAndANewOrderBegins() throws Exception {
        MasterStandIn master = startMaster();
        try {
            SplashGetContentActivity splash = checkedIn();
            MainActivity main = openCategory(splash, 3);
            waitUntil(() -> items(main, 3).getAdapter() != null);
            row(items(main, 3), 1).findViewById(R.id.imageViewMenuItemAdd).performClick();
            row(items(main, 3), 1).findViewById(R.id.imageViewMenuItemAdd).performClick();
            PlaceOrderTest.submit(main);
            final DialogFragment basket = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("myOrders");
            waitUntil(() -> !basket.isAdded());

            BillTest.openBill(splash).findViewById(R.id.btn_pay_bill_online).performClick();
            Intent online = shadowOf(splash).getNextStartedActivity();
            // Two cold coffees at 110, less the discount of 50, plus 5% tax
            assertEquals("178.5", online.getStringExtra("value"));
            PaymentGateway.setApproving(true);
            UIActivity payment = Robolectric.buildActivity(UIActivity.class, online).setup().get();
            View result = pay(payment);
            assertEquals("SUCCESS", ((TextView) result.findViewById(R.id.txnStatusTV)).getText().toString());

            waitUntil(() -> SpiceTab.getOrderNumber() == 1002);
            assertEquals(0.0, Data.totalAmount, 0.001);
            assertEquals(1, new DBTransactions(splash).getBatchHistorydata().size());
        } finally {
            master.stop();
        }
    }
}
