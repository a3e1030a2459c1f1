/*
 * Models a rectification list response wrapped one level deeper: the outer object holds a
 * ValueBean, which carries page, total and a list of rows. The nested RowsBean uses camelCase
 * names and does not extend RectificationListBean.IssueBean. It also carries ids, codes and
 * bookkeeping fields that class lacks. Reaching a row takes getValue().getRows().get(i), and the
 * first two steps may yield null. As in the other beans, every method reads or writes one field
 * with no checks.
 */
package com.example.shimaostaff.ckaddpage.Rectification.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class is not Serializable; only the nested RowsBean is, so rows can be serialized on
 * their own but this wrapper cannot.
 */
public class RectificationListBeanNew {
    /**
     * Null until setValue runs; callers must check it before calling getRows on it.
     */
    private ValueBean value;

    /**
     * Returns the stored ValueBean itself, so changes made through it affect this object.
     */
    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    /**
     * Declared static, so a ValueBean can be created with new RectificationListBeanNew.ValueBean()
     * without an enclosing RectificationListBeanNew instance.
     */
    public static class ValueBean {
        /**
         * page and total are ints that are 0 when absent, while rows is null when absent.
         */
        private int page;
        /**
         * Holds ValueBean.RowsBean, which shares its simple name with
         * RectificationListBean.RowsBean; a file that imports both must qualify one of them.
         */
        private List<RowsBean> rows;
        /**
         * Stored as given; nothing here compares it with rows.size().
         */
        private int total;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        /**
         * Returns the list reference itself, not a copy, so edits through it reach this ValueBean.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * Keeps the caller's list reference; later changes to that list show up in this ValueBean.
         */
        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Serializable, so one row can be handed on without the page around it. Compared with
         * RectificationListBean's rows it adds id fields beside the names (areaId, cityId,
         * districtId, projectId and others), code fields, checkType, generationPhase,
         * hqSpotCheckStatus, the internal-control turns fields, remark, rowTime and rowVersion.
         */
        public static class RowsBean implements Serializable {
            /**
             * Each place is stored twice, as an id and a name (areaId and areaName here, and
             * cityId/cityName and districtId/districtName below); the two are set independently
             * and nothing keeps them consistent.
             */
            private String areaId;
            private String areaName;
            /**
             * auditTurnsId, auditTurnsNo and auditTurnsProjectId are three separate Strings; the
             * number is not derived from the id, nor the id from the number.
             */
            private String auditTurnsId;
            private String auditTurnsNo;
            private String auditTurnsProjectId;
            private String auditType;
            /**
             * The biz and function dimensions each have code, id and name fields, set one by one;
             * none is looked up from another.
             */
            private String bizDimCode;
            private String bizDimId;
            private String bizDimName;
            /**
             * The only non-String field in this row: an int that is 0 when absent, like cbType in
             * RectificationListBean.RowsBean.
             */
            private int cbType;
            private String checkLevel;
            /**
             * checkType sits beside checkLevel as its own field; neither constrains the other
             * here.
             */
            private String checkType;
            private String cityId;
            private String cityName;
            private String code;
            private String createdBy;
            /**
             * Dates such as creationDate, handleDate and the check dates are Strings, so their
             * format is whatever was stored.
             */
            private String creationDate;
            private String districtId;
            private String districtName;
            private String functionDimCode;
            private String functionDimId;
            private String functionDimName;
            private String generationPhase;
            /**
             * The handle group has by, comment, date and pictures fields; the hqCheck, lv1Check
             * and lv2Check groups add a status field inside each group.
             */
            private String handleBy;
            private String handleComment;
            private String handleDate;
            private String handlePictures;
            private String hqCheckBy;
            private String hqCheckComment;
            private String hqCheckDate;
            private String hqCheckPictures;
            private String hqCheckStatus;
            private String hqReadStatus;
            /**
             * hqSpotCheckStatus is a separate field from hqCheckStatus and hqReadStatus; setting
             * one leaves the others as they were.
             */
            private String hqSpotCheckStatus;
            /**
             * Row id. Unlike itemId, originalProjectItemId, procInstId and taskId, it has no
             * counterpart among RectificationListBean's row fields.
             */
            private String id;
            /**
             * The internalControlTurnsNo and internalControlTurnsProjectId pair parallels
             * auditTurnsNo and auditTurnsProjectId, and the two pairs are stored with no link
             * between them.
             */
            private String internalControlTurnsNo;
            private String internalControlTurnsProjectId;
            private String issueComment;
            /**
             * itemCode and itemId are kept apart, just as code and id are for the row itself.
             */
            private String itemCode;
            private String itemId;
            private String lv1CheckBy;
            private String lv1CheckComment;
            private String lv1CheckDate;
            private String lv1CheckPictures;
            private String lv1CheckStatus;
            private String lv2CheckBy;
            private String lv2CheckComment;
            private String lv2CheckDate;
            private String lv2CheckPictures;
            private String lv2CheckStatus;
            /**
             * operateTime and operator keep the same names as in RectificationListBean.IssueBean,
             * so these two map across without renaming.
             */
            private String operateTime;
            private String operator;
            private String originalProjectItemId;
            /**
             * procInstId and taskId drop the trailing underscore used by proc_inst_id_ and
             * task_id_ in RectificationListBean, so code moving values between the two row types
             * must map these names by hand.
             */
            private String procInstId;
            private String projectId;
            private String projectName;
            /**
             * remark has no counterpart among RectificationListBean's row fields, so it is lost if
             * a row is copied into that type field by field.
             */
            private String remark;
            /**
             * rowTime and rowVersion are plain Strings; nothing in this class compares or
             * increments them.
             */
            private String rowTime;
            private String rowVersion;
            private String sn;
            private String status;
            private String targetYear;
            private String taskId;

