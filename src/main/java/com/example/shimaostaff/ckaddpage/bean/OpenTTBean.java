/*
 * Holds an event id and its parameters as one string, both read-only.
 */
package com.example.shimaostaff.ckaddpage.bean;

public class OpenTTBean {
    private String eventId;
    private String params;

    public String getEventId() {
        return eventId;
    }

    public String getParams() {
        return params;
    }
}
