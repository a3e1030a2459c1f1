package com.example.shimaostaff.bean;

import java.util.List;

public class GetLineAndTypeBean {
    private List<ChildrenBean> children;
    private String key;
    private String name;

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public static class ChildrenBean {
        private String key;
        private String name;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }
    }
}
