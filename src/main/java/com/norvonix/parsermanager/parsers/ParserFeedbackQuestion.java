/*
 * Reads each cursor row into a FeedbackModelQues holding the default question ID, question text,
 * answer type and order number, all as strings. Like the other parsers, it records each column
 * index in the shared Constants.index slot before reading. It stores "(N.A.)" for a missing column
 * and an empty string for a null cell.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.models.FeedbackModelQues;
import com.norvonix.parsermanager.columnconstants.Constants;

import java.util.ArrayList;
import java.util.List;

import static com.norvonix.database.DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWERTYPE;
import static com.norvonix.database.DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS_DEFQUESTIONID;
import static com.norvonix.database.DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ORDERNUMBER;
import static com.norvonix.database.DBHelper.TABLE_GETRESTAURANTFEEDBACKQUESTIONS_QUESTION;
import static com.norvonix.parsermanager.columnconstants.Constants.NOT_AVAILABLE_STRING;
import static com.norvonix.parsermanager.columnconstants.Constants.NOT_EXISTING_COLUMN_INDEX;
import static com.norvonix.parsermanager.columnconstants.Constants.index;

public class ParserFeedbackQuestion {

    /**
     * Calls moveToNext() once per getCount() before reading, so the cursor must start before its
     * first row; an empty cursor returns an empty list.
     */
    public static List<FeedbackModelQues> getRecordsList(Cursor mCursor) {
        List<FeedbackModelQues> feedbackQuesList = new ArrayList<>();
        for (int i = 0; i < mCursor.getCount(); i++) {
            FeedbackModelQues feedBack_questionary = new FeedbackModelQues();
            mCursor.moveToNext();

            feedBack_questionary.setDefQuestionId((Constants.index = mCursor.getColumnIndex(TABLE_GETRESTAURANTFEEDBACKQUESTIONS_DEFQUESTIONID)) == NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_STRING : mCursor.getString(index) != null ? mCursor.getString(index) : "");
            feedBack_questionary.setQuestion((Constants.index = mCursor.getColumnIndex(TABLE_GETRESTAURANTFEEDBACKQUESTIONS_QUESTION)) == NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_STRING : mCursor.getString(index) != null ? mCursor.getString(index) : "");
            feedBack_questionary.setAnswerType((Constants.index = mCursor.getColumnIndex(TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ANSWERTYPE)) == NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_STRING : mCursor.getString(index) != null ? mCursor.getString(index) : "");
            // The order number is left as text with no numeric parse, so a null cell gives "" and
            // not 0, and no cell can throw.
            feedBack_questionary.setOrderNumber((Constants.index = mCursor.getColumnIndex(TABLE_GETRESTAURANTFEEDBACKQUESTIONS_ORDERNUMBER)) == NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_STRING : mCursor.getString(index) != null ? mCursor.getString(index) : "");


            feedbackQuesList.add(feedBack_questionary);
        }

        return feedbackQuesList;
    }
}
