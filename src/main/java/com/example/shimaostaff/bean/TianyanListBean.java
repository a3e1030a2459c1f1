/*
 * Holds a list of camera entries, each with a name, an index code and a selection flag. All three
 * are plain strings with unchecked accessors, and the list itself may be null until set.
 */
package com.example.shimaostaff.bean;

import java.util.List;

/**
 * 天眼摄像头列表。isSelect 为 "1" 表示该摄像头是当前选中的一个。
 */
public class TianyanListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String cameraName;
        private String cameraIndexCode;
        /**
         * This is a String, not a boolean, so a test for "1" needs equals() rather than ==, and
         * the field is null until set.
         */
        private String isSelect;

        public String getCameraName() {
            return cameraName;
        }

        public void setCameraName(String cameraName) {
            this.cameraName = cameraName;
        }

        /**
         * The index code is kept as its own string next to the display name, and no format is
         * enforced on it.
         */
        public String getCameraIndexCode() {
            return cameraIndexCode;
        }

        public void setCameraIndexCode(String cameraIndexCode) {
            this.cameraIndexCode = cameraIndexCode;
        }

        public String getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(String isSelect) {
            this.isSelect = isSelect;
        }
    }
}
