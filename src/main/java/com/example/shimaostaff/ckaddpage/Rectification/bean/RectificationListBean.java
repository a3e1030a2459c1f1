/*
 * Models one page of a rectification list: the outer object carries a page number, a total and a
 * list of RowsBean rows. IssueBean gathers the snake_case String fields a row has, and RowsBean is
 * the concrete subclass that adds cbType and creation_date, so a row can actually be created. No
 * type here holds logic; each accessor reads or writes one field, so any handling of nulls, empty
 * lists or value formats is left to the code that fills or reads these objects.
 */
package com.example.shimaostaff.ckaddpage.Rectification.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The page wrapper itself does not implement Serializable; only the nested IssueBean and RowsBean
 * do, so single rows can go through Java serialization but the whole page cannot.
 */
public class RectificationListBean {
    /**
     * Page number as delivered; it stays 0 when never set, because int fields default to zero.
     */
    private int page;
    /**
     * Null until setRows runs, so callers that iterate it must handle null as well as an empty
     * list.
     */
    private List<RowsBean> rows;
    /**
     * Held independently of rows: nothing here ties it to rows.size(), so a total of 45 beside a
     * list of 10 rows is stored as given.
     */
    private int total;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Returns the stored list reference itself, so changes made through it change this object's
     * rows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the given reference without copying; a later change to the caller's list shows up
     * here.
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
     * 整改单的公共字段：两种整改列表的行都带这些。
     */
    public abstract static class IssueBean implements Serializable {
        /**
         * Every field is a String, dates and statuses included, and is null until set, so any
         * parsing or comparison is left to callers. The class is abstract, so instances come from
         * a subclass such as RowsBean below.
         */
        private String area_name;
        private String audit_turns_no;
        private String audit_type;
        private String biz_dim_name;
        private String check_level;
        private String city_name;
        private String code;
        private String district_name;
        private String function_dim_name;
        /**
         * The handle_, hq_check_, lv1_check_ and lv2_check_ prefixes each form a
         * by/comment/date/pictures group; the pictures member of each group is a single String,
         * not a list.
         */
        private String handle_by;
        private String handle_comment;
        private String handle_date;
        private String handle_pictures;
        private String hq_check_by;
        private String hq_check_comment;
        private String hq_check_date;
        private String hq_check_pictures;
        private String issue_comment;
        private String item_id;
        private String lv1_check_by;
        private String lv1_check_comment;
        private String lv1_check_date;
        private String lv1_check_pictures;
        private String lv2_check_by;
        private String lv2_check_comment;
        private String lv2_check_date;
        private String lv2_check_pictures;
        private String operateTime;
        private String operator;
        private String original_project_item_id;
        /**
         * proc_inst_id_ and task_id_ end in an underscore, and their accessors keep it
         * (getProc_inst_id_, getTask_id_), so code that looks these up by name must include it.
         */
        private String proc_inst_id_;
        private String project_name;
        private String sn;
        private String status;
        private String target_year;
        private String task_id_;
        /**
         * The status fields for the hq, lv1 and lv2 groups sit here, apart from their
         * by/comment/date/pictures fields, together with hq_read_status.
         */
        private String hq_check_status;
        private String hq_read_status;
        private String lv1_check_status;
        private String lv2_check_status;

        /**
         * Each accessor pair below repeats the field name after get or set with only its first
         * letter raised, so the JavaBeans property name equals the field name: getArea_name maps
         * to area_name.
         */
        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getAudit_turns_no() {
            return audit_turns_no;
        }

        public void setAudit_turns_no(String audit_turns_no) {
            this.audit_turns_no = audit_turns_no;
        }

        public String getAudit_type() {
            return audit_type;
        }

        public void setAudit_type(String audit_type) {
            this.audit_type = audit_type;
        }

        public String getBiz_dim_name() {
            return biz_dim_name;
        }

        public void setBiz_dim_name(String biz_dim_name) {
            this.biz_dim_name = biz_dim_name;
        }

        public String getCheck_level() {
            return check_level;
        }

