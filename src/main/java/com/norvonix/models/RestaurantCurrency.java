/*
 * Holds one currency row for a restaurant: id, name, display name, icon, description, sort order
 * and restaurant id. Every field can be set, but only the display name can be read back through
 * this class.
 */
package com.norvonix.models;

public class RestaurantCurrency {
    private int ID;
    private String name;
    private String displayName;
    private String icon;
    private String description;
    private int sortorder;
    private int restaurantID;

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns null until setDisplayName has been called.
     */
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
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
