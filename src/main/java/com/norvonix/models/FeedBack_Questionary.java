package com.norvonix.models;

import java.util.ArrayList;

public class FeedBack_Questionary {
    String id;
    String defQuestionId;
    String question;
    String answerType;
    String answer;
    String orderNumber;
    ArrayList<FeedBack_Answer_Option> answerOptions;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public ArrayList<FeedBack_Answer_Option> getAnswerOptions() {
        return answerOptions;
    }

    public void setAnswerOptions(ArrayList<FeedBack_Answer_Option> answerOptions) {
        this.answerOptions = answerOptions;
    }
}
