/*
 * success is a primitive boolean, so a result without it reads false; every field has a getter and
 * setter.
 */
package com.ck.internalcontrol.bean.phasell;

/**
 * 上传后的附件：文件名、路径、大小（调用方也用它记来源：0 拍照、1 相册、2 文件）、是否成功。
 * 由 fastjson 从上传结果解析，也由 fastjson 写成 JSON 提交，所以每个字段都有 getter/setter。
 */
public class ApplyFileBean {
    private boolean success;
    private String fileName;
    private String filePath;
    /**
     * size is an int, so it holds at most 2147483647 and reads 0 when absent.
     */
    private int size;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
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

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
