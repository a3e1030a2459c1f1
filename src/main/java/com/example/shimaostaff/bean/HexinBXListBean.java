/*
 * Holds one page of list results: the paging numbers total, page and pageSize sit beside a list of
 * RowsBean entries, each a flat set of identifiers, names, state text and two long time values.
 * Every member is a plain field with a getter and setter. Nothing is computed, checked or
 * converted, so values come out exactly as they were set. Unset fields keep Java defaults: 0 for
 * numbers, null for strings and the list.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class HexinBXListBean {

    /**
     * Kept apart from rows and never compared with it: a page holding 20 rows may report a total
     * of 135, so the list size alone does not tell whether more pages exist.
     */
    private int total;
    private int page;
    private int pageSize;
    /**
     * Null until setRows is called; setRows stores the caller's list itself and getRows hands that
     * same list back, so edits made through either side are seen by both.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * Stored as a raw long with no unit or time zone applied here; it reads 0 when never set,
         * which a caller cannot tell apart from a real value of 0.
         */
        private long bxTime;
        private String taskId;
        private String handle1UserName;
        private String bxCateLv1;
        private String state;
        private String bxCateLv2;
        private String bxUser;
        private String id;
        private String procInstId;
        private String bxSeverity;
        private String bxCode;
        private String bxDkId;
        private String uprojectId;
        /**
         * An int, so an absent value and an explicit 0 look the same to callers.
         */
        private int workOrderTimeout;
        private long cdeadlineTime;

        public String getBxDkId() {
            return bxDkId;
        }

        public String getUprojectId() {
            return uprojectId;
        }

        public void setUprojectId(String uprojectId) {
            this.uprojectId = uprojectId;
        }

        public void setBxDkId(String bxDkId) {
            this.bxDkId = bxDkId;
        }

        public String getHandle1UserName() {
            return handle1UserName;
        }

        public void setHandle1UserName(String handle1UserName) {
            this.handle1UserName = handle1UserName;
        }

        public String getBxCode() {
            return bxCode;
        }

        public void setBxCode(String bxCode) {
            this.bxCode = bxCode;
        }

        public long getBxTime() {
            return bxTime;
        }

        public void setBxTime(long bxTime) {
            this.bxTime = bxTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProcInstId() {
            return procInstId;
        }

        public void setProcInstId(String procInstId) {
            this.procInstId = procInstId;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getBxCateLv1() {
            return bxCateLv1;
        }

        public void setBxCateLv1(String bxCateLv1) {
            this.bxCateLv1 = bxCateLv1;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getBxCateLv2() {
            return bxCateLv2;
        }

        public void setBxCateLv2(String bxCateLv2) {
            this.bxCateLv2 = bxCateLv2;
        }

        public String getBxUser() {
            return bxUser;
        }

        public void setBxUser(String bxUser) {
            this.bxUser = bxUser;
        }

        public String getBxSeverity() {
            return bxSeverity;
        }

        public void setBxSeverity(String bxSeverity) {
            this.bxSeverity = bxSeverity;
        }

        public int getWorkOrderTimeout() {
            return workOrderTimeout;
        }

        public void setWorkOrderTimeout(int workOrderTimeout) {
            this.workOrderTimeout = workOrderTimeout;
        }

        public long getCdeadlineTime() {
            return cdeadlineTime;
        }

        public void setCdeadlineTime(long cdeadlineTime) {
            this.cdeadlineTime = cdeadlineTime;
        }
    }
}
