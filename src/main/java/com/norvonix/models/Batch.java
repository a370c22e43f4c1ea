/*
 * Mutable record of one batch, a table session: row ID, session number, order number, restaurant,
 * date, table, start and end times, elapsed time, status and discount, each with a getter and
 * setter.
 */
package com.norvonix.models;

public class Batch {
    private int ID;
    private String sessionNo;
    private long orderNo;
    private int restaurantID;
    private String date;
    private String tableno;
    /**
     * Start, end and their difference are longs; nothing here computes differenceInTime, so it
     * keeps whatever was last set and does not follow later changes to startTime or endTime.
     */
    private long startTime;
    private long endTime;
    private long differenceInTime;
    /**
     * Status is an int code here, while Order keeps its status as a String.
     */
    private int status;
    /**
     * Discount is a double and stays 0 when never set.
     */
    private double discount;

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

    public int getRestaurantID() {
        return restaurantID;
    }

    public void setRestaurantID(int restaurantID) {
        this.restaurantID = restaurantID;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTableno() {
        return tableno;
    }

    public void setTableno(String tableno) {
        this.tableno = tableno;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getDifferenceInTime() {
        return differenceInTime;
    }

    public void setDifferenceInTime(long differenceInTime) {
        this.differenceInTime = differenceInTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }
}
