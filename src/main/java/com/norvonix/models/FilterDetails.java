package com.norvonix.models;

import android.database.Cursor;

import com.norvonix.database.DBHelper;

import java.util.ArrayList;

/**
 * A filter entry built from menu category columns. isEnabled starts false and is never read from
 * the cursor.
 */
public class FilterDetails {

    int id;
    private String name,dispalyName,discription,iconPath;
    private boolean isEnabled=false;

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDispalyName() {
        return dispalyName;
    }

    public void setDispalyName(String dispalyName) {
        this.dispalyName = dispalyName;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    /**
     * Builds one FilterDetails per cursor row, starting from the cursor's current position. For an
     * empty cursor it returns an empty list, never null.
     */
    public static ArrayList<FilterDetails> parseCursor(Cursor cursor)
    {
        ArrayList<FilterDetails> filterDetailses=new ArrayList<>();

        if(cursor.getCount()>0)
        {
            // Looks up the column indexes once, before the loop. A column missing from the query
            // gives -1, and the getters below would then fail.
            int idIndex = cursor.getColumnIndex(DBHelper.RESTAURANTMENUCATEGORYID);
            int nameIndex = cursor.getColumnIndex(DBHelper.RESTAURANTMENUCATEGORYNAME);
            int displayIndex = cursor.getColumnIndex(DBHelper.RESTAURANTMENUCATEGORYDISPLAYNAME);
            int discriptionIndex = cursor.getColumnIndex(DBHelper.RESTAURANTMENUCATEGORYDESCRIPTION);
            int iconIndex = cursor.getColumnIndex(DBHelper.RESTAURANTMENUCATEGORYICON);

            // Loops getCount times. If the cursor is not before its first row, moveToNext fails
            // near the end and the list still gets a blank entry.
            for (int i = 0; i < cursor.getCount(); i++) {

                FilterDetails filterDetails=new FilterDetails();

                // The item is added even when moveToNext fails, leaving it with default values: id
                // 0 and null strings.
                if(cursor.moveToNext()) {

                    filterDetails.setId(cursor.getInt(idIndex));
                    filterDetails.setName(cursor.getString(nameIndex));
                    filterDetails.setDispalyName(cursor.getString(displayIndex));
                    filterDetails.setDiscription(cursor.getString(discriptionIndex));
                    filterDetails.setIconPath(cursor.getString(iconIndex));
                }
                filterDetailses.add(filterDetails);
            }
        }

        return  filterDetailses;
    }

}
