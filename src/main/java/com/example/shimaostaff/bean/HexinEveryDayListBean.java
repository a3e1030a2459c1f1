/*
 * Models one page of list results whose rows are richer records, each able to carry its own list
 * of WdailyWorkOrderFlowNodeListBean entries, giving a three-level tree of page, rows and per-row
 * node list. Data moves in only through setters and out through getters, and nothing is parsed.
 * Every date-like value except one stays a String, and every flag stays text. Unset fields keep
 * Java defaults, so the rows list and each node list are null, not empty, until set, and callers
 * walking the tree must check each level.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class HexinEveryDayListBean {

    /**
     * total is independent of rows: page 3 with pageSize 10 can hold 4 rows while total is 24, and
     * this class does not check that the numbers agree.
     */
    private int total;
    private int page;
    private int pageSize;
    /**
     * Null until set; setRows keeps the passed list itself and getRows returns it unchanged, so
     * sorting or filtering it in place alters this page.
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
     * Every field is stored exactly as set and none is derived from another, including pairs whose
     * names look related, such as ftypeId and ftypeName or fprincipalId and fprincipalName;
     * keeping such pairs consistent is the caller's job.
     */
    public static class RowsBean {

        private String id;
        private String procInstId;
        private String refId;
        /**
         * rowVersion and rowTime are Strings here, and the node bean has fields with the same
         * names; the two levels are separate objects, so a value set on the row is not copied to
         * its nodes.
         */
        private String rowVersion;
        /**
         * This String field and the long field fcompletionDeadline below differ only in letter
         * case and are separate storage: getFCompletionDeadline and setFCompletionDeadline reach
         * this one, while getFcompletionDeadline and setFcompletionDeadline reach the long one.
         * Writing 1700 through the long setter leaves this String null, so callers must pick the
         * accessor that matches the type they expect.
         */
        private String fCompletionDeadline;
        private String fprojectId;
        private String beginDate;
        /**
         * Its accessors are getfCreationDate and setfCreationDate with a lower-case f, unlike the
         * getFCompletionDeadline pair, so callers must use that exact spelling.
         */
        private String fCreationDate;
        private String serviceTypeKey;
        private String rowTime;
        /**
         * Like serviceTypeKey/serviceTypeName and importanceLevelKey/importanceLevelName, the
         * frequencyType/frequencyTypeKey pair is two unrelated Strings here; no lookup turns a key
         * into its name.
         */
        private String frequencyType;
        private String frequencyTypeKey;
        private String taskId;
        private String forderType;
        private String fplanWorkOrderCode;
        /**
         * fhangStatus, fextStatus, fclose, fisTimeOut and fplanWorkOrderState are all Strings, so
         * tests on them must compare text, for example with equals, rather than read a boolean or
         * number.
         */
        private String fhangStatus;
        private String fextStatus;
        private String fmassifId;
        private String ftypeId;
        private String finspectionWorkPlanId;
        private String fmassifName;
        private String importanceLevelName;
        private String ftypeName;
        private String importanceLevelKey;
        private String fclose;
        private String fprincipalId;
        private String fprincipalName;
        private String finspectionWorkPlanName;
        /**
         * The only numeric time value in the row: a long that reads 0 when never set, so a row
         * lacking it looks the same as one holding 0.
         */
        private long fcompletionDeadline;
        private String fplanWorkOrderState;
        private String fisTimeOut;
        private String serviceFloor;
        private String serviceTypeName;
        private String nodeId;
        private String serviceLocation;
        /**
         * Null until setWdailyWorkOrderFlowNodeList is called; the setter keeps the caller's list
         * and the getter returns that same reference, so an empty list and a missing list are
         * different states a caller must handle.
         */
        private List<WdailyWorkOrderFlowNodeListBean> wdailyWorkOrderFlowNodeList;
        /**
         * createTime, beginDate and fCreationDate stay Strings; no parsing or format check
         * happens, so any text set is returned as is.
         */
        private String createTime;
        private String ftitId;

        public String getFprojectId() {
            return fprojectId;
        }

        public void setFprojectId(String fprojectId) {
            this.fprojectId = fprojectId;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getfCreationDate() {
            return fCreationDate;
        }

        public void setfCreationDate(String fCreationDate) {
            this.fCreationDate = fCreationDate;
        }

        public String getImportanceLevelName() {
            return importanceLevelName;
        }

        public void setImportanceLevelName(String importanceLevelName) {
            this.importanceLevelName = importanceLevelName;
        }

        public String getImportanceLevelKey() {
            return importanceLevelKey;
        }

        public void setImportanceLevelKey(String importanceLevelKey) {
            this.importanceLevelKey = importanceLevelKey;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getFtitId() {
            return ftitId;
        }

        public void setFtitId(String ftitId) {
            this.ftitId = ftitId;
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

        public String getRefId() {
            return refId;
        }

        public void setRefId(String refId) {
            this.refId = refId;
        }

        /**
         * Returns the String field; the long value of almost the same name comes from
         * getFcompletionDeadline further down.
         */
        public String getFCompletionDeadline() {
            return fCompletionDeadline;
        }

        public void setFCompletionDeadline(String fCompletionDeadline) {
            this.fCompletionDeadline = fCompletionDeadline;
        }

        public String getRowTime() {
            return rowTime;
        }

        public void setRowTime(String rowTime) {
            this.rowTime = rowTime;
        }

        public String getRowVersion() {
            return rowVersion;
        }

        public void setRowVersion(String rowVersion) {
            this.rowVersion = rowVersion;
        }

        public String getServiceTypeKey() {
            return serviceTypeKey;
        }

        public void setServiceTypeKey(String serviceTypeKey) {
            this.serviceTypeKey = serviceTypeKey;
        }

        public String getServiceTypeName() {
            return serviceTypeName;
        }

        public void setServiceTypeName(String serviceTypeName) {
            this.serviceTypeName = serviceTypeName;
        }

        public String getServiceLocation() {
            return serviceLocation;
        }

        public void setServiceLocation(String serviceLocation) {
            this.serviceLocation = serviceLocation;
        }

        public String getServiceFloor() {
            return serviceFloor;
        }

        public void setServiceFloor(String serviceFloor) {
            this.serviceFloor = serviceFloor;
        }

        public String getFrequencyType() {
            return frequencyType;
        }

        public void setFrequencyType(String frequencyType) {
            this.frequencyType = frequencyType;
        }

        public String getFrequencyTypeKey() {
            return frequencyTypeKey;
        }

        public void setFrequencyTypeKey(String frequencyTypeKey) {
            this.frequencyTypeKey = frequencyTypeKey;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getNodeId() {
            return nodeId;
        }

        public void setNodeId(String nodeId) {
            this.nodeId = nodeId;
        }

        public String getFplanWorkOrderCode() {
            return fplanWorkOrderCode;
        }

        public void setFplanWorkOrderCode(String fplanWorkOrderCode) {
            this.fplanWorkOrderCode = fplanWorkOrderCode;
        }

        public String getFisTimeOut() {
            return fisTimeOut;
        }

        public void setFisTimeOut(String fisTimeOut) {
            this.fisTimeOut = fisTimeOut;
        }

        public String getFhangStatus() {
            return fhangStatus;
        }

        public void setFhangStatus(String fhangStatus) {
            this.fhangStatus = fhangStatus;
        }

        public String getFtypeName() {
            return ftypeName;
        }

        public void setFtypeName(String ftypeName) {
            this.ftypeName = ftypeName;
        }

        public String getFextStatus() {
            return fextStatus;
        }

        public void setFextStatus(String fextStatus) {
            this.fextStatus = fextStatus;
        }

        public String getFmassifId() {
            return fmassifId;
        }

        public void setFmassifId(String fmassifId) {
            this.fmassifId = fmassifId;
        }

        public String getFtypeId() {
            return ftypeId;
        }

        public void setFtypeId(String ftypeId) {
            this.ftypeId = ftypeId;
        }

        public String getFinspectionWorkPlanId() {
            return finspectionWorkPlanId;
        }

        public void setFinspectionWorkPlanId(String finspectionWorkPlanId) {
            this.finspectionWorkPlanId = finspectionWorkPlanId;
        }

        public String getFclose() {
            return fclose;
        }

        public void setFclose(String fclose) {
            this.fclose = fclose;
        }

        public String getFmassifName() {
            return fmassifName;
        }

        public void setFmassifName(String fmassifName) {
            this.fmassifName = fmassifName;
        }

        public String getFprincipalName() {
            return fprincipalName;
        }

        public void setFprincipalName(String fprincipalName) {
            this.fprincipalName = fprincipalName;
        }

        public String getFinspectionWorkPlanName() {
            return finspectionWorkPlanName;
        }

        public void setFinspectionWorkPlanName(String finspectionWorkPlanName) {
            this.finspectionWorkPlanName = finspectionWorkPlanName;
        }

        /**
         * Returns the long field, not the String one reached by getFCompletionDeadline; the two
         * are never synchronised.
         */
        public long getFcompletionDeadline() {
            return fcompletionDeadline;
        }

        public void setFcompletionDeadline(long fcompletionDeadline) {
            this.fcompletionDeadline = fcompletionDeadline;
        }

        public String getFplanWorkOrderState() {
            return fplanWorkOrderState;
        }

        public void setFplanWorkOrderState(String fplanWorkOrderState) {
            this.fplanWorkOrderState = fplanWorkOrderState;
        }

        public String getFprincipalId() {
            return fprincipalId;
        }

        public void setFprincipalId(String fprincipalId) {
            this.fprincipalId = fprincipalId;
        }

        public String getForderType() {
            return forderType;
        }

        public void setForderType(String forderType) {
            this.forderType = forderType;
        }

        public List<WdailyWorkOrderFlowNodeListBean> getWdailyWorkOrderFlowNodeList() {
            return wdailyWorkOrderFlowNodeList;
        }

        public void setWdailyWorkOrderFlowNodeList(List<WdailyWorkOrderFlowNodeListBean> wdailyWorkOrderFlowNodeList) {
            this.wdailyWorkOrderFlowNodeList = wdailyWorkOrderFlowNodeList;
        }

        /**
         * One entry in a row's node list. It holds only Strings and has no link back to its parent
         * row. Its procInstId and refId are not checked against the row's own fields of the same
         * names.
         */
        public static class WdailyWorkOrderFlowNodeListBean {

            private String id;
            private String procInstId;
            private String refId;
            private String resourceName;
            private String serviceContent;
            private String rowTime;
            private String rowVersion;
            /**
             * Stored as text, so any status test must compare Strings.
             */
            private String commitStatus;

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

            public String getRefId() {
                return refId;
            }

            public void setRefId(String refId) {
                this.refId = refId;
            }

            public String getResourceName() {
                return resourceName;
            }

            public void setResourceName(String resourceName) {
                this.resourceName = resourceName;
            }

            public String getServiceContent() {
                return serviceContent;
            }

            public void setServiceContent(String serviceContent) {
                this.serviceContent = serviceContent;
            }

            public String getRowTime() {
                return rowTime;
            }

            public void setRowTime(String rowTime) {
                this.rowTime = rowTime;
            }

            public String getRowVersion() {
                return rowVersion;
            }

            public void setRowVersion(String rowVersion) {
                this.rowVersion = rowVersion;
            }

            public String getCommitStatus() {
                return commitStatus;
            }

            public void setCommitStatus(String commitStatus) {
                this.commitStatus = commitStatus;
            }
        }
    }
}
