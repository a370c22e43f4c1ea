/*
 * Each test starts from the same stored data: the sample restaurant for table T1, plus two orders
 * and a manager. The tests check the database through DBTransactions and also the values the store
 * leaves in Data and SpiceTab. storeRestaurantWithOrders is public and static so that other tests
 * can load the same data.
 */
package com.norvonix.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.google.gson.Gson;
import com.norvonix.database.DBHelper;
import com.norvonix.database.DBHelperManager;
import com.norvonix.database.DBTransactions;
import com.norvonix.database.Data;
import com.norvonix.jsonmodels.JSONToManagerDetailsModel;
import com.norvonix.jsonmodels.JSONToMasterModel;
import com.norvonix.models.JoinOrderOrderSessionMap;
import com.norvonix.models.JoinRestaurantMenuMenuCategoryMap;
import com.norvonix.models.OrderFromMaster;
import com.norvonix.models.RestaurantMenuCategory;
import com.norvonix.models.Tax;
import com.norvonix.spicetabbyod.SpiceTab;
import com.norvonix.utilities.ParamDefaults;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.master.MasterStandIn;

/** J5's storage: the master's restaurant stored by Service and read back through DBTransactions. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantDataTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private DBTransactions db;

    @Before
    public void storeRestaurant() throws Exception {
        storeRestaurantWithOrders(context);
        db = new DBTransactions(context);
    }

    /** Stores the sample restaurant for table T1 as the master sends it, with orders placed. */
    public static void storeRestaurantWithOrders(Context context) throws Exception {
        // Builds the restaurant JSON for table T1 from restaurant.json, using loopback addresses.
        String json = new MasterStandIn(new File("stubs/servers/standin/master/restaurant.json"), "127.0.0.1",
                "127.255.255.255", ParamDefaults.SPICETAB_DIRECTORY).restaurantFor("T1");
        JSONToMasterModel model = new Gson().fromJson(json, JSONToMasterModel.class);
        // The master also sends the orders already placed: one of the current order, one older
        model.getOrderDetailsFromMaster().getOrders_details().add(order("1001", "1", "201", "Butter Chicken", "350.00", "2"));
        model.getOrderDetailsFromMaster().getOrders_details().add(order("999", "1", "101", "Tomato Soup", "120.00", "1"));
        // and one manager
        model.getRestaurant().getData().get(0).getManagers().add(new Gson().fromJson(
                "{id:1,firstName:Asha,restaurantId:1}", JSONToManagerDetailsModel.class));
        // Besides the database, this call must set Data.mainCategories, Data.totalAmount and
        // SpiceTab's batch and order numbers, because the tests read those straight afterwards.
        Service.getInstance().storeJSONDataIntoDB(model, context);
    }

    /** An order as the master sends it. */
    private static OrderFromMaster order(String orderNo, String itemNo, String menuId, String name, String price, String quantity) {
        // Gson reads this leniently, so unquoted keys and values pass. The name is single-quoted
        // because it contains spaces, and a name with a single quote in it would break the text.
        return new Gson().fromJson("{order_no:" + orderNo + ",order_item_no:" + itemNo + ",table_no:T1,menu_id:" + menuId
                + ",menu_name:'" + name + "',date:'2026-12-12',price:" + price + ",quantity:" + quantity
                + ",status:0,currency_id:1,restaurantId:1}", OrderFromMaster.class);
    }

    private static List<String> names(List<? extends Object> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            // Anything that is neither a category nor a menu row fails with ClassCastException.
            names.add(item instanceof RestaurantMenuCategory ? ((RestaurantMenuCategory) item).getName()
                    : ((JoinRestaurantMenuMenuCategoryMap) item).getName());
        }
        return names;
    }

    @Test
    public void storedRestaurantReadsBack() throws Exception {
        assertEquals("Sample Bistro", db.getRestaurantDetails().get(0).getName());
        assertEquals(java.util.Arrays.asList("Starters", "Main Course", "Desserts", "Drinks"),
                names(db.getRestaurantMenuCategory()));
        assertEquals(4, Data.mainCategories.size());
        assertEquals(1, SpiceTab.getBatchNumber());
        // Order 1001, not 999, is taken as the current order.
        assertEquals(1001, SpiceTab.getOrderNumber());
        // Every table the helper defines is created, feedback uploads' included
        assertEquals(0, DBHelperManager.SelectQuery("select * from " + DBHelper.TABLE_UPLOAD_FEEDBACK).getCount());
        // The manager JSON carried no role, yet the stored row has role 1.
        Cursor manager = DBHelperManager.SelectQuery("select " + DBHelper.ROLE + " from " + DBHelper.MANAGER);
        assertTrue(manager.moveToFirst());
        assertEquals(1, manager.getInt(0));

        // Order 1001 has only the Butter Chicken row, so the total below is 350.00 × 2 = 700.0;
        // the 120.00 soup from order 999 is not added.
        List<JoinOrderOrderSessionMap> details = db.getOrderDetails(1001);
        assertEquals(1, details.size());
        assertEquals("Butter Chicken", details.get(0).getMenuName());
        assertEquals(2, details.get(0).getQuantity());
        // Only the current order counts towards the running total
        assertEquals(700.0, Data.totalAmount, 0.001);
    }

    @Test
    public void filtersAreKeptApartFromCategories() {
        assertEquals(java.util.Arrays.asList("Veg", "Spicy"), names(db.getRestaurantFilters()));
        // Entries 1 and 2 of menu 103's filter ids are 11 and 12; the list must hold at least
        // three ids, and the first one is not checked.
        assertEquals(java.util.Arrays.asList(11, 12), db.getFilterIdsForMenuId(103).subList(1, 3));
    }

    @Test
    public void itemsAreThoseOfTheCategoryAndTheServedTypes() {
        // The second argument is a parenthesised list of served-type ids; category 1 under served
        // type 1 gives these three items in this order.
        assertEquals(java.util.Arrays.asList("Tomato Soup", "Chicken Wings", "Paneer Tikka"),
                names(db.getRestaurantMenuBasedOnCategoryAndTimes(1, "(1)")));
        assertEquals(java.util.Arrays.asList("Butter Chicken", "Dal Makhani"),
                names(db.getRestaurantMenuBasedOnCategoryAndTimes(2, "(1)")));
        // Served type 2, or an empty list, gives no items for category 1 rather than an error.
        assertTrue(db.getRestaurantMenuBasedOnCategoryAndTimes(1, "(2)").isEmpty());
        assertTrue(db.getRestaurantMenuBasedOnCategoryAndTimes(1, "()").isEmpty());
    }

    @Test
    public void taxesApplyToTheDiscountedTotal() {
        List<Tax> taxes = db.getTaxes(1);
        // With the first tax at 2.5, the expected grand total means the two rates add up to 5% and
        // apply after the discount: 650 + 32.5 = 682.5, not 700 × 1.05 − 50 = 685.
        assertEquals(2, taxes.size());
        assertEquals(2.5f, taxes.get(0).taxValue, 0.001);
        assertEquals(50.0, db.getDiscountForMyOrder(1001), 0.001);
        // An order with no discount, such as 1002, gives 0 rather than failing.
        assertEquals(0.0, db.getDiscountForMyOrder(1002), 0.001);
        // (700 - 50) plus 5% tax
        assertEquals(682.5, db.calculateGrandTotal(), 0.001);
    }
}
