/*
 * Reads and writes the app's local SQLite restaurant data: menus, categories and filters,
 * currencies, taxes, orders with their batch (session) mappings, waiter buzzes and a batch history
 * table. Each method builds a SQL string from the DBHelper table and column names and the fragment
 * constants below. It passes that string to the static DBHelperManager calls and turns the
 * returned Cursor into model objects through the matching Parser class. Most methods catch and log
 * their own failures, so callers get null, an empty or partly filled list, a default number or
 * false instead of an exception. The order-total helpers chain together: calculateGrandTotal uses
 * getDiscountForMyOrder and getTaxes, and insertItemsIntoBatchHistory uses getOrderDetails and
 * calculateGrandTotal, reading the static Data fields and SpiceTab's order number along the way.
 */
package com.norvonix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.util.Log;

import com.norvonix.fragment.adapter.BatchHistoryAdapter;
import com.norvonix.models.Batch;
import com.norvonix.models.BatchItem;
import com.norvonix.models.BuzzWaiter;
import com.norvonix.models.FilterDetails;
import com.norvonix.models.JoinOrderOrderSessionMap;
import com.norvonix.models.JoinRestaurantMenuMenuCategoryMap;
import com.norvonix.models.Order;
import com.norvonix.models.OrderSessionMap;
import com.norvonix.models.OrderSummaryItem;
import com.norvonix.models.Restaurant;
import com.norvonix.models.RestaurantCurrency;
import com.norvonix.models.RestaurantMenu;
import com.norvonix.models.RestaurantMenuCategory;
import com.norvonix.models.Tax;
import com.norvonix.parsermanager.parsers.ParserBatch;
import com.norvonix.parsermanager.parsers.ParserBuzzWaiter;
import com.norvonix.parsermanager.parsers.ParserJoinOrderOrderSessionMap;
import com.norvonix.parsermanager.parsers.ParserJoinRestaurantMenuMenuCategoryMap;
import com.norvonix.parsermanager.parsers.ParserOrder;
import com.norvonix.parsermanager.parsers.ParserOrderSessionMap;
import com.norvonix.parsermanager.parsers.ParserRestaurant;
import com.norvonix.parsermanager.parsers.ParserRestaurantCurrency;
import com.norvonix.parsermanager.parsers.ParserRestaurantMenu;
import com.norvonix.parsermanager.parsers.ParserRestaurantMenuCategory;
import com.norvonix.spicetabbyod.SpiceTab;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * This Database Transactions class contains functions dealing with updating, inserting, deleting
 * selecting and other transactions dealing with the database.
 */

public class DBTransactions {

    private static final String TAG = "Database Transaction";
    private String errorMessage = "";
    /**
     * Set by the constructor; clearAllTablesRelatedToRestaurant works from its own context
     * argument instead of this field.
     */
    Context context;


    /**
     * Each fragment carries its own surrounding spaces, so queries are built by plain
     * concatenation: SELECTION + table + WHERE + column + EQUALS + 5 gives "SELECT * FROM table
     * WHERE column = 5".
     */
    private static final String SELECTION = "SELECT * FROM ";
    private static final String SELECT = "SELECT ";
    private static final String ORDER_BY = " ORDER BY ";
    private static final String ASC = " ASC ";
    private static final String DESC = " DESC ";
    private static final String IS_NOT_NULL = " IS NOT NULL ";
    private static final String IN_START = " IN (";
    private static final String NOT_IN_START = " NOT IN (";
    private static final String IN_END = ") ";
    private static final String NOT_IN_END = ") ";

    /**
     * These two wrap a value in single quotes for a text comparison, e.g. column + " = '" + "T5" +
     * "' ". The queries in this class use quote() for that instead.
     */
    public static final String STRING_EQUALS_START = " = '";
    public static final String STRING_EQUALS_END = "' ";
    private static final String GROUP_BY = " GROUP BY ";
    private static final String EQUALS = " = ";
    /**
     * Unlike its neighbours, this fragment has no padding spaces, so whatever is concatenated on
     * either side must supply them.
     */
    private static final String NOT_EQUALS = "<>";
    private static final String FROM = " FROM ";
    private static final String WHERE = " WHERE ";
    private static final String AND = " AND ";
    private static final String OR = " OR ";
    private static final String COMMA = ", ";
    /**
     * Join aliases: the order table is always a and the session map table is always b in the join
     * queries below.
     */
    private static final String ALIAS_A = " a";
    private static final String ALIAS_B = " b";
    private static final String DOT = ".";
    private static final String TRUE = "true";
    private static final String FALSE = "false";
    private static final String LEFT_JOIN = " LEFT JOIN ";
    private static final String DISTINCT_START = " DISTINCT( ";
    private static final String DISTINCT_END = ") ";

    /**
     * The constructor for the Database Transactions class
     *
     * @param context The context of the Application
     */
    public DBTransactions(Context context) {

        this.context = context;
    }

