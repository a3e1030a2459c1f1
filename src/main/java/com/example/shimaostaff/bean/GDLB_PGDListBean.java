package com.example.shimaostaff.bean;

public class GDLB_PGDListBean {
    public static class ValueBean {
        public static class RowsBean {
        }
    }
}
