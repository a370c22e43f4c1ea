/*
 * Wraps a data list of tax records, null when never set.
 */
package com.norvonix.jsonmodels;

import java.util.ArrayList;

public class JSONToRestaurantTaxesModel {
    ArrayList<JSONToTaxModel> data;

    public ArrayList<JSONToTaxModel> getData() {
        return data;
    }
}
