package com.example.shimaostaff.bean;

public class GetLineAndTypeBean {
    public static class ChildrenBean {
    }
}
