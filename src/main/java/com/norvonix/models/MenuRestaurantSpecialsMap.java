/*
 * Links one menu item to one restaurant special by their ids, with its own row id.
 */
package com.norvonix.models;

public class MenuRestaurantSpecialsMap {

    /**
     * Row id of the mapping itself, kept apart from the two ids it links.
     */
    private int ID;

    private int restaurantSpecialsID;

    private int menuID;


    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getRestaurantSpecialsID() {
        return restaurantSpecialsID;
    }

    public void setRestaurantSpecialsID(int restaurantSpecialsID) {
        this.restaurantSpecialsID = restaurantSpecialsID;
    }

    public int getMenuID() {
        return menuID;
    }

    public void setMenuID(int menuID) {
        this.menuID = menuID;
    }
}
