/*
 * Wraps the list of order entries so it can be held or passed as one object.
 */
package com.norvonix.jsonmodels;

import java.util.ArrayList;

/**
 * Model to hold all orders
 */
public class JSONToOrderDataModel {

    ArrayList<JSONToOrdersModel> orders;

    public ArrayList<JSONToOrdersModel> getOrders() {
        return orders;
    }

    public void setOrders(ArrayList<JSONToOrdersModel> orders) {
        this.orders = orders;
    }
}
