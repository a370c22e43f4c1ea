/*
 * Wraps the restaurant history list of RestaurantHistoryDetails, held under the field name
 * restaurant_history and null if never set.
 */
package com.norvonix.jsonmodels;

import com.norvonix.models.RestaurantHistoryDetails;
import java.util.ArrayList;

public class JSONToRestaurantHistoryModel {
    ArrayList<RestaurantHistoryDetails> restaurant_history;

    public ArrayList<RestaurantHistoryDetails> getRestaurant_history() {
        return restaurant_history;
    }
}
