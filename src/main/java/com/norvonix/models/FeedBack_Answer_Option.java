/*
 * Read-only answer option of a feedback question: id, name, value, order number and selection
 * flag, all held as strings.
 */
package com.norvonix.models;

public class FeedBack_Answer_Option {
    String id;
    String name;
    String value;
    String ordernumber;
    String selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public String getSelected() {
        return selected;
    }
}
