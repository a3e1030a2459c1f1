package com.example.shimaostaff.bean;

public class CheckBillDetailBean {
    public static class ValueBean {
        public static class DataBean {
            public static class ZyxcgdBean {
                public static class SubInspectionWorkOrderFlowNodeBean {
                    public static class ItemListBean {
                    }
                }
            }
        }
    }
}
