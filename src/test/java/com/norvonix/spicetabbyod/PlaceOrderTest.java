package com.norvonix.spicetabbyod;

import static com.norvonix.spicetabbyod.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.norvonix.database.DBTransactions;
import com.norvonix.database.Data;
import com.norvonix.models.JoinOrderOrderSessionMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.master.MasterStandIn;

/** J8: the basket goes to the master; its acknowledgement stores the order, or asks to rescan. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {

    static DialogFragment submit(MainActivity main) throws Exception {
        shadowOf(main).clickMenuItem(R.id.action_total);
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("myOrders") != null);
        final DialogFragment basket = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("myOrders");
        // The submit button lives in the basket's view, which exists only once the fragment has
        // created it, not as soon as the fragment is added.
        waitUntil(() -> basket.getView() != null);
        basket.getView().findViewById(R.id.actionSubmit).performClick();
        return basket;
    }

    static String rescanMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View title = dialog.findViewById(R.id.titleTV);
        return title == null ? null : ((TextView) title).getText() + ": " + ((TextView) dialog.findViewById(R.id.messageTV)).getText();
    }

    @Test
    public void acknowledgedOrderIsStoredAndOtherwiseARescanIsAsked() throws Exception {
        MasterStandIn master = startMaster();
        try {
            MainActivity main = openCategory(checkedIn(), 3);
            waitUntil(() -> items(main, 3).getAdapter() != null);
            View chai = row(items(main, 3), 0);
            chai.findViewById(R.id.imageViewMenuItemAdd).performClick();
            chai.findViewById(R.id.imageViewMenuItemAdd).performClick();

            final DialogFragment basket = submit(main);
            // A second tap before the master answers sends nothing more
            basket.getView().findViewById(R.id.actionSubmit).performClick();
            waitUntil(() -> !basket.isAdded());
            // Each placed order row puts one menu_name key into the master's answer, so splitting
            // on it gives one more part than there are rows; a count of 1 means the second tap
            // added nothing.
            assertEquals(1, master.restaurantFor("T1").split("\"menu_name\"").length - 1);
            List<JoinOrderOrderSessionMap> stored = new DBTransactions(main).getOrderDetails(1001);
            assertEquals(1, stored.size());
            assertEquals("Masala Chai", stored.get(0).getMenuName());
            assertEquals(2, stored.get(0).getQuantity());
            // After the acknowledgement the ordered quantity of menu item 401 is back to 0, and so
            // is the row's counter below.
            assertEquals(0, Data.orderedMenuItems.get(401).getQuantity());
            assertEquals("0", ((TextView) chai.findViewById(R.id.textViewmenuItemQuantity)).getText().toString());

            // An order number that is not the table's current one is refused by the master
            SpiceTab.mSharedPreferenes.putData("orderNo", 1500L, 5);
            chai.findViewById(R.id.imageViewMenuItemAdd).performClick();
            submit(main);
            waitUntil(() -> rescanMessage() != null);
            assertEquals("Invalid Order Number: Table is occupied\nPlease rescan QR Code from a vacent table!", rescanMessage());
            // The refused item stays in the basket, with the one added just before it.
            assertEquals(1, Data.orderedMenuItems.get(401).getQuantity());

            // With no order number at all nothing is sent
            ShadowDialog.reset();
            SpiceTab.mSharedPreferenes.putData("orderNo", -1L, 5);
            submit(main);
            waitUntil(() -> rescanMessage() != null);
            assertEquals("Invalid Order Number: Getting fresh order number..\nPlease wait or Rescan", rescanMessage());
        } finally {
            master.stop();
        }
    }
}
