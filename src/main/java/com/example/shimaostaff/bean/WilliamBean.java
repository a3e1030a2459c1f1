package com.example.shimaostaff.bean;

import java.util.List;

public class WilliamBean {
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private List<Integer> orgList;
        private List<WilliamBean.ValueBean.OrgReportBean> orgReport;
        private List<String> yearList;
        private List<YearReportBean> yearReport;

        public List<Integer> getOrgList() {
            return orgList;
        }

        public List<WilliamBean.ValueBean.OrgReportBean> getOrgReport() {
            return orgReport;
        }

        public List<String> getYearList() {
            return yearList;
        }

        public List<YearReportBean> getYearReport() {
            return yearReport;
        }

        public static class OrgReportBean {
            private String lr;
            private String name;
            private String sr;
            private String zc;

            public String getLr() {
                return lr;
            }

            public String getName() {
                return name;
            }

            public String getSr() {
                return sr;
            }

            public String getZc() {
                return zc;
            }
        }

        public static class YearReportBean {
            private String date;
            private String lr;
            private int lrb;
            private String sr;
            private int srb;
            private String zc;
            private int zcb;

            public String getDate() {
                return date;
            }

            public String getLr() {
                return lr;
            }

            public int getLrb() {
                return lrb;
            }

            public String getSr() {
                return sr;
            }

            public int getSrb() {
                return srb;
            }

            public String getZc() {
                return zc;
            }

            public int getZcb() {
                return zcb;
            }
        }
    }
}
