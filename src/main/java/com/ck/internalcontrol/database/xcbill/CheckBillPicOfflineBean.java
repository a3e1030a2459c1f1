/*
 * Holds one inspection or after-sales picture as a plain serializable record that is written to
 * and read from a JSON list. One constructor leaves localPath unset and the other fills it, and
 * every field has a getter and setter pair so the JSON mapper can reach it.
 */
package com.ck.internalcontrol.database.xcbill;

import java.io.Serializable;

/**
 * 巡查/售后的一张图片。以 JSON 列表存进各检查项的 picUrl。
 * name 为 "offline" 的是未上传的本地图片，路径在 localPath；上传后换成服务器返回的 fileId/filePath/fileName。
 * type 为所在分组（"1"/"2"，或 "oss"），order 为排序。
 * 列表用 fastjson 读写（经 getter/setter），所以每个字段都有一对存取方法。
 */
public class CheckBillPicOfflineBean implements Serializable {
    /**
     * Upload result flag; the boolean getter is named isSuccess, so bean-style access sees the
     * property as success.
     */
    private boolean success;
    private String id;
    private String path;
    private String name;
    /**
     * Size as an int; it stays zero when the no-argument constructor is used and nothing sets it.
     */
    private int size;
    private String type;
    private int order;
    private String localPath;

    /**
     * Gives the JSON mapper a way to create an empty object that the setters then fill.
     */
    public CheckBillPicOfflineBean() {
    }

    /**
     * Same as the longer constructor except that localPath stays null.
     */
    public CheckBillPicOfflineBean(boolean success, String id, String path, String name, int size, String type, int order) {
        this.success = success;
        this.id = id;
        this.path = path;
        this.name = name;
        this.size = size;
        this.type = type;
        this.order = order;
    }

    public CheckBillPicOfflineBean(boolean success, String id, String path, String name, int size, String type, int order, String localPath) {
        this.success = success;
        this.id = id;
        this.path = path;
        this.name = name;
        this.size = size;
        this.type = type;
        this.order = order;
        this.localPath = localPath;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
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

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
