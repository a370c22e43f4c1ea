/*
 * Converts cursor rows of feedback answers into FeedbackUploadModel objects, one per row, carrying
 * the question ID, batch number, question text, answer value, restaurant ID and table number. The
 * two IDs are parsed as ints and the rest are copied as text. Missing columns get the -9999 or
 * "(N.A.)" sentinels, and null cells get 0 or empty text.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.models.FeedbackUploadModel;
import com.norvonix.parsermanager.columnconstants.Constants;

import java.util.ArrayList;
import java.util.List;

import static com.norvonix.database.DBHelper.FEEDBACKANSWER;
import static com.norvonix.database.DBHelper.FEEDBACKQUESTION_ID;
import static com.norvonix.database.DBHelper.FEEDBACK_BATCHID;
import static com.norvonix.database.DBHelper.FEEDBACK_QUSTION;
import static com.norvonix.database.DBHelper.FEEDBACK_RESTAURANTID;
import static com.norvonix.database.DBHelper.FEEDBACK_TABLENO;
import static com.norvonix.parsermanager.columnconstants.Constants.NOT_AVAILABLE_INTEGER;
import static com.norvonix.parsermanager.columnconstants.Constants.NOT_AVAILABLE_STRING;
import static com.norvonix.parsermanager.columnconstants.Constants.NOT_EXISTING_COLUMN_INDEX;
import static com.norvonix.parsermanager.columnconstants.Constants.index;

public class ParserFeedbackAnswerUI {

    /**
     * Steps moveToNext() once per getCount(), so the cursor must start before its first row; an
     * empty cursor returns an empty list.
     */
    public static List<FeedbackUploadModel> getRecordsList(Cursor mCursor) {
        List<FeedbackUploadModel> feedbackAnsList = new ArrayList<>();
        for (int i = 0; i < mCursor.getCount(); i++) {
            FeedbackUploadModel feedBack_answer = new FeedbackUploadModel();
            mCursor.moveToNext();
            // For example, a cell of "7" gives 7 and a null cell gives 0. Text such as "7a" makes
            // Integer.parseInt throw, so the call fails and returns no list.
            feedBack_answer.setFeedbackQuestionId((Constants.index = mCursor.getColumnIndex(FEEDBACKQUESTION_ID)) == NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_INTEGER : mCursor.getString(index) != null ? Integer.parseInt(mCursor.getString(index)) : 0);
            // FEEDBACK_BATCHID is read as text into setBatchNo, so the column's content passes
            // through unparsed.
            feedBack_answer.setBatchNo((Constants.index = mCursor.getColumnIndex(FEEDBACK_BATCHID)) == NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_STRING : mCursor.getString(index) != null ? mCursor.getString(index) : "");
            feedBack_answer.setFeedbackQuestionName((Constants.index = mCursor.getColumnIndex(FEEDBACK_QUSTION)) == NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_STRING : mCursor.getString(index) != null ? mCursor.getString(index) : "");
            feedBack_answer.setFeedbackValue((Constants.index = mCursor.getColumnIndex(FEEDBACKANSWER)) == NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_STRING : mCursor.getString(index) != null ? mCursor.getString(index) : "");
            // The restaurant ID follows the same int rule as the question ID, with -9999 for a
            // missing column.
            feedBack_answer.setRestaurantId((Constants.index = mCursor.getColumnIndex(FEEDBACK_RESTAURANTID)) == NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_INTEGER : mCursor.getString(index) != null ? Integer.parseInt(mCursor.getString(index)) : 0);
            feedBack_answer.setTableNo((Constants.index = mCursor.getColumnIndex(FEEDBACK_TABLENO)) == NOT_EXISTING_COLUMN_INDEX ? NOT_AVAILABLE_STRING : mCursor.getString(index) != null ? mCursor.getString(index) : "");

            feedbackAnsList.add(feedBack_answer);
        }
        return feedbackAnsList;
    }
}
