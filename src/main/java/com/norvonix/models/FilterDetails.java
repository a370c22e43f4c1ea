/*
 * Describes one menu category used as a filter: id, name, display name, description, icon path and
 * an on/off flag. parseCursor builds a list of these from a database cursor over the restaurant
 * menu category columns named in DBHelper.
 */
package com.norvonix.models;

import android.database.Cursor;

import com.norvonix.database.DBHelper;

import java.util.ArrayList;

public class FilterDetails {

    int id;
    private String name,displayName,description,iconPath;
    /**
     * Starts false, and parseCursor never sets it, so only later calls to setEnabled turn a filter
     * on.
     */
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

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    /**
     * Returns one entry per cursor row, in cursor order, or an empty list when the cursor has no
     * rows. The cursor is not closed here.
     */
    public static ArrayList<FilterDetails> parseCursor(Cursor cursor)
    {
        ArrayList<FilterDetails> filterDetailsList=new ArrayList<>();

        if(cursor.getCount()>0)
        {
            // Column positions are looked up once before the loop and then reused for every row.
            int idIndex = cursor.getColumnIndex(DBHelper.RESTAURANTMENUCATEGORYID);
            int nameIndex = cursor.getColumnIndex(DBHelper.RESTAURANTMENUCATEGORYNAME);
            int displayIndex = cursor.getColumnIndex(DBHelper.RESTAURANTMENUCATEGORYDISPLAYNAME);
            int descriptionIndex = cursor.getColumnIndex(DBHelper.RESTAURANTMENUCATEGORYDESCRIPTION);
            int iconIndex = cursor.getColumnIndex(DBHelper.RESTAURANTMENUCATEGORYICON);

            // Runs getCount times, and each pass advances the cursor by one row, so the cursor
            // must be positioned before the first row when this is called.
            for (int i = 0; i < cursor.getCount(); i++) {

                FilterDetails filterDetails=new FilterDetails();

                if(cursor.moveToNext()) {

                    filterDetails.setId(cursor.getInt(idIndex));
                    filterDetails.setName(cursor.getString(nameIndex));
                    filterDetails.setDisplayName(cursor.getString(displayIndex));
                    filterDetails.setDescription(cursor.getString(descriptionIndex));
                    filterDetails.setIconPath(cursor.getString(iconIndex));
                }
                filterDetailsList.add(filterDetails);
            }
        }

        return  filterDetailsList;
    }

}
