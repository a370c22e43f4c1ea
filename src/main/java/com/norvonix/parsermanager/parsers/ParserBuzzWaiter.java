/*
 * Builds one BuzzWaiter per cursor row, reading columns by name in the same way as the other
 * parsers. It stores a sentinel for a missing column, the parsed cell when present, and zero,
 * false or empty text when the cell is null. The shared Constants.index slot carries each column
 * index from lookup to read. Status becomes true only when the cell parses to 1, and a missing
 * status column also reads as false.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.database.DBHelper;
import com.norvonix.models.BuzzWaiter;
import com.norvonix.parsermanager.columnconstants.Constants;

import java.util.ArrayList;
import java.util.List;

import static com.norvonix.parsermanager.columnconstants.Constants.NOT_AVAILABLE_BOOLEAN;
import static com.norvonix.parsermanager.columnconstants.Constants.NOT_AVAILABLE_INTEGER;
import static com.norvonix.parsermanager.columnconstants.Constants.NOT_AVAILABLE_STRING;
import static com.norvonix.parsermanager.columnconstants.Constants.NOT_EXISTING_COLUMN_INDEX;
import static com.norvonix.parsermanager.columnconstants.Constants.index;

public class ParserBuzzWaiter {

    /**
     * Calls moveToNext() before each read, getCount() times, so the cursor must start before its
     * first row; an empty cursor returns an empty list.
     */
    public static List<BuzzWaiter> getRecordsList(Cursor mCursor) {
        List<BuzzWaiter> buzzWaiterList = new ArrayList<>();
        for (int i = 0; i < mCursor.getCount(); i++) {
            BuzzWaiter buzzWaiter = new BuzzWaiter();
            mCursor.moveToNext();

            // The ID and buzz number both go through Integer.parseInt, so text that is not an int
            // makes the whole call throw instead of returning a partial list.
            buzzWaiter.setID((Constants.index = mCursor.getColumnIndex(DBHelper.BUZZWAITERID)) == NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_INTEGER : mCursor.getString(index) != null ? Integer.parseInt(mCursor.getString(index)) : 0);
            buzzWaiter.setBuzzWaiterNo((Constants.index = mCursor.getColumnIndex(DBHelper.BUZZWAITERNO)) == NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_INTEGER : mCursor.getString(index) != null ? Integer.parseInt(mCursor.getString(index)) : 0);
            buzzWaiter.setMessage((Constants.index = mCursor.getColumnIndex(DBHelper.BUZZWAITERMESSAGE)) == NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_STRING: mCursor.getString(index) != null ? mCursor.getString(index) : "");
            // status is stored as an integer; 1 means true
            buzzWaiter.setStatus((Constants.index = mCursor.getColumnIndex(DBHelper.BUZZWAITERSTATUS))==NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_BOOLEAN: mCursor.getString(index)!= null ?  Integer.parseInt(mCursor.getString(index))==1 : false);
            // The time columns are parsed as long; a missing column gives -9999 widened to long,
            // and non-numeric text makes parseLong throw.
            buzzWaiter.setResponseTime((Constants.index = mCursor.getColumnIndex(DBHelper.BUZZWAITERRESPONSETIME))==NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_INTEGER: mCursor.getString(index)!= null ? Long.parseLong(mCursor.getString(index)) : 0);
            buzzWaiter.setBuzzedTime((Constants.index = mCursor.getColumnIndex(DBHelper.BUZZWAITERBUZZEDTIME))==NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_INTEGER: mCursor.getString(index)!= null ? Long.parseLong(mCursor.getString(index)) : 0);
            buzzWaiter.setTableno((Constants.index=mCursor.getColumnIndex(DBHelper.BUZZWAITER_TABLENO))==NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_STRING: mCursor.getString(index)!= null ?  mCursor.getString(index) : "");
            buzzWaiterList.add(buzzWaiter);
        }
        return buzzWaiterList;
    }
}
