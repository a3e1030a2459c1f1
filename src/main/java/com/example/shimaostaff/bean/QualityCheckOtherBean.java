package com.example.shimaostaff.bean;

import java.util.List;

public class QualityCheckOtherBean {
    private ValueBean value;
    private boolean state;

    public ValueBean getValue() {
        return value;
    }

    public boolean isState() {
        return state;
    }

    public static class ValueBean {
        private int page;
        private List<RowsBean> rows;

        public int getPage() {
            return page;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String auditType;
            private String checkRemarkUrl;
            private String checkUrl;
            private int complainStatus;
            private String confirmEndTime;
            private String divideName;
            private String finalScore;
            private String id;
            private String targetYear;
            private String turnsId;
            private String turnsNo;

            public String getAuditType() {
                return auditType;
            }

            public String getCheckRemarkUrl() {
                return checkRemarkUrl;
            }

            public String getCheckUrl() {
                return checkUrl;
            }

            public int getComplainStatus() {
                return complainStatus;
            }

            public String getConfirmEndTime() {
                return confirmEndTime;
            }

            public String getDivideName() {
                return divideName;
            }

            public String getFinalScore() {
                return finalScore;
            }

            public String getId() {
                return id;
            }

            public String getTargetYear() {
                return targetYear;
            }

            public String getTurnsId() {
                return turnsId;
            }

            public String getTurnsNo() {
                return turnsNo;
            }
        }
    }
}
