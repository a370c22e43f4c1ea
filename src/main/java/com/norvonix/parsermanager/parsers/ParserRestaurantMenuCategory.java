/*
 * Turns each row of a cursor into a RestaurantMenuCategory and returns them in cursor order,
 * leaving the cursor open. Each field is looked up by column name through the shared
 * Constants.index and read at once. A missing column gives a NOT_AVAILABLE value and a SQL NULL
 * gives 0 or an empty string.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.database.DBHelper;
import com.norvonix.models.RestaurantMenuCategory;
import com.norvonix.parsermanager.columnconstants.Constants;

import java.util.ArrayList;
import java.util.List;

public class ParserRestaurantMenuCategory
{

    /**
     * Reads getCount() rows forward from the current position, so the cursor should be before its
     * first row; a cursor with no rows gives an empty list.
     */
    public static List<RestaurantMenuCategory> getRecordsList(Cursor mCursor)
    {

        List<RestaurantMenuCategory> modelList = new ArrayList<RestaurantMenuCategory>();

        for (int i = 0; i < mCursor.getCount(); i++) {

            RestaurantMenuCategory model = new RestaurantMenuCategory();

            mCursor.moveToNext();

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTMENUCATEGORYID);
            // ID text "7" gives 7; text that is not a whole number throws NumberFormatException
            // and no list is returned.
            model.setID((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? Integer.parseInt(mCursor.getString(Constants.index)) : 0) : Constants.NOT_AVAILABLE_INTEGER);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTMENUCATEGORYNAME);
            model.setName((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTMENUCATEGORYDISPLAYNAME);
            model.setDisplayName((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTMENUCATEGORYDESCRIPTION);
            model.setDescription((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTMENUCATEGORYICON);
            model.setIcon((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTMENUCATEGORYSORTORDER);
            model.setSortorder((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? Integer.parseInt(mCursor.getString(Constants.index)) : 0) : Constants.NOT_AVAILABLE_INTEGER);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTMENUCATEGORY_RESTAURANTID);
            // The restaurant ID is read as an integer like the other IDs, so a NULL here gives 0,
            // not NOT_AVAILABLE_INTEGER.
            model.setRestaurantID((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? Integer.parseInt(mCursor.getString(Constants.index)) : 0) : Constants.NOT_AVAILABLE_INTEGER);

            modelList.add(model);

        }

        return modelList;

    }

}
