/*
 * Holds one picture's upload values from the constructor, plus an order that can change later and
 * a file name and path that start null and are filled only through their setters.
 */
package com.example.shimaostaff.bean;

import java.io.Serializable;

/**
 * 巡查单的一张图片：上传结果（success、id、path、name、size）及 type、order，
 * 可整列表放进 Bundle。
 */
public class CheckBillPicBean implements Serializable {
    private boolean success;
    private String id;
    private String path;
    private String name;
    private int size;
    private String type;
    /**
     * The only constructor value with a setter, so it can change after construction, unlike
     * success, id, path, name, size and type.
     */
    private int order;
    private String fileName;
    private String filePath;

    public CheckBillPicBean(boolean success, String id, String path, String name, int size, String type, int order) {
        this.success = success;
        this.id = id;
        this.path = path;
        this.name = name;
        this.size = size;
        this.type = type;
        this.order = order;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
