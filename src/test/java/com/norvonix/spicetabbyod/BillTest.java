/*
 * Checks the bill dialog before and after an order, then the "Get Bill" buzz sent from its pay
 * button. The buzz is tried once with the master answering and once with a plain listener that
 * closes the connection without replying. openBill opens the dialog through the navigation item
 * handler. lines renders every adapter row by hand into a pipe-joined string, so the expected bill
 * can be compared as text.
 */
package com.norvonix.spicetabbyod;

import static com.norvonix.spicetabbyod.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvonix.database.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import standin.master.MasterStandIn;

/** J9: the bill with its discount and taxes, and the "Get Bill" buzz that the master answers. */
@RunWith(RobolectricTestRunner.class)
public class BillTest {

    static Dialog openBill(SplashGetContentActivity splash) {
        NavigationView drawer = (NavigationView) splash.findViewById(R.id.nav_view);
        // Calls the drawer's item handler directly, which reaches the same code as tapping the
        // pay-bill entry.
        splash.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_pay_bill));
        return ShadowDialog.getLatestDialog();
    }

    /** The bill's rows as PayNowAdapter binds them. */
    static List<String> lines(Dialog bill) {
        RecyclerView rows = (RecyclerView) bill.findViewById(R.id.order_recycler_view);
        RecyclerView.Adapter adapter = rows.getAdapter();
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creates and binds each row itself rather than reading laid-out children, so no
            // layout pass is needed. Every child of a row must be a TextView for the cast, and the
            // children are joined as "1|Masala Chai - 2|Rs 80.00".
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            ViewGroup row = (ViewGroup) holder.itemView;
            StringBuilder line = new StringBuilder();
            for (int j = 0; j < row.getChildCount(); j++) {
                line.append(j > 0 ? "|" : "").append(((TextView) row.getChildAt(j)).getText());
            }
            lines.add(line.toString());
        }
        return lines;
    }

    @Test
    public void billSumsTheOrderAndTheBuzzIsAnswered() throws Exception {
        MasterStandIn master = startMaster();
        try {
            SplashGetContentActivity splash = checkedIn();
            Dialog empty = openBill(splash);
            // With nothing ordered yet, both pay buttons are hidden.
            assertEquals(View.GONE, empty.findViewById(R.id.btn_pay_bill).getVisibility());
            assertEquals(View.GONE, empty.findViewById(R.id.btn_pay_bill_online).getVisibility());
            empty.findViewById(R.id.btn_pay_bill_close).performClick();

            // In category 3, row 0 is Masala Chai and row 1 is Cold Coffee: the test adds two of
            // the first and one of the second.
            MainActivity main = openCategory(splash, 3);
            waitUntil(() -> items(main, 3).getAdapter() != null);
            row(items(main, 3), 0).findViewById(R.id.imageViewMenuItemAdd).performClick();
            row(items(main, 3), 0).findViewById(R.id.imageViewMenuItemAdd).performClick();
            row(items(main, 3), 1).findViewById(R.id.imageViewMenuItemAdd).performClick();
            PlaceOrderTest.submit(main);
            final DialogFragment basket = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("myOrders");
            // The basket dialog leaving the fragment manager marks the end of the submit.
            waitUntil(() -> !basket.isAdded());

            Dialog bill = openBill(splash);
            // Worked numbers: 2 × 40 = 80 and 1 × 110 = 110, so the total is 190. Minus the 50
            // discount that is 140, and 140 plus 2.5% CGST plus 2.5% SGST is 147.
            assertEquals(java.util.Arrays.asList("1|Masala Chai - 2|Rs 80.00", "2|Cold Coffee - 1|Rs 110.00",
                    "Total :|190", "Discount :|50", "CGST|2.5%", "SGST|2.5%", "Grand Total :|147"), lines(bill));
            assertEquals(147.0, Data.grandTotal, 0.001);

            bill.findViewById(R.id.btn_pay_bill).performClick();
            waitUntil(() -> "Success. Buzz Received By Master".equals(ShadowToast.getTextOfLatestToast()));

            // A master that hangs up without an answer is reported
            master.stop();
            final List<ServerSocket> mute = new ArrayList<>();
            waitUntil(() -> {
                try {
                    return mute.add(new ServerSocket(8080, 1, InetAddress.getByName("127.0.0.1")));
                } catch (BindException e) {
                    return false;
                }
            });
            bill.findViewById(R.id.btn_pay_bill).performClick();
            // accept blocks until the app's buzz connects, which is why the click comes first. The
            // connection is closed with nothing written, so the app gets no answer.
            mute.get(0).accept().close();
            mute.get(0).close();
            waitUntil(() -> "Something went wrong ! Try Again ".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            master.stop();
        }
    }
}
