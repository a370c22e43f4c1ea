/*
 * Mutable record of one waiter call: row ID, call number, table, message, the times it was made
 * and answered, and a boolean status, each with a getter and setter.
 */
package com.norvonix.models;

public class BuzzWaiter {
    private int ID;
    private int buzzWaiterNo;
    private String tableno;
    private String message;
    /**
     * buzzedTime and responseTime are longs that stay 0 until set, so a zero responseTime cannot
     * be told apart from one never set.
     */
    private long buzzedTime;
    private long responseTime;
    private boolean status;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getBuzzWaiterNo() {
        return buzzWaiterNo;
    }

    public void setBuzzWaiterNo(int buzzWaiterNo) {
        this.buzzWaiterNo = buzzWaiterNo;
    }

    public String getTableno() {
        return tableno;
    }

    public void setTableno(String tableno) {
        this.tableno = tableno;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getBuzzedTime() {
        return buzzedTime;
    }

    public void setBuzzedTime(long buzzedTime) {
        this.buzzedTime = buzzedTime;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    /**
     * The boolean getter is named getStatus rather than isStatus.
     */
    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
