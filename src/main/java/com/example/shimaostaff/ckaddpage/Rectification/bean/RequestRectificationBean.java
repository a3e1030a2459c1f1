/*
 * Holds one page of a listing: the paging numbers total, page and pageSize beside a list of
 * RowsBean rows, each row a flat record of string identifiers, names and texts plus three Long
 * values. Neither class has logic beyond plain getters and setters, so nothing is validated,
 * converted or defaulted, and every field stays null until a setter or a reflective filler assigns
 * it. The getters return the stored references directly, so a caller that changes the rows list
 * changes the bean itself.
 */
package com.example.shimaostaff.ckaddpage.Rectification.bean;

import java.util.List;

/**
 * Top-level page holder; total, page, pageSize and rows are set independently, so nothing keeps
 * rows.size() equal to pageSize or checks page against total.
 */
public class RequestRectificationBean {

    /**
     * Boxed Integer rather than int, so an unset count reads as null, and auto-unboxing it, as in
     * total > 0, throws NullPointerException.
     */
    private Integer total;
    private Integer page;
    private Integer pageSize;
    /**
     * May be null rather than empty when no rows were set, so callers that iterate it should check
     * for null first.
     */
    private List<RowsBean> rows;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * alters this bean.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Static nested class, so a row holds no reference to the enclosing page and can be created
     * and passed around alone. The upper-case fields with trailing underscores and the camelCase
     * fields such as createTime, subject and taskId sit side by side with no link between them.
     */
    public static class RowsBean {

        /**
         * Each field name reappears exactly as its accessor suffix, so renaming a field without
         * its getter and setter leaves the pair mismatched; ANSWER_USER_NAME lacks the trailing
         * underscore its neighbours carry.
         */
        private String ANSWER_USER_ID_;
        private String ANSWER_USER_NAME;
        private String ANSWER_USER_PHONE_;
        private String AREA_ID_;
        private String AREA_NAME_;
        private String CITY_ID_;
        private String CITY_NAME_;
        /**
         * One of three Long fields in the row, with PROCESS_DATE_ and createTime; all are boxed,
         * so unboxing an unset value to long throws NullPointerException.
         */
        private Long CREATION_DATE_;
        private String DIVIDE_ID_;
        private String DIVIDE_NAME_;
        private String GRID_ID_;
        private String GRID_NAME_;
        private String HOUSE_ID_;
        private String HOUSE_NAME_;
        private String ID_;
        private String ORDER_NO_;
        private String PROCESS_CONTENT_;
        private Long PROCESS_DATE_;
        private String PROCESS_USER_ID_;
        private String PROCESS_USER_NAME_;
        /**
         * Stored separately from proInsId and parentInstId further down; setting one of them
         * leaves the others untouched, so code that reads one must know which was filled.
         */
        private String PROC_INST_ID_;

        private String PROJECT_ID_;
        private String PROJECT_NAME_;
        private String QUESTION_;
        private String REF_ID_;
        private String SATISFACTION_QUESTIONNAIRE_ID_;
        private String SATISFACTION_QUESTIONNAIRE_NAME_;
        private String SATISFACTION_QUESTIONNAIRE_ROUND_;
        private String SCORE_REMARKS_;
        private String STATUS_;
        /**
         * Kept apart from CREATION_DATE_; neither is ever copied into the other, so each stays
         * null unless set on its own.
         */
        private Long createTime;
        private String parentInstId;

        private String subject;
        private String taskNodeId;

        /**
         * Plain strings with no default, like subject and taskNodeId above; no accessor derives
         * one field from another.
         */
        private String proInsId;
        private String taskName;
        private String taskId;

        /**
         * The accessors below follow no particular order relative to the field list; each simply
         * reads or writes the field whose name matches its suffix.
         */
        public String getSATISFACTION_QUESTIONNAIRE_ROUND_() {
            return SATISFACTION_QUESTIONNAIRE_ROUND_;
        }

