package com.norvonix.models;

import java.util.List;

/**
 * The master's copy of a table's orders, read by Gson from its answer.
 */
public class AllTransData {
    /**
     * Keep the capital O. Gson matches this field by its name.
     */
    List<Order> Orders;

    public List<Order> getOrders() {
        return Orders;
    }
}
