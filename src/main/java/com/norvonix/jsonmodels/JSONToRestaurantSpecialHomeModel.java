package com.norvonix.jsonmodels;

import com.norvonix.models.RestaurantSpecialHomeDetails;
import java.util.ArrayList;

public class JSONToRestaurantSpecialHomeModel {
    ArrayList<RestaurantSpecialHomeDetails> restaurant_home_special;

    public ArrayList<RestaurantSpecialHomeDetails> getRestaurant_home_special() {
        return restaurant_home_special;
    }

    public void setRestaurant_home_special(ArrayList<RestaurantSpecialHomeDetails> restaurant_home_special) {
        this.restaurant_home_special = restaurant_home_special;
    }
}
