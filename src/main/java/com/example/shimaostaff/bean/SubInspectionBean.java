/*
 * Carries one record's values as private fields behind plain getters and setters, with no logic or
 * checks of its own. Many values appear twice, once under a camelCase name and once under an F_WK_
 * name (for example checkName and F_WK_CHECK_NAME). Each such pair is two separate fields, so
 * callers must read the same member that was written. The nested ItemListBean holds the entries of
 * itemList, while the fields whose names end in Json or JSON keep raw text that nothing here
 * parses.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class SubInspectionBean {
    /**
     * Separate from F_WK_ID below; setId and setF_WK_ID each write only their own field.
     */
    private String id;
    private String procInstId;
    private String refId;
    /**
     * Paired with F_WK_QUALITY_CHECK_ID, which is stored apart and is not kept in step with this
     * value.
     */
    private String qualityCheckId;
    /**
     * The camelCase group from girdType to qualityJson has F_WK_ twins further down; values
     * written to one group are not visible through the other.
     */
    private String girdType;
    private String girdTypeName;
    private String checkName;
    private String checkTypeKey;
    private String checkTypeName;
    /**
     * Held as a raw string; no method in this class parses it, and itemList is filled only through
     * setItemList.
     */
    private String itemJson;
    private String qualityJson;
    private String F_WK_QUALITY_JSON;
    /**
     * Unlike the fields around them, F_WK_VERY_BAD and F_WK_BAD have no camelCase counterpart.
     */
    private String F_WK_VERY_BAD;
    private String F_WK_BAD;
    /**
     * Ints default to 0 when never set, so a missing score reads the same as a real score of 0.
     */
    private int qualityScore;
    private int qualityScoreScale;
    private String status;
    private String F_WK_GIRD_TYPE;
    private String F_WK_GIRD_TYPE_NAME;
    private String F_WK_CHECK_TYPE_KEY;
    private String F_WK_CHECK_TYPE_NAME;
    private String F_WK_ITEM_JSON;

    /**
     * Uses F_WK_ID before its declaration below, which Java allows because a method may refer to
     * any field of its class regardless of order.
     */
    public String getF_WK_ID() {
        return F_WK_ID;
    }

    public void setF_WK_ID(String f_WK_ID) {
        F_WK_ID = f_WK_ID;
    }

    private String F_WK_ID;
    private String F_WK_QUALITY_CHECK_ID;
    private String F_WK_CHECK_NAME;

    public String getF_WK_QUALITY_CHECK_ID() {
        return F_WK_QUALITY_CHECK_ID;
    }

    public void setF_WK_QUALITY_CHECK_ID(String f_WK_QUALITY_CHECK_ID) {
        F_WK_QUALITY_CHECK_ID = f_WK_QUALITY_CHECK_ID;
    }

    public String getF_WK_GIRD_TYPE() {
        return F_WK_GIRD_TYPE;
    }

    public void setF_WK_GIRD_TYPE(String f_WK_GIRD_TYPE) {
        F_WK_GIRD_TYPE = f_WK_GIRD_TYPE;
    }

    public String getF_WK_GIRD_TYPE_NAME() {
        return F_WK_GIRD_TYPE_NAME;
    }

    public void setF_WK_GIRD_TYPE_NAME(String f_WK_GIRD_TYPE_NAME) {
        F_WK_GIRD_TYPE_NAME = f_WK_GIRD_TYPE_NAME;
    }

    public String getF_WK_CHECK_TYPE_KEY() {
        return F_WK_CHECK_TYPE_KEY;
    }

    public void setF_WK_CHECK_TYPE_KEY(String f_WK_CHECK_TYPE_KEY) {
        F_WK_CHECK_TYPE_KEY = f_WK_CHECK_TYPE_KEY;
    }

    public String getF_WK_CHECK_TYPE_NAME() {
        return F_WK_CHECK_TYPE_NAME;
    }

    public void setF_WK_CHECK_TYPE_NAME(String f_WK_CHECK_TYPE_NAME) {
        F_WK_CHECK_TYPE_NAME = f_WK_CHECK_TYPE_NAME;
    }

    public String getF_WK_ITEM_JSON() {
        return F_WK_ITEM_JSON;
    }

    public void setF_WK_ITEM_JSON(String f_WK_ITEM_JSON) {
        F_WK_ITEM_JSON = f_WK_ITEM_JSON;
    }

    public String getF_WK_QUALITY_JSON() {
        return F_WK_QUALITY_JSON;
    }

    public void setF_WK_QUALITY_JSON(String f_WK_QUALITY_JSON) {
        F_WK_QUALITY_JSON = f_WK_QUALITY_JSON;
    }

    public String getF_WK_BAD() {
        return F_WK_BAD;
    }

    public void setF_WK_BAD(String f_WK_BAD) {
        F_WK_BAD = f_WK_BAD;
    }

    public String getF_WK_VERY_BAD() {
        return F_WK_VERY_BAD;
    }

    public void setF_WK_VERY_BAD(String f_WK_VERY_BAD) {
        F_WK_VERY_BAD = f_WK_VERY_BAD;
    }

    /**
     * Stored apart from qualityScore and qualityScoreScale; each of these int fields defaults to 0
     * on its own and no setter copies across.
     */
    private int F_WK_SCORE;
    private int F_WK_SCALE;

    /**
     * Accessor pair for girdTypeName, placed among the F_WK_ accessors but reading the camelCase
     * field, not F_WK_GIRD_TYPE_NAME.
     */
    public String getGirdTypeName() {
        return girdTypeName;
    }

    public void setGirdTypeName(String girdTypeName) {
        this.girdTypeName = girdTypeName;
    }

    public String getF_WK_CHECK_NAME() {
        return F_WK_CHECK_NAME;
    }

    public void setF_WK_CHECK_NAME(String f_WK_CHECK_NAME) {
        F_WK_CHECK_NAME = f_WK_CHECK_NAME;
    }

    /**
     * Null until setItemList is called; getItemList returns this same list, so edits made through
     * it change this object.
     */
    private List<ItemListBean> itemList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProcInstId() {
        return procInstId;
    }

    public void setProcInstId(String procInstId) {
        this.procInstId = procInstId;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getQualityCheckId() {
        return qualityCheckId;
    }

    public void setQualityCheckId(String qualityCheckId) {
        this.qualityCheckId = qualityCheckId;
    }

    public String getGirdType() {
        return girdType;
    }

    public void setGirdType(String girdType) {
        this.girdType = girdType;
    }

    public String getCheckName() {
        return checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public String getCheckTypeKey() {
        return checkTypeKey;
    }

    public void setCheckTypeKey(String checkTypeKey) {
        this.checkTypeKey = checkTypeKey;
    }

    public String getCheckTypeName() {
        return checkTypeName;
    }

    public void setCheckTypeName(String checkTypeName) {
        this.checkTypeName = checkTypeName;
    }

    public String getItemJson() {
        return itemJson;
    }

    public void setItemJson(String itemJson) {
        this.itemJson = itemJson;
    }

    public String getQualityJson() {
        return qualityJson;
    }

    public void setQualityJson(String qualityJson) {
        this.qualityJson = qualityJson;
    }

    public int getQualityScore() {
        return qualityScore;
    }

    public int getF_WK_SCORE() {
        return F_WK_SCORE;
    }

    public void setF_WK_SCORE(int f_WK_SCORE) {
        F_WK_SCORE = f_WK_SCORE;
    }

    public int getF_WK_SCALE() {
        return F_WK_SCALE;
    }

    public void setF_WK_SCALE(int f_WK_SCALE) {
        F_WK_SCALE = f_WK_SCALE;
    }

    /**
     * Sits after the F_WK_SCORE and F_WK_SCALE accessors but writes only qualityScore.
     */
    public void setQualityScore(int qualityScore) {
        this.qualityScore = qualityScore;
    }

    public int getQualityScoreScale() {
        return qualityScoreScale;
    }

    public void setQualityScoreScale(int qualityScoreScale) {
        this.qualityScoreScale = qualityScoreScale;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Accessors for the fwk fields declared below; despite the similar prefix these are distinct
     * from the F_WK_ fields.
     */
    public String getFwkId() {
        return fwkId;
    }

    public void setFwkId(String fwkId) {
        this.fwkId = fwkId;
    }

    public String getFwkContent() {
        return fwkContent;
    }

    public void setFwkContent(String fwkContent) {
        this.fwkContent = fwkContent;
    }

    public String getFwkNode() {
        return fwkNode;
    }

    public void setFwkNode(String fwkNode) {
        this.fwkNode = fwkNode;
    }

    public String getFwkResult() {
        return fwkResult;
    }

    public void setFwkResult(String fwkResult) {
        this.fwkResult = fwkResult;
    }

    /**
     * All four fwk fields are strings that start as null.
     */
    private String fwkId;
    private String fwkContent;
    private String fwkNode;
    private String fwkResult;

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * One element of itemList, again holding only private strings behind accessors; id, checkId
     * and checkName here are its own fields and are not linked to the outer object's fields of the
     * same names.
     */
    public static class ItemListBean {
        private String id;
        private String checkId;
        private String checkName;
        private String instId;
        private String itemId;
        /**
         * Kept as text; no value range is checked when it is set.
         */
        private String result;
        private String type;
        private String picUrl;
        /**
         * The pd group continues with pdType, declared further down beside its accessors; all five
         * start as null.
         */
        private String pdId;
        private String pdInstId;
        private String pdTaskId;
        private String pdStatus;

        public String getPdId() {
            return pdId;
        }

        public void setPdId(String pdId) {
            this.pdId = pdId;
        }

        public String getPdInstId() {
            return pdInstId;
        }

        public void setPdInstId(String pdInstId) {
            this.pdInstId = pdInstId;
        }

        public String getPdTaskId() {
            return pdTaskId;
        }

        public void setPdTaskId(String pdTaskId) {
            this.pdTaskId = pdTaskId;
        }

        public String getPdStatus() {
            return pdStatus;
        }

        public void setPdStatus(String pdStatus) {
            this.pdStatus = pdStatus;
        }

        public String getPdType() {
            return pdType;
        }

        public void setPdType(String pdType) {
            this.pdType = pdType;
        }

        private String pdType;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Declared after its accessors, as pdType is; the order has no effect on how the field is
         * reached.
         */
        private String content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCheckId() {
            return checkId;
        }

        public void setCheckId(String checkId) {
            this.checkId = checkId;
        }

        public String getCheckName() {
            return checkName;
        }

        public void setCheckName(String checkName) {
            this.checkName = checkName;
        }

        public String getInstId() {
            return instId;
        }

        public void setInstId(String instId) {
            this.instId = instId;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
