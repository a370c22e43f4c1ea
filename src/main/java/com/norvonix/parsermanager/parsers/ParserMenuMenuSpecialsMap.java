/*
 * Builds one MenuMenuSpecialsMap per cursor row, linking a menu ID to a menu specials ID alongside
 * the row's own ID. Each value goes through Integer.parseInt: "7" becomes 7, NULL becomes 0, a
 * missing column becomes NOT_AVAILABLE_INTEGER, and non-numeric text throws NumberFormatException.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.database.DBHelper;
import com.norvonix.models.MenuMenuSpecialsMap;

import java.util.ArrayList;
import java.util.List;

import static com.norvonix.parsermanager.columnconstants.Constants.*;

public class ParserMenuMenuSpecialsMap {

    public static List<MenuMenuSpecialsMap> getRecordsList(Cursor mCursor) {

        List<MenuMenuSpecialsMap> menuMenuSpecialsMapList = new ArrayList();

        // Each pass advances the cursor once, so the cursor must be positioned before its first
        // row when it is passed in.
        for (int i = 0; i < mCursor.getCount(); i++) {

            MenuMenuSpecialsMap menuMenuSpecialsMap = new MenuMenuSpecialsMap();
            mCursor.moveToNext();

            index = mCursor.getColumnIndex(DBHelper.MENUMENUSPECIALSMAPID);
            menuMenuSpecialsMap.setID(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? Integer.parseInt(mCursor.getString(index)) : 0 : NOT_AVAILABLE_INTEGER);

            index = mCursor.getColumnIndex(DBHelper.MENUMENUSPECIALSMAP_MENUID);
            menuMenuSpecialsMap.setMenuID(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? Integer.parseInt(mCursor.getString(index)) : 0 : NOT_AVAILABLE_INTEGER);

            index = mCursor.getColumnIndex(DBHelper.MENUMENUSPECIALSMAP_MENUSPECIALSID);
            menuMenuSpecialsMap.setMenuSpecialsID(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? Integer.parseInt(mCursor.getString(index)) : 0 : NOT_AVAILABLE_INTEGER);

            menuMenuSpecialsMapList.add(menuMenuSpecialsMap);
        }
        // A cursor with no rows returns an empty list, and the cursor is not closed here.
        return menuMenuSpecialsMapList;

    }
}
