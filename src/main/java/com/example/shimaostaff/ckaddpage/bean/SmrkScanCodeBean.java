/*
 * Holds a type string and a url, exposed through read-only getters.
 */
package com.example.shimaostaff.ckaddpage.bean;

public class SmrkScanCodeBean {
    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
