/*
 * One submission item is built either empty and filled through setters, or in one step through the
 * five-argument constructor.
 */
package com.example.shimaostaff.ProjectPolling;

/**
 * 巡检处理提交的一项：instructionId 为资源 id，result 为各巡检项结果的 JSON，picUrl 为图片 JSON。
 */
public class PollingProcessRequestBean {
    private String instructionId;
    private String taskId;
    private String result;
    private String picUrl;
    private String content;

    /**
     * Leaves every field null; the setters must fill in whatever the receiver needs.
     */
    public PollingProcessRequestBean() {
    }

    /**
     * Arguments follow the field order: instructionId, taskId, result, picUrl, content. Swapping
     * two of these Strings still compiles but sends the wrong data.
     */
    public PollingProcessRequestBean(String instructionId, String taskId, String result, String picUrl, String content) {
        this.instructionId = instructionId;
        this.taskId = taskId;
        this.result = result;
        this.picUrl = picUrl;
        this.content = content;
    }

    public String getInstructionId() {
        return instructionId;
    }

    public void setInstructionId(String instructionId) {
        this.instructionId = instructionId;
    }

    /**
     * taskId can be set but has no getter, so it can only be read back through the field itself.
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
