/*
 * Carries one page of results in the same shape as HexinBXListBean (total, page, pageSize, rows)
 * but with its own nested RowsBean type, so rows from the two classes cannot be mixed in one list
 * or cast to each other. Fields are only stored and returned through getters and setters. No value
 * is derived, validated or defaulted beyond what Java gives (0 and null).
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class HexinBxAllListBean {

    private int total;
    private int page;
    private int pageSize;
    /**
     * Holds whatever list reference was passed to setRows and is null before that; the getter
     * returns that same list, not a copy.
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

    /**
     * Compared with HexinBXListBean.RowsBean it adds bxDk next to bxDkId and has no uprojectId;
     * moving data between the two needs a field-by-field copy, because the types share no parent
     * besides Object.
     */
    public static class RowsBean {

        private String id;
        private String procInstId;
        /**
         * bxDk and bxDkId are two independent fields; setting one leaves the other untouched, so a
         * caller that needs both must set both.
         */
        private String bxDk;
        private String bxDkId;
        private String bxCateLv1;
        private String taskId;
        /**
         * bxTime and cdeadlineTime are raw longs that read 0 when never set; no conversion or
         * range check is made here.
         */
        private long bxTime;
        private String state;
        private String bxCode;
        private String bxCateLv2;
        private String handle1UserName;
        private String bxUser;
        private String bxSeverity;
        /**
         * Plain int with no meaning attached in this class; 0 is both the default and a possible
         * real value.
         */
        private int workOrderTimeout;
        private long cdeadlineTime;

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

        public String getBxDk() {
            return bxDk;
        }

        public void setBxDk(String bxDk) {
            this.bxDk = bxDk;
        }

        public String getBxDkId() {
            return bxDkId;
        }

        public void setBxDkId(String bxDkId) {
            this.bxDkId = bxDkId;
        }

        public String getBxCateLv1() {
            return bxCateLv1;
        }

        public void setBxCateLv1(String bxCateLv1) {
            this.bxCateLv1 = bxCateLv1;
        }

        public long getBxTime() {
            return bxTime;
        }

        public void setBxTime(long bxTime) {
            this.bxTime = bxTime;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getBxCode() {
            return bxCode;
        }

        public void setBxCode(String bxCode) {
            this.bxCode = bxCode;
        }

        public String getBxCateLv2() {
            return bxCateLv2;
        }

        public void setBxCateLv2(String bxCateLv2) {
            this.bxCateLv2 = bxCateLv2;
        }

        public String getHandle1UserName() {
            return handle1UserName;
        }

        public void setHandle1UserName(String handle1UserName) {
            this.handle1UserName = handle1UserName;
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

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }
    }
}
