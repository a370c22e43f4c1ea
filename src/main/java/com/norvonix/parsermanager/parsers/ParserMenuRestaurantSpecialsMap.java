/*
 * Maps each cursor row to a MenuRestaurantSpecialsMap that holds its ID, a menu ID and a
 * restaurant specials ID, all as integers. Column lookups reuse the shared static index field.
 * Each value passes the same check: an absent column gives NOT_AVAILABLE_INTEGER, an SQL NULL
 * gives 0, and anything else goes through Integer.parseInt.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.database.DBHelper;
import com.norvonix.models.MenuRestaurantSpecialsMap;

import java.util.ArrayList;
import java.util.List;

import static com.norvonix.parsermanager.columnconstants.Constants.*;

public class ParserMenuRestaurantSpecialsMap {

    public static List<MenuRestaurantSpecialsMap> getRecordsList(Cursor mCursor) {

        List<MenuRestaurantSpecialsMap> menuRestaurantSpecialsMapList = new ArrayList();

        // The loop runs getCount() times with one moveToNext() each, so the cursor must not have
        // been advanced before the call; zero rows give an empty list.
        for (int i = 0; i < mCursor.getCount(); i++) {

            MenuRestaurantSpecialsMap menuMenuSpecialsMap = new MenuRestaurantSpecialsMap();
            mCursor.moveToNext();

            index = mCursor.getColumnIndex(DBHelper.MENURESTAURANTSPECIALSMAPID);
            menuMenuSpecialsMap.setID(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? Integer.parseInt(mCursor.getString(index)) : 0 : NOT_AVAILABLE_INTEGER);

            index = mCursor.getColumnIndex(DBHelper.MENURESTAURANTSPECIALSMAP_MENUID);
            menuMenuSpecialsMap.setMenuID(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? Integer.parseInt(mCursor.getString(index)) : 0 : NOT_AVAILABLE_INTEGER);

            index = mCursor.getColumnIndex(DBHelper.MENURESTAURANTSPECIALSMAP_RESTAURANTSPECIALSID);
            menuMenuSpecialsMap.setRestaurantSpecialsID(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? Integer.parseInt(mCursor.getString(index)) : 0 : NOT_AVAILABLE_INTEGER);

            menuRestaurantSpecialsMapList.add(menuMenuSpecialsMap);
        }
        // The cursor stays open, and the caller is responsible for closing it.
        return menuRestaurantSpecialsMapList;

    }
}
