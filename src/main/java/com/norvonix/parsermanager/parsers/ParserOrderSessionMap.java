/*
 * Builds an OrderSessionMap from each cursor row, holding an integer ID, a session number read as
 * a string and an order number parsed as a long. Absent columns get NOT_AVAILABLE constants, and
 * NULLs get 0 or an empty string.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.database.DBHelper;
import com.norvonix.models.OrderSessionMap;

import java.util.ArrayList;
import java.util.List;

import static com.norvonix.parsermanager.columnconstants.Constants.*;

public class ParserOrderSessionMap {

    public static List<OrderSessionMap> getRecordsList(Cursor mCursor) {

        List<OrderSessionMap> orderSessionMapList = new ArrayList();

        // The cursor must start before its first row, since each pass advances it once.
        for (int i = 0; i < mCursor.getCount(); i++) {

            OrderSessionMap orderSessionMap = new OrderSessionMap();
            mCursor.moveToNext();

            index = mCursor.getColumnIndex(DBHelper.ORDERSESSIONMAPID);
            orderSessionMap.setID(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? Integer.parseInt(mCursor.getString(index)) : 0 : NOT_AVAILABLE_INTEGER);

            index = mCursor.getColumnIndex(DBHelper.ORDERSESSIONMAP_BATCHNO);
            // The session number is filled from the batch-number column and kept as text without
            // parsing.
            orderSessionMap.setSessionNo(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? mCursor.getString(index) : "" : NOT_AVAILABLE_STRING);

            index = mCursor.getColumnIndex(DBHelper.ORDERSESSIONMAP_ORDERNO);
            orderSessionMap.setOrderNo(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? Long.parseLong(mCursor.getString(index)) : 0 : NOT_AVAILABLE_INTEGER);

            orderSessionMapList.add(orderSessionMap);
        }

        // The cursor is not closed here.
        return orderSessionMapList;

    }
}
