package com.example.shimaostaff.activity.envelope;

import java.util.List;

public class EnvelopeListBean {
    private int page;
    private List<RowsBean> rows;
    private int total;

    public int getPage() {
        return page;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public static class RowsBean {
        private String content;
        private String id;
        private String notificationType;
        private String pushTime;
        private int readStatus;
        private String targetLink;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getNotificationType() {
            return notificationType;
        }

        public String getPushTime() {
            return pushTime;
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
    }
}
