package com.example.shimaostaff.bean;

import java.util.List;

public class ThirdCheckBean {
    private ValueBean value;

    public ValueBean getValue() {
        return value;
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
            private String appealCode;
            private String appealName;
            private String appealTime;
            private String approveTime;
            private String auditTypeName;
            private String divideName;
            private String id;
            private int listType;
            private int status;
            private String turnsDividesId;
            private String turnsId;

            public String getAppealCode() {
                return appealCode;
            }

            public String getAppealName() {
                return appealName;
            }

            public String getAppealTime() {
                return appealTime;
            }

            public String getApproveTime() {
                return approveTime;
            }

            public String getAuditTypeName() {
                return auditTypeName;
            }

            public String getDivideName() {
                return divideName;
            }

            public String getId() {
                return id;
            }

            public int getListType() {
                return listType;
            }

            public int getStatus() {
                return status;
            }

            public String getTurnsDividesId() {
                return turnsDividesId;
            }

            public String getTurnsId() {
                return turnsId;
            }
        }
    }
}
