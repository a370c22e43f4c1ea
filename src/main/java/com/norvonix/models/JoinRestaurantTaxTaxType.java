/*
 * Flattened join of a restaurant tax and its tax type: ID, tax value, type ID, names, description,
 * sort order and restaurant, filled only through setters with no getters.
 */
package com.norvonix.models;

public class JoinRestaurantTaxTaxType {
    private int ID;
    /**
     * The tax value is a double here, while JSONToTaxModel carries it as a string.
     */
    private double tax;
    private int taxtypeID;
    private String name;
    private String displayName;
    private String description;
    private int sortorder;
    private int restaurantID;

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public void setTaxtypeID(int taxtypeID) {
        this.taxtypeID = taxtypeID;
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
