package com.norvonix.jsonmodels;

import java.util.ArrayList;

public class JSONToRestaurantModel {
    ArrayList<JSONToRestaurantDetailsModel> data;

    public ArrayList<JSONToRestaurantDetailsModel> getData() {
        return data;
    }

    public void setData(ArrayList<JSONToRestaurantDetailsModel> data) {
        this.data = data;
    }
}
