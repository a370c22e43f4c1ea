/*
 * Holds the parts of one parsed master payload side by side: order details, feedback, served-for
 * data, a list of table configurations, menu and restaurant specials, categories, the current
 * batch, restaurant history, home specials, restaurant, menu, timings, taxes, a code string and a
 * list of all orders. It has no logic. Each getter returns the stored reference and each setter
 * replaces it, so callers share these objects and lists with the model. Every field is null until
 * its setter is called.
 */
package com.norvonix.jsonmodels;

import com.norvonix.models.OrderDetailsFromMaster;

import java.util.ArrayList;

/**
 * The fields are package-private, so other classes in com.norvonix.jsonmodels can read or write
 * them without these accessors.
 */
public class JSONToMasterModel {


    /**
     * Read and written through getOrderDetailsFromMaster and setOrderDetailsFromMaster; no
     * accessor carries the field's own name.
     */
    OrderDetailsFromMaster Orders;
    JSONToFeedbackForModel FeedBack;
    JSONToServedForModel ServedFor;
    /**
     * A list of table configuration entries. getMaster hands back this same list, so adding to the
     * result changes the model.
     */
    ArrayList<JSONTOTableConfigModel> Master;
    JSONToMenuSpecialModel MenuSpecial;
    /**
     * The accessors keep the field's spelling: getRestaurentSpecial and setRestaurentSpecial.
     */
    JSONToRestaurantSpecialsModel RestaurentSpecial;
    JSONToMenuCategoryModel Category;
    JSONToCurrentBatchDetails CurrentBatchDetails;
    JSONToRestaurantHistoryModel RestaurantHistory;
    JSONToRestaurantSpecialHomeModel RestaurantHomeSpecial;
    JSONToRestaurantModel Restaurant;
    JSONToRestaurantMenuModel RestaurantMenu;
    JSONToRestaurantTimingsModel RestaurantTimings;
    JSONToRestaurantTaxesModel RestaurantTaxes;
    /**
     * A plain string with no format check, stored exactly as given.
     */
    String Code;
    ArrayList<JSONToAllOrdersModel> AllOrders;

    public JSONToCurrentBatchDetails getCurrentBatchDetails() {
        return CurrentBatchDetails;
    }

    public void setCurrentBatchDetails(JSONToCurrentBatchDetails currentBatchDetails) {
        CurrentBatchDetails = currentBatchDetails;
    }

    public OrderDetailsFromMaster getOrderDetailsFromMaster() {
        return Orders;
    }

    public void setOrderDetailsFromMaster(OrderDetailsFromMaster orderDetailsFromMaster) {
        Orders = orderDetailsFromMaster;
    }

    public JSONToRestaurantSpecialHomeModel getRestaurantHomeSpecial() {
        return RestaurantHomeSpecial;
    }

    public void setRestaurantHomeSpecial(JSONToRestaurantSpecialHomeModel restaurantHomeSpecial) {
        RestaurantHomeSpecial = restaurantHomeSpecial;
    }

    public JSONToRestaurantHistoryModel getRestaurantHistory() {
        return RestaurantHistory;
    }

    public void setRestaurantHistory(JSONToRestaurantHistoryModel restaurantHistory) {
        RestaurantHistory = restaurantHistory;
    }

    public ArrayList<JSONTOTableConfigModel> getMaster() {
        return Master;
    }

    public void setMaster(ArrayList<JSONTOTableConfigModel> master) {
        Master = master;
    }

    public JSONToFeedbackForModel getFeedBack() {
        return FeedBack;
    }

    public void setFeedBack(JSONToFeedbackForModel feedBack) {
        FeedBack = feedBack;
    }

    public JSONToMenuCategoryModel getCategory() {
        return Category;
    }

    public void setCategory(JSONToMenuCategoryModel category) {
        Category = category;
    }

    public JSONToMenuSpecialModel getMenuSpecial() {
        return MenuSpecial;
    }

    public void setMenuSpecial(JSONToMenuSpecialModel menuSpecial) {
        MenuSpecial = menuSpecial;
    }

    public JSONToRestaurantSpecialsModel getRestaurentSpecial() {
        return RestaurentSpecial;
    }

    public void setRestaurentSpecial(JSONToRestaurantSpecialsModel restaurentSpecial) {
        RestaurentSpecial = restaurentSpecial;
    }

    public JSONToServedForModel getServedFor() {
        return ServedFor;
    }

    public void setServedFor(JSONToServedForModel servedFor) {
        ServedFor = servedFor;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public JSONToRestaurantTaxesModel getRestaurantTaxes() {
        return RestaurantTaxes;
    }

    public void setRestaurantTaxes(JSONToRestaurantTaxesModel restaurantTaxes) {
        RestaurantTaxes = restaurantTaxes;
    }

    public JSONToRestaurantTimingsModel getRestaurantTimings() {
        return RestaurantTimings;
    }

    public void setRestaurantTimings(JSONToRestaurantTimingsModel restaurantTimings) {
        RestaurantTimings = restaurantTimings;
    }

    public JSONToRestaurantMenuModel getRestaurantMenu() {
        return RestaurantMenu;
    }

    public void setRestaurantMenu(JSONToRestaurantMenuModel restaurantMenu) {
        RestaurantMenu = restaurantMenu;
    }


    public JSONToRestaurantModel getRestaurant() {
        return Restaurant;
    }

    public void setRestaurant(JSONToRestaurantModel restaurant) {
        Restaurant = restaurant;
    }

    public ArrayList<JSONToAllOrdersModel> getAllOrders() {
        return AllOrders;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes the caller makes show
     * through getAllOrders.
     */
    public void setAllOrders(ArrayList<JSONToAllOrdersModel> allOrders) {
        AllOrders = allOrders;
    }
}
