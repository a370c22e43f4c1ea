/*
 * Checks the item lists MainActivity shows per category against the hours each item is served and
 * against the filter icons. serveOnlyAt writes restaurant timings through Service and rewrites the
 * menu-to-served-type table through DBHelperManager. This moves items into served types with
 * chosen hours before the category screen opens. The test then opens category 1, checks that the
 * strip and the pager stay in step, checks hour filtering on page 3, combines and clears filters
 * on page 0, and opens an item's details.
 */
package com.norvonix.spicetabbyod;

import static com.norvonix.spicetabbyod.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.ContentValues;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvonix.database.DBHelper;
import com.norvonix.database.DBHelperManager;
import com.norvonix.jsonmodels.JSONToRestaurantTimingsModel;
import com.norvonix.service.Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import standin.master.MasterStandIn;

/** J6: browsing the menu by category, served hours and filter. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** Moves an item to a served type whose hours, as the master writes them, leave out this hour. */
    static void serveOnlyOutsideThisHour(int menuId) throws Exception {
        // Picks a window that leaves out the current hour. Before 2 a.m. (hours 0 and 1) it uses
        // 10–11 AM; otherwise it uses 0–1 AM, so at 14:00 the item is served only from midnight to
        // 1 AM.
        serveOnlyAt(menuId, 2, Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 2
                ? "startTime:'10.00 AM',endTime:'11.00 AM'" : "startTime:'0.00 AM',endTime:'1.00 AM'");
    }

    /** Moves an item to served type 2 or 3, open at the given hours. */
    static void serveOnlyAt(int menuId, int servedType, String hours) throws Exception {
        // The timings JSON is written in Gson's lenient form, with unquoted keys and single-quoted
        // values. The timing id, served_type_id and orderNumber all equal servedType.
        Service.getInstance().storeRestaurantTimings(new Gson().fromJson("{data:[{id:" + servedType + "," + hours
                + ",served_type_id:" + servedType + ",restaurantId:1,served_type:{id:" + servedType + ",name:Extra,displayName:Extra,"
                + "description:Extra,orderNumber:" + servedType + "}}]}", JSONToRestaurantTimingsModel.class), app());
        // The item's existing served-type rows are deleted first, then one row for servedType is
        // inserted.
        DBHelperManager.DeleteQuery(DBHelper.MENUSERVEDTYPEMAP, DBHelper.MENUSERVEDTYPEMAP_MENUID + " = " + menuId);
        ContentValues map = new ContentValues();
        map.put(DBHelper.MENUSERVEDTYPEMAP_MENUID, menuId);
        map.put(DBHelper.MENUSERVEDTYPEMAP_SERVEDTYPEID, servedType);
        DBHelperManager.InsertQuery(DBHelper.MENUSERVEDTYPEMAP, map);
    }

    @Test
    public void categoriesPagesAndFilters() throws Exception {
        MasterStandIn master = startMaster();
        try {
            SplashGetContentActivity splash = checkedIn();
            serveOnlyOutsideThisHour(402);
            // Evening hours that run past midnight, on the 12-hour clock
            serveOnlyAt(401, 3, Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 12
                    ? "startTime:'12.00 PM',endTime:'1.00 AM'" : "startTime:'11.00 PM',endTime:'11.59 AM'");
            MainActivity main = openCategory(splash, 1);
            ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
            // The category opened at position 1 becomes the pager's starting page.
            assertEquals(1, pager.getCurrentItem());
            waitUntil(() -> items(main, 1).getAdapter() != null);
            assertEquals(java.util.Arrays.asList("Butter Chicken", "Dal Makhani"), names(items(main, 1)));

            // The strip moves the pages, and paging moves the strip
            RecyclerView strip = (RecyclerView) main.findViewById(R.id.mainCategoriesRV);
            row(strip, 0).performClick();
            assertEquals(0, pager.getCurrentItem());
            pager.setCurrentItem(2);
            // The selected strip row is marked by a ColorDrawable background, and this waits until
            // page 2's row has it.
            waitUntil(() -> row(strip, 2).getBackground() instanceof ColorDrawable);
            assertFalse(row(strip, 0).getBackground() instanceof ColorDrawable);

            // Cold Coffee is served at another hour only, Masala Chai now
            pager.setCurrentItem(3);
            waitUntil(() -> items(main, 3).getAdapter() != null);
            // Cold Coffee (402) is outside its hours and Masala Chai (401) is inside them, so page
            // 3 lists only the chai.
            assertEquals(java.util.Arrays.asList("Masala Chai"), names(items(main, 3)));

            // Filters combine with AND, and clearing them shows every item again
            waitUntil(() -> items(main, 0).getAdapter() != null);
            pager.setCurrentItem(0);
            RecyclerView filters = (RecyclerView) itemsPage(main, 0).findViewById(R.id.filterIconRV);
            assertEquals(java.util.Arrays.asList("Tomato Soup", "Chicken Wings", "Paneer Tikka"), names(items(main, 0)));
            // The first filter drops Chicken Wings; the second, added on top, also drops Tomato
            // Soup.
            row(filters, 0).performClick();
            assertEquals(java.util.Arrays.asList("Tomato Soup", "Paneer Tikka"), names(items(main, 0)));
            row(filters, 1).performClick();
            assertEquals(java.util.Arrays.asList("Paneer Tikka"), names(items(main, 0)));
            itemsPage(main, 0).findViewById(R.id.clearFilterIV).performClick();
            assertEquals(3, names(items(main, 0)).size());

            // The item's name opens its details
            row(items(main, 0), 2).findViewById(R.id.textViewmenuItemName).performClick();
            // Tapping the name opens a dialog, and the latest one shown is the details.
            Dialog details = ShadowDialog.getLatestDialog();
            assertEquals("Paneer Tikka", ((TextView) details.findViewById(R.id.itemNameTV)).getText().toString());
        } finally {
            master.stop();
        }
    }

}
