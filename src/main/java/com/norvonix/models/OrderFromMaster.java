/*
 * Read-only order item as received, with every field a string, including the numbers, price and
 * quantity.
 */
package com.norvonix.models;

public class OrderFromMaster {
    String order_no;
    String order_item_no;
    String table_no;
    String menu_id;
    String menu_name;
    String date;
    /**
     * Price and quantity must be parsed before use, for example "4.5" to 4.5 for Order.setPrice
     * and "2" to 2 for setQuantity; null or non-numeric text makes the parse throw.
     */
    String price;
    String quantity;
    String status;
    String currency_id;
    String restaurantId;

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_item_no() {
        return order_item_no;
    }

    public String getTable_no() {
        return table_no;
    }

    public String getMenu_id() {
        return menu_id;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public String getDate() {
        return date;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getStatus() {
        return status;
    }

    public String getCurrency_id() {
        return currency_id;
    }

    public String getRestaurantId() {
        return restaurantId;
    }
}
