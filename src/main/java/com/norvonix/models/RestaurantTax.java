/*
 * Plain record tying a tax amount and a tax type ID to a restaurant ID, with its own ID; all four
 * are ints with getters and setters.
 */
package com.norvonix.models;

public class RestaurantTax {

    private int ID;
    /**
     * Held as an int, so a fractional tax value cannot be stored here; when unset it reads as 0.
     */
    private int tax;
    private int taxtypeID;
    private int restaurantID;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getTax() {
        return tax;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public int getTaxtypeID() {
        return taxtypeID;
    }

    public void setTaxtypeID(int taxtypeID) {
        this.taxtypeID = taxtypeID;
    }

    public int getRestaurantID() {
        return restaurantID;
    }

    public void setRestaurantID(int restaurantID) {
        this.restaurantID = restaurantID;
    }
}
