/*
 * Works on the first row of category 3, Masala Chai (menu 401). It presses minus at zero, plus
 * eleven times and minus once, then checks the counter, the limit toast, the action bar total and
 * both maps in Data.
 */
package com.norvonix.spicetabbyod;

import static com.norvonix.spicetabbyod.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.norvonix.database.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.master.MasterStandIn;

/** J7: building the order with + and -, and the running total on the action bar. */
@RunWith(RobolectricTestRunner.class)
public class OrderBuildTest {

    @Test
    public void plusAndMinusKeepTheTotalBetweenZeroAndTen() throws Exception {
        MasterStandIn master = startMaster();
        try {
            MainActivity main = openCategory(checkedIn(), 3);
            waitUntil(() -> items(main, 3).getAdapter() != null);
            View chai = row(items(main, 3), 0);
            TextView quantity = (TextView) chai.findViewById(R.id.textViewmenuItemQuantity);
            // Minus at zero leaves the count at 0.
            chai.findViewById(R.id.imageViewMenuItemRemove).performClick();
            assertEquals("0", quantity.getText().toString());
            // Ten presses reach the limit, and the eleventh is refused with the toast checked
            // below.
            for (int i = 0; i < 11; i++) {
                chai.findViewById(R.id.imageViewMenuItemAdd).performClick();
            }
            assertEquals("10", quantity.getText().toString());
            assertEquals("Sorry, you can't order more than 10 items at a time", ShadowToast.getTextOfLatestToast());
            chai.findViewById(R.id.imageViewMenuItemRemove).performClick();
            assertEquals("9", quantity.getText().toString());
            // 9 × 40 = 360, shown as "Rs." followed by the double value.
            assertEquals("Rs.360.0", MainActivity.action_total.getTitle().toString());
            // Both orderedMenuItems and currentBatch are keyed by menu id, here 401.
            assertEquals(9, Data.orderedMenuItems.get(401).getQuantity());
            assertTrue(Data.currentBatch.get(401).getQuantity() == 9);
        } finally {
            master.stop();
        }
    }
}
