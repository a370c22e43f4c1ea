package com.norvonix.spicetabbyod;

import static com.norvonix.spicetabbyod.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.master.MasterStandIn;

/** J6: browsing the menu by category and filter. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void categoriesPagesAndFilters() throws Exception {
        MasterStandIn master = startMaster();
        try {
            MainActivity main = openCategory(checkedIn(), 1);
            ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
            assertEquals(1, pager.getCurrentItem());
            waitUntil(() -> items(main, 1).getAdapter() != null);
            assertEquals(java.util.Arrays.asList("Butter Chicken", "Dal Makhani"), names(items(main, 1)));

            // The strip moves the pages, and paging moves the strip
            RecyclerView strip = (RecyclerView) main.findViewById(R.id.mainCategoriesRV);
            row(strip, 0).performClick();
            assertEquals(0, pager.getCurrentItem());
            pager.setCurrentItem(2);
            waitUntil(() -> row(strip, 2).getBackground() instanceof ColorDrawable);
            assertFalse(row(strip, 0).getBackground() instanceof ColorDrawable);

            // Filters combine with AND, and clearing them shows every item again
            waitUntil(() -> items(main, 0).getAdapter() != null);
            pager.setCurrentItem(0);
            RecyclerView filters = (RecyclerView) itemsPage(main, 0).findViewById(R.id.filterIconRV);
            assertEquals(java.util.Arrays.asList("Tomato Soup", "Chicken Wings", "Paneer Tikka"), names(items(main, 0)));
            row(filters, 0).performClick();
            assertEquals(java.util.Arrays.asList("Tomato Soup", "Paneer Tikka"), names(items(main, 0)));
            row(filters, 1).performClick();
            assertEquals(java.util.Arrays.asList("Paneer Tikka"), names(items(main, 0)));
            itemsPage(main, 0).findViewById(R.id.clearFilterIV).performClick();
            assertEquals(3, names(items(main, 0)).size());

            // The item's name opens its details
            row(items(main, 0), 2).findViewById(R.id.textViewmenuItemName).performClick();
            Dialog details = ShadowDialog.getLatestDialog();
            assertEquals("Paneer Tikka", ((TextView) details.findViewById(R.id.itemNameTV)).getText().toString());
        } finally {
            master.stop();
        }
    }

}
