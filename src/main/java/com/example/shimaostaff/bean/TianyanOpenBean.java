/*
 * Wraps a DataBean with one boolean isopen flag. data can be null, and isopen reads false when it
 * was never set.
 */
package com.example.shimaostaff.bean;

/**
 * 所选区域是否开通天眼
 */
public class TianyanOpenBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private boolean isopen;

        public boolean isIsopen() {
            return isopen;
        }

        public void setIsopen(boolean isopen) {
            this.isopen = isopen;
        }
    }
}
