/*
 * Carries a restaurant's history text with its own id and the restaurant's id, all kept as
 * strings. The fields have package access, so code in this package can use them without the
 * accessors.
 */
package com.norvonix.models;

public class RestaurantHistoryDetails {
    String id;
    String restaurant_id;
    String restaurant_history;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRestaurant_id() {
        return restaurant_id;
    }

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    public String getRestaurant_history() {
        return restaurant_history;
    }

    public void setRestaurant_history(String restaurant_history) {
        this.restaurant_history = restaurant_history;
    }
}
