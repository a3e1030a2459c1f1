/*
 * Holds a title and a url, both read-only and set reflectively.
 */
package com.example.shimaostaff.ckaddpage.bean;

public class OpenViewBean {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
