/*
 * Plain holder for a file name and a file path, both null until set; each getter returns exactly
 * what its setter stored.
 */
package com.example.shimaostaff.ckaddpage.Rectification.bean;

public class PictureCY {
    private String fileName;
    private String filePath;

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
