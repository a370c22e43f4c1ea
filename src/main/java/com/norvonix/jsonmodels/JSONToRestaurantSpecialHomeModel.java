/*
 * Wraps the restaurant home specials, a list of RestaurantSpecialHomeDetails held under the field
 * name restaurant_home_special.
 */
package com.norvonix.jsonmodels;

import com.norvonix.models.RestaurantSpecialHomeDetails;
import java.util.ArrayList;

public class JSONToRestaurantSpecialHomeModel {
    ArrayList<RestaurantSpecialHomeDetails> restaurant_home_special;

    public ArrayList<RestaurantSpecialHomeDetails> getRestaurant_home_special() {
        return restaurant_home_special;
    }
}
