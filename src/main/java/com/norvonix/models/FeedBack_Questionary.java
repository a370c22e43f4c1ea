/*
 * Read-only feedback question: its id and definition id, text, answer type, current answer, order
 * number and the list of answer options.
 */
package com.norvonix.models;

import java.util.ArrayList;

public class FeedBack_Questionary {
    String id;
    String defQuestionId;
    String question;
    String answerType;
    String answer;
    String orderNumber;
    /**
     * Null when the question came without options, so callers must check before iterating.
     */
    ArrayList<FeedBack_Answer_Option> answerOptions;

    public String getId() {
        return id;
    }

    public String getDefQuestionId() {
        return defQuestionId;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswerType() {
        return answerType;
    }

    public String getAnswer() {
        return answer;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public ArrayList<FeedBack_Answer_Option> getAnswerOptions() {
        return answerOptions;
    }
}
