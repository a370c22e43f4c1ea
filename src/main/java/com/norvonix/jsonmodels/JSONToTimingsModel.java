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

    public void setId(String id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getServed_type_id() {
        return served_type_id;
    }

    public void setServed_type_id(String served_type_id) {
        this.served_type_id = served_type_id;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public JSONToServingTypeModel getServed_type() {
        return served_type;
    }

    public void setServed_type(JSONToServingTypeModel served_type) {
        this.served_type = served_type;
    }
}
