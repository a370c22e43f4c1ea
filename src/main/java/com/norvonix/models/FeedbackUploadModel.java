/*
 * Carries one feedback answer for upload: the answer value, the question's id and name, the
 * restaurant id, the table number and a batch number, plus the record's own id. It has plain
 * accessors and a toString that prints all seven fields.
 */
package com.norvonix.models;

public class FeedbackUploadModel {
    /**
     * The int ids default to 0 and the string fields to null until their setters run.
     */
    private int id;
    private String  feedbackValue;
    private int restaurantId;
    private String  tableNo;
    private int feedbackQuestionId;
    private String feedbackQuestionName;
    private String batchNo;

    /**
     * Prints the fields in a different order from their declaration, with string values in single
     * quotes. A string that was never set appears as null.
     */
    @Override
    public String toString() {
        return "FeedbackUploadModel{" +
                "id=" + id +
                ", feedbackValue='" + feedbackValue + '\'' +
                ", feedbackQuestionName='" + feedbackQuestionName + '\'' +
                ", feedbackQuestionId=" + feedbackQuestionId +
                ", batchNo='" + batchNo + '\'' +
                ", tableNo='" + tableNo + '\'' +
                ", restaurantId=" + restaurantId +
                '}';
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFeedbackValue() {
        return feedbackValue;
    }

    public void setFeedbackValue(String feedbackValue) {
        this.feedbackValue = feedbackValue;
    }

    public int getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public int getFeedbackQuestionId() {
        return feedbackQuestionId;
    }

    public void setFeedbackQuestionId(int feedbackQuestionId) {
        this.feedbackQuestionId = feedbackQuestionId;
    }

    public String getFeedbackQuestionName() {
        return feedbackQuestionName;
    }

    public void setFeedbackQuestionName(String feedbackQuestionName) {
        this.feedbackQuestionName = feedbackQuestionName;
    }
}
