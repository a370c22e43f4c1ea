/*
 * Turns each row of a cursor into a RestaurantMenu and returns them in cursor order, leaving the
 * cursor open. Columns are found by name through the shared static Constants.index, which each
 * read uses right after it is set. Missing columns give the NOT_AVAILABLE values and SQL NULLs
 * give 0, 0.0 or an empty string. Numbers are parsed from the column text, so malformed text stops
 * the method with a NumberFormatException.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.database.DBHelper;
import com.norvonix.models.RestaurantMenu;
import com.norvonix.parsermanager.columnconstants.Constants;

import java.util.ArrayList;
import java.util.List;

public class ParserRestaurantMenu
{

    /**
     * Makes getCount() forward steps from the cursor's current position, so a cursor still before
     * its first row yields one model per row and an empty cursor yields an empty list.
     */
    public static List<RestaurantMenu> getRecordsList(Cursor mCursor)
    {

        List<RestaurantMenu> modelList = new ArrayList<RestaurantMenu>();

        for (int i = 0; i < mCursor.getCount(); i++) {

            RestaurantMenu model = new RestaurantMenu();

            mCursor.moveToNext();

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTMENUID);
            model.setID((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? Integer.parseInt(mCursor.getString(Constants.index)) : 0) : Constants.NOT_AVAILABLE_INTEGER);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTMENUNAME);
            model.setName((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTMENUDESCRIPTION);
            model.setDescription((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTMENUIMAGE);
            model.setImage((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTMENUVIDEO);
            model.setVideo((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTMENUINGREDIENTS);
            model.setIngredients((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTMENUPRICE);
            // Price is parsed as a double: "12.50" gives 12.5 and NULL gives 0.0.
            model.setPrice((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? Double.parseDouble(mCursor.getString(Constants.index)) : 0.0) : Constants.NOT_AVAILABLE_DOUBLE);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTMENUPREPARATIONTIME);
            // Preparation time is parsed with Long.parseLong, so the int fallbacks 0 and
            // NOT_AVAILABLE_INTEGER widen to long in the conditional; "90" gives 90L, and a value
            // past the int range still fits.
            model.setPreparationTime((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? Long.parseLong(mCursor.getString(Constants.index)) : 0) : Constants.NOT_AVAILABLE_INTEGER);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTMENU_CURRENCYID);
            // The currency ID is read as an integer under the same rule as the row's own ID, with
            // NULL giving 0.
            model.setCurrencyID((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? Integer.parseInt(mCursor.getString(Constants.index)) : 0) : Constants.NOT_AVAILABLE_INTEGER);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTMENUSORTORDER);
            model.setSortorder((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? Integer.parseInt(mCursor.getString(Constants.index)) : 0) : Constants.NOT_AVAILABLE_INTEGER);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTMENU_RESTAURANTID);
            model.setRestaurantID((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? Integer.parseInt(mCursor.getString(Constants.index)) : 0) : Constants.NOT_AVAILABLE_INTEGER);

            modelList.add(model);

        }

        return modelList;

    }

}
