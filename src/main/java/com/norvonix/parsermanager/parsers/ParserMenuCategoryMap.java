/*
 * Converts each cursor row into a MenuCategoryMap that holds its own ID plus a menu ID and a
 * category ID, all parsed as integers. A missing column gives NOT_AVAILABLE_INTEGER and an SQL
 * NULL gives 0. Every lookup goes through the shared static index field from the imported
 * constants.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.database.DBHelper;
import com.norvonix.models.MenuCategoryMap;

import java.util.ArrayList;
import java.util.List;

import static com.norvonix.parsermanager.columnconstants.Constants.*;

public class ParserMenuCategoryMap {

    public static List<MenuCategoryMap> getRecordsList(Cursor mCursor) {

        List<MenuCategoryMap> menuCategoryMapList = new ArrayList();

        // The loop makes one moveToNext() call per counted row, so the cursor must start before
        // its first row; a cursor with no rows returns an empty list.
        for (int i = 0; i < mCursor.getCount(); i++) {

            MenuCategoryMap menuCategoryMap = new MenuCategoryMap();
            mCursor.moveToNext();

            index = mCursor.getColumnIndex(DBHelper.MENUCATEGORYMAPID);
            menuCategoryMap.setID(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? Integer.parseInt(mCursor.getString(index)) : 0 : NOT_AVAILABLE_INTEGER);

            index = mCursor.getColumnIndex(DBHelper.MENUCATEGORYMAP_MENUID);
            menuCategoryMap.setMenuID(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? Integer.parseInt(mCursor.getString(index)) : 0 : NOT_AVAILABLE_INTEGER);

            index = mCursor.getColumnIndex(DBHelper.MENUCATEGORYMAP_CATEGORYID);
            menuCategoryMap.setCategoryID(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? Integer.parseInt(mCursor.getString(index)) : 0 : NOT_AVAILABLE_INTEGER);

            menuCategoryMapList.add(menuCategoryMap);
        }

        // The cursor is left open, and closing it is up to the caller.
        return menuCategoryMapList;

    }
}
