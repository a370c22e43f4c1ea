package com.norvonix.models;

public class RestaurantTimings {
    private int ID;
    private String startTime;
    private String endTime;
    private int servedtypeID;
    private int restaurantID;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getServedtypeID() {
        return servedtypeID;
    }

    public void setServedtypeID(int servedtypeID) {
        this.servedtypeID = servedtypeID;
    }

    public int getRestaurantID() {
        return restaurantID;
    }

    public void setRestaurantID(int restaurantID) {
        this.restaurantID = restaurantID;
    }
}
