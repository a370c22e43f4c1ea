/*
 * Turns each row of a cursor into a RestaurantCurrency and returns them in cursor order, using the
 * same lookup pattern as the other parsers. The column index goes into the shared Constants.index
 * and is read back at once; a missing column gives a NOT_AVAILABLE value, and a SQL NULL gives 0
 * or an empty string.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.database.DBHelper;
import com.norvonix.models.RestaurantCurrency;
import com.norvonix.parsermanager.columnconstants.Constants;

import java.util.ArrayList;
import java.util.List;

public class ParserRestaurantCurrency
{

    /**
     * Makes exactly getCount() forward steps from the current position, so the cursor should be
     * placed before its first row; a cursor already moved onto a row would start one row late.
     */
    public static List<RestaurantCurrency> getRecordsList(Cursor mCursor)
    {

        List<RestaurantCurrency> modelList = new ArrayList<RestaurantCurrency>();

        for (int i = 0; i < mCursor.getCount(); i++) {

            RestaurantCurrency model = new RestaurantCurrency();

            mCursor.moveToNext();

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTCURRENCYID);
            model.setID((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? Integer.parseInt(mCursor.getString(Constants.index)) : 0) : Constants.NOT_AVAILABLE_INTEGER);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTCURRENCYNAME);
            model.setName((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTCURRENCYDISPLAYNAME);
            model.setDisplayName((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTCURRENCYDESCRIPTION);
            model.setDescription((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTCURRENCYICON);
            model.setIcon((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTCURRENCYSORTORDER);
            // Sort order is parsed as a whole number: "3" gives 3, NULL gives 0, and text such as
            // "3a" throws NumberFormatException out of the method.
            model.setSortorder((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? Integer.parseInt(mCursor.getString(Constants.index)) : 0) : Constants.NOT_AVAILABLE_INTEGER);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTCURRENCY_RESTAURANTID);
            model.setRestaurantID((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? Integer.parseInt(mCursor.getString(Constants.index)) : 0) : Constants.NOT_AVAILABLE_INTEGER);

            modelList.add(model);
        }

        // Unlike the restaurant parser, this method does not close the cursor, so the cursor
        // remains open after the list is returned.
        return modelList;

    }

}