    /**
     * Returns the value as a quoted SQL string literal.
     */
    private static String quote(Object value) {
        // sqlEscapeString wraps the text in single quotes and doubles any embedded quote, so
        // quote("T'5") yields 'T''5'. String.valueOf turns a null argument into the text null, so
        // quote(null) yields 'null' and not SQL NULL.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * This function inserts the values into the table from the contentValues
     *
     * @param cv    The content values which has the column names and their corresponding values
     * @param table The name of the table in which the values are to be stored
     * @return True, on success
     */
    public boolean insertContentValuesIntoTable(ContentValues cv, String table) {

        // Starts as success and is cleared either by a -1 row index or by any caught exception, so
        // a false result never says which of the two happened.
        boolean flag = true;
        long idx;

        try {

            // A returned index of -1 is treated as a failed insert; any other value is taken as
            // the new row id.
            idx = DBHelperManager.InsertQuery(table, cv);
            if (idx == -1) {
                flag = false;
            }
            // Logged on both outcomes, including when idx is -1.
            Log.i("Row Inserted", table + "----------->Row id--------->" + idx);
        } catch (SQLException e) {
            // All three catch branches end the same way, with false returned. SQLException and
            // WrongQueryException are listed first only so that they are logged before the general
            // Exception branch.
            flag = false;
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
            Log.e("Error", "DBTransactions  --->" + e.getMessage());
        } catch (WrongQueryException e) {
            flag = false;
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
            Log.e("Error", "DBTransactions---->" + e.getMessage());
        } catch (Exception e) {
            flag = false;
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
            Log.e("Error", "DBTransactions----->" + e.getMessage());
        }

        return flag;
    }


    /**
     * Looks up the table's display name by its table number. The default is the number itself, so
     * table "7" with no matching row, or with a failed query, returns "7". A null tableNo becomes
     * the text "null".
     */
    public String getTableDisplayName(String tableNo) {

        String displayName = tableNo + "";

        // quote() makes the table number a string literal, so the column is compared as text.
        String tableNoQuery =
                SELECT + DBHelper.RESTAURANTTABLEDISPLAYNAME + FROM + DBHelper.RESTAURANTTABLE + WHERE + DBHelper.RESTAURANTTABLENO + EQUALS + quote(tableNo);

        try {

            Cursor cur = DBHelperManager.SelectQuery(tableNoQuery);

            // Only the first matching row is read, even if several rows share the table number.
            if (cur.getCount() > 0) {

                cur.moveToNext();
                displayName = cur.getString(0);
            }
            cur.close();

        } catch (Exception e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        }

        return displayName;
    }

    /**
     * Returns every row of the restaurant table. The list starts as null, so a failed query
     * returns null and not an empty list.
     */
    public List<Restaurant> getRestaurantDetails() {

        String selectRestaurantDetails = SELECTION + DBHelper.RESTAURANT;
        List<Restaurant> restaurantDetails = null;
        try {
            restaurantDetails = ParserRestaurant.getRecordsList(DBHelperManager.SelectQuery(selectRestaurantDetails));
        } catch (SQLException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (WrongQueryException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (Exception e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        }
        return restaurantDetails;
    }

    public List<RestaurantMenuCategory> getRestaurantMenuCategory() {

        // Categories and filters share one table and are told apart by the type column.
        // CATEGORY_TYPE is concatenated without quotes, so its value is placed into the SQL as
        // written.
        String selectCategoryMenu = SELECTION + DBHelper.RESTAURANTMENUCATEGORY + WHERE + DBHelper.RESTAURANTMENUCATEGORY_TYPE + EQUALS + DBHelper.CATEGORY_TYPE;
        // Starts as an empty list, so an exception thrown before the parser returns leaves the
        // caller with an empty list, not null.
        List<RestaurantMenuCategory> restaurantMenuCategoryDetails = new ArrayList<>();
        try {
            restaurantMenuCategoryDetails = ParserRestaurantMenuCategory.getRecordsList(DBHelperManager.SelectQuery(selectCategoryMenu));
        } catch (SQLException e) {
            e.printStackTrace();

            SpiceTab.mLog.error("Error :",e);
        } catch (WrongQueryException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (Exception e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        }

        return restaurantMenuCategoryDetails;
    }

    public List<RestaurantMenuCategory> getRestaurantFilters() {

        // Same query as getRestaurantMenuCategory except for the type, which selects filter rows.
        String selectCategoryMenu = SELECTION + DBHelper.RESTAURANTMENUCATEGORY + WHERE + DBHelper.RESTAURANTMENUCATEGORY_TYPE + EQUALS + DBHelper.FILTER_TYPE;
        List<RestaurantMenuCategory> restaurantMenuCategoryDetails = new ArrayList<>();
        try {
            restaurantMenuCategoryDetails = ParserRestaurantMenuCategory.getRecordsList(DBHelperManager.SelectQuery(selectCategoryMenu));
        } catch (SQLException e) {
            e.printStackTrace();

            SpiceTab.mLog.error("Error :",e);
        } catch (WrongQueryException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (Exception e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        }

        return restaurantMenuCategoryDetails;
    }

    public ArrayList<FilterDetails> getFilterDetailsForFilterIds(HashSet<Integer> ids) {

        ArrayList<FilterDetails> filterDetailsArrayList = new ArrayList<FilterDetails>();

        // Builds the IN list from the set's own text form: [3, 7] becomes "3, 7" and then "( 3, 7
        // )". This runs before the try block, so a null set throws to the caller.
        String values = ids.toString();
        values = values.substring(1, values.length() - 1);
        values = "( " + values + " )";

        // The ids are concatenated unquoted, so the category id column is compared as a number.
        String getFilterDetailsForFilterIds =  SELECTION + DBHelper.RESTAURANTMENUCATEGORY + " where " + DBHelper.RESTAURANTMENUCATEGORYID + " in " + values;
        try {
            Cursor mCursor = DBHelperManager.SelectQuery(getFilterDetailsForFilterIds);
            filterDetailsArrayList = FilterDetails.parseCursor(mCursor);
        } catch (SQLException e) {
            e.printStackTrace();

            SpiceTab.mLog.error("Error :",e);
        } catch (WrongQueryException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (Exception e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        }
        return filterDetailsArrayList;
    }

    /**
     * Collects the category ids mapped to one menu item from the menu-category map table. It
     * returns an empty list when there are no rows or when the query fails.
     */
    public ArrayList<Integer> getFilterIdsForMenuId(int menuId) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        String s = SELECTION + DBHelper.MENUCATEGORYMAP + " where " + DBHelper.MENUCATEGORYMAP_MENUID + " = " + menuId;
        try {
            Cursor mCursor = DBHelperManager.SelectQuery(s);
            if (mCursor.getCount() > 0) {
                // The column index is looked up once and reused for every row.
                int columnIndex = mCursor.getColumnIndex(DBHelper.MENUCATEGORYMAP_CATEGORYID);
                // Runs once per row; the moveToNext check stops early if the cursor has fewer rows
                // than getCount reported.
                for (int i = 0; i < mCursor.getCount(); i++) {
                    if (mCursor.moveToNext()) {
                        list.add(mCursor.getInt(columnIndex));
                    }
                }
            }
            mCursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (WrongQueryException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (Exception e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        }
        return list;
    }

    /**
     * Rows of the currency table with this id, normally zero or one. Null is returned if the query
     * or the parsing fails.
     */
    public List<RestaurantCurrency> getCurrency(int currencyId) {
        String selectCurrency = SELECTION + DBHelper.RESTAURANTCURRENCY + WHERE + DBHelper.RESTAURANTCURRENCYID + " = " + currencyId;
        List<RestaurantCurrency> restaurantCurrencyDetails = null;
        try {
            restaurantCurrencyDetails = ParserRestaurantCurrency.getRecordsList(DBHelperManager.SelectQuery(selectCurrency));
        } catch (SQLException e) {
            e.printStackTrace();

            SpiceTab.mLog.error("Error :",e);

        } catch (WrongQueryException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (Exception e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        }
        return restaurantCurrencyDetails;
    }

    /**
     * Returns the same list as the one-argument overload. If that list is empty because the query
     * failed, nothing is appended to the summary list.
     */
    public ArrayList<Tax> getTaxes(int restaurantId, ArrayList<OrderSummaryItem> getCategoryOrderSummaryList) {
        ArrayList<Tax> taxList = getTaxes(restaurantId);
        for (Tax tax : taxList) {
            // Each tax is also appended to the caller's summary list as a tax row (type 2), so
            // that list grows with every call.
            getCategoryOrderSummaryList.add(new OrderSummaryItem(tax, 2));
        }
        return taxList;
    }

    /**
     * The restaurant's tax types, each with its rate. Each tax type gets a second query for its
     * rate; a type with no rate row keeps the default taxValue in Tax.
     */
    public ArrayList<Tax> getTaxes(int restaurantId) {
        // restaurantId is concatenated as a number, giving a condition like "restaurant_id = 3".
        String getTaxTypeQuery = SELECTION + DBHelper.RESTAURANTTAXTYPE + WHERE + DBHelper.RESTAURANTTAXTYPE_RESTAURANTID + " = " + restaurantId;
        ArrayList<Tax> taxList = new ArrayList<>();
        try {
            Cursor mCursor = DBHelperManager.SelectQuery(getTaxTypeQuery);
            // The loop runs getCount times and advances the cursor once per pass, starting before
            // the first row.
            for (int i = 0; i < mCursor.getCount(); i++) {
                mCursor.moveToNext();
                Tax tax = new Tax();
                tax.taxType = mCursor.getInt(mCursor.getColumnIndex(DBHelper.RESTAURANTTAXTYPEID));
                tax.name = mCursor.getString(mCursor.getColumnIndex(DBHelper.RESTAURANTTAXTYPENAME));
                tax.displayName = mCursor.getString(mCursor.getColumnIndex(DBHelper.RESTAURANTTAXTYPEDISPLAYNAME));
                tax.orderNumber = mCursor.getInt(mCursor.getColumnIndex(DBHelper.RESTAURANTTAXTYPESORTORDER));
                // For every tax type, a second query fetches its rate by type id. N tax types
                // therefore cost N + 1 queries.
                String getTaxValueQuery = SELECT + DBHelper.RESTAURANTTAXTAX + FROM + DBHelper.RESTAURANTTAX + WHERE + DBHelper.RESTAURANTTAX_TAXTYPEID + " = " + tax.taxType;
                Cursor rateCursor = DBHelperManager.SelectQuery(getTaxValueQuery);
                // Only the first rate row is used if several rows share the type id.
                if (rateCursor.moveToNext()) {
                    tax.taxValue = rateCursor.getFloat(0);
                }
                rateCursor.close();
                taxList.add(tax);
            }
            mCursor.close();
        } catch (SQLException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (WrongQueryException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (Exception e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        }
        return taxList;
    }

    /**
     * Reads the discount stored on the batch row for this order number. It returns 0 when there is
     * no row or on any failure; failures are printed only and are not sent to SpiceTab.mLog.
     */
    public double getDiscountForMyOrder(long orderNo) {
        double doubleVal = 0;
        String getDiscountQuery = SELECT + DBHelper.BATCH_DISCOUNT + FROM + DBHelper.BATCH
                + WHERE + DBHelper.BATCH_ORDER_NO + EQUALS + orderNo;
        try {
            Cursor mCursor = DBHelperManager.SelectQuery(getDiscountQuery);
            // Only the first batch row counts if several carry the same order number.
            if (mCursor.moveToFirst())
                doubleVal = mCursor.getDouble(mCursor.getColumnIndex(DBHelper.BATCH_DISCOUNT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return doubleVal;
    }

    /**
     * Every order line of orderNo, each paired with the session map row that has the same order
     * number and item number. Because this is a left join, a line with no map row still appears,
     * with empty map columns. Null is returned on failure.
     */
    public List<JoinOrderOrderSessionMap> getOrderDetails(long orderNo) {

        String selectMyOrderDetails = SELECTION + DBHelper.ORDER + ALIAS_A + " " + LEFT_JOIN + DBHelper.ORDERSESSIONMAP + ALIAS_B + " ON a." + DBHelper.ORDERNO + " = "
                + " b." + DBHelper.ORDERSESSIONMAP_ORDERNO + AND + "a." + DBHelper.ORDER_ITEM_NO + " = " + "b." + DBHelper.ORDERSESSIONMAP_ORDER_ITEM_NO
                + WHERE + " a." + DBHelper.ORDERNO + EQUALS + orderNo;

        List<JoinOrderOrderSessionMap> orderDetailsMap = null;
        try {
            orderDetailsMap = ParserJoinOrderOrderSessionMap.getRecordsList(DBHelperManager.SelectQuery(selectMyOrderDetails));

        } catch (SQLException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (WrongQueryException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (Exception e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        }
        return orderDetailsMap;
    }

    /**
     * Passes straight through with no exception handling here, so anything DBHelperManager throws
     * reaches the caller.
     */
    public boolean upDateRecord(ContentValues cv, String Table, String id) {
        return DBHelperManager.upDateRecord(cv, Table, id);
    }

    /**
     * Returns every batch row unfiltered, or null on failure.
     */
    public List<Batch> getAllBatches() {
        String selectMyOrderDetails = SELECTION + DBHelper.BATCH;

        List<Batch> batchList = null;
        try {
            batchList = ParserBatch.getRecordsList(DBHelperManager.SelectQuery(selectMyOrderDetails));

        } catch (SQLException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (WrongQueryException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (Exception e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        }
        return batchList;
    }

    public List<Order> getAllOrders() {
        // Newest rows first, ordered by row id descending.
        String selectMyOrderDetails = SELECTION + DBHelper.ORDER + ORDER_BY + " " + DBHelper.ORDERID + "   DESC";

        List<Order> orderList = null;
        try {
            orderList = ParserOrder.getRecordsList(DBHelperManager.SelectQuery(selectMyOrderDetails));

        } catch (SQLException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (WrongQueryException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (Exception e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        }

        return orderList;
    }

    /**
     * Returns every session map row unfiltered, or null on failure.
     */
    public List<OrderSessionMap> getAllOrderSessionMappings() {
        String selectMyOrderSessionDetails = SELECTION + DBHelper.ORDERSESSIONMAP;

        List<OrderSessionMap> orderSessionMapList = null;
        try {
            orderSessionMapList = ParserOrderSessionMap.getRecordsList(DBHelperManager.SelectQuery(selectMyOrderSessionDetails));

        } catch (SQLException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (WrongQueryException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (Exception e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        }

        return orderSessionMapList;

    }

    /**
     * Writes back only each order's sync status, matching on the row id. Each order has its own
     * try block, so one failed update is logged and the rest still run. A null list throws to the
     * caller.
     */
    public void updateOrders(List<Order> allOrders) {

        for (Order o : allOrders) {
            ContentValues cv = new ContentValues();
            cv.put(DBHelper.ORDERSYNCSTATUS, o.isSyncStatus());
            try {
                DBHelperManager.UpdateQuery(DBHelper.ORDER, DBHelper.ORDERID + " = " + o.getID(), cv);
            } catch (SQLException e) {
                e.printStackTrace();
                SpiceTab.mLog.error("Error :",e);
            } catch (WrongQueryException e) {
                e.printStackTrace();
                SpiceTab.mLog.error("Error :",e);
            } catch (Exception e) {
                e.printStackTrace();
                SpiceTab.mLog.error("Error :",e);
            }
        }

    }

    public List<BuzzWaiter> getBuzzWaiterOnBuzzedTime(long buzzedTime) {

        // buzzedTime is compared as a number, so only rows with exactly this timestamp match.
        String queryToCheckIfTableIDExists = SELECTION + DBHelper.BUZZWAITER + WHERE + DBHelper.BUZZWAITERBUZZEDTIME + EQUALS + buzzedTime;
        List<BuzzWaiter> buzzWaiterItemList = null;

        try {
            buzzWaiterItemList = ParserBuzzWaiter.getRecordsList(DBHelperManager.SelectQuery(queryToCheckIfTableIDExists));

        } catch (SQLException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (WrongQueryException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (Exception e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        }

        return buzzWaiterItemList;
    }

    /**
     * Saves the buzz item's status on the row matching both its buzzed time and its table number.
     * A buzz at the same moment from another table is not touched.
     */
    public void updateBuzzWaiterStatus(BuzzWaiter buzzWaiterItem) {

        ContentValues cv = new ContentValues();
        cv.put(DBHelper.BUZZWAITERSTATUS, buzzWaiterItem.getStatus());

        try {

            DBHelperManager.UpdateQuery(DBHelper.BUZZWAITER, DBHelper.BUZZWAITERBUZZEDTIME + EQUALS + buzzWaiterItem.getBuzzedTime()
                    + AND + DBHelper.BUZZWAITER_TABLENO + EQUALS + quote(buzzWaiterItem.getTableno()) + " ", cv);

        } catch (SQLException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (WrongQueryException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (Exception e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        }

    }

    /**
     * Merges incoming order lines into the local tables and then rereads them. For a line whose
     * order and item number already exist, only the price is updated. A new line gets an order row
     * plus a session map row. Example: order 12 with items 1 and 2, where item 1 is already
     * stored: item 1's price is updated, and item 2 gets both new rows.
     */
    public List<JoinOrderOrderSessionMap> insertOrUpdateNewOrderValuesFromMaster(List<JoinOrderOrderSessionMap> listItems, String discount) {

        List<JoinOrderOrderSessionMap> listToShow = null;
        // With a null or empty list nothing runs, including the discount update, and null is
        // returned.
        if (listItems != null && listItems.size() > 0) {
            for (JoinOrderOrderSessionMap jo : listItems) {

                // Each line has its own try block, so a failing line is logged and the remaining
                // lines are still merged.
                try {
                    Boolean isOrderPresent = false;
                    // The same condition text drives the existence check, the reread and the
                    // update, so all three act on this line (order and item number) alone.
                    String existingOrderNo = SELECTION + DBHelper.ORDER + WHERE + DBHelper.ORDERNO + " = " + jo.getOrderNo() + AND + DBHelper.ORDER_ITEM_NO + EQUALS + jo.getOrderItemNo();
                    String updateExistingOrder = DBHelper.ORDERNO + EQUALS + jo.getOrderNo() + AND + DBHelper.ORDER_ITEM_NO + EQUALS + jo.getOrderItemNo();

                    isOrderPresent  = DBHelperManager.doesRecordExist(existingOrderNo);

                    if (isOrderPresent) {
                        // The row is read again before updating, and the update runs only if the
                        // parser returns at least one row.
                        List<Order> orderList = ParserOrder.getRecordsList(DBHelperManager.SelectQuery(existingOrderNo));
                        if (orderList != null && orderList.size() > 0) {
                            ContentValues cv = new ContentValues();
                            cv.put(DBHelper.ORDERPRICE, jo.getPrice());
                            // Quantity, status, instructions and the other columns of an existing
                            // line are kept; only the price changes.
                            DBHelperManager.UpdateQuery(DBHelper.ORDER, updateExistingOrder, cv);
                        }
                    } else {
                        //no record exists, insert a new record

                        ContentValues orderCV = new ContentValues();
                        orderCV.put(DBHelper.ORDER_CURRENCYID, jo.getCurrencyID());
                        orderCV.put(DBHelper.ORDER_MENUID, jo.getMenuID());
                        orderCV.put(DBHelper.ORDER_RESTAURANTID, jo.getRestaurantID());
                        orderCV.put(DBHelper.ORDER_TABLENO, jo.getTableno());
                        orderCV.put(DBHelper.ORDERDATE, jo.getDate());
                        orderCV.put(DBHelper.ORDERNO, jo.getOrderNo());
                        orderCV.put(DBHelper.ORDER_ITEM_NO, jo.getOrderItemNo());
                        orderCV.put(DBHelper.ORDERMENUNAME, jo.getMenuName());
                        orderCV.put(DBHelper.ORDERPRICE, jo.getPrice());
                        orderCV.put(DBHelper.ORDERQUANTITY, jo.getQuantity());
                        orderCV.put(DBHelper.ORDER_SPECIAL_INSTRUCTION, jo.getSpecialInstruction());
                        orderCV.put(DBHelper.ORDERSTATUS, jo.getStatus());
                        orderCV.put(DBHelper.ORDERSYNCSTATUS, jo.isSyncStatus());
                        // The order row is inserted before its map row. If this insert throws, the
                        // map row for this line is skipped.
                        DBHelperManager.InsertQuery(DBHelper.ORDER, orderCV);

                        //insert in ordersessionmap
                        ContentValues orderMapCV = new ContentValues();
                        // The new session map row carries batch, order and item number, which
                        // getOrderDetails joins on.
                        orderMapCV.put(DBHelper.ORDERSESSIONMAP_BATCHNO, jo.getSessionNo());
                        orderMapCV.put(DBHelper.ORDERSESSIONMAP_ORDERNO, jo.getOrderNo());
                        orderMapCV.put(DBHelper.ORDERSESSIONMAP_ORDER_ITEM_NO, jo.getOrderItemNo());
                        DBHelperManager.InsertQuery(DBHelper.ORDERSESSIONMAP, orderMapCV);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SpiceTab.mLog.error("Error :", e);
                }
            }

            //Reload the orders of this batch and table

            String toShowList = SELECTION + DBHelper.ORDER + ALIAS_A + " " + LEFT_JOIN + DBHelper.ORDERSESSIONMAP + " b" + " ON a." + DBHelper.ORDERNO + EQUALS
                    + " b." + DBHelper.ORDERSESSIONMAP_ORDERNO + WHERE + " b." + DBHelper.ORDERSESSIONMAP_BATCHNO + EQUALS + quote(listItems.get(0).getSessionNo()) + " "
                    + AND + " a." + DBHelper.ORDER_TABLENO + EQUALS + quote(listItems.get(0).getTableno()) + " ";

            // The reload uses the first line's session and table for the whole list. The join
            // matches on order number alone, so each order line pairs with every map row of that
            // order in the batch: two lines of order 12 with two map rows give four rows. The
            // WHERE on b also drops lines that have no map row.
            try {
                listToShow = ParserJoinOrderOrderSessionMap.getRecordsList(DBHelperManager.SelectQuery(toShowList));

            } catch (SQLException e) {
                e.printStackTrace();
                SpiceTab.mLog.error("Error :",e);
            } catch (WrongQueryException e) {
                e.printStackTrace();
                SpiceTab.mLog.error("Error :",e);
            } catch (Exception e) {
                e.printStackTrace();
                SpiceTab.mLog.error("Error :",e);
            }

            // A null or empty discount leaves the batch untouched; otherwise the text is stored on
            // the batch row for the first line's table and session.
            if (discount != null && !discount.isEmpty()) {
                ContentValues val = new ContentValues();
                try {
                    val.put(DBHelper.BATCH_DISCOUNT, discount);
                    DBHelperManager.UpdateQuery(DBHelper.BATCH, DBHelper.BATCH_TABLENO + EQUALS + quote(listItems.get(0).getTableno()) + " "
                            + AND + DBHelper.BATCHNO + EQUALS + quote(listItems.get(0).getSessionNo()) + " ", val);
                } catch (Exception e) {
                    e.printStackTrace();
                    SpiceTab.mLog.error("Error :",e);
                }
            }
        }

        // Null when the list was empty or the reload failed.
        return listToShow;
    }

    /**
     * Menu rows with this id, normally zero or one. Null is returned on failure.
     */
    public List<RestaurantMenu> getRestaurantMenuOnMenuID(int menuId) {

        String queryToGetMenuDetails = SELECTION + DBHelper.RESTAURANTMENU + WHERE + DBHelper.RESTAURANTMENUID + EQUALS + menuId;
        List<RestaurantMenu> restaurantMenuItem = null;
        try {
            restaurantMenuItem = ParserRestaurantMenu.getRecordsList(DBHelperManager.SelectQuery(queryToGetMenuDetails));

        } catch (SQLException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (WrongQueryException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (Exception e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        }

        return restaurantMenuItem;
    }

    public List<JoinRestaurantMenuMenuCategoryMap> getRestaurantMenuForCategoryId(int categoryId) {

        // Filters the menu table's own category id column; it does not use the menu-category map
        // table.
        String restaurantMenuCategoryList = SELECTION + DBHelper.RESTAURANTMENU + WHERE + DBHelper.RESTAURANTMENUCATEGORYID + " = " + categoryId;
        List<JoinRestaurantMenuMenuCategoryMap> restaurantMenuCategoryMapItem = null;
        try {
            restaurantMenuCategoryMapItem = ParserJoinRestaurantMenuMenuCategoryMap.getRecordsList(DBHelperManager.SelectQuery(restaurantMenuCategoryList));

        } catch (SQLException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (WrongQueryException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (Exception e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        }

        return restaurantMenuCategoryMapItem;
    }

    public List<JoinRestaurantMenuMenuCategoryMap> getRestaurantMenuBasedOnCategoryAndTime(int categoryID, int serviceType) {

        // Joins each menu item to its category through the category map and to its service type
        // through the served-type map. Only items whose status is new or update are kept. The ids
        // are wrapped in quotes, so they are compared against the map columns as text literals.
        String restaurantMenuCategoryList = "Select menu.* from menu_details as menu, menu_category_map as cat, menu_servedtype_map as  serve"
                + " where menu.id = cat.menu_id and cat.category_id = '" + categoryID + "' and serve.servedtype_id ='" + serviceType
                + "' and menu.id=serve.menu_id and (menu.status ='new' or menu.status ='update')";

        List<JoinRestaurantMenuMenuCategoryMap> restaurantMenuCategory = null;

        try {
            restaurantMenuCategory = ParserJoinRestaurantMenuMenuCategoryMap.getRecordsList(DBHelperManager.SelectQuery(restaurantMenuCategoryList));
            // Data.initiateOrderHashMap receives the parsed list before it is returned.
            Data.initiateOrderHashMap(restaurantMenuCategory);
            // If the parser returned null, this line throws; the exception is caught and logged,
            // and null is returned.
            Log.i("restaurantMenuList=> ", restaurantMenuCategory.toString());
        } catch (SQLException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (WrongQueryException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (Exception e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        }

        return restaurantMenuCategory;
    }

    public List<JoinRestaurantMenuMenuCategoryMap> getRestaurantMenuBasedOnCategoryAndTimes(int categoryID, String serviceTypes) {

        // serviceTypes must already be a parenthesised list such as "(1, 3)". DISTINCT makes an
        // item served under both 1 and 3 appear once, not twice.
        String restaurantMenuCategoryList = "Select DISTINCT menu.* from menu_details as menu, menu_category_map as cat, menu_servedtype_map as  serve"
                + " where menu.id = cat.menu_id and cat.category_id = '" + categoryID + "' and serve.servedtype_id IN " + serviceTypes
                + " and menu.id=serve.menu_id and (menu.status ='new' or menu.status ='update')";

        List<JoinRestaurantMenuMenuCategoryMap> restaurantMenuCategory = null;

        try {
            restaurantMenuCategory = ParserJoinRestaurantMenuMenuCategoryMap.getRecordsList(DBHelperManager.SelectQuery(restaurantMenuCategoryList));
            Data.initiateOrderHashMap(restaurantMenuCategory);
            Log.i("restaurantMenuList=> ", restaurantMenuCategory.toString());
        } catch (SQLException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (WrongQueryException e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        } catch (Exception e) {
            e.printStackTrace();
            SpiceTab.mLog.error("Error :",e);
        }

        return restaurantMenuCategory;
    }

    /**
     * Empties each listed table in turn. There is a single try and no transaction, so if one
     * DELETE fails, the tables already emptied stay empty and the later tables keep their rows.
     * Failures are printed only.
     */
    public void clearAllTablesRelatedToRestaurant(Context context) {

        try {

            // DELETE without WHERE removes every row while keeping the table itself.
            String DELETE_QUERY = "DELETE FROM ";

            DBHelperManager.retrieveDBInstance(context).execSQL(DELETE_QUERY + DBHelper.MANAGER);

            DBHelperManager.retrieveDBInstance(context).execSQL(DELETE_QUERY + DBHelper.RESTAURANTMENUCATEGORY);

            DBHelperManager.retrieveDBInstance(context).execSQL(DELETE_QUERY + DBHelper.RESTAURANTMENUSPECIALS);

            DBHelperManager.retrieveDBInstance(context).execSQL(DELETE_QUERY + DBHelper.RESTAURANTSPECIALS);

            DBHelperManager.retrieveDBInstance(context).execSQL(DELETE_QUERY + DBHelper.RESTAURANTCURRENCY);

            DBHelperManager.retrieveDBInstance(context).execSQL(DELETE_QUERY + DBHelper.RESTAURANTSERVEDTYPE);

            DBHelperManager.retrieveDBInstance(context).execSQL(DELETE_QUERY + DBHelper.RESTAURANTTIMINGS);

            DBHelperManager.retrieveDBInstance(context).execSQL(DELETE_QUERY + DBHelper.RESTAURANTMENU);

            DBHelperManager.retrieveDBInstance(context).execSQL(DELETE_QUERY + DBHelper.RESTAURANTTAXTYPE);

            DBHelperManager.retrieveDBInstance(context).execSQL(DELETE_QUERY + DBHelper.RESTAURANTTAX);

            DBHelperManager.retrieveDBInstance(context).execSQL(DELETE_QUERY + DBHelper.RESTAURANTTABLE);

            DBHelperManager.retrieveDBInstance(context).execSQL(DELETE_QUERY + DBHelper.BATCH);

            DBHelperManager.retrieveDBInstance(context).execSQL(DELETE_QUERY + DBHelper.ORDER);

            DBHelperManager.retrieveDBInstance(context).execSQL(DELETE_QUERY + DBHelper.ORDERSESSIONMAP);

            DBHelperManager.retrieveDBInstance(context).execSQL(DELETE_QUERY + DBHelper.FEEDBACK);

            DBHelperManager.retrieveDBInstance(context).execSQL(DELETE_QUERY + DBHelper.FEEDBACK_RATING);

            DBHelperManager.retrieveDBInstance(context).execSQL(DELETE_QUERY + DBHelper.MENUCATEGORYMAP);

            DBHelperManager.retrieveDBInstance(context).execSQL(DELETE_QUERY + DBHelper.MENUMENUSPECIALSMAP);

            DBHelperManager.retrieveDBInstance(context).execSQL(DELETE_QUERY + DBHelper.MENURESTAURANTSPECIALSMAP);

            DBHelperManager.retrieveDBInstance(context).execSQL(DELETE_QUERY + DBHelper.MENUSERVEDTYPEMAP);

            DBHelperManager.retrieveDBInstance(context).execSQL(DELETE_QUERY + DBHelper.BUZZWAITER);

            DBHelperManager.retrieveDBInstance(context).execSQL(DELETE_QUERY + DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS);

            DBHelperManager.retrieveDBInstance(context).execSQL(DELETE_QUERY + DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS);

            DBHelperManager.retrieveDBInstance(context).execSQL(DELETE_QUERY + DBHelper.RESTAURANTHISTORY);

            DBHelperManager.retrieveDBInstance(context).execSQL(DELETE_QUERY + DBHelper.RESTAURANTHOMESPECIAL);

            DBHelperManager.retrieveDBInstance(context).execSQL(DELETE_QUERY + DBHelper.SHAREMESSAGETABLE);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Groups the history table into one adapter entry per batch, newest id first. A batch's id is
     * its insert time in milliseconds. The name, total and date are taken from the first row of
     * each group, and the group's rows become its items. Groups with no parsed rows are skipped.
     */
    public ArrayList<BatchHistoryAdapter.BatchHistoryAdapterItem> getBatchHistorydata() {
        ArrayList<BatchHistoryAdapter.BatchHistoryAdapterItem> tempItems = new ArrayList<>();

        try {


            // DISTINCT gives one id per batch, because all rows of a batch share the id written by
            // insertItemsIntoBatchHistory.
            String getBatchesQuery = "SELECT DISTINCT id FROM batch_history_table ORDER BY id DESC ";

            Cursor mCursor = DBHelperManager.SelectQuery(getBatchesQuery);
            for (int i = 0; i < mCursor.getCount(); i++) {
                mCursor.moveToNext();
                long batchId = mCursor.getLong(0);

                String getBatchItemsQuery = "SELECT *  FROM batch_history_table WHERE id = " + batchId;
                ArrayList<BatchItem> batchItems = BatchItem.parseAndStore(DBHelperManager.SelectQuery(getBatchItemsQuery));

                if (batchItems.size() > 0) {
                    String restaurantName = batchItems.get(0).getRestaurantName();
                    float totalPrice = batchItems.get(0).getTotalPrice();
                    String date = batchItems.get(0).getDate();
                    BatchHistoryAdapter.BatchHistoryAdapterItem batchHistoryAdapterItem = new BatchHistoryAdapter.BatchHistoryAdapterItem();

                    batchHistoryAdapterItem.restName = restaurantName;
                    batchHistoryAdapterItem.totalAmount = totalPrice;
                    batchHistoryAdapterItem.batchItems = batchItems;
                    batchHistoryAdapterItem.date = date;

                    tempItems.add(batchHistoryAdapterItem);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tempItems;
    }

    /**
     * Copies the current order's lines into the history table as one batch.
     */
    public void insertItemsIntoBatchHistory() {
        Data.currentBatch.keySet();


        // -1 marks "no order number". If getOrderNumber throws, no details are read, the list
        // stays empty and nothing is inserted.
        long orderNo = -1;
        List<JoinOrderOrderSessionMap> itemsOrdered = new ArrayList<>();

        try {
            orderNo = SpiceTab.getOrderNumber();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (orderNo >= 0) {
            itemsOrdered = getOrderDetails(orderNo);
        }


        // The date and time are read once, so every row of this batch shares one id and one date.
        // getBatchHistorydata groups rows on that id.
        String currentDate = SpiceTab.getCurrentDate();
        long currentTimeInMillis = SpiceTab.getCurrentTimeInMilliseconds();

        ContentValues values;

        for (int i = 0; i < itemsOrdered.size(); i++) {
            JoinOrderOrderSessionMap item = itemsOrdered.get(i);
            // Lines with zero or negative quantity are left out of the history.
            if (item.getQuantity() > 0) {
                values = new ContentValues();
                values.put("id", currentTimeInMillis);
                values.put("date", currentDate);
                values.put("item_name", item.getMenuName());
                values.put("quantity", item.getQuantity());
                values.put("price", item.getPrice());
                // Recomputed for each row, so every row stores the whole order's total, not its
                // own line total. Each call repeats the discount and tax queries.
                values.put("total_price", calculateGrandTotal());
                values.put("restaurant_id", Data.restaurantId);
                values.put("restaurant_name", Data.restaurantName);
                // Each row has its own try, so one failed insert does not stop the remaining rows.
                try {
                    DBHelperManager.InsertQuery("batch_history_table", values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Subtracts the order's discount from Data.totalAmount, then adds the summed tax percentages
     * applied to that reduced amount. Example: a total of 200 with a discount of 20 and taxes of 5
     * and 2.5 gives 180 + 180 * 7.5 / 100 = 193.5. The rates are added together, not compounded.
     */
    public double calculateGrandTotal() {
        double grandTotal = Data.totalAmount;
        double taxes = 0.0d;
        double discount = getDiscountForMyOrder(SpiceTab.getOrderNumber());
        grandTotal = grandTotal - discount;
        ArrayList<Tax> arrayList = getTaxes(Data.restaurantId);
        for (Tax tax : arrayList) {
            taxes = taxes + tax.taxValue;
        }
        grandTotal = grandTotal + grandTotal * taxes / 100;

        return grandTotal;
    }


    /**
     * Returns one more than the largest item number in the session map table. The query covers
     * every row of that table and is not narrowed by orderNo, so a maximum of 14 gives 15 whatever
     * the order. If the query fails or returns no row, the result is 1.
     */
    public long getNextOrderItemNo(long orderNo) {
        long orderItemNo = 0;
        String getNextOrderItemNoQuery = "SELECT MAX(" + DBHelper.ORDERSESSIONMAP_ORDER_ITEM_NO + ") FROM " + DBHelper.ORDERSESSIONMAP;
        try {
            Cursor mCursor = DBHelperManager.SelectQuery(getNextOrderItemNoQuery);
            if (mCursor.moveToNext()) {
                orderItemNo = mCursor.getLong(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orderItemNo + 1;
    }

    /**
     * Deletes all lines of the order, then their session map rows. Both deletes share one try, so
     * if the first throws, the map rows stay.
     */
    public void removeOrder(long orderNo) {
        try {
            DBHelperManager.DeleteQuery(DBHelper.ORDER, DBHelper.ORDERNO + " = " + orderNo);
            DBHelperManager.DeleteQuery(DBHelper.ORDERSESSIONMAP, DBHelper.ORDERSESSIONMAP_ORDERNO + " = " + orderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as removeOrder but limited to one line, matching both the order number and the item
     * number in each table.
     */
    public void removeOrderItem(long orderNo, long orderItemNo) {
        try {
            DBHelperManager.DeleteQuery(DBHelper.ORDER,
                    DBHelper.ORDERNO + " = " + orderNo + " AND " + DBHelper.ORDER_ITEM_NO + " = " + orderItemNo);
            DBHelperManager.DeleteQuery(DBHelper.ORDERSESSIONMAP,
                    DBHelper.ORDERSESSIONMAP_ORDERNO + " = " + orderNo + " AND " + DBHelper.ORDERSESSIONMAP_ORDER_ITEM_NO + " = " + orderItemNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
