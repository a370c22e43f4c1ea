/*
 * Answer option for a feedback question filled through setters: question id, name, value, order
 * number and selected flag, of which only value can be read back.
 */
package com.norvonix.models;

public class FeedbackModelAnswerOptions {
    private String fbquesid;
    private String name;
    private String value;
    private String ordernumber;
    private String selected;

    public void setFbquesid(String fbquesid) {
        this.fbquesid = fbquesid;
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

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
