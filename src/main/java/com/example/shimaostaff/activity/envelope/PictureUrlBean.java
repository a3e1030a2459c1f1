/*
 * Read-only holder for one path string; it has no setter or constructor that assigns it.
 */
package com.example.shimaostaff.activity.envelope;

public class PictureUrlBean {
    private String path;

    public String getPath() {
        return path;
    }
}
