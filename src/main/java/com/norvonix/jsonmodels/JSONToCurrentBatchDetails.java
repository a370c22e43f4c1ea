/*
 * The current batch's number, order number and status, with the last two typed as long and int
 * rather than strings.
 */
package com.norvonix.jsonmodels;

public class JSONToCurrentBatchDetails {
    String batchNo;
    long orderNo;
    int batchStatus;

    public String getBatchNo() {
        return batchNo;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public int getBatchStatus() {
        return batchStatus;
    }
}
