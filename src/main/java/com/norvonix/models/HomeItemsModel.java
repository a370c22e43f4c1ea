/*
 * Holds a menu name and description set through setters; nothing in the class reads them back.
 */
package com.norvonix.models;

public class HomeItemsModel {
    private String menuName;
    private String menuDescription;

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setMenuDescription(String menuDescription) {
        this.menuDescription = menuDescription;
    }
}
