/*
 * Wraps a data list of menu item records; the list is null when never set.
 */
package com.norvonix.jsonmodels;

import java.util.ArrayList;

public class JSONToRestaurantMenuModel {
    ArrayList<JSONToRestaurantMenuDetailsModel> data;

    public ArrayList<JSONToRestaurantMenuDetailsModel> getData() {
        return data;
    }
}
