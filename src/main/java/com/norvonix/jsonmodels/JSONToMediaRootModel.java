/*
 * Groups nine lists of JSONToMediaModel entries, one per content area: category, menu, restaurant
 * special, menu special, restaurant, master tables, all orders, restaurant history and restaurant
 * home special. Each list is null until set, and no list is created by default. Getters return the
 * stored list itself and setters keep the caller's list, so a change on either side is visible to
 * the other.
 */
package com.norvonix.jsonmodels;

import java.util.ArrayList;

public class JSONToMediaRootModel {

    /**
     * Field names use snake_case and the accessors follow it, as in getCategory_file, so a rename
     * has to change the field and both accessors together.
     */
    ArrayList<JSONToMediaModel> category_file;
    ArrayList<JSONToMediaModel> menu_file;
    /**
     * The spelling restarent is kept in both accessors, getRestarent_special_file and
     * setRestarent_special_file.
     */
    ArrayList<JSONToMediaModel> restarent_special_file;
    ArrayList<JSONToMediaModel> menu_special_file;
    ArrayList<JSONToMediaModel> restaurant_file;
    ArrayList<JSONToMediaModel> master_tables;
    ArrayList<JSONToMediaModel> all_orders;
    ArrayList<JSONToMediaModel> restaurant_history;
    ArrayList<JSONToMediaModel> restaurant_home_special;

    public ArrayList<JSONToMediaModel> getRestaurant_home_special() {
        return restaurant_home_special;
    }

    public void setRestaurant_home_special(ArrayList<JSONToMediaModel> restaurant_home_special) {
        this.restaurant_home_special = restaurant_home_special;
    }

    public ArrayList<JSONToMediaModel> getRestaurant_history() {
        return restaurant_history;
    }

    public void setRestaurant_history(ArrayList<JSONToMediaModel> restaurant_history) {
        this.restaurant_history = restaurant_history;
    }

    public ArrayList<JSONToMediaModel> getMenu_file() {
        return menu_file;
    }

    public void setMenu_file(ArrayList<JSONToMediaModel> menu_file) {
        this.menu_file = menu_file;
    }

    public ArrayList<JSONToMediaModel> getMenu_special_file() {
        return menu_special_file;
    }

    public void setMenu_special_file(ArrayList<JSONToMediaModel> menu_special_file) {
        this.menu_special_file = menu_special_file;
    }

    public ArrayList<JSONToMediaModel> getRestarent_special_file() {
        return restarent_special_file;
    }

    public void setRestarent_special_file(ArrayList<JSONToMediaModel> restarent_special_file) {
        this.restarent_special_file = restarent_special_file;
    }

    public ArrayList<JSONToMediaModel> getCategory_file() {
        return category_file;
    }

    public void setCategory_file(ArrayList<JSONToMediaModel> category_file) {
        this.category_file = category_file;
    }

    public ArrayList<JSONToMediaModel> getRestaurant_file() {
        return restaurant_file;
    }

    public void setRestaurant_file(ArrayList<JSONToMediaModel> restaurant_file) {
        this.restaurant_file = restaurant_file;
    }

    public ArrayList<JSONToMediaModel> getMaster_tables() {
        return master_tables;
    }

    public void setMaster_tables(ArrayList<JSONToMediaModel> master_tables) {
        this.master_tables = master_tables;
    }

    public ArrayList<JSONToMediaModel> getAll_orders() {
        return all_orders;
    }

    public void setAll_orders(ArrayList<JSONToMediaModel> all_orders) {
        this.all_orders = all_orders;
    }
}
