/*
 * Maps each cursor row to a RestaurantTimings object holding an ID, start and end time strings, a
 * served-type ID and a restaurant ID. It follows the same column-by-name pattern as the other
 * parsers, storing each index in the static Constants.index. For each field it then picks the
 * NOT_AVAILABLE constant, a zero or empty default, or the cell value.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.database.DBHelper;
import com.norvonix.models.RestaurantTimings;
import com.norvonix.parsermanager.columnconstants.Constants;

import java.util.ArrayList;
import java.util.List;

public class ParserRestaurantTimings {
    /**
     * Needs a cursor positioned before its first row; an empty cursor returns an empty list.
     */
    public static List<RestaurantTimings> getRecordsList(Cursor mCursor) {

        List<RestaurantTimings> restaurantTimingsList = new ArrayList<>();

        for (int setRecords = 0; setRecords < mCursor.getCount(); setRecords++) {
            RestaurantTimings restaurantTimings = new RestaurantTimings();
            mCursor.moveToNext();

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTTIMINGSID);
            restaurantTimings.setID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? Integer.parseInt(mCursor.getString(Constants.index)) : 0 : Constants.NOT_AVAILABLE_INTEGER);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTTIMINGSSTARTTIME);
            // Start and end times are kept as the raw cell text with no time parsing or
            // validation, so a null cell yields an empty string.
            restaurantTimings.setStartTime(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? mCursor.getString(Constants.index) : "" : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTTIMINGSENDTIME);
            restaurantTimings.setEndTime(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? mCursor.getString(Constants.index) : "" : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTTIMINGS_SERVEDTYPEID);
            // The served-type ID is parsed to int: "4" gives 4 and null gives 0, while non-numeric
            // text throws.
            restaurantTimings.setServedtypeID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? Integer.parseInt(mCursor.getString(Constants.index)) : 0 : Constants.NOT_AVAILABLE_INTEGER);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTTIMINGS_RESTAURANTID);
            restaurantTimings.setRestaurantID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? Integer.parseInt(mCursor.getString(Constants.index)) : 0 : Constants.NOT_AVAILABLE_INTEGER);

            restaurantTimingsList.add(restaurantTimings);
        }

        return restaurantTimingsList;

    }
}
