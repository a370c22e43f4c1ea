/*
 * Feedback question filled only through setters with its definition id, text, answer type and
 * order number; the class has no getters to read them back.
 */
package com.norvonix.models;

public class FeedbackModelQues {
    private String defQuestionId;
    private String question;
    private String answerType;
    private String orderNumber;

    public void setDefQuestionId(String defQuestionId) {
        this.defQuestionId = defQuestionId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
