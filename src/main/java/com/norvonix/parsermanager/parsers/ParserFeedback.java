/*
 * Produces one new FeedbackUploadModel for each cursor row, advancing the cursor once per row; no
 * column values are copied into the objects, so only the list length reflects the cursor.
 */
package com.norvonix.parsermanager.parsers;

import android.database.Cursor;

import com.norvonix.models.FeedbackUploadModel;

import java.util.ArrayList;
import java.util.List;

public class ParserFeedback {

    public static List<FeedbackUploadModel> getRecordsList(Cursor mCursor) {

        List<FeedbackUploadModel> feedbackList = new ArrayList<>();
        for (int i = 0; i < mCursor.getCount(); i++) {
            FeedbackUploadModel feedback = new FeedbackUploadModel();
            mCursor.moveToNext();


            feedbackList.add(feedback);
        }
        return feedbackList;
    }
}
