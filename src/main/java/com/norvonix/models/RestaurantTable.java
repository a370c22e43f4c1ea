/*
 * Holds one table of a restaurant, with its number, names, IP address, active flag and restaurant
 * id; every field can be both read and written.
 */
package com.norvonix.models;

public class RestaurantTable {
    private int ID;
    /**
     * Kept as a string, so table numbers with letters, such as T1, fit.
     */
    private String no;
    private String name;
    private String displayName;
    /**
     * Held as plain text; nothing here checks its format.
     */
    private String ipAddress;
    /**
     * Defaults to false, so a table built without setIsActive reads as inactive.
     */
    private boolean isActive;
    private int restaurantID;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public int getRestaurantID() {
        return restaurantID;
    }

    public void setRestaurantID(int restaurantID) {
        this.restaurantID = restaurantID;
    }
}
