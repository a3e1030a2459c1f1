/*
 * Mutable name and path pair with getters and setters; unlike ApplyFileBean it carries no size or
 * success flag.
 */
package com.ck.internalcontrol.bean.phasell;

/**
 * 质检附件（fastjson 解析，须有 setter）。
 */
public class OtherCheckFileBean {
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
