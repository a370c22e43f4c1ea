/*
 * Wraps a data list of timing records, null when never set.
 */
package com.norvonix.jsonmodels;

import java.util.ArrayList;

public class JSONToRestaurantTimingsModel {
    ArrayList<JSONToTimingsModel> data;

    public ArrayList<JSONToTimingsModel> getData() {
        return data;
    }
}
