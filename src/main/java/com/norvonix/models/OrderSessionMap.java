/*
 * Plain record linking a session number to an order number and an order item number, with its own
 * int ID; each field has a getter and setter and no checks.
 */
package com.norvonix.models;

public class OrderSessionMap {

    private int ID;
    /**
     * No defaults are assigned, so unset numeric fields read as 0 and sessionNo as null.
     */
    private String sessionNo;
    private long orderNo;
    private long orderItemNo;

    public long getOrderItemNo() {
        return orderItemNo;
    }

    public void setOrderItemNo(long orderItemNo) {
        this.orderItemNo = orderItemNo;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getSessionNo() {
        return sessionNo;
    }

    public void setSessionNo(String sessionNo) {
        this.sessionNo = sessionNo;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }
}
