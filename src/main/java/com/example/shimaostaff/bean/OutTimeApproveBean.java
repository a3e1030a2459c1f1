package com.example.shimaostaff.bean;

import java.util.List;

public class OutTimeApproveBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String category_id;
        private String data_id;
        private String deadline_time;
        private String divide_id;
        private String divide_name;
        private String handle_user_name;
        private String id;
        private String NODE_ID_;
        private String order_number;
        private String order_type;
        private String over_level;
        private String over_stage;
        private String proc_inst_id;
        private String TASK_ID_;

        public String getCategory_id() {
            return category_id;
        }

        public String getData_id() {
            return data_id;
        }

        public String getDeadline_time() {
            return deadline_time;
        }

        public String getDivide_id() {
            return divide_id;
        }

        public String getDivide_name() {
            return divide_name;
        }

        public String getHandle_user_name() {
            return handle_user_name;
        }

        public String getId() {
            return id;
        }

        public String getNODE_ID_() {
            return NODE_ID_;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getOver_level() {
            return over_level;
        }

        public String getOver_stage() {
            return over_stage;
        }

        public String getProc_inst_id() {
            return proc_inst_id;
        }

        public String getTASK_ID_() {
            return TASK_ID_;
        }
    }
}
