/*
 * A page of rows held in public fields with no accessors. In each row, wx_time is a primitive long
 * that reads 0 when unset; the other fields are strings.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class KeHuWenXunBean {
    public int page;
    public List<RowsBean> rows;

    public static class RowsBean {
        public String ID_;
        public String instance_id;
        public String state;
        public String wx_cate;
        public String wx_code;
        public String wx_content;
        public long wx_time;
        public String wx_user;
        public String wx_way;
    }
}
