package com.example.shimaostaff.bean;

public class UrlxcgdGetInstBOBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Workorder_audit_modelBean workorder_audit_model;

        public Workorder_audit_modelBean getWorkorder_audit_model() {
            return workorder_audit_model;
        }

        public static class Workorder_audit_modelBean {
            private String apply_biz_id;
            private String apply_date;
            private String apply_instance_id;
            private String apply_user;
            private String audit_code;
            private String audit_sub_type;
            private String audit_type;
            private String divide_name;
            private String form_data;

            public String getApply_biz_id() {
                return apply_biz_id;
            }

            public String getApply_date() {
                return apply_date;
            }

            public String getApply_instance_id() {
                return apply_instance_id;
            }

            public String getApply_user() {
                return apply_user;
            }

            public String getAudit_code() {
                return audit_code;
            }

            public String getAudit_sub_type() {
                return audit_sub_type;
            }

            public String getAudit_type() {
                return audit_type;
            }

            public String getDivide_name() {
                return divide_name;
            }

            public String getForm_data() {
                return form_data;
            }
        }
    }
}
