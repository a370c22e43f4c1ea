package com.norvonix.models;

import android.database.Cursor;

import com.norvonix.database.DBHelper;

import java.util.ArrayList;

/**
 * One row of the batch history table: an item of a paid bill, with the bill's restaurant, total
 * and date repeated on every row.
 */
public class BatchItem {
    private String date;
    private String itemName;
    private int quantity;
    /**
     * price and totalPrice are float, while HistoryItem keeps prices as double.
     */
    private float price;
    private float totalPrice;
    private String restaurantName;

    /**
     * Reads every row of the cursor into a BatchItem and closes the cursor.
     */
    public static ArrayList<BatchItem> parseAndStore(Cursor cursor) {
        // An empty cursor gives an empty list.
        ArrayList<BatchItem> items = new ArrayList<>();
        while (cursor.moveToNext()) {
            BatchItem item = new BatchItem();
            item.date = cursor.getString(cursor.getColumnIndex(DBHelper.BATCH_HISTORY_TABLE_DATE));
            item.itemName = cursor.getString(cursor.getColumnIndex(DBHelper.BATCH_HISTORY_TABLE_ITEM_NAME));
            item.quantity = cursor.getInt(cursor.getColumnIndex(DBHelper.BATCH_HISTORY_TABLE_ITEM_QUANTITY));
            item.price = cursor.getFloat(cursor.getColumnIndex(DBHelper.BATCH_HISTORY_TABLE_ITEM_PRICE));
            item.totalPrice = cursor.getFloat(cursor.getColumnIndex(DBHelper.BATCH_HISTORY_TABLE_TOTAL_PRICE));
            item.restaurantName = cursor.getString(cursor.getColumnIndex(DBHelper.BATCH_HISTORY_TABLE_RESTAURANT_NAME));
            items.add(item);
        }
        // The cursor is closed here, so callers must not use it again.
        cursor.close();
        return items;
    }

    public String getDate() {
        return date;
    }

    public String getItemName() {
        return itemName;
    }

    public int getQuantity() {
        return quantity;
    }

    public float getPrice() {
        return price;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public String getRestaurantName() {
        return restaurantName;
    }
}
