package com.example.shimaostaff.ckaddpage.pos;

public class BillList {
    public static class BillDetail {
        public static class BillDetailPeriod {
        }
    }
}
