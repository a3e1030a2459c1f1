/*
 * Holds a page of results as public fields with no getters or setters, so callers read and write
 * them directly and nothing runs when a value changes. RowsBean keeps one row's values under
 * snake_case and mixed-case names such as ID_ and bx_dk_id.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class KeHuBXBean {

    public int total;
    public int page;
    public int pageSize;
    public List<RowsBean> rows;

    public static class RowsBean {

        public String processDuration;
        public String parentInstId;
        public String assigneeId;
        public String ownerId;
        public String ID_;
        public String bx_code;
        public String instance_id;
        /**
         * bx_time, receive_time and createTime are longs that read 0 when unset; the rest are
         * Strings kept as given.
         */
        public long bx_time;
        public String house_code;
        public String taskNodeId;
        public String subject;
        public String bx_dk;
        public String bx_content;
        public String bx_mobile;
        public String bx_area;
        public String bx_cate_lv1;
        public String bx_cate_lv3;
        public String bx_cate_lv2;
        public String bx_user;
        public String wx_cate;
        public long receive_time;
        public String state;
        public String bx_area_id;
        public String F_ts_cate;
        public String bx_way;
        public long createTime;
        public String bx_dk_id;
        public String proInsId;
        public String building_name;
        public String taskId;
        public String bx_cate_lv1_id;
        public String bx_cate_lv3_id;
        public String unit_name;
        public String bx_way_id;
        public String bx_cate_lv2_id;
    }
}
