/*
 * Read-only timing record: start and end times as strings, the serving type both as an id string
 * and as a nested JSONToServingTypeModel, and the restaurant id.
 */
package com.norvonix.jsonmodels;

public class JSONToTimingsModel {
    String id;
    String startTime;
    String endTime;
    String served_type_id;
    String restaurantId;
    JSONToServingTypeModel served_type;

    public String getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getServed_type_id() {
        return served_type_id;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public JSONToServingTypeModel getServed_type() {
        return served_type;
    }
}
