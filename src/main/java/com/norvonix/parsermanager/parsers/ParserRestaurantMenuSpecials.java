/*
 * Turns every row of a database cursor into a RestaurantMenuSpecials object and returns the
 * objects in cursor order. For each row it looks up each column's index by name through DBHelper's
 * column constants and stores it in the shared static Constants.index. It then reads that column
 * straight into the matching setter. Integer columns are parsed from their string form and text
 * columns are copied. A null cell becomes 0 or an empty string, while a column absent from the
 * cursor becomes the NOT_AVAILABLE value from Constants.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.database.DBHelper;
import com.norvonix.models.RestaurantMenuSpecials;
import com.norvonix.parsermanager.columnconstants.Constants;

import java.util.ArrayList;
import java.util.List;

public class ParserRestaurantMenuSpecials
{

    /**
     * Expects the cursor to be positioned before its first row, since the loop advances with
     * moveToNext before every read. An empty cursor yields an empty list. The cursor is left open
     * at its last row.
     */
    public static List<RestaurantMenuSpecials> getRecordsList(Cursor mCursor)
    {
        List<RestaurantMenuSpecials> restaurantMenuSpecialsList = new ArrayList<>();

        for (int setRecords = 0; setRecords < mCursor.getCount(); setRecords++)
        {
            RestaurantMenuSpecials restaurantMenuSpecials = new RestaurantMenuSpecials();
            mCursor.moveToNext();

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTMENUSPECIALSID);
            // Example: a cell holding "12" sets ID 12, a null cell sets 0, and a result set
            // without this column sets NOT_AVAILABLE_INTEGER. A non-numeric string makes parseInt
            // throw NumberFormatException, so the method returns no list.
            restaurantMenuSpecials.setID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? Integer.parseInt(mCursor.getString(Constants.index)) : 0 : Constants.NOT_AVAILABLE_INTEGER);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTMENUSPECIALSNAME);
            restaurantMenuSpecials.setName(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? mCursor.getString(Constants.index) : "" : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTMENUSPECIALSDISPLAYNAME);
            restaurantMenuSpecials.setDisplayName(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? mCursor.getString(Constants.index) : "" : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTMENUSPECIALSDESCRIPTION);
            restaurantMenuSpecials.setDescription(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? mCursor.getString(Constants.index) : "" : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTMENUSPECIALSICON);
            restaurantMenuSpecials.setIcon(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? mCursor.getString(Constants.index) : "" : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTMENUSPECIALSSORTORDER);
            restaurantMenuSpecials.setSortorder(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? Integer.parseInt(mCursor.getString(Constants.index)) : 0 : Constants.NOT_AVAILABLE_INTEGER);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTMENUSPECIALS_RESTAURANTID);
            restaurantMenuSpecials.setRestaurantID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? Integer.parseInt(mCursor.getString(Constants.index)) : 0 : Constants.NOT_AVAILABLE_INTEGER);

            restaurantMenuSpecialsList.add(restaurantMenuSpecials);
        }
        return restaurantMenuSpecialsList;
    }
}
