/*
 * Holds one picture's upload result and location (success, id, path, name, size), filled either by
 * the four-argument constructor or by the no-argument constructor plus setters.
 */
package com.example.shimaostaff.ckaddpage.Rectification.bean;

public class Picture {
    private boolean success;
    private String id;
    private String path;
    private String name;
    private int size;

    public Picture() {
    }

    /**
     * This is the only way to set success, since the no-argument constructor leaves it false; size
     * is not taken here.
     */
    public Picture(boolean success, String id, String path, String name) {
        this.success = success;
        this.id = id;
        this.path = path;
        this.name = name;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
