/*
 * Holds one batch record together with its list of orders and its list of batch-to-order map
 * entries, as plain fields with getters and setters; nothing links the three, so callers fill and
 * read them.
 */
package com.norvonix.models;

import java.util.ArrayList;

public class OrderDetailsFromMaster {

    Batch_details_From_Master batch_details;
    /**
     * Both lists start empty rather than null, so a read before any setter returns an empty list;
     * the setters store the given list reference itself.
     */
    ArrayList<OrderFromMaster> orders_details = new ArrayList<OrderFromMaster>();
    ArrayList<BatchOrderMapFromMaster> batch = new ArrayList<BatchOrderMapFromMaster>();

    public Batch_details_From_Master getBatch_details() {
        return batch_details;
    }

    public void setBatch_details(Batch_details_From_Master batch_details) {
        this.batch_details = batch_details;
    }

    public ArrayList<OrderFromMaster> getOrders_details() {
        return orders_details;
    }

    public void setOrders_details(ArrayList<OrderFromMaster> orders_details) {
        this.orders_details = orders_details;
    }

    public ArrayList<BatchOrderMapFromMaster> getBatch() {
        return batch;
    }

    public void setBatch(ArrayList<BatchOrderMapFromMaster> batch) {
        this.batch = batch;
    }
}
