package com.example.shimaostaff.bean;

public class KeyBean {
    public static class ValueBean {
        public static class ErrorListBean {
        }
    }
}
