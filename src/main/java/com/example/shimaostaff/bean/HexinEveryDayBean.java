package com.example.shimaostaff.bean;

public class HexinEveryDayBean {
    public static class ValueBean {
    }
}