            /**
             * Every accessor in this row follows camelCase JavaBeans naming, so getAreaId exposes
             * the property areaId under the same name as its field.
             */
            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getAuditTurnsId() {
                return auditTurnsId;
            }

            public void setAuditTurnsId(String auditTurnsId) {
                this.auditTurnsId = auditTurnsId;
            }

            public String getAuditTurnsNo() {
                return auditTurnsNo;
            }

            public void setAuditTurnsNo(String auditTurnsNo) {
                this.auditTurnsNo = auditTurnsNo;
            }

            public String getAuditTurnsProjectId() {
                return auditTurnsProjectId;
            }

            public void setAuditTurnsProjectId(String auditTurnsProjectId) {
                this.auditTurnsProjectId = auditTurnsProjectId;
            }

            public String getAuditType() {
                return auditType;
            }

            public void setAuditType(String auditType) {
                this.auditType = auditType;
            }

            public String getBizDimCode() {
                return bizDimCode;
            }

            public void setBizDimCode(String bizDimCode) {
                this.bizDimCode = bizDimCode;
            }

            public String getBizDimId() {
                return bizDimId;
            }

            public void setBizDimId(String bizDimId) {
                this.bizDimId = bizDimId;
            }

            public String getBizDimName() {
                return bizDimName;
            }

            public void setBizDimName(String bizDimName) {
                this.bizDimName = bizDimName;
            }

            /**
             * Returns 0 both for an unset value and for an explicit zero.
             */
            public int getCbType() {
                return cbType;
            }

            public void setCbType(int cbType) {
                this.cbType = cbType;
            }

            public String getCheckLevel() {
                return checkLevel;
            }

            public void setCheckLevel(String checkLevel) {
                this.checkLevel = checkLevel;
            }

            public String getCheckType() {
                return checkType;
            }

