/*
 * Public-field tax entry with a type, two names, a float value and an order number, and no
 * methods.
 */
package com.norvonix.models;

public class Tax {

    public int taxType;
    public String displayName;
    public float taxValue;
    public String name;
    public int orderNumber;
}
