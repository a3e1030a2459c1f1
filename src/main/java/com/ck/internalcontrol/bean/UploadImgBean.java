/*
 * Holds an image-upload result as a boolean state, a message and a value string, plus a nested
 * holder for file details: path, size, success flag, id and name.
 */
package com.ck.internalcontrol.bean;

public class UploadImgBean {

    private boolean state;
    private String message;
    /**
     * Typed as String, so it does not hold a ValueBean object; nothing in this class converts
     * between the two.
     */
    private String value;

    public String getMessage() {
        return message;
    }

    public String getValue() {
        return value;
    }

    public boolean isState() {
        return state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Has no constructor of its own, so every field starts at its default: null for the strings, 0
     * for size and false for success.
     */
    public static class ValueBean {

        private String filePath;
        private int size;
        private boolean success;
        private String fileId;
        private String fileName;

        public String getFileId() {
            return fileId;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public int getSize() {
            return size;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
