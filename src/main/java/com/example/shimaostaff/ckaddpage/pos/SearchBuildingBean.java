package com.example.shimaostaff.ckaddpage.pos;

public class SearchBuildingBean {
    public static class ValueBean {
        public static class HouseDataBean {
        }
    }
}
