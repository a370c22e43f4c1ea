/*
 * Wraps a data list of restaurant records, each carrying its own managers.
 */
package com.norvonix.jsonmodels;

import java.util.ArrayList;

public class JSONToRestaurantModel {
    ArrayList<JSONToRestaurantDetailsModel> data;

    public ArrayList<JSONToRestaurantDetailsModel> getData() {
        return data;
    }
}
