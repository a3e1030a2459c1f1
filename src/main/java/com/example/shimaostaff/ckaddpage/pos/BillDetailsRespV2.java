package com.example.shimaostaff.ckaddpage.pos;

public class BillDetailsRespV2 {
    public static class Value {
        public static class Detail {
            public static class PayInfoDetail {
                public static class Charge {
                }
            }
        }
    }
}
