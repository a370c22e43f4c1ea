/*
 * Turns every row of a database cursor into a Restaurant object and returns them as a list in
 * cursor order, closing the cursor when done. For each row the method looks up each column by name
 * and stores the index in the shared static field Constants.index, then reads that index back at
 * once, so each lookup and its read must stay together. Each field follows one rule: a missing
 * column gives the matching Constants NOT_AVAILABLE value, and a SQL NULL gives 0, 0.0 or an empty
 * string. Any other value is taken as text and, for numeric fields, parsed.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.database.DBHelper;
import com.norvonix.models.Restaurant;
import com.norvonix.parsermanager.columnconstants.Constants;

import java.util.ArrayList;
import java.util.List;

public class ParserRestaurant
{

    /**
     * The cursor should sit before its first row, as a freshly queried cursor does, because each
     * pass moves forward once before reading; the loop makes exactly getCount() passes, so a
     * cursor with 3 rows yields 3 models and an empty one yields an empty list.
     */
    public static List<Restaurant> getRecordsList(Cursor mCursor)
    {

        List<Restaurant> modelList = new ArrayList<>();

        for (int i = 0; i < mCursor.getCount(); i++)
        {

            Restaurant model = new Restaurant();

            // The boolean returned by the move is not checked; the pass count from getCount()
            // alone bounds the walk.
            mCursor.moveToNext();

            // Constants.index is static and shared with the other parsers, so it is overwritten
            // before every field and must be read in the very next statement.
            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTID);
            // Example: text "42" gives ID 42, NULL gives 0, and no such column gives
            // NOT_AVAILABLE_INTEGER; text that is not a whole number, such as "4.2", makes
            // Integer.parseInt throw NumberFormatException, which ends the method without
            // returning a list.
            model.setID((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? Integer.parseInt(mCursor.getString(Constants.index)) : 0) : Constants.NOT_AVAILABLE_INTEGER);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTNAME);
            // Text columns use the same three cases; getString is called once for the null test
            // and again for the value.
            model.setName((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.ADDRESS);
            model.setAddress((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.ADDRESSTWO);
            model.setAddressTwo((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTPHONE);
            model.setPhone((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.CITY);
            model.setCity((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.STATE);
            model.setState((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.COUNTRY);
            model.setCountry((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.ZIPCODE);
            model.setZipcode((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.CONTACTNAME);
            model.setContactName((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.CONTACTEMAIL);
            model.setContactEmail((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.LOGO);
            model.setLogo((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.URL);
            model.setUrl((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? mCursor.getString(Constants.index) : "") : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.LATITUDE);
            // The text is parsed as a double. NULL gives 0.0.
            model.setLatitude((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? Double.parseDouble(mCursor.getString(Constants.index)) : 0.0) : Constants.NOT_AVAILABLE_DOUBLE);

            Constants.index = mCursor.getColumnIndex(DBHelper.LONGITUDE);
            // Longitude follows the latitude rule; text such as "abc" makes Double.parseDouble
            // throw NumberFormatException out of the method.
            model.setLongitude((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? Double.parseDouble(mCursor.getString(Constants.index)) : 0.0) : Constants.NOT_AVAILABLE_DOUBLE);

            // COMAPANYID is read twice into the company ID; MERCHANTID goes to the merchant ID.
            Constants.index = mCursor.getColumnIndex(DBHelper.COMAPANYID);
            model.setCompanyID((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? Integer.parseInt(mCursor.getString(Constants.index)) : 0) : Constants.NOT_AVAILABLE_INTEGER);

            Constants.index = mCursor.getColumnIndex(DBHelper.COMAPANYID);
            model.setCompanyID((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? Integer.parseInt(mCursor.getString(Constants.index)) : 0) : Constants.NOT_AVAILABLE_INTEGER);

            Constants.index = mCursor.getColumnIndex(DBHelper.MERCHANTID);
            // MERCHANTID uses the integer rule, so a NULL merchant reads as 0 rather than the
            // not-available value.
            model.setMerchantID((Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX) ? ((mCursor.getString(Constants.index) != null) ? Integer.parseInt(mCursor.getString(Constants.index)) : 0) : Constants.NOT_AVAILABLE_INTEGER);

            // The model is appended only after every field is set, so the list keeps the cursor's
            // row order.
            modelList.add(model);

        }

        // After this close the caller holds a cursor it can no longer read, so the returned list
        // is the only result, even when it is empty.
        mCursor.close();

        return modelList;

    }

}
