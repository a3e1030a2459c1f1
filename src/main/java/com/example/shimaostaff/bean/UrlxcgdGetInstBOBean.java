/*
 * Models a nested response: an outer data object holds a DataBean, which holds one
 * Workorder_audit_modelBean with nine string fields about an audit application. Readers go through
 * getData(), then getWorkorder_audit_model(), then the field they need, and each level may be null
 * until set. Names keep their snake_case form in both fields and accessors.
 */
package com.example.shimaostaff.bean;

public class UrlxcgdGetInstBOBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The only member of DataBean; a null here means no audit model was set.
         */
        private Workorder_audit_modelBean workorder_audit_model;

        public Workorder_audit_modelBean getWorkorder_audit_model() {
            return workorder_audit_model;
        }

        public void setWorkorder_audit_model(Workorder_audit_modelBean workorder_audit_model) {
            this.workorder_audit_model = workorder_audit_model;
        }

        /**
         * Nine independent strings with no parsing or checks; ids, dates and codes are all kept as
         * raw text.
         */
        public static class Workorder_audit_modelBean {
            /**
             * apply_biz_id and apply_instance_id are separate ids, and nothing here links them.
             */
            private String apply_biz_id;
            /**
             * apply_date is a String, so it carries no date type and is not validated or parsed
             * here.
             */
            private String apply_date;
            private String apply_instance_id;
            private String apply_user;
            private String audit_code;
            private String audit_sub_type;
            private String audit_type;
            private String divide_name;
            /**
             * form_data is one String, so this bean does not read any structure inside it.
             */
            private String form_data;

            public String getApply_biz_id() {
                return apply_biz_id;
            }

            public void setApply_biz_id(String apply_biz_id) {
                this.apply_biz_id = apply_biz_id;
            }

            public String getApply_date() {
                return apply_date;
            }

            public void setApply_date(String apply_date) {
                this.apply_date = apply_date;
            }

            public String getApply_instance_id() {
                return apply_instance_id;
            }

            public void setApply_instance_id(String apply_instance_id) {
                this.apply_instance_id = apply_instance_id;
            }

            public String getApply_user() {
                return apply_user;
            }

            public void setApply_user(String apply_user) {
                this.apply_user = apply_user;
            }

            public String getAudit_code() {
                return audit_code;
            }

            public void setAudit_code(String audit_code) {
                this.audit_code = audit_code;
            }

            public String getAudit_sub_type() {
                return audit_sub_type;
            }

            public void setAudit_sub_type(String audit_sub_type) {
                this.audit_sub_type = audit_sub_type;
            }

            public String getAudit_type() {
                return audit_type;
            }

            public void setAudit_type(String audit_type) {
                this.audit_type = audit_type;
            }

            public String getDivide_name() {
                return divide_name;
            }

            public void setDivide_name(String divide_name) {
                this.divide_name = divide_name;
            }

            public String getForm_data() {
                return form_data;
            }

            public void setForm_data(String form_data) {
                this.form_data = form_data;
            }
        }
    }
}
