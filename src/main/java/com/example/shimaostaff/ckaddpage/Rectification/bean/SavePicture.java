/*
 * Describes one Room table row per picture record, keyed by a single string. taskId, resId, photo
 * and name are ordinary nullable text columns stored next to that key.
 */
package com.example.shimaostaff.ckaddpage.Rectification.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * table_meter_changee_phone 表的一行：某工单某资源待上传的照片。
 */
@Entity(tableName = "table_meter_changee_phone")
public class SavePicture {
    @PrimaryKey
    @NonNull
    private String taskIdandresId;
    private String taskId;
    private String resId;
    private String photo;
    private String name;
    /**
     * size and finish are primitives, so a row never stores null for them, and an unset value
     * reads as 0.
     */
    private int size;
    private int finish;

    public String getTaskIdandresId() {
        return taskIdandresId;
    }

    public void setTaskIdandresId(String taskIdandresId) {
        this.taskIdandresId = taskIdandresId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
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

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }
}
