package com.example.shimaostaff.bean;

import java.util.List;

public class GetPersonWorkByKeyBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String bx_code;
        private String bx_content;
        private long createTime;
        private String defKey;
        private String F_state;
        private String F_ts_code;
        private String F_ts_content;
        private String ID_;
        private String state;

        public String getBx_code() {
            return bx_code;
        }

        public String getBx_content() {
            return bx_content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getDefKey() {
            return defKey;
        }

        public String getF_state() {
            return F_state;
        }

        public String getF_ts_code() {
            return F_ts_code;
        }

        public String getF_ts_content() {
            return F_ts_content;
        }

        public String getID_() {
            return ID_;
        }

        public String getState() {
            return state;
        }
    }
}
