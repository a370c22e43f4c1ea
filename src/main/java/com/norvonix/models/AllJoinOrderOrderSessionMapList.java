/*
 * Wraps the list of joined order and order-session records so it can be held as one object.
 */
package com.norvonix.models;

import java.util.List;

public class AllJoinOrderOrderSessionMapList {
    /**
     * Null until setOrdersList is called; the setter keeps the caller's list rather than a copy.
     */
    List<JoinOrderOrderSessionMap> OrdersList;

    public List<JoinOrderOrderSessionMap> getOrdersList() {
        return OrdersList;
    }

    public void setOrdersList(List<JoinOrderOrderSessionMap> ordersList) {
        OrdersList = ordersList;
    }
}
