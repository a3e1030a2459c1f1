/*
 * Read-only to callers: the file id, name, path and success flag have getters but no setters, so
 * their values come only from whatever fills the fields directly.
 */
package com.example.shimaostaff.ckaddpage.Rectification.bean;

public class NetPicture {
    private String fileId;
    private String fileName;
    private String filePath;
    private boolean success;

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isSuccess() {
        return success;
    }
}
