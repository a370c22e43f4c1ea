/*
 * Pairs one feedback question with its answer options and the answers the user picked, and joins
 * the picked answers into one string.
 */
package com.norvonix.models;

import java.util.ArrayList;
import java.util.List;

public class FeedbackQuesAns {
    private FeedbackModelQues feedbackModelQues;
    private List<FeedbackModelAnswerOptions> answerList;
    /**
     * Holds positions in answerList, not option ids.
     */
    private ArrayList<Integer> submittedAnsList;

    public ArrayList<Integer> getSubmittedAnsList() {
        return submittedAnsList;
    }

    public void setSubmittedAnsList(ArrayList<Integer> submittedAnsList) {
        this.submittedAnsList = submittedAnsList;
    }

    public FeedbackModelQues getFeedbackModelQues() {
        return feedbackModelQues;
    }

    public void setFeedbackModelQues(FeedbackModelQues feedbackModelQues) {
        this.feedbackModelQues = feedbackModelQues;
    }

    public List<FeedbackModelAnswerOptions> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<FeedbackModelAnswerOptions> answerList) {
        this.answerList = answerList;
    }

    /**
     * Looks up each stored index in answerList and appends that option's value followed by a dash,
     * in list order. For example, indexes [2, 0] over values A, B, C give "C-A-". An empty
     * selection gives an empty string. Both lists must be set and every index must lie within
     * answerList, or the call throws.
     */
    public  String getSubmittedAnswer()
    {
        StringBuffer submittedAnswer=new StringBuffer();
        for(int index : submittedAnsList)
            submittedAnswer.append(answerList.get(index).getValue()+"-");

        return submittedAnswer.toString();
    }
}
