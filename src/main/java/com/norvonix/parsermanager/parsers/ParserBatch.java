/*
 * Turns every row of a batch query cursor into a Batch object, keeping cursor order. For each row
 * it looks up each column by name, stores that index in the shared Constants.index slot, and picks
 * one of three values. It stores a sentinel when the column is absent, the parsed text when the
 * cell has a value, and zero or an empty string when the cell is null.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.database.DBHelper;
import com.norvonix.models.Batch;
import com.norvonix.parsermanager.columnconstants.Constants;

import java.util.ArrayList;
import java.util.List;

import static com.norvonix.parsermanager.columnconstants.Constants.NOT_AVAILABLE_INTEGER;
import static com.norvonix.parsermanager.columnconstants.Constants.NOT_AVAILABLE_STRING;
import static com.norvonix.parsermanager.columnconstants.Constants.NOT_EXISTING_COLUMN_INDEX;
import static com.norvonix.parsermanager.columnconstants.Constants.index;

public class ParserBatch {
    /**
     * The loop runs getCount() times and calls moveToNext() before each read, so the cursor must
     * start before its first row; an empty cursor gives an empty list.
     */
    public static List<Batch> getRecordsList(Cursor mCursor)
    {
        List<Batch> batchList = new ArrayList<>();

        for (int i = 0; i < mCursor.getCount(); i++) {
            Batch batch = new Batch();
            mCursor.moveToNext();

            // Constants.index is assigned inside the condition and then read through the static
            // import index, which is the same field, so both getString calls see the index just
            // found. For example, a missing BATCHID column gives -9999, a cell of "42" gives 42,
            // and a null cell gives 0. Non-numeric text makes parseInt throw
            // NumberFormatException.
            batch.setID((Constants.index=mCursor.getColumnIndex(DBHelper.BATCHID))==NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_INTEGER : mCursor.getString(index)!= null ?  Integer.parseInt(mCursor.getString(index)) : 0);
            batch.setSessionNo((Constants.index=mCursor.getColumnIndex(DBHelper.BATCHNO))==NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_STRING: mCursor.getString(index)!= null ? mCursor.getString(index) : "");
            batch.setDate((Constants.index=mCursor.getColumnIndex(DBHelper.BATCHDATE))==NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_STRING: mCursor.getString(index)!= null ? mCursor.getString(index) : "");
            // The time fields are parsed as long, so the int sentinel widens to -9999L when the
            // column is missing.
            batch.setStartTime((Constants.index=mCursor.getColumnIndex(DBHelper.BATCHSTARTTIME))==NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_INTEGER: mCursor.getString(index)!= null ? Long.parseLong(mCursor.getString(index)) : 0);
            batch.setEndTime((Constants.index=mCursor.getColumnIndex(DBHelper.BATCHENDTIME))==NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_INTEGER: mCursor.getString(index)!= null ? Long.parseLong(mCursor.getString(index)) : 0);
            batch.setDifferenceInTime((Constants.index=mCursor.getColumnIndex(DBHelper.BATCHTIMEDIFFERENCETIME))==NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_INTEGER: mCursor.getString(index)!= null ? Long.parseLong(mCursor.getString(index)) : 0);
            batch.setStatus((Constants.index=mCursor.getColumnIndex(DBHelper.BATCHSTATUS))==NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_INTEGER: mCursor.getString(index)!= null ?  Integer.parseInt(mCursor.getString(index)) : 0);
            // Discount uses the double sentinel -9999.9999 and Double.parseDouble; a null cell
            // gives 0.0.
            batch.setDiscount((Constants.index=mCursor.getColumnIndex(DBHelper.BATCH_DISCOUNT))==NOT_EXISTING_COLUMN_INDEX ? Constants.NOT_AVAILABLE_DOUBLE: mCursor.getString(index)!= null ? Double.parseDouble(mCursor.getString(index)) : 0);
            // The table number is copied as text, so a missing column stores "(N.A.)" and a null
            // cell stores "".
            batch.setTableno((Constants.index=mCursor.getColumnIndex(DBHelper.BATCH_TABLENO))==NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_STRING: mCursor.getString(index)!= null ?  mCursor.getString(index) : "");
            batch.setRestaurantID((Constants.index=mCursor.getColumnIndex(DBHelper.BATCH_RESTAURANTID))==NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_INTEGER: mCursor.getString(index)!= null ? Integer.parseInt(mCursor.getString(index)) : 0 );

            batchList.add(batch);
        }
        return batchList;
    }
}
