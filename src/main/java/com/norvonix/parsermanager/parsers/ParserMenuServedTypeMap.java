/*
 * Reads each cursor row into a MenuServedTypeMap that pairs a menu ID with a served type ID, plus
 * the row's own ID. All three columns are integers: a missing column gives NOT_AVAILABLE_INTEGER,
 * NULL gives 0, text such as "3" parses to 3, and non-numeric text throws NumberFormatException.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.database.DBHelper;
import com.norvonix.models.MenuServedTypeMap;

import java.util.ArrayList;
import java.util.List;

import static com.norvonix.parsermanager.columnconstants.Constants.*;

public class ParserMenuServedTypeMap {

    public static List<MenuServedTypeMap> getRecordsList(Cursor mCursor) {

        List<MenuServedTypeMap> menuServedTypeMapList = new ArrayList();

        // Each pass advances the cursor once, so the cursor must start before its first row; an
        // empty cursor returns an empty list and is left open.
        for (int i = 0; i < mCursor.getCount(); i++) {

            MenuServedTypeMap menuServedTypeMap = new MenuServedTypeMap();
            mCursor.moveToNext();

            index = mCursor.getColumnIndex(DBHelper.MENUSERVEDTYPEMAPID);
            menuServedTypeMap.setID(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? Integer.parseInt(mCursor.getString(index)) : 0 : NOT_AVAILABLE_INTEGER);

            index = mCursor.getColumnIndex(DBHelper.MENUSERVEDTYPEMAP_MENUID);
            menuServedTypeMap.setMenuID(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? Integer.parseInt(mCursor.getString(index)) : 0 : NOT_AVAILABLE_INTEGER);

            index = mCursor.getColumnIndex(DBHelper.MENUSERVEDTYPEMAP_SERVEDTYPEID);
            menuServedTypeMap.setServedTypeID(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? Integer.parseInt(mCursor.getString(index)) : 0 : NOT_AVAILABLE_INTEGER);

            menuServedTypeMapList.add(menuServedTypeMap);
        }

        return menuServedTypeMapList;

    }
}
