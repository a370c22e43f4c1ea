/*
 * Holds one served type of a restaurant: id, name, display name, description, sort order and
 * restaurant id. Unlike the category and special rows it has no icon, and it offers setters only.
 */
package com.norvonix.models;

public class RestaurantServedType {
    private int ID;
    private String name;
    private String displayName;
    private String description;
    private int sortorder;
    private int restaurantID;

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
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
