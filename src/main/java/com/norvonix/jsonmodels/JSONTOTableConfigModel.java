/*
 * Read-only holder for a table's configuration: its number, name, IP address and restaurant id,
 * all kept as strings, with no setters or constructor.
 */
package com.norvonix.jsonmodels;

public class JSONTOTableConfigModel {
    String table_number;
    String table_name;
    String ip_address;
    String restaurantId;

    public String getTable_number() {
        return table_number;
    }

    public String getTable_name() {
        return table_name;
    }

    public String getIp_address() {
        return ip_address;
    }

    public String getRestaurantId() {
        return restaurantId;
    }
}
