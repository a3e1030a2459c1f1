/*
 * Room entity that PollingDao_Impl reads and writes. Each instance is one polling_order row,
 * mapped field by field through the getters and setters. Column names come from @ColumnInfo where
 * present and from the field name otherwise.
 */
package com.example.shimaostaff.tools.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * polling_order 表的一行：下载到本地的巡检工单详情（response）及其提交、上传状态。
 */
@Entity(tableName = "polling_order")
public class PollingDbBean {
    /**
     * Leaving id at its default 0 lets the insert's nullif(?, 0) hand the choice of id to SQLite.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "task_id")
    private String taskId;
    private String response;
    @ColumnInfo(name = "submit_val")
    private String submitVal;
    @ColumnInfo(name = "upload_val")
    private String uploadVal;
    @ColumnInfo(name = "val_type")
    private String valType;
    /**
     * val1 to val3 are stored and read back as plain strings. val1 can also be read on its own
     * through queryVal1ByTaskId.
     */
    private String val1;
    private String val2;
    private String val3;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getSubmitVal() {
        return submitVal;
    }

    public void setSubmitVal(String submitVal) {
        this.submitVal = submitVal;
    }

    public String getUploadVal() {
        return uploadVal;
    }

    public void setUploadVal(String uploadVal) {
        this.uploadVal = uploadVal;
    }

    public String getValType() {
        return valType;
    }

    public void setValType(String valType) {
        this.valType = valType;
    }

    public String getVal1() {
        return val1;
    }

    public void setVal1(String val1) {
        this.val1 = val1;
    }

    public String getVal2() {
        return val2;
    }

    public void setVal2(String val2) {
        this.val2 = val2;
    }

    public String getVal3() {
        return val3;
    }

    public void setVal3(String val3) {
        this.val3 = val3;
    }
}
