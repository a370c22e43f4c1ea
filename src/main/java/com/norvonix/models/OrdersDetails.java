/*
 * Pairs a list of joined order and session-map rows with one Batch; both fields stay null until
 * set, and the getters return the stored references.
 */
package com.norvonix.models;

import java.util.List;

public class OrdersDetails {

    private List<JoinOrderOrderSessionMap> orders;
    private Batch batchDetails;

    public List<JoinOrderOrderSessionMap> getOrders() {
        return orders;
    }

    public void setOrders(List<JoinOrderOrderSessionMap> orders) {
        this.orders = orders;
    }

    public Batch getBatchDetails() {
        return batchDetails;
    }

    public void setBatchDetails(Batch batchDetails) {
        this.batchDetails = batchDetails;
    }
}
