/*
 * Turns each row of a cursor into a RestaurantHistoryDetails object, returning them in cursor
 * order without closing the cursor.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.database.DBHelper;
import com.norvonix.models.RestaurantHistoryDetails;
import com.norvonix.parsermanager.columnconstants.Constants;

import java.util.ArrayList;
import java.util.List;

public class ParserRestaurantHistory
{

    /**
     * All three fields, the IDs included, are kept as text, so no value here can fail to parse; a
     * NULL becomes an empty string and a missing column becomes NOT_AVAILABLE_STRING.
     */
    public static List<RestaurantHistoryDetails> getRestaurantHistory(Cursor mCursor)
    {

        List<RestaurantHistoryDetails> modelList = new ArrayList<>();

        for (int i = 0; i < mCursor.getCount(); i++) {
            RestaurantHistoryDetails model = new RestaurantHistoryDetails();
            // Each pass steps forward once before reading, so the cursor should start before its
            // first row.
            mCursor.moveToNext();

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTHISTORYID);
            model.setId((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTHISTORYRESTAURANTID);
            model.setRestaurant_id((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTHISTORYDETAILS);
            model.setRestaurant_history((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            modelList.add(model);
        }

        return modelList;

    }

}
