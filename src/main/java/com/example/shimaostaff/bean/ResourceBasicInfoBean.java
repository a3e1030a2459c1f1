package com.example.shimaostaff.bean;

public class ResourceBasicInfoBean {
    public static class ValueBean {
        public static class ChildrenBean {
        }
    }
}
