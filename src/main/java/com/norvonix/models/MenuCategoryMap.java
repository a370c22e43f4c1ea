package com.norvonix.models;

public class MenuCategoryMap {
    private int ID;
    private int menuID;
    private int categoryID;

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setMenuID(int menuID) {
        this.menuID = menuID;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }
}
