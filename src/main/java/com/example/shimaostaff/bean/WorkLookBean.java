/*
 * Holds a page number and a list of rows; each row carries its creation date, line, massif and
 * project as public String fields, all null until filled.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class WorkLookBean {
    public int page;
    public List<RowsBean> rows;

    public static class RowsBean {
        public String creationDate;
        public String lineCode;
        public String lineName;
        public String massifName;
        public String projectName;
    }
}
