/*
 * Read-only record of one ordered item in an all-orders listing: order and item numbers, table,
 * menu item name and id, date, quantity, note, batch status, price, currency and restaurant.
 */
package com.norvonix.jsonmodels;

public class JSONToAllOrdersModel {
    String orderNo;
    String orderItemNo;
    String tableNo;
    String menuItemName;
    String menuItemId;
    String orderDate;
    /**
     * Quantity, like price and the numbers, is a string, so callers must parse it and handle null
     * when the value never arrived.
     */
    String quantity;
    String specialInstruction;
    String batchStatus;
    String price;
    String currency;
    String restaurantId;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderItemNo() {
        return orderItemNo;
    }

    public String getTableNo() {
        return tableNo;
    }

    public String getMenuItemName() {
        return menuItemName;
    }

    public String getMenuItemId() {
        return menuItemId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSpecialInstruction() {
        return specialInstruction;
    }

    public String getBatchStatus() {
        return batchStatus;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public String getRestaurantId() {
        return restaurantId;
    }
}
