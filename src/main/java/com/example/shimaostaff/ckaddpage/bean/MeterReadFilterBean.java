package com.example.shimaostaff.ckaddpage.bean;

public class MeterReadFilterBean {
    public static class ValueBean {
        public static class ApproveTypeBean {
        }

        public static class MeterAttrBean {
        }

        public static class MeterTypeBean {
        }

        public static class SubmitTypeBean {
        }
    }
}
