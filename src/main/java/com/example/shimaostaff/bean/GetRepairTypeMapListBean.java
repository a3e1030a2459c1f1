package com.example.shimaostaff.bean;

public class GetRepairTypeMapListBean {
    public static class IndoorBean {
        public static class ChildrenBeanX {
        }
    }

    public static class OutdoorBean {
        public static class ChildrenBean {
        }
    }
}
