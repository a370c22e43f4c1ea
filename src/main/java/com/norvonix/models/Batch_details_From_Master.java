/*
 * Read-only batch header as received: batch number, date, start time, table, restaurant, discount
 * and order number, all strings.
 */
package com.norvonix.models;

public class Batch_details_From_Master {
    String batch_no;
    String date;
    String start_time;
    String table_no;
    String restaurantId;
    /**
     * Discount is a string here but a double in Batch, so copying it needs a parse.
     */
    String discount;
    String orderNo;

    public String getBatch_no() {
        return batch_no;
    }

    public String getDate() {
        return date;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTable_no() {
        return table_no;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public String getDiscount() {
        return discount;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
