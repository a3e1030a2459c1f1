/*
 * Carries a paged list request made of a list of filter conditions plus a page descriptor, with
 * every value held as a string. There is no setter for the list, so callers add conditions through
 * getQuerys and set the page with setPageBean. Query and PageBean have setters only, so nothing
 * here reads their values back.
 */
package com.example.shimaostaff.ckaddpage.Rectification.bean;

import java.util.ArrayList;
import java.util.List;

public class GetListDataReq {
    /**
     * Starts empty rather than null, so getQuerys().add works on a new instance; conditions keep
     * the order in which they are added.
     */
    private List<Query> querys = new ArrayList<>();
    private PageBean pageBean;

    public List<Query> getQuerys() {
        return querys;
    }

    public void setPageBean(PageBean pageBean) {
        this.pageBean = pageBean;
    }

    public static class PageBean {
        /**
         * Page numbers are strings, so a caller passes "1" rather than 1.
         */
        private String page;
        private String pageSize;
        private String showTotal;

        public void setPage(String page) {
            this.page = page;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setShowTotal(String showTotal) {
            this.showTotal = showTotal;
        }
    }

    public static class Query {
        private String group;
        private String operation;
        private String property;
        private String relation;
        private String value;

        public void setGroup(String group) {
            this.group = group;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
