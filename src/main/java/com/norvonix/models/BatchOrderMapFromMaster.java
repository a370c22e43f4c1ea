/*
 * Maps one order item to its order and batch, with all three numbers kept as strings.
 */
package com.norvonix.models;

public class BatchOrderMapFromMaster {
    String batch_no;
    String order_no;
    String order_item_no;

    public String getBatch_no() {
        return batch_no;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_item_no() {
        return order_item_no;
    }
}