        public void setCheck_level(String check_level) {
            this.check_level = check_level;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public String getFunction_dim_name() {
            return function_dim_name;
        }

        public void setFunction_dim_name(String function_dim_name) {
            this.function_dim_name = function_dim_name;
        }

        public String getHandle_by() {
            return handle_by;
        }

        public void setHandle_by(String handle_by) {
            this.handle_by = handle_by;
        }

        public String getHandle_comment() {
            return handle_comment;
        }

        public void setHandle_comment(String handle_comment) {
            this.handle_comment = handle_comment;
        }

        public String getHandle_date() {
            return handle_date;
        }

        public void setHandle_date(String handle_date) {
            this.handle_date = handle_date;
        }

        /**
         * Returns the raw pictures string unchanged; nothing here splits it into separate entries.
         */
        public String getHandle_pictures() {
            return handle_pictures;
        }

        public void setHandle_pictures(String handle_pictures) {
            this.handle_pictures = handle_pictures;
        }

        public String getHq_check_by() {
            return hq_check_by;
        }

        public void setHq_check_by(String hq_check_by) {
            this.hq_check_by = hq_check_by;
        }

        public String getHq_check_comment() {
            return hq_check_comment;
        }

        public void setHq_check_comment(String hq_check_comment) {
            this.hq_check_comment = hq_check_comment;
        }

        public String getHq_check_date() {
            return hq_check_date;
        }

        public void setHq_check_date(String hq_check_date) {
            this.hq_check_date = hq_check_date;
        }

        public String getHq_check_pictures() {
            return hq_check_pictures;
        }

        public void setHq_check_pictures(String hq_check_pictures) {
            this.hq_check_pictures = hq_check_pictures;
        }

        public String getIssue_comment() {
            return issue_comment;
        }

        public void setIssue_comment(String issue_comment) {
            this.issue_comment = issue_comment;
        }

        /**
         * item_id and original_project_item_id are separate fields; neither is derived from the
         * other here.
         */
        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getLv1_check_by() {
            return lv1_check_by;
        }

        public void setLv1_check_by(String lv1_check_by) {
            this.lv1_check_by = lv1_check_by;
        }

        public String getLv1_check_comment() {
            return lv1_check_comment;
        }

        public void setLv1_check_comment(String lv1_check_comment) {
            this.lv1_check_comment = lv1_check_comment;
        }

        public String getLv1_check_date() {
            return lv1_check_date;
        }

        public void setLv1_check_date(String lv1_check_date) {
            this.lv1_check_date = lv1_check_date;
        }

        public String getLv1_check_pictures() {
            return lv1_check_pictures;
        }

        public void setLv1_check_pictures(String lv1_check_pictures) {
            this.lv1_check_pictures = lv1_check_pictures;
        }

        public String getLv2_check_by() {
            return lv2_check_by;
        }

        public void setLv2_check_by(String lv2_check_by) {
            this.lv2_check_by = lv2_check_by;
        }

        public String getLv2_check_comment() {
            return lv2_check_comment;
        }

        public void setLv2_check_comment(String lv2_check_comment) {
            this.lv2_check_comment = lv2_check_comment;
        }

        public String getLv2_check_date() {
            return lv2_check_date;
        }

        public void setLv2_check_date(String lv2_check_date) {
            this.lv2_check_date = lv2_check_date;
        }

        public String getLv2_check_pictures() {
            return lv2_check_pictures;
        }

        public void setLv2_check_pictures(String lv2_check_pictures) {
            this.lv2_check_pictures = lv2_check_pictures;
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

        public String getOriginal_project_item_id() {
            return original_project_item_id;
        }

        public void setOriginal_project_item_id(String original_project_item_id) {
            this.original_project_item_id = original_project_item_id;
        }

        /**
         * The getter keeps the trailing underscore, so a property-based mapper sees proc_inst_id_,
         * the same name as the field.
         */
        public String getProc_inst_id_() {
            return proc_inst_id_;
        }

        public void setProc_inst_id_(String proc_inst_id_) {
            this.proc_inst_id_ = proc_inst_id_;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        /**
         * status is a field apart from hq_check_status, lv1_check_status and lv2_check_status;
         * setting one never touches the others.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTarget_year() {
            return target_year;
        }

        public void setTarget_year(String target_year) {
            this.target_year = target_year;
        }

        public String getTask_id_() {
            return task_id_;
        }

        public void setTask_id_(String task_id_) {
            this.task_id_ = task_id_;
        }

        /**
         * These status accessors work on plain Strings; no value is checked or mapped to a set of
         * allowed states.
         */
        public String getHq_check_status() {
            return hq_check_status;
        }

        public void setHq_check_status(String hq_check_status) {
            this.hq_check_status = hq_check_status;
        }

        public String getHq_read_status() {
            return hq_read_status;
        }

        public void setHq_read_status(String hq_read_status) {
            this.hq_read_status = hq_read_status;
        }

        public String getLv1_check_status() {
            return lv1_check_status;
        }

        public void setLv1_check_status(String lv1_check_status) {
            this.lv1_check_status = lv1_check_status;
        }

        public String getLv2_check_status() {
            return lv2_check_status;
        }

        public void setLv2_check_status(String lv2_check_status) {
            this.lv2_check_status = lv2_check_status;
        }
    }

    /**
     * The concrete row type held in the outer rows list. As a subclass of IssueBean it is also
     * Serializable, and it adds the two fields below.
     */
    public static class RowsBean extends IssueBean {
        /**
         * An int, unlike the String fields inherited from IssueBean, so it reads 0 when absent
         * rather than null.
         */
        private int cbType;
        /**
         * Kept as a String like the other dates, so its format is whatever the code that fills it
         * supplied.
         */
        private String creation_date;

        /**
         * Returns 0 both for an unset value and for an explicit 0; the two cannot be told apart
         * here.
         */
        public int getCbType() {
            return cbType;
        }

        public void setCbType(int cbType) {
            this.cbType = cbType;
        }

        /**
         * Null when creation_date was never set.
         */
        public String getCreation_date() {
            return creation_date;
        }

        public void setCreation_date(String creation_date) {
            this.creation_date = creation_date;
        }
    }
}
