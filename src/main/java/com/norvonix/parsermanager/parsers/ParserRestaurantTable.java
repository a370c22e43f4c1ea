/*
 * Converts cursor rows into RestaurantTable objects carrying ID, name, display name, IP address,
 * table number, active flag and restaurant ID. Columns are looked up by name through the shared
 * static Constants.index. Absent columns get NOT_AVAILABLE values, and null cells get 0, an empty
 * string or false. Only the table-number read is wrapped in a try block, which falls back to a
 * fixed string instead of failing the whole list.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.database.DBHelper;
import com.norvonix.models.RestaurantTable;
import com.norvonix.parsermanager.columnconstants.Constants;

import java.util.ArrayList;
import java.util.List;

public class ParserRestaurantTable
{
    public static List<RestaurantTable> getRecordsList(Cursor mCursor)
    {

        List<RestaurantTable> restaurantTableList = new ArrayList<>();

        for (int setRecords = 0; setRecords < mCursor.getCount(); setRecords++)
        {
            RestaurantTable restaurantTable = new RestaurantTable();
            mCursor.moveToNext();

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTTABLEID);
            restaurantTable.setID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? Integer.parseInt(mCursor.getString(Constants.index)) : 0 : Constants.NOT_AVAILABLE_INTEGER);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTTABLENAME);
            restaurantTable.setName(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? mCursor.getString(Constants.index) : "" : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTTABLEDISPLAYNAME);
            restaurantTable.setDisplayName(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? mCursor.getString(Constants.index) : "" : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTTABLEIPADDRESS);
            restaurantTable.setIpAddress(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? mCursor.getString(Constants.index) : "" : Constants.NOT_AVAILABLE_STRING);

            // Any exception from the lookup or read is caught here; the row keeps its other fields
            // and is still added to the list.
            try
            {
                Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTTABLENO);
                restaurantTable.setNo(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? mCursor.getString(Constants.index) : "" : Constants.NOT_AVAILABLE_STRING);
            } catch (Exception e)
            {
                restaurantTable.setNo("0-0");
            }
            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTTABLEISACTIVE);
            // Boolean.parseBoolean returns true only for "true" in any letter case, so "1" or
            // "yes" sets false, as does a null cell. An absent column sets NOT_AVAILABLE_BOOLEAN.
            restaurantTable.setIsActive(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? Boolean.parseBoolean(mCursor.getString(Constants.index)) : false : Constants.NOT_AVAILABLE_BOOLEAN);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTTABLE_RESTAURANTID);
            // Unlike the table number, this parseInt has no try block, so text such as "x" throws
            // out of the method.
            restaurantTable.setRestaurantID(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? Integer.parseInt(mCursor.getString(Constants.index)) : 0 : Constants.NOT_AVAILABLE_INTEGER);

            restaurantTableList.add(restaurantTable);
        }
        return restaurantTableList;
    }



}
