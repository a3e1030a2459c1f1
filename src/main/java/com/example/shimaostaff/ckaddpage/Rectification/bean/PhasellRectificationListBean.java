/*
 * Groups RowsBean, which extends RectificationListBean.IssueBean with extra string fields; the
 * outer class has no members of its own and serves only as the enclosing name. RowsBean can be
 * used anywhere an IssueBean is expected, but code that needs the added fields must hold or cast
 * to the RowsBean type. Every added field is a plain string with a matching getter and setter and
 * no validation, and each starts as null.
 */
package com.example.shimaostaff.ckaddpage.Rectification.bean;

public class PhasellRectificationListBean {
    /**
     * 二期整改单：公共字段来自 RectificationListBean.IssueBean，这里只加二期多出的字段。
     */
    public static class RowsBean extends RectificationListBean.IssueBean {
        /**
         * The names mix snake_case with one camelCase field, createTime, and each accessor follows
         * its field's spelling, such as getHandle_by_name. Renaming a field without its accessors,
         * or the reverse, breaks that pairing.
         */
        private String handle_by_name;
        private String area_id;
        /**
         * audit_turns_id and audit_turns_project_id are independent fields, and nothing here
         * checks that they agree.
         */
        private String audit_turns_id;
        private String audit_turns_project_id;
        /**
         * biz_dim_code and biz_dim_id are held separately, as are function_dim_code and
         * function_dim_id, so setting one never updates its partner.
         */
        private String biz_dim_code;
        private String biz_dim_id;
        private String check_type;
        private String city_id;
        /**
         * Stored as text, so comparing or sorting by it means parsing first; as plain strings,
         * "10" sorts before "9".
         */
        private String createTime;
        private String created_by;
        private String district_id;
        private String function_dim_code;
        private String function_dim_id;
        /**
         * Free text rather than an enum, so any status value is accepted.
         */
        private String hq_spotcheck_status;
        /**
         * getId and setId are declared on RowsBean, so they override any same-signature methods
         * IssueBean may declare.
         */
        private String id;
        private String item_code;
        private String project_id;
        /**
         * row_time and row_version are also strings, and nothing here compares or increments them.
         */
        private String row_time;
        private String row_version;

        public String getHandle_by_name() {
            return handle_by_name;
        }

        public void setHandle_by_name(String handle_by_name) {
            this.handle_by_name = handle_by_name;
        }

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getAudit_turns_id() {
            return audit_turns_id;
        }

        public void setAudit_turns_id(String audit_turns_id) {
            this.audit_turns_id = audit_turns_id;
        }

        public String getAudit_turns_project_id() {
            return audit_turns_project_id;
        }

        public void setAudit_turns_project_id(String audit_turns_project_id) {
            this.audit_turns_project_id = audit_turns_project_id;
        }

        public String getBiz_dim_code() {
            return biz_dim_code;
        }

        public void setBiz_dim_code(String biz_dim_code) {
            this.biz_dim_code = biz_dim_code;
        }

        public String getBiz_dim_id() {
            return biz_dim_id;
        }

        public void setBiz_dim_id(String biz_dim_id) {
            this.biz_dim_id = biz_dim_id;
        }

        public String getCheck_type() {
            return check_type;
        }

        public void setCheck_type(String check_type) {
            this.check_type = check_type;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreated_by() {
            return created_by;
        }

        public void setCreated_by(String created_by) {
            this.created_by = created_by;
        }

        public String getDistrict_id() {
            return district_id;
        }

        public void setDistrict_id(String district_id) {
            this.district_id = district_id;
        }

        public String getFunction_dim_code() {
            return function_dim_code;
        }

        public void setFunction_dim_code(String function_dim_code) {
            this.function_dim_code = function_dim_code;
        }

        public String getFunction_dim_id() {
            return function_dim_id;
        }

        public void setFunction_dim_id(String function_dim_id) {
            this.function_dim_id = function_dim_id;
        }

        public String getHq_spotcheck_status() {
            return hq_spotcheck_status;
        }

        public void setHq_spotcheck_status(String hq_spotcheck_status) {
            this.hq_spotcheck_status = hq_spotcheck_status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getItem_code() {
            return item_code;
        }

        public void setItem_code(String item_code) {
            this.item_code = item_code;
        }

        public String getProject_id() {
            return project_id;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }

        public String getRow_time() {
            return row_time;
        }

        public void setRow_time(String row_time) {
            this.row_time = row_time;
        }

        public String getRow_version() {
            return row_version;
        }

        public void setRow_version(String row_version) {
            this.row_version = row_version;
        }
    }
}
