package com.example.shimaostaff.bean;

public class XCGD_DetailBean {
    public static class ValueBean {
        public static class DataBean {
            public static class ZyxcgdBean {
                public static class SubInspectionWorkOrderFlowNodeBean {
                }
            }
        }
    }
}
