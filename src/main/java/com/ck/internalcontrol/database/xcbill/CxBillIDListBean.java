/*
 * Holds one check-bill record as plain fields with getters and setters, plus a nested row type,
 * ItemListBean, that Room stores in table_xcbill_listitem_check. The outer class keeps two
 * parallel groups of header fields, camel-case ones such as qualityCheckId and upper-case F_WK_
 * ones. No method in the class copies values between the groups, so callers must set and read the
 * same group. Only the nested ItemListBean carries Room annotations;
 * CxBillIDListCheckAuditDao_Impl writes and reads it through its getters and setters, and itemList
 * holds such rows in memory.
 */
package com.ck.internalcontrol.database.xcbill;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

public class CxBillIDListBean {

    /**
     * The outer class is not a Room entity, so id has no key or uniqueness constraint here; it is
     * an ordinary value set by callers.
     */
    private String id;

    private String procInstId;//工单号instId

    private String refId;
    private String qualityCheckId;//验收单id
    private String girdType;//电网
    private String girdTypeName;
    private String checkName;
    private String checkTypeKey;
    private String checkTypeName;
    /**
     * itemJson and itemList are stored independently: setting the JSON string does not fill
     * itemList, and setting the list does not update itemJson.
     */
    private String itemJson;
    private List<ItemListBean> itemList;
    private String qualityJson;
    /**
     * Primitive ints start at 0 rather than null, so an unset score cannot be told apart from a
     * real score of 0 by reading this bean.
     */
    private int qualityScore;
    private int qualityScoreScale;
    private String status;
    /**
     * The F_WK_ fields form a second, separate set beside the camel-case fields; each getter and
     * setter touches only its own field, so a value written to qualityCheckId is not visible
     * through getF_WK_QUALITY_CHECK_ID.
     */
    private String F_WK_ID;
    private String F_WK_QUALITY_CHECK_ID;
    private String F_WK_GIRD_TYPE;
    private String F_WK_GIRD_TYPE_NAME;
    private String F_WK_CHECK_TYPE_KEY;
    private String F_WK_CHECK_TYPE_NAME;
    private String F_WK_ITEM_JSON;
    private String F_WK_QUALITY_JSON;
    private String F_WK_BAD;
    private String F_WK_VERY_BAD;
    /**
     * F_WK_SCORE and F_WK_SCALE are primitives like qualityScore and qualityScoreScale, so they
     * also read as 0 until set.
     */
    private int F_WK_SCORE;
    private int F_WK_SCALE;
    private String F_WK_CHECK_NAME;
    /**
     * The fwk fields are camel-case fields of their own and are independent of the upper-case
     * F_WK_ group above them.
     */
    private String fwkId;
    private String fwkContent;
    private String fwkNode;
    private String fwkResult;

    public String getF_WK_ID() {
        return F_WK_ID;
    }

    public void setF_WK_ID(String f_WK_ID) {
        F_WK_ID = f_WK_ID;
    }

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
     * Returns the stored list reference itself, so changes a caller makes to the returned list
     * also change this bean's itemList.
     */
    public List<ItemListBean> getItemList() {
        return itemList;
    }

    /**
     * Stores the given reference as-is; passing null leaves itemList null, and later changes to
     * the caller's list show through this bean.
     */
    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * Each ItemListBean is one row of table_xcbill_listitem_check, keyed by id_id. Because the DAO
     * inserts with REPLACE, saving a bean whose id_id matches an existing row overwrites that
     * whole row, including any columns left null in the new bean.
     */
    @Entity(tableName = "table_xcbill_listitem_check")
    public static class ItemListBean {
        /**
         * 详细验收项
         */
        @PrimaryKey
        @NonNull
        private String id_id;
        /**
         * id is an ordinary column separate from the key id_id, so several stored rows may share
         * the same id without any conflict.
         */
        private String id;
        /**
         * checkId and instId are the two columns selectAll filters on. A row with null in either
         * column never matches, because SQL equality with NULL is not true.
         */
        private String checkId;
        private String checkName;
        private String instId;//工单号
        private String itemId; //验收项id
        private String result;
        private String type;
        private String picUrl;
        private String content;//内容
        /**
         * 用于显示
         */
        private String pdType;//列表显示类型
        /**
         * Like every other column, pdStatus is written as SQL NULL when unset and read back as
         * null.
         */
        private String pdStatus;//列表显示状态
        /**
         * 用于数据上报操作
         */
        private String pdTaskId;//任务id
        /**
         * pdInstId and pdId are plain strings stored in their own columns; the DAO never checks
         * them against other rows.
         */
        private String pdInstId;//父工单
        private String pdId; //上一步任务id

        @NonNull
        public String getId_id() {
            return id_id;
        }

        /**
         * Room fills the key through this setter when reading rows, so it must stay public and
         * keep the column's name id_id.
         */
        public void setId_id(@NonNull String id_id) {
            this.id_id = id_id;
        }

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPdType() {
            return pdType;
        }

        public void setPdType(String pdType) {
            this.pdType = pdType;
        }
    }
}
