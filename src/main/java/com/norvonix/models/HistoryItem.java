/*
 * Wraps a Header, Item or Footer as a plain Object with an int type tag, which tells readers which
 * nested class to cast to.
 */
package com.norvonix.models;

/**
 * One row of HistoryAdapter: a Header, an Item or a Footer, with the row type that picks its
 * layout.
 */
public class HistoryItem {
    /**
     * Nothing in this class sets object or objectType, so they stay null and 0 unless filled by
     * other means.
     */
    private Object object;
    private int objectType;

    public Object getObject() {
        return object;
    }

    public int getObjectType() {
        return objectType;
    }

    public static class Header {
        String restName, date;

        public String getRestName() {
            return restName;
        }

        public String getDate() {
            return date;
        }
    }

    public static class Item {
        String itemname;
        int quantity;
        double price;

        public String getItemname() {
            return itemname;
        }

        public int getQuantity() {
            return quantity;
        }

        public double getPrice() {
            return price;
        }
    }

    /**
     * Footer carries only the total; nothing here sums the Item prices into it.
     */
    public static class Footer {
        double totalAmount;

        public double getTotalAmount() {
            return totalAmount;
        }
    }
}
