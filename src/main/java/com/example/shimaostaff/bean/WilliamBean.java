package com.example.shimaostaff.bean;

public class WilliamBean {
    public static class ValueBean {
        public static class OrgReportBean {
        }

        public static class YearReportBean {
        }
    }
}