            public void setCheckType(String checkType) {
                this.checkType = checkType;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(String createdBy) {
                this.createdBy = createdBy;
            }

            /**
             * Returns creationDate, the camelCase twin of creation_date on
             * RectificationListBean.RowsBean; both are unparsed Strings.
             */
            public String getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(String creationDate) {
                this.creationDate = creationDate;
            }

            public String getDistrictId() {
                return districtId;
            }

            public void setDistrictId(String districtId) {
                this.districtId = districtId;
            }

            public String getDistrictName() {
                return districtName;
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
            }

            public String getFunctionDimCode() {
                return functionDimCode;
            }

            public void setFunctionDimCode(String functionDimCode) {
                this.functionDimCode = functionDimCode;
            }

            public String getFunctionDimId() {
                return functionDimId;
            }

            public void setFunctionDimId(String functionDimId) {
                this.functionDimId = functionDimId;
            }

            public String getFunctionDimName() {
                return functionDimName;
            }

            public void setFunctionDimName(String functionDimName) {
                this.functionDimName = functionDimName;
            }

            public String getGenerationPhase() {
                return generationPhase;
            }

            public void setGenerationPhase(String generationPhase) {
                this.generationPhase = generationPhase;
            }

            public String getHandleBy() {
                return handleBy;
            }

            public void setHandleBy(String handleBy) {
                this.handleBy = handleBy;
            }

            public String getHandleComment() {
                return handleComment;
            }

            public void setHandleComment(String handleComment) {
                this.handleComment = handleComment;
            }

            public String getHandleDate() {
                return handleDate;
            }

            public void setHandleDate(String handleDate) {
                this.handleDate = handleDate;
            }

            /**
             * Returns the pictures string exactly as stored; nothing here splits it into separate
             * pictures.
             */
            public String getHandlePictures() {
                return handlePictures;
            }

            public void setHandlePictures(String handlePictures) {
                this.handlePictures = handlePictures;
            }

            public String getHqCheckBy() {
                return hqCheckBy;
            }

            public void setHqCheckBy(String hqCheckBy) {
                this.hqCheckBy = hqCheckBy;
            }

            public String getHqCheckComment() {
                return hqCheckComment;
            }

            public void setHqCheckComment(String hqCheckComment) {
                this.hqCheckComment = hqCheckComment;
            }

            public String getHqCheckDate() {
                return hqCheckDate;
            }

            public void setHqCheckDate(String hqCheckDate) {
                this.hqCheckDate = hqCheckDate;
            }

            public String getHqCheckPictures() {
                return hqCheckPictures;
            }

            public void setHqCheckPictures(String hqCheckPictures) {
                this.hqCheckPictures = hqCheckPictures;
            }

            /**
             * Status getters return raw Strings; this class never checks a value against a set of
             * allowed states.
             */
            public String getHqCheckStatus() {
                return hqCheckStatus;
            }

            public void setHqCheckStatus(String hqCheckStatus) {
                this.hqCheckStatus = hqCheckStatus;
            }

            public String getHqReadStatus() {
                return hqReadStatus;
            }

            public void setHqReadStatus(String hqReadStatus) {
                this.hqReadStatus = hqReadStatus;
            }

            public String getHqSpotCheckStatus() {
                return hqSpotCheckStatus;
            }

            public void setHqSpotCheckStatus(String hqSpotCheckStatus) {
                this.hqSpotCheckStatus = hqSpotCheckStatus;
            }

            /**
             * Null until setId runs; nothing here generates an id.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getInternalControlTurnsNo() {
                return internalControlTurnsNo;
            }

            public void setInternalControlTurnsNo(String internalControlTurnsNo) {
                this.internalControlTurnsNo = internalControlTurnsNo;
            }

            public String getInternalControlTurnsProjectId() {
                return internalControlTurnsProjectId;
            }

            public void setInternalControlTurnsProjectId(String internalControlTurnsProjectId) {
                this.internalControlTurnsProjectId = internalControlTurnsProjectId;
            }

            public String getIssueComment() {
                return issueComment;
            }

            public void setIssueComment(String issueComment) {
                this.issueComment = issueComment;
            }

            public String getItemCode() {
                return itemCode;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            /**
             * The lv1Check accessors from here through setLv1CheckStatus read and write five
             * separate fields; updating one step's status does not touch its comment, date or
             * pictures.
             */
            public String getLv1CheckBy() {
                return lv1CheckBy;
            }

            public void setLv1CheckBy(String lv1CheckBy) {
                this.lv1CheckBy = lv1CheckBy;
            }

            public String getLv1CheckComment() {
                return lv1CheckComment;
            }

            public void setLv1CheckComment(String lv1CheckComment) {
                this.lv1CheckComment = lv1CheckComment;
            }

            public String getLv1CheckDate() {
                return lv1CheckDate;
            }

            public void setLv1CheckDate(String lv1CheckDate) {
                this.lv1CheckDate = lv1CheckDate;
            }

            public String getLv1CheckPictures() {
                return lv1CheckPictures;
            }

            public void setLv1CheckPictures(String lv1CheckPictures) {
                this.lv1CheckPictures = lv1CheckPictures;
            }

            public String getLv1CheckStatus() {
                return lv1CheckStatus;
            }

            public void setLv1CheckStatus(String lv1CheckStatus) {
                this.lv1CheckStatus = lv1CheckStatus;
            }

            public String getLv2CheckBy() {
                return lv2CheckBy;
            }

            public void setLv2CheckBy(String lv2CheckBy) {
                this.lv2CheckBy = lv2CheckBy;
            }

            public String getLv2CheckComment() {
                return lv2CheckComment;
            }

            public void setLv2CheckComment(String lv2CheckComment) {
                this.lv2CheckComment = lv2CheckComment;
            }

            public String getLv2CheckDate() {
                return lv2CheckDate;
            }

            public void setLv2CheckDate(String lv2CheckDate) {
                this.lv2CheckDate = lv2CheckDate;
            }

            public String getLv2CheckPictures() {
                return lv2CheckPictures;
            }

            public void setLv2CheckPictures(String lv2CheckPictures) {
                this.lv2CheckPictures = lv2CheckPictures;
            }

            public String getLv2CheckStatus() {
                return lv2CheckStatus;
            }

            public void setLv2CheckStatus(String lv2CheckStatus) {
                this.lv2CheckStatus = lv2CheckStatus;
            }

            public String getOperateTime() {
                return operateTime;
            }

            public void setOperateTime(String operateTime) {
                this.operateTime = operateTime;
            }

            public String getOperator() {
                return operator;
            }

            public void setOperator(String operator) {
                this.operator = operator;
            }

            /**
             * originalProjectItemId is stored apart from itemId; neither getter looks at the other
             * field.
             */
            public String getOriginalProjectItemId() {
                return originalProjectItemId;
            }

            public void setOriginalProjectItemId(String originalProjectItemId) {
                this.originalProjectItemId = originalProjectItemId;
            }

            /**
             * The property name procInstId comes from this getter and differs from proc_inst_id_
             * on the older row type.
             */
            public String getProcInstId() {
                return procInstId;
            }

            public void setProcInstId(String procInstId) {
                this.procInstId = procInstId;
            }

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            /**
             * Returns rowTime as stored, with no conversion to a date or number.
             */
            public String getRowTime() {
                return rowTime;
            }

            public void setRowTime(String rowTime) {
                this.rowTime = rowTime;
            }

            public String getRowVersion() {
                return rowVersion;
            }

            public void setRowVersion(String rowVersion) {
                this.rowVersion = rowVersion;
            }

            /**
             * sn and code are two separate String fields; neither getter builds one from the
             * other.
             */
            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            /**
             * status is independent of the hq, lv1 and lv2 status fields; setStatus changes only
             * this one.
             */
            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTargetYear() {
                return targetYear;
            }

            public void setTargetYear(String targetYear) {
                this.targetYear = targetYear;
            }

            /**
             * taskId is read back unchanged; setTaskId below overwrites it without checking for
             * null or empty input.
             */
            public String getTaskId() {
                return taskId;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }
        }
    }
}
