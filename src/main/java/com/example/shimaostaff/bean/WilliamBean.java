/*
 * Wraps a ValueBean of four lists: integers in orgList, doubles in yearList, and two report lists
 * of OrgReportBean and YearReportBean rows. Nothing here has setters, so every field keeps its
 * default of null or 0 unless something writes private fields directly.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class WilliamBean {
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private List<Integer> orgList;
        private List<OrgReportBean> orgReport;
        private List<Double> yearList;
        private List<YearReportBean> yearReport;

        public List<Integer> getOrgList() {
            return orgList;
        }

        public List<OrgReportBean> getOrgReport() {
            return orgReport;
        }

        public List<Double> getYearList() {
            return yearList;
        }

        public List<YearReportBean> getYearReport() {
            return yearReport;
        }

        /**
         * Each org row holds a name and three floats, lr, sr and zc, which read 0 when never set.
         */
        public static class OrgReportBean {
            /**
             * Floats keep about seven significant digits, so large values lose precision.
             */
            private float lr;
            private String name;
            private float sr;
            private float zc;

            public float getLr() {
                return lr;
            }

            public String getName() {
                return name;
            }

            public float getSr() {
                return sr;
            }

            public float getZc() {
                return zc;
            }
        }

        /**
         * Each year row pairs a date string with the same lr, sr and zc floats, plus lrb, srb and
         * zcb beside them.
         */
        public static class YearReportBean {
            private String date;
            private float lr;
            private float lrb;
            private float sr;
            private float srb;
            private float zc;
            private float zcb;

            public String getDate() {
                return date;
            }

            public float getLr() {
                return lr;
            }

            public float getLrb() {
                return lrb;
            }

            public float getSr() {
                return sr;
            }

            public float getSrb() {
                return srb;
            }

            public float getZc() {
                return zc;
            }

            public float getZcb() {
                return zcb;
            }
        }
    }
}
