/*
 * Builds one RestaurantServedType per cursor row, reading ID, name, display name, description,
 * sort order and restaurant ID by column name. Each column's index is written to the static
 * Constants.index just before its value is read, so that field only holds meaning for the line
 * that follows. Missing columns yield the NOT_AVAILABLE constants, and null cells yield 0 or an
 * empty string.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.database.DBHelper;
import com.norvonix.models.RestaurantServedType;
import com.norvonix.parsermanager.columnconstants.Constants;

import java.util.ArrayList;
import java.util.List;

public class ParserRestaurantServedType
{

    /**
     * The loop runs getCount() times and moves the cursor forward once per pass without checking
     * the result, so it relies on the cursor starting before the first row.
     */
    public static List<RestaurantServedType> getRecordsList(Cursor mCursor)
    {
        List<RestaurantServedType> restaurantServedTypeList = new ArrayList<>();

        for (int setRecords = 0; setRecords < mCursor.getCount(); setRecords++)
        {
            RestaurantServedType restaurantServedType = new RestaurantServedType();
            mCursor.moveToNext();

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTSERVEDTYPEID);
            // getString is called twice on the same cell, once for the null test and once for the
            // value.
            restaurantServedType.setID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? Integer.parseInt(mCursor.getString(Constants.index)) : 0 : Constants.NOT_AVAILABLE_INTEGER);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTSERVEDTYPENAME);
            restaurantServedType.setName(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? mCursor.getString(Constants.index) : "" : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTSERVEDTYPEDISPLAYNAME);
            restaurantServedType.setDisplayName(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? mCursor.getString(Constants.index) : "" : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTSERVEDTYPEDESCRIPTION);
            restaurantServedType.setDescription(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? mCursor.getString(Constants.index) : "" : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTSERVEDTYPESORTORDER);
            // Sort order is parsed with Integer.parseInt: "3" gives 3, null gives 0, and text such
            // as "3a" throws out of the whole method.
            restaurantServedType.setSortorder(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? Integer.parseInt(mCursor.getString(Constants.index)) : 0 : Constants.NOT_AVAILABLE_INTEGER);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTSERVEDTYPE_RESTAURANTID);
            restaurantServedType.setRestaurantID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? Integer.parseInt(mCursor.getString(Constants.index)) : 0 : Constants.NOT_AVAILABLE_INTEGER);

            restaurantServedTypeList.add(restaurantServedType);
        }
        return restaurantServedTypeList;
    }
}
