/*
 * Plain holder for a special home menu entry, keeping an id, a name and a description as strings
 * with getters and setters.
 */
package com.norvonix.models;

public class RestaurantSpecialHomeDetails {
    /**
     * All three fields start as empty strings, so the getters return non-null values unless a
     * setter is passed null; the setters do no validation.
     */
    String id = "", restaurant_home_special_menuname = "", restaurant_home_special_menudescription = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRestaurant_home_special_menuname() {
        return restaurant_home_special_menuname;
    }

    public void setRestaurant_home_special_menuname(String restaurant_home_special_menuname) {
        this.restaurant_home_special_menuname = restaurant_home_special_menuname;
    }

    public String getRestaurant_home_special_menudescription() {
        return restaurant_home_special_menudescription;
    }

    public void setRestaurant_home_special_menudescription(String restaurant_home_special_menudescription) {
        this.restaurant_home_special_menudescription = restaurant_home_special_menudescription;
    }
}
