package com.example.shimaostaff.bean;

public class TSGetBaseListBean {
    private String dataKey;
    private String dataName;
    private MajorLineBean majorLine;

    public String getDataKey() {
        return dataKey;
    }

    public String getDataName() {
        return dataName;
    }

    public MajorLineBean getMajorLine() {
        return majorLine;
    }

    public static class MajorLineBean {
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
