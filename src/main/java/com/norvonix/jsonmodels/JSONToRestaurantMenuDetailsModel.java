/*
 * Read-only menu item record: name, description, media, ingredients, price, preparation time,
 * order number, restaurant, last change, rating and status as strings, plus its currency and lists
 * of categories, menu specials, restaurant specials and served-for entries.
 */
package com.norvonix.jsonmodels;

import java.util.ArrayList;

public class JSONToRestaurantMenuDetailsModel {
    String id;
    String name;
    String description;
    String image;
    String video;
    String ingredients;
    /**
     * Price, prep time and rating are strings; any arithmetic on them needs a parse that must cope
     * with null or empty text.
     */
    String price;
    String prepTime;
    String orderNumber;
    String restaurantId;
    String lastChanged;
    String rating;
    String status;
    /**
     * A single currency object rather than a list, while each of the four collections below may be
     * null or empty.
     */
    JSONToCurrencyModel currency;
    ArrayList<JSONToMenuCategoryModel> category;
    ArrayList<JSONToMenuSpecialModel> menuSpecials;
    ArrayList<JSONToRestaurantSpecialsModel> restaurantSpecials;
    /**
     * Each element type of the four lists extends JSONToObjectHelper, so all of them share one
     * field layout.
     */
    ArrayList<JSONToServedForModel> servedFor;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getIngredients() {
        return ingredients;
    }

    public String getPrice() {
        return price;
    }

    public String getPrepTime() {
        return prepTime;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public String getLastChanged() {
        return lastChanged;
    }

    public String getRating() {
        return rating;
    }

    public String getStatus() {
        return status;
    }

    public JSONToCurrencyModel getCurrency() {
        return currency;
    }

    public ArrayList<JSONToMenuCategoryModel> getCategory() {
        return category;
    }

    public ArrayList<JSONToMenuSpecialModel> getMenuSpecials() {
        return menuSpecials;
    }

    public ArrayList<JSONToRestaurantSpecialsModel> getRestaurantSpecials() {
        return restaurantSpecials;
    }

    public ArrayList<JSONToServedForModel> getServedFor() {
        return servedFor;
    }
}
