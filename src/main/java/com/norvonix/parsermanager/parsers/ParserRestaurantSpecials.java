/*
 * Reads each row of a cursor into a RestaurantSpecials object, filling ID, name, display name,
 * description, icon, sort order and restaurant ID, and returns the list in row order. Every field
 * follows the same pattern: look up the column index into the static Constants.index, then choose
 * a value. That value is the NOT_AVAILABLE constant for an absent column, a zero or empty default
 * for a null cell, or else the cell's own value.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.database.DBHelper;
import com.norvonix.models.RestaurantSpecials;
import com.norvonix.parsermanager.columnconstants.Constants;

import java.util.ArrayList;
import java.util.List;

public class ParserRestaurantSpecials
{


    /**
     * The cursor must start before its first row, because each pass calls moveToNext first. The
     * method neither resets nor closes it.
     */
    public static List<RestaurantSpecials> getRecordsList(Cursor mCursor)
    {
        List<RestaurantSpecials> restaurantSpecialsList = new ArrayList<>();

        for (int setRecords = 0; setRecords < mCursor.getCount(); setRecords++)
        {
            RestaurantSpecials restaurantSpecials = new RestaurantSpecials();
            mCursor.moveToNext();

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTSPECIALSID);
            restaurantSpecials.setID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? Integer.parseInt(mCursor.getString(Constants.index)) : 0 : Constants.NOT_AVAILABLE_INTEGER);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTSPECIALSNAME);
            restaurantSpecials.setName(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? mCursor.getString(Constants.index) : "" : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTSPECIALSDISPLAYNAME);
            restaurantSpecials.setDisplayName(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? mCursor.getString(Constants.index) : "" : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTSPECIALSDESCRIPTION);
            restaurantSpecials.setDescription(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? mCursor.getString(Constants.index) : "" : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTSPECIALSICON);
            // The icon is stored as the cell's text unchanged; no decoding or path handling
            // happens here.
            restaurantSpecials.setIcon(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? mCursor.getString(Constants.index) : "" : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTSPECIALSSORTORDER);
            restaurantSpecials.setSortorder(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? Integer.parseInt(mCursor.getString(Constants.index)) : 0 : Constants.NOT_AVAILABLE_INTEGER);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTSPECIALS_RESTAURANTID);
            // Integer.parseInt runs on the cell text, so "7" becomes restaurant ID 7 and a null
            // cell becomes 0. Any unparsable text throws, and no partial list is returned.
            restaurantSpecials.setRestaurantID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? Integer.parseInt(mCursor.getString(Constants.index)) : 0 : Constants.NOT_AVAILABLE_INTEGER);

            restaurantSpecialsList.add(restaurantSpecials);
        }
        return restaurantSpecialsList;
    }
}
