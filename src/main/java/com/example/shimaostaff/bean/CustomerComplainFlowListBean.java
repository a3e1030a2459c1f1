package com.example.shimaostaff.bean;

import java.util.List;

public class CustomerComplainFlowListBean {
    private int page;
    private List<RowsBean> rows;

    public int getPage() {
        return page;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String F_state;
        private String F_ts_cate;
        private String F_ts_code;
        private String F_ts_content;
        private String F_ts_property;
        private long F_ts_time;
        private String F_ts_user;
        private String ID_;
        private String instance_id;
        private String processDuration;

        public String getF_state() {
            return F_state;
        }

        public String getF_ts_cate() {
            return F_ts_cate;
        }

        public String getF_ts_code() {
            return F_ts_code;
        }

        public String getF_ts_content() {
            return F_ts_content;
        }

        public String getF_ts_property() {
            return F_ts_property;
        }

        public long getF_ts_time() {
            return F_ts_time;
        }

        public String getF_ts_user() {
            return F_ts_user;
        }

        public String getID_() {
            return ID_;
        }

        public String getInstance_id() {
            return instance_id;
        }

        public String getProcessDuration() {
            return processDuration;
        }
    }
}
