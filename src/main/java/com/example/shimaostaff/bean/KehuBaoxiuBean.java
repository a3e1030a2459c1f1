/*
 * Holds one page of records as public fields with no accessors or logic: total, page and pageSize
 * are paging counters, and rows lists the records, each a flat set of strings plus one long time
 * value.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class KehuBaoxiuBean {

    public int total;
    public int page;
    public int pageSize;
    public List<RowsBean> rows;

    public static class RowsBean {

        public String processDuration;
        public String building_name;
        public String unit_name;
        public String house_code;
        public String AssigneeId;
        public String ID_;
        public String instance_id;
        public String bx_code;
        public String bx_cate_lv1;
        public String bx_cate_lv2;
        public String state;
        public String bx_dk;
        public String app_state;
        public String bx_mobile;
        public String bx_way;
        public String bx_user;
        public String bx_content;
        public String bx_house;
        public String bx_area_id;
        public String bx_cate_lv3;
        public String AssigneeName;
        /**
         * The only numeric field of a row; it reads 0 when never set.
         */
        public long bx_time;
        public String bx_appoint_time;
        public String bx_appoint_time_period;
    }
}
