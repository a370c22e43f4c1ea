/*
 * Menu category entry whose fields and getters all come from JSONToObjectHelper.
 */
package com.norvonix.jsonmodels;

public class JSONToMenuCategoryModel extends JSONToObjectHelper {
}
