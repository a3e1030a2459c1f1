package com.example.shimaostaff.ckaddpage.pos;

public class BuildingUnitListBean {
    public static class ValueBean {
        public static class HouseDataBean {
        }

        public static class UnitListBean {
        }
    }
}
