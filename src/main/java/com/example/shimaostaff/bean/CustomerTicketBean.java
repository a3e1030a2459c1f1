/*
 * Holds one page of customer ticket results: total, page and pageSize describe the page, and rows
 * holds the entries. There are no accessors; every field is public and is read or written
 * directly.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class CustomerTicketBean {

    public int total;
    public int page;
    public int pageSize;
    public List<RowsBean> rows;

    /**
     * All fields are strings except createTime, F_ts_time and F_unsatisfy_version, which are
     * primitives and read 0 when never assigned, where a string reads null.
     */
    public static class RowsBean {
        public String F_ts_user;
        public String REF_ID_;
        public String F_app_state;
        public String F_original_code;
        public String F_state;
        public String F_ts_content;
        public String F_ts_user_id;
        public String F_ts_cate_id;
        public String F_ts_recorder_id;
        public String parentInstId;
        public String assigneeId;
        public String F_ts_mobile;
        public long createTime;
        public String taskId;
        public String F_ts_property;
        public String instance_id;
        public String F_ts_cate;
        public String ownerId;
        public String F_ts_recorder;
        public String F_ts_code;
        public String org_project_level;
        public String F_ts_dk;
        public String F_ts_property_id;
        public String ID_;
        public String taskName;
        public String processDuration;
        public String F_ts_way;
        public String proInsId;
        public String subject;
        public String F_ts_dk_id;
        public String taskNodeId;
        public String F_line_name;
        public String F_ts_way_id;
        public String F_line_key;
        public int F_unsatisfy_version;
        public long F_ts_time;

    }
}
