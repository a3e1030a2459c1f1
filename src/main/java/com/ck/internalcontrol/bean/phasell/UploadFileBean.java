/*
 * Describes one document group for a save request: its item code, name, type, count and files.
 * Setters exist but no getters, so an instance is built in code and read out only through
 * serialization.
 */
package com.ck.internalcontrol.bean.phasell;

import java.util.List;

/**
 * 保存检查项时提交的一类资料（saveProjectItems 的 itemRequiredDocuments 项），由 Gson 按字段名写出。
 */
public class UploadFileBean {
    private String itemCode;
    private String docName;
    private String docType;
    /**
     * An int, so it is 0 if never set; nothing here ties it to the size of itemsFiles.
     */
    private int docQuantity;
    private List<ItemsFilesBean> itemsFiles;

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public void setDocQuantity(int docQuantity) {
        this.docQuantity = docQuantity;
    }

    public void setItemsFiles(List<ItemsFilesBean> itemsFiles) {
        this.itemsFiles = itemsFiles;
    }

    public static class ItemsFilesBean {
        private String fileName;
        private String filePath;
        /**
         * Integer, so a size that is never set stays null instead of 0.
         */
        private Integer fileSize;

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFileSize(Integer fileSize) {
            this.fileSize = fileSize;
        }
    }
}
