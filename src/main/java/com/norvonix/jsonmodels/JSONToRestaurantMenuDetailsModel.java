package com.norvonix.jsonmodels;

import java.util.ArrayList;

public class JSONToRestaurantMenuDetailsModel {
    String id;
    String name;
    String description;
    String image;
    String video;
    String ingredients;
    String price;
    String prepTime;
    String orderNumber;
    String restaurantId;
    String lastChanged;
    String rating;
    String status;
    JSONToCurrencyModel currency;
    ArrayList<JSONToMenuCategoryModel> category;
    ArrayList<JSONToMenuSpecialModel> menuSpecials;
    ArrayList<JSONToRestaurantSpecialsModel> restaurantSpecials;
    ArrayList<JSONToServedForModel> servedFor;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getIngredients() {
        return ingredients;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrepTime() {
        return prepTime;
    }

    public void setPrepTime(String prepTime) {
        this.prepTime = prepTime;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public String getLastChanged() {
        return lastChanged;
    }

    public void setLastChanged(String lastChanged) {
        this.lastChanged = lastChanged;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public JSONToCurrencyModel getCurrency() {
        return currency;
    }

    public void setCurrency(JSONToCurrencyModel currency) {
        this.currency = currency;
    }

    public ArrayList<JSONToMenuCategoryModel> getCategory() {
        return category;
    }

    public void setCategory(ArrayList<JSONToMenuCategoryModel> category) {
        this.category = category;
    }

    public ArrayList<JSONToMenuSpecialModel> getMenuSpecials() {
        return menuSpecials;
    }

    public void setMenuSpecials(ArrayList<JSONToMenuSpecialModel> menuSpecials) {
        this.menuSpecials = menuSpecials;
    }

    public ArrayList<JSONToRestaurantSpecialsModel> getRestaurantSpecials() {
        return restaurantSpecials;
    }

    public void setRestaurantSpecials(ArrayList<JSONToRestaurantSpecialsModel> restaurantSpecials) {
        this.restaurantSpecials = restaurantSpecials;
    }

    public ArrayList<JSONToServedForModel> getServedFor() {
        return servedFor;
    }

    public void setServedFor(ArrayList<JSONToServedForModel> servedFor) {
        this.servedFor = servedFor;
    }
}
