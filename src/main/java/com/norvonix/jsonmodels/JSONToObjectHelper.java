/*
 * Read-only bundle of common string properties, each starting as an empty string rather than null.
 */
package com.norvonix.jsonmodels;

/**
 * Helper class model to model various JSOn properties
 */
public class JSONToObjectHelper {

    String id="";
    String name ="";
    String displayName="";
    String description="";
    String icon ="";
    String orderNumber = "";


    /**
     * Has no getter, so only code in this package can read it.
     */
    String restaurantId="";

    /**
     * Starts at "0" instead of empty, unlike the other fields.
     */
    String categoryType ="0";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getCategoryType() {
        return categoryType;
    }
}
