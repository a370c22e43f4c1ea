/*
 * Stand-in for the master's wire object (com.udvi.service.DATA), which is not served by any
 * registry. It holds what the app's code reads and writes: a code, the data and a media file name.
 * Both the app and the master stand-in send it through object streams.
 */
package com.udvi.service;

import com.google.gson.Gson;

import java.io.Serializable;

public class DATA implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String data;
    private String media_file;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMedia_file(String media_file) {
        this.media_file = media_file;
    }

    /** The object as JSON on one line. */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
