/*
 * Links one menu item to one served type by their ids, with its own row id.
 */
package com.norvonix.models;

/**
 * Model to map menu and served type
 */
public class MenuServedTypeMap {

    /**
     * Row id of the mapping itself, kept apart from the two ids it links.
     */
    private int ID;

    private int servedTypeID;

    private int menuID;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getServedTypeID() {
        return servedTypeID;
    }

    public void setServedTypeID(int servedTypeID) {
        this.servedTypeID = servedTypeID;
    }

    public int getMenuID() {
        return menuID;
    }

    public void setMenuID(int menuID) {
        this.menuID = menuID;
    }
}
