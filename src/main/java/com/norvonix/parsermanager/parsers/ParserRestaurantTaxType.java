/*
 * Turns each row of a cursor into a RestaurantTaxType with ID, name, display name, description,
 * sort order and restaurant ID, in the order the cursor yields rows. Column indexes go through the
 * static Constants.index, which each lookup overwrites right before its read. Null cells fall back
 * to an empty string for text fields and to 0 for integer fields. Absent columns get the
 * NOT_AVAILABLE constants.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.database.DBHelper;
import com.norvonix.models.RestaurantTaxType;
import com.norvonix.parsermanager.columnconstants.Constants;

import java.util.ArrayList;
import java.util.List;

public class ParserRestaurantTaxType
{

    /**
     * Reads exactly getCount() rows by calling moveToNext at the top of each pass, so the cursor
     * must not have been advanced beforehand. It is left open for the caller.
     */
    public static List<RestaurantTaxType> getRecordsList(Cursor mCursor)
    {

        List<RestaurantTaxType> restaurantTaxTypeListxmlResponse = new ArrayList<>();

        for (int setRecords = 0; setRecords < mCursor.getCount(); setRecords++)
        {
            RestaurantTaxType restaurantTaxType = new RestaurantTaxType();
            mCursor.moveToNext();

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTTAXTYPEID);
            restaurantTaxType.setID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? Integer.parseInt(mCursor.getString(Constants.index)) : 0 : Constants.NOT_AVAILABLE_INTEGER);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTTAXTYPENAME);
            restaurantTaxType.setName(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? mCursor.getString(Constants.index) : "" : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTTAXTYPEDISPLAYNAME);
            restaurantTaxType.setDisplayName(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? mCursor.getString(Constants.index) : "" : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTTAXTYPEDESCRIPTION);
            restaurantTaxType.setDescription(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? mCursor.getString(Constants.index) : "" : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTTAXTYPESORTORDER);
            // Example: a sort order cell of "2" gives 2 and a null cell gives 0, so rows lacking a
            // sort order share the value 0.
            restaurantTaxType.setSortorder(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? Integer.parseInt(mCursor.getString(Constants.index)) : 0 : Constants.NOT_AVAILABLE_INTEGER);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTTAXTYPE_RESTAURANTID);
            restaurantTaxType.setRestaurantID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? Integer.parseInt(mCursor.getString(Constants.index)) : 0 : Constants.NOT_AVAILABLE_INTEGER);

            restaurantTaxTypeListxmlResponse.add(restaurantTaxType);
        }

        return restaurantTaxTypeListxmlResponse;
    }



}
