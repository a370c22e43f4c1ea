/*
 * Converts every cursor row into an Order, parsing each column by the type its setter takes:
 * integers for the ID, quantity, menu, currency and restaurant IDs, a double for the price, a long
 * for the order number, a boolean for the sync status and strings for the rest. Each field tells
 * an absent column, which gets a NOT_AVAILABLE constant, apart from an SQL NULL, which gets 0, an
 * empty string or false. All lookups share the static index field, and the cursor is left open for
 * the caller.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.database.DBHelper;
import com.norvonix.models.Order;

import java.util.ArrayList;
import java.util.List;

import static com.norvonix.parsermanager.columnconstants.Constants.*;

public class ParserOrder {

    public static List<Order> getRecordsList(Cursor mCursor) {

        List<Order> orderList = new ArrayList();

        // Each pass makes one moveToNext() call, so the cursor must be positioned before its first
        // row.
        for (int i = 0; i < mCursor.getCount(); i++) {

            Order order = new Order();
            mCursor.moveToNext();

            index = mCursor.getColumnIndex(DBHelper.ORDERID);
            order.setID(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? Integer.parseInt(mCursor.getString(index)) : 0 : NOT_AVAILABLE_INTEGER);

            index = mCursor.getColumnIndex(DBHelper.ORDERMENUNAME);
            order.setMenuName(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? mCursor.getString(index) : "" : NOT_AVAILABLE_STRING);

            index = mCursor.getColumnIndex(DBHelper.ORDERDATE);
            order.setDate(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? mCursor.getString(index) : "" : NOT_AVAILABLE_STRING);

            index = mCursor.getColumnIndex(DBHelper.ORDERPRICE);
            // In this double expression the 0 fallback becomes 0.0. For example, "12.50" parses to
            // 12.5, and a missing column gives NOT_AVAILABLE_DOUBLE.
            order.setPrice(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? Double.parseDouble(mCursor.getString(index)) : 0 : NOT_AVAILABLE_DOUBLE);

            index = mCursor.getColumnIndex(DBHelper.ORDERQUANTITY);
            order.setQuantity(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? Integer.parseInt(mCursor.getString(index)) : 0 : NOT_AVAILABLE_INTEGER);

            index = mCursor.getColumnIndex(DBHelper.ORDERSTATUS);
            order.setStatus(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? mCursor.getString(index) : "" : NOT_AVAILABLE_STRING);

            index = mCursor.getColumnIndex(DBHelper.ORDER_MENUID);
            order.setMenuID(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? Integer.parseInt(mCursor.getString(index)) : 0 : NOT_AVAILABLE_INTEGER);

            index = mCursor.getColumnIndex(DBHelper.ORDER_CURRENCYID);
            order.setCurrencyID(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? Integer.parseInt(mCursor.getString(index)) : 0 : NOT_AVAILABLE_INTEGER);

            index = mCursor.getColumnIndex(DBHelper.ORDER_TABLENO);
            order.setTableno(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? mCursor.getString(index) : "" : NOT_AVAILABLE_STRING);

            index = mCursor.getColumnIndex(DBHelper.ORDER_RESTAURANTID);
            order.setRestaurantID(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? Integer.parseInt(mCursor.getString(index)) : 0 : NOT_AVAILABLE_INTEGER);

            index = mCursor.getColumnIndex(DBHelper.ORDERNO);
            // The order number is parsed as a long, so values beyond int range fit, while a
            // missing column still falls back to NOT_AVAILABLE_INTEGER.
            order.setOrderNo(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? Long.parseLong(mCursor.getString(index)) : 0 : NOT_AVAILABLE_INTEGER);


            index = mCursor.getColumnIndex(DBHelper.ORDERSYNCSTATUS);
            // Only the integer 1 yields true, so "0" or "2" give false. Both NULL and a missing
            // column also give false, with no separate not-available value, and non-numeric text
            // throws.
            order.setSyncStatus(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? Integer.parseInt(mCursor.getString(index)) == 1 : false : false);

            orderList.add(order);
        }
        return orderList;
    }
}