        public void setSATISFACTION_QUESTIONNAIRE_ROUND_(String SATISFACTION_QUESTIONNAIRE_ROUND_) {
            this.SATISFACTION_QUESTIONNAIRE_ROUND_ = SATISFACTION_QUESTIONNAIRE_ROUND_;
        }

        public String getPROCESS_USER_NAME_() {
            return PROCESS_USER_NAME_;
        }

        public void setPROCESS_USER_NAME_(String PROCESS_USER_NAME_) {
            this.PROCESS_USER_NAME_ = PROCESS_USER_NAME_;
        }

        public String getGRID_ID_() {
            return GRID_ID_;
        }

        public void setGRID_ID_(String GRID_ID_) {
            this.GRID_ID_ = GRID_ID_;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getSATISFACTION_QUESTIONNAIRE_NAME_() {
            return SATISFACTION_QUESTIONNAIRE_NAME_;
        }

        public void setSATISFACTION_QUESTIONNAIRE_NAME_(String SATISFACTION_QUESTIONNAIRE_NAME_) {
            this.SATISFACTION_QUESTIONNAIRE_NAME_ = SATISFACTION_QUESTIONNAIRE_NAME_;
        }

        public String getDIVIDE_ID_() {
            return DIVIDE_ID_;
        }

        public void setDIVIDE_ID_(String DIVIDE_ID_) {
            this.DIVIDE_ID_ = DIVIDE_ID_;
        }

        public String getPROCESS_USER_ID_() {
            return PROCESS_USER_ID_;
        }

        public void setPROCESS_USER_ID_(String PROCESS_USER_ID_) {
            this.PROCESS_USER_ID_ = PROCESS_USER_ID_;
        }

        public String getCITY_NAME_() {
            return CITY_NAME_;
        }

        public void setCITY_NAME_(String CITY_NAME_) {
            this.CITY_NAME_ = CITY_NAME_;
        }

        public String getProInsId() {
            return proInsId;
        }

        public void setProInsId(String proInsId) {
            this.proInsId = proInsId;
        }

        public String getDIVIDE_NAME_() {
            return DIVIDE_NAME_;
        }

        public void setDIVIDE_NAME_(String DIVIDE_NAME_) {
            this.DIVIDE_NAME_ = DIVIDE_NAME_;
        }

        public String getGRID_NAME_() {
            return GRID_NAME_;
        }

        public void setGRID_NAME_(String GRID_NAME_) {
            this.GRID_NAME_ = GRID_NAME_;
        }

        public String getAREA_ID_() {
            return AREA_ID_;
        }

        public void setAREA_ID_(String AREA_ID_) {
            this.AREA_ID_ = AREA_ID_;
        }

        public String getSTATUS_() {
            return STATUS_;
        }

        public void setSTATUS_(String STATUS_) {
            this.STATUS_ = STATUS_;
        }

        public String getANSWER_USER_ID_() {
            return ANSWER_USER_ID_;
        }

        public void setANSWER_USER_ID_(String ANSWER_USER_ID_) {
            this.ANSWER_USER_ID_ = ANSWER_USER_ID_;
        }

        public String getREF_ID_() {
            return REF_ID_;
        }

        public void setREF_ID_(String REF_ID_) {
            this.REF_ID_ = REF_ID_;
        }

        public String getSATISFACTION_QUESTIONNAIRE_ID_() {
            return SATISFACTION_QUESTIONNAIRE_ID_;
        }

        public void setSATISFACTION_QUESTIONNAIRE_ID_(String SATISFACTION_QUESTIONNAIRE_ID_) {
            this.SATISFACTION_QUESTIONNAIRE_ID_ = SATISFACTION_QUESTIONNAIRE_ID_;
        }

        public String getSCORE_REMARKS_() {
            return SCORE_REMARKS_;
        }

        public void setSCORE_REMARKS_(String SCORE_REMARKS_) {
            this.SCORE_REMARKS_ = SCORE_REMARKS_;
        }

        public String getTaskNodeId() {
            return taskNodeId;
        }

        public void setTaskNodeId(String taskNodeId) {
            this.taskNodeId = taskNodeId;
        }

        public String getPROC_INST_ID_() {
            return PROC_INST_ID_;
        }

        public void setPROC_INST_ID_(String PROC_INST_ID_) {
            this.PROC_INST_ID_ = PROC_INST_ID_;
        }

        public String getQUESTION_() {
            return QUESTION_;
        }

        public void setQUESTION_(String QUESTION_) {
            this.QUESTION_ = QUESTION_;
        }

        public String getID_() {
            return ID_;
        }

        public void setID_(String ID_) {
            this.ID_ = ID_;
        }

        public String getHOUSE_ID_() {
            return HOUSE_ID_;
        }

        public void setHOUSE_ID_(String HOUSE_ID_) {
            this.HOUSE_ID_ = HOUSE_ID_;
        }

        public String getCITY_ID_() {
            return CITY_ID_;
        }

        public void setCITY_ID_(String CITY_ID_) {
            this.CITY_ID_ = CITY_ID_;
        }

        public String getANSWER_USER_PHONE_() {
            return ANSWER_USER_PHONE_;
        }

        public void setANSWER_USER_PHONE_(String ANSWER_USER_PHONE_) {
            this.ANSWER_USER_PHONE_ = ANSWER_USER_PHONE_;
        }

        /**
         * Matches the field spelling without a trailing underscore, unlike getANSWER_USER_ID_ and
         * getANSWER_USER_PHONE_.
         */
        public String getANSWER_USER_NAME() {
            return ANSWER_USER_NAME;
        }

        public void setANSWER_USER_NAME(String ANSWER_USER_NAME) {
            this.ANSWER_USER_NAME = ANSWER_USER_NAME;
        }

        public String getParentInstId() {
            return parentInstId;
        }

        public void setParentInstId(String parentInstId) {
            this.parentInstId = parentInstId;
        }

        /**
         * Returns the boxed value as stored, so a caller assigning it to a long must handle null
         * first.
         */
        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public String getPROJECT_NAME_() {
            return PROJECT_NAME_;
        }

        public void setPROJECT_NAME_(String PROJECT_NAME_) {
            this.PROJECT_NAME_ = PROJECT_NAME_;
        }

        /**
         * Same null caveat as getCreateTime: the Long is returned unchanged and never defaulted to
         * zero.
         */
        public Long getPROCESS_DATE_() {
            return PROCESS_DATE_;
        }

        public void setPROCESS_DATE_(Long PROCESS_DATE_) {
            this.PROCESS_DATE_ = PROCESS_DATE_;
        }

        public String getORDER_NO_() {
            return ORDER_NO_;
        }

        public void setORDER_NO_(String ORDER_NO_) {
            this.ORDER_NO_ = ORDER_NO_;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getPROCESS_CONTENT_() {
            return PROCESS_CONTENT_;
        }

        public void setPROCESS_CONTENT_(String PROCESS_CONTENT_) {
            this.PROCESS_CONTENT_ = PROCESS_CONTENT_;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        /**
         * Returns the raw Long without conversion, leaving any date formatting to the caller.
         */
        public Long getCREATION_DATE_() {
            return CREATION_DATE_;
        }

        public void setCREATION_DATE_(Long CREATION_DATE_) {
            this.CREATION_DATE_ = CREATION_DATE_;
        }

        public String getAREA_NAME_() {
            return AREA_NAME_;
        }

        public void setAREA_NAME_(String AREA_NAME_) {
            this.AREA_NAME_ = AREA_NAME_;
        }

        public String getPROJECT_ID_() {
            return PROJECT_ID_;
        }

        public void setPROJECT_ID_(String PROJECT_ID_) {
            this.PROJECT_ID_ = PROJECT_ID_;
        }

        public String getHOUSE_NAME_() {
            return HOUSE_NAME_;
        }

        public void setHOUSE_NAME_(String HOUSE_NAME_) {
            this.HOUSE_NAME_ = HOUSE_NAME_;
        }
    }
}
