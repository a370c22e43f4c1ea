/*
 * Holds one menu category of a restaurant. Id, name and icon can be read back; display name,
 * description, sort order and restaurant id can only be set here.
 */
package com.norvonix.models;

public class RestaurantMenuCategory {
    private int ID;
    private String name;
    private String displayName;
    private String icon;
    private String description;
    private int sortorder;
    private int restaurantID;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    /**
     * Returns null if setName was never called; the storage tests check category lists by
     * comparing these names in order.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSortorder(int sortorder) {
        this.sortorder = sortorder;
    }

    public void setRestaurantID(int restaurantID) {
        this.restaurantID = restaurantID;
    }
}
