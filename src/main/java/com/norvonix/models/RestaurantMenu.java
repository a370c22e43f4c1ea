/*
 * Holds one menu item: name, description, image and video, ingredients, price, preparation time,
 * sort order, and the ids of its currency and restaurant. The class offers only setters, so
 * nothing here reads its values back.
 */
package com.norvonix.models;

public class RestaurantMenu {
    private int ID;
    private String name;
    private String description;
    private String image;
    private String video;
    private String ingredients;
    /**
     * A double, so decimal prices such as 0.1 are held only approximately, and sums of many prices
     * can pick up small rounding errors.
     */
    private double price;
    private long preparationTime;
    private int sortorder;
    private int currencyID;
    private int restaurantID;

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPreparationTime(long preparationTime) {
        this.preparationTime = preparationTime;
    }

    public void setSortorder(int sortorder) {
        this.sortorder = sortorder;
    }

    public void setCurrencyID(int currencyID) {
        this.currencyID = currencyID;
    }

    public void setRestaurantID(int restaurantID) {
        this.restaurantID = restaurantID;
    }
}
