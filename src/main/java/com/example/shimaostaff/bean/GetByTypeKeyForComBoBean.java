package com.example.shimaostaff.bean;

public class GetByTypeKeyForComBoBean {
    public static class ChildrenBean {
    }
}
