/*
 * Wraps the list of feedback questions, each a FeedBack_Questionary; the list is null when never
 * set.
 */
package com.norvonix.jsonmodels;

import com.norvonix.models.FeedBack_Questionary;
import java.util.ArrayList;

public class JSONToFeedbackForModel {
    ArrayList<FeedBack_Questionary> feedBack;

    public ArrayList<FeedBack_Questionary> getFeedBack() {
        return feedBack;
    }
}
