/*
 * Checks that a paid bill appears in the payment history. Orders stored through a helper are
 * copied into the batch history. The first bill row of PaymentHistoryActivity must then show the
 * restaurant and the total, and its nested item list must show the first item's name, quantity and
 * price.
 */
package com.norvonix.spicetabbyod;

import static com.norvonix.spicetabbyod.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvonix.database.DBTransactions;
import com.norvonix.service.RestaurantDataTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J11: a paid bill is listed in the history with its items and total. */
@RunWith(RobolectricTestRunner.class)
public class PaymentHistoryTest {

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void paidBillIsListed() throws Exception {
        RestaurantDataTest.storeRestaurantWithOrders(app());
        new DBTransactions(app()).insertItemsIntoBatchHistory();

        PaymentHistoryActivity history = Robolectric.setupActivity(PaymentHistoryActivity.class);
        View bill = row((RecyclerView) history.findViewById(R.id.recycler_view), 0);
        assertEquals("Sample Bistro", text(bill, R.id.restNameTV));
        assertEquals("682.5", text(bill, R.id.totalAmountTV));
        // Each bill row carries its own RecyclerView of items, so the item row is looked up inside
        // the bill row.
        View item = row((RecyclerView) bill.findViewById(R.id.itemsRV), 0);
        assertEquals("Butter Chicken|2|350.0",
                text(item, R.id.itemNameTV) + "|" + text(item, R.id.itemQuantityTV) + "|" + text(item, R.id.itemPriceTV));
    }
}
