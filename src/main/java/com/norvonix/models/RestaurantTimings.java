/*
 * Holds one time span for a restaurant, linked to a served type by id. Start and end are free
 * text, so nothing here checks their format or that the end comes after the start.
 */
package com.norvonix.models;

public class RestaurantTimings {
    private int ID;
    private String startTime;
    private String endTime;
    private int servedtypeID;
    private int restaurantID;

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setServedtypeID(int servedtypeID) {
        this.servedtypeID = servedtypeID;
    }

    public void setRestaurantID(int restaurantID) {
        this.restaurantID = restaurantID;
    }
}
