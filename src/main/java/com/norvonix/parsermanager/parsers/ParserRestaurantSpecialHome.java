/*
 * Maps each row of a cursor to a HomeItemsModel holding just a menu name and a menu description,
 * returned in cursor order.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.database.DBHelper;
import com.norvonix.models.HomeItemsModel;
import com.norvonix.parsermanager.columnconstants.Constants;

import java.util.ArrayList;
import java.util.List;

public class ParserRestaurantSpecialHome
{


    /*get restaurant special menu*/

    public static List<HomeItemsModel> getRestaurantSpecialHome(Cursor mCursor)
    {
        List<HomeItemsModel> homeItemsModelList = new ArrayList<>();


        // An empty cursor returns an empty list without moving the cursor.
        for (int setRecords = 0; setRecords < mCursor.getCount(); setRecords++)
        {
            HomeItemsModel homeItemsModel = new HomeItemsModel();
            mCursor.moveToNext();

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTHOMESPECIALMENUNAME);
            // Only these two text columns are read. A null cell becomes an empty string, while a
            // column absent from the query becomes NOT_AVAILABLE_STRING, so callers can tell the
            // two cases apart.
            homeItemsModel.setMenuName(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? mCursor.getString(Constants.index) : "" : Constants.NOT_AVAILABLE_STRING);

            Constants.index = mCursor.getColumnIndex(DBHelper.RESTAURANTHOMESPECIALMENUDESCRIPTION);
            homeItemsModel.setMenuDescription(Constants.index != Constants.NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(Constants.index) != null ? mCursor.getString(Constants.index) : "" : Constants.NOT_AVAILABLE_STRING);

            homeItemsModelList.add(homeItemsModel);
        }

        return homeItemsModelList;
    }
}
