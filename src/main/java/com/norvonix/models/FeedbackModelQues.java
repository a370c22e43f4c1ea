package com.norvonix.models;

public class FeedbackModelQues {
    private String defQuestionId;
    private String question;
    private String answerType;
    private String orderNumber;

    public String getDefQuestionId() {
        return defQuestionId;
    }

    public void setDefQuestionId(String defQuestionId) {
        this.defQuestionId = defQuestionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswerType() {
        return answerType;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
