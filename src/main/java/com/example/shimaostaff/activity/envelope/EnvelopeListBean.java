/*
 * Plain data holder for one page of rows plus a page number and a total. Fields change only
 * through setters, with no checks, so unset ints stay 0 and unset references stay null.
 */
package com.example.shimaostaff.activity.envelope;

import java.util.List;

public class EnvelopeListBean {
    private int page;
    /**
     * Null until set, so code that iterates the rows must check for it.
     */
    private List<RowsBean> rows;
    /**
     * Independent of rows.size(): it holds whatever value was set and is not derived from the
     * list.
     */
    private int total;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One row of the page; declared static so it can be created without an enclosing
     * EnvelopeListBean, which reflective mappers need.
     */
    public static class RowsBean {
        private String content;
        private String id;
        private String notificationType;
        /**
         * A long that holds whatever number is set; this class fixes no unit for it.
         */
        private long pushTime;
        /**
         * Stored as a raw int with no meaning defined here; an unset row reads 0.
         */
        private int readStatus;
        private String targetLink;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNotificationType() {
            return notificationType;
        }

        public void setNotificationType(String notificationType) {
            this.notificationType = notificationType;
        }

        public long getPushTime() {
            return pushTime;
        }

        public void setPushTime(long pushTime) {
            this.pushTime = pushTime;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }

        public String getTargetLink() {
            return targetLink;
        }

        public void setTargetLink(String targetLink) {
            this.targetLink = targetLink;
        }
    }
}
