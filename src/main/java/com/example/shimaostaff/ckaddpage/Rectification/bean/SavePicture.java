package com.example.shimaostaff.ckaddpage.Rectification.bean;

public class SavePicture {
    private int finish;
    private String name;
    private String photo;
    private String resId;
    private int size;
    private String taskId;
    private String taskIdandresId;

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskIdandresId() {
        return taskIdandresId;
    }

    public void setTaskIdandresId(String taskIdandresId) {
        this.taskIdandresId = taskIdandresId;
    }
}
