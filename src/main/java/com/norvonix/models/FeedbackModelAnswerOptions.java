package com.norvonix.models;

public class FeedbackModelAnswerOptions {
    private String fbquesid;
    private String name;
    private String value;
    private String ordernumber;
    private String selected;

    public String getFbquesid() {
        return fbquesid;
    }

    public void setFbquesid(String fbquesid) {
        this.fbquesid = fbquesid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
