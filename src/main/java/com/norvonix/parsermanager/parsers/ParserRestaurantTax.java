/*
 * Builds a RestaurantTax per cursor row from four integer columns: ID, tax, tax type ID and
 * restaurant ID. Each value is parsed from the cell's text, with 0 for a null cell and
 * NOT_AVAILABLE_INTEGER when the query lacks the column.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.database.DBHelper;
import com.norvonix.models.RestaurantTax;
import com.norvonix.parsermanager.columnconstants.Constants;

import java.util.ArrayList;
import java.util.List;

public class ParserRestaurantTax
{

    public static List<RestaurantTax> getRecordsList(Cursor mCursor)
    {
        List<RestaurantTax> restaurantTaxListxmlResponse = new ArrayList<>();

        // Relies on the cursor starting before the first row. Each pass advances it once, and an
        // empty cursor gives an empty list.
        for (int setRecords = 0; setRecords < mCursor.getCount(); setRecords++)
        {
            RestaurantTax restaurantTax = new RestaurantTax();
            mCursor.moveToNext();

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTTAXID);
            restaurantTax.setID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? Integer.parseInt(mCursor.getString(Constants.index)) : 0 : Constants.NOT_AVAILABLE_INTEGER);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTTAXTAX);
            // The tax amount is parsed as a whole number, so "18" stores 18, while "18.5" makes
            // parseInt throw NumberFormatException and the method returns nothing.
            restaurantTax.setTax(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? Integer.parseInt(mCursor.getString(Constants.index)) : 0 : Constants.NOT_AVAILABLE_INTEGER);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTTAX_TAXTYPEID);
            restaurantTax.setTaxtypeID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? Integer.parseInt(mCursor.getString(Constants.index)) : 0 : Constants.NOT_AVAILABLE_INTEGER);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTTAX_RESTAURANTID);
            restaurantTax.setRestaurantID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? Integer.parseInt(mCursor.getString(Constants.index)) : 0 : Constants.NOT_AVAILABLE_INTEGER);

            restaurantTaxListxmlResponse.add(restaurantTax);
        }
        return restaurantTaxListxmlResponse;
    }



}
