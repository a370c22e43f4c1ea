package com.norvonix.models;

/**
 * One row of the bill: the object shown (an order line, a Tax or a TotalOrDiscountItem) and the
 * row type that PayNowAdapter picks its layout by.
 */
public class OrderSummaryItem {
    private Object object;
    private int objectType;

    /**
     * Both fields are fixed at construction. objectType must describe the class of object, since
     * the row layout is picked by it.
     */
    public OrderSummaryItem(Object object, int objectType) {
        this.object = object;
        this.objectType = objectType;
    }

    public Object getObject() {
        return object;
    }

    public int getObjectType() {
        return objectType;
    }

    public static class TotalOrDiscountItem {
        public String key;
        public double value;
    }
}
