/*
 * Holds one base-list entry: a dataKey and dataName pair plus a nested MajorLineBean with its own
 * key and name. All four strings are independent and unchecked, and majorLine may be null, so
 * check getMajorLine() before calling its getKey() or getName().
 */
package com.example.shimaostaff.bean;

public class TSGetBaseListBean {
    private String dataKey;
    private String dataName;
    private MajorLineBean majorLine;

    public String getDataKey() {
        return dataKey;
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public MajorLineBean getMajorLine() {
        return majorLine;
    }

    public void setMajorLine(MajorLineBean majorLine) {
        this.majorLine = majorLine;
    }

    /**
     * Nested key and name pair with plain accessors and no checks.
     */
    public static class MajorLineBean {
        private String key;
        private String name;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
