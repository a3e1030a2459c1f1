package com.example.shimaostaff.ckaddpage.Rectification.bean;

public class SearchBean {
    public static class ValueDTO {
    }
}
