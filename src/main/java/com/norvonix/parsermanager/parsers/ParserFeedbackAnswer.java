/*
 * Maps every cursor row to a FeedbackModelAnswerOptions holding the option's name, value, order
 * number, question ID and selected flag. All five are copied as text without parsing, so no cell
 * can raise a number format error. A missing column stores "(N.A.)" and a null cell stores an
 * empty string.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.models.FeedbackModelAnswerOptions;
import com.norvonix.parsermanager.columnconstants.Constants;

import java.util.ArrayList;
import java.util.List;

import static com.norvonix.database.DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS_NAME;
import static com.norvonix.database.DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS_SELECTED;
import static com.norvonix.database.DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS_VALUE;
import static com.norvonix.database.DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ID;
import static com.norvonix.database.DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ORDERNUMBER;
import static com.norvonix.parsermanager.columnconstants.Constants.NOT_AVAILABLE_STRING;
import static com.norvonix.parsermanager.columnconstants.Constants.NOT_EXISTING_COLUMN_INDEX;
import static com.norvonix.parsermanager.columnconstants.Constants.index;

public class ParserFeedbackAnswer {

    /**
     * The cursor must sit before its first row, since moveToNext() runs before each read; an empty
     * cursor yields an empty list.
     */
    public static List<FeedbackModelAnswerOptions> getRecordsList(Cursor mCursor) {
        List<FeedbackModelAnswerOptions> feedbackAnsList = new ArrayList<>();
        for (int i = 0; i < mCursor.getCount(); i++) {
            FeedbackModelAnswerOptions feedBack_answer = new FeedbackModelAnswerOptions();
            mCursor.moveToNext();

            feedBack_answer.setName((Constants.index = mCursor.getColumnIndex(TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS_NAME)) == NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_STRING : mCursor.getString(index) != null ? mCursor.getString(index) : "");
            feedBack_answer.setValue((Constants.index = mCursor.getColumnIndex(TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS_VALUE)) == NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_STRING : mCursor.getString(index) != null ? mCursor.getString(index) : "");
            // The order number and question ID come from TABLE_GETRESTAURANTFEEDBACKQUESTIONS
            // column constants, the same ones ParserFeedbackQuestion uses, so the cursor needs
            // those question columns alongside the answer-option ones to fill them.
            feedBack_answer.setOrdernumber((Constants.index = mCursor.getColumnIndex(TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ORDERNUMBER)) == NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_STRING : mCursor.getString(index) != null ? mCursor.getString(index) : "");
            feedBack_answer.setFbquesid((Constants.index = mCursor.getColumnIndex(TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ID)) == NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_STRING : mCursor.getString(index) != null ? mCursor.getString(index) : "");
            // Selected is kept as the raw cell text and not converted to a boolean, unlike the
            // buzz-waiter status.
            feedBack_answer.setSelected((Constants.index = mCursor.getColumnIndex(TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWEROPTIONS_SELECTED)) == NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_STRING : mCursor.getString(index) != null ? mCursor.getString(index) : "");

            feedbackAnsList.add(feedBack_answer);
        }

        return feedbackAnsList;
    }
}
