/*
 * Links one menu item to one menu special by their ids, with its own row id.
 */
package com.norvonix.models;

/**
 * Model class for menu menu special map
 */
public class MenuMenuSpecialsMap {

    /**
     * Row id of the mapping itself, kept apart from the two ids it links.
     */
    private int ID;

    private int menuSpecialsID;

    private int menuID;


    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getMenuSpecialsID() {
        return menuSpecialsID;
    }

    public void setMenuSpecialsID(int menuSpecialsID) {
        this.menuSpecialsID = menuSpecialsID;
    }

    public int getMenuID() {
        return menuID;
    }

    public void setMenuID(int menuID) {
        this.menuID = menuID;
    }
}
