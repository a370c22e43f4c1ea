/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.norvonix.jsonmodels;

public class JSONToOrdersModel {
}
