package com.example.shimaostaff.bean;

public class GetPersonWorkByKeyBean {
    public static class RowsBean {
    }
}
