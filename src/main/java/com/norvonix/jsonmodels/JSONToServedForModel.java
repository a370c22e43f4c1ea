/*
 * Served-for entry whose fields and getters all come from JSONToObjectHelper.
 */
package com.norvonix.jsonmodels;

public class JSONToServedForModel extends JSONToObjectHelper {
}
