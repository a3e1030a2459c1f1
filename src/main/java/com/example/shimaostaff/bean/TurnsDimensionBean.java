package com.example.shimaostaff.bean;

public class TurnsDimensionBean {
    public static class ValueBean {
        public static class FunctionVOSBean {
        }
    }
}
