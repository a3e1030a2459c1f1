/*
 * Describes one required document type for a checklist item and the files already attached to it.
 * Requirement fields (itemCode, docName, docType, the two quantities, remark) sit beside
 * itemsFiles and four display fields that callers set locally. Every field has a getter and setter
 * and the class keeps a default constructor, so it can be filled by a setter-based parser and
 * edited afterwards.
 */
package com.ck.internalcontrol.bean.phasell;

import java.util.List;

/**
 * 检查项要求提供的一类资料（itemRequiredDocuments 的一项），ItemsFilesBean 为已上传的文件。
 * itemType/itemTypeFlag/zUrl/fileName 是列表展示用的本地状态：itemTypeFlag 2 为已上传文件行，3 为上传中的行。
 * 随 PhasellNKTabList 由 fastjson 解析，所以各字段都有 setter。
 */
public class FileBean {
    private String itemCode;
    private String docName;
    /**
     * Boxed Integer, so it stays null when absent, unlike the int quantities below that read 0.
     */
    private Integer docType;
    /**
     * 需提供的数量
     */
    private int docQuantity;
    /**
     * 至少需要上传的数量
     */
    private int docCheckQuantity;
    private String remark;
    /**
     * Null until set; each ItemsFilesBean has a boxed fileSize that may be null.
     */
    private List<ItemsFilesBean> itemsFiles;
    /**
     * A boolean defaulting to false; nothing here ties it to itemTypeFlag.
     */
    private boolean itemType;
    /**
     * An int defaulting to 0, which is neither of the two documented states.
     */
    private int itemTypeFlag;
    /**
     * The lower-case z gives accessors getzUrl and setzUrl, not getZUrl; renaming them changes the
     * property name a bean tool sees.
     */
    private String zUrl;
    /**
     * The row's own display value, separate from fileName on each ItemsFilesBean.
     */
    private String fileName;

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public Integer getDocType() {
        return docType;
    }

    public void setDocType(Integer docType) {
        this.docType = docType;
    }

    public int getDocQuantity() {
        return docQuantity;
    }

    public void setDocQuantity(int docQuantity) {
        this.docQuantity = docQuantity;
    }

    public int getDocCheckQuantity() {
        return docCheckQuantity;
    }

    public void setDocCheckQuantity(int docCheckQuantity) {
        this.docCheckQuantity = docCheckQuantity;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<ItemsFilesBean> getItemsFiles() {
        return itemsFiles;
    }

    public void setItemsFiles(List<ItemsFilesBean> itemsFiles) {
        this.itemsFiles = itemsFiles;
    }

    public boolean isItemType() {
        return itemType;
    }

    public void setItemType(boolean itemType) {
        this.itemType = itemType;
    }

    public int getItemTypeFlag() {
        return itemTypeFlag;
    }

    public void setItemTypeFlag(int itemTypeFlag) {
        this.itemTypeFlag = itemTypeFlag;
    }

    public String getzUrl() {
        return zUrl;
    }

    public void setzUrl(String zUrl) {
        this.zUrl = zUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * One attached file: names, path and a boxed size that stays null when absent.
     */
    public static class ItemsFilesBean {
        private String docName;
        private String fileName;
        private String filePath;
        private Integer fileSize;

        public String getDocName() {
            return docName;
        }

        public void setDocName(String docName) {
            this.docName = docName;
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

        public Integer getFileSize() {
            return fileSize;
        }

        public void setFileSize(Integer fileSize) {
            this.fileSize = fileSize;
        }
    }
}
