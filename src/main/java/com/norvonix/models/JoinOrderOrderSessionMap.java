package com.norvonix.models;

/**
 * An order item joined with its order session map row: the order, with the session (batch) number
 * it was placed in.
 */
public class JoinOrderOrderSessionMap extends Order {
    private String sessionNo;
    /**
     * rate can be set but not read through this class. It is separate from Order's price.
     */
    private float rate;

    public String getSessionNo() {
        return sessionNo;
    }

    public void setSessionNo(String sessionNo) {
        this.sessionNo = sessionNo;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }
}
