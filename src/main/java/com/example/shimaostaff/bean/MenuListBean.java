package com.example.shimaostaff.bean;

public class MenuListBean {
    public static class ValueBean {
        public static class ChildrenBeanXX {
            public static class ChildrenBeanX {
                public static class ChildrenBean {
                }
            }
        }
    }
}
