/*
 * Holds a show flag and a url, read through getters only.
 */
package com.example.shimaostaff.ckaddpage.bean;

public class ShowSearchBean {
    private int show;
    private String url;

    public int getShow() {
        return show;
    }

    public String getUrl() {
        return url;
    }
}
