/*
 * A page of ticket rows held in public fields with no accessors; callers read and assign the
 * fields directly.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class CustomerWXTicketBean {
    public int page;
    public List<RowsBean> rows;

    /**
     * Static nested row type. createTime and wx_time are primitive longs that read 0 when unset;
     * the other fields are strings that stay null.
     */
    public static class RowsBean {
        public long createTime;
        public String proInsId;
        public String state;
        public String subject;
        public String taskId;
        public String taskNodeId;
        public String wx_cate;
        public String wx_cate_id;
        public String wx_code;
        public String wx_content;
        public String wx_dk_id;
        public long wx_time;
        public String wx_user;
        public String wx_way;
    }
}
