/*
 * Turns every row of a database cursor into a Manager object and returns them in cursor order. For
 * each column it looks up the index by name and then applies one three-way rule: a missing column
 * yields a NOT_AVAILABLE constant, an SQL NULL yields 0 or an empty string, and any other value is
 * stored as text or parsed to an int. Each lookup writes to index, a static field that comes in
 * through the wildcard static import and is shared with the other parsers. The cursor must sit
 * before its first row on entry, and it is closed before the method returns.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.database.DBHelper;
import com.norvonix.models.Manager;

import java.util.ArrayList;
import java.util.List;

import static com.norvonix.parsermanager.columnconstants.Constants.*;

public class ParserManager {


    /**
     * Reads exactly getCount() rows and calls moveToNext() once per pass, so a cursor that was
     * already advanced would start partway through the result instead of at the first row.
     */
    public static List<Manager> getRecordsList(Cursor mCursor) {

        List<Manager> managerList = new ArrayList();

        for (int i = 0; i < mCursor.getCount(); i++) {

            Manager manager = new Manager();
            mCursor.moveToNext();

            index = mCursor.getColumnIndex(DBHelper.MANAGERID);
            // Example: a MANAGERID value of "42" sets ID 42 and NULL sets 0, while text that is
            // not an integer makes Integer.parseInt throw NumberFormatException, which ends the
            // whole parse.
            manager.setID(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? Integer.parseInt(mCursor.getString(index)) : 0 : NOT_AVAILABLE_INTEGER);

            index = mCursor.getColumnIndex(DBHelper.FIRSTNAME);
            manager.setFirstName(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? mCursor.getString(index) : "" : NOT_AVAILABLE_STRING);

            index = mCursor.getColumnIndex(DBHelper.LASTNAME);
            manager.setLastName(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? mCursor.getString(index) : "" : NOT_AVAILABLE_STRING);

            index = mCursor.getColumnIndex(DBHelper.MANAGEREMAIL);
            manager.setEmail(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? mCursor.getString(index) : "" : NOT_AVAILABLE_STRING);

            index = mCursor.getColumnIndex(DBHelper.MANAGERPHONE);
            manager.setPhone(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? mCursor.getString(index) : "" : NOT_AVAILABLE_STRING);

            index = mCursor.getColumnIndex(DBHelper.AVATAR);
            manager.setAvatar(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? mCursor.getString(index) : "" : NOT_AVAILABLE_STRING);


            index = mCursor.getColumnIndex(DBHelper.MANAGERTYPE);
            manager.setType(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? mCursor.getString(index) : "" : NOT_AVAILABLE_STRING);

            index = mCursor.getColumnIndex(DBHelper.MANAGERSTATUS);
            manager.setStatus(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? mCursor.getString(index) : "" : NOT_AVAILABLE_STRING);


            index = mCursor.getColumnIndex(DBHelper.PIN);
            manager.setPin(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? mCursor.getString(index) : "" : NOT_AVAILABLE_STRING);

            index = mCursor.getColumnIndex(DBHelper.MANAGERSESSION);
            manager.setSession(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? mCursor.getString(index) : "" : NOT_AVAILABLE_STRING);

            index = mCursor.getColumnIndex(DBHelper.USERNAME);
            manager.setUserName(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? mCursor.getString(index) : "" : NOT_AVAILABLE_STRING);

            index = mCursor.getColumnIndex(DBHelper.PASSWORD);
            manager.setPassword(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? mCursor.getString(index) : "" : NOT_AVAILABLE_STRING);

            index = mCursor.getColumnIndex(DBHelper.ROLE);
            // ROLE follows the same integer rule as the ID, and so does the restaurant ID below
            // it; every field in between is copied as a string.
            manager.setRole(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? Integer.parseInt(mCursor.getString(index)) : 0 : NOT_AVAILABLE_INTEGER);

            index = mCursor.getColumnIndex(DBHelper.MANAGER_RESTAURANTID);
            manager.setRestaurantID(index != NOT_EXISTING_COLUMN_INDEX ? mCursor.getString(index) != null ? Integer.parseInt(mCursor.getString(index)) : 0 : NOT_AVAILABLE_INTEGER);

            managerList.add(manager);
        }

        // Because the cursor is closed here, the caller must not read from it or reuse it
        // afterwards; the other parsers leave their cursors open.
        mCursor.close();
        return managerList;

    }

}
