package com.example.shimaostaff.ckaddpage.pos;

public class BillHistoryResp {
    public static class ValueBean {
        public static class RowsBean {
        }
    }
}
