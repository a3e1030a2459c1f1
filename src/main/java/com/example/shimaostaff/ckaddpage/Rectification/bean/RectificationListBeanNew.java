package com.example.shimaostaff.ckaddpage.Rectification.bean;

public class RectificationListBeanNew {
    public static class ValueBean {
        public static class RowsBean {
        }
    }
}
