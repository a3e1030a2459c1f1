/*
 * Carries one page of meter-reading rows together with the page number, the page count and a
 * success flag. The outer and page classes are read-only and filled reflectively. Each row has
 * setters, so callers can change its fields after loading. Rows are kept in the order the list
 * holds them and are returned by reference.
 */
package com.example.shimaostaff.ckaddpage.bean;

import java.util.List;

public class MeterReadListBean {
    private ValueBean value;
    private boolean state;

    public ValueBean getValue() {
        return value;
    }

    public boolean isState() {
        return state;
    }

    public static class ValueBean {
        private List<ListBean> list;
        /**
         * Both are ints that default to 0 when absent, so a missing page number cannot be told
         * apart from an actual 0.
         */
        private int pageNum;
        private int pages;

        /**
         * Returns null when no list was set, since the field has no default.
         */
        public List<ListBean> getList() {
            return list;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Each row is a plain mutable record whose setters store values as given, including null,
         * with no checks.
         */
        public static class ListBean {
            private String approveType;
            private String baseId;
            private String bigType;
            private String houseNum;
            /**
             * listSource is an int and canAction a boolean, so they fall back to 0 and false when
             * unset, unlike the string fields, which stay null.
             */
            private int listSource;
            private String meterAttrName;
            private String meterCode;
            private String meterType;
            private String meterTypeName;
            private String readMeterType;
            private String source;
            private String uploadType;
            private boolean canAction;
            private String meterAttr;

            public String getApproveType() {
                return approveType;
            }

            public void setApproveType(String approveType) {
                this.approveType = approveType;
            }

            public String getBaseId() {
                return baseId;
            }

            public void setBaseId(String baseId) {
                this.baseId = baseId;
            }

            public String getBigType() {
                return bigType;
            }

            public void setBigType(String bigType) {
                this.bigType = bigType;
            }

            public String getHouseNum() {
                return houseNum;
            }

            public void setHouseNum(String houseNum) {
                this.houseNum = houseNum;
            }

            public int getListSource() {
                return listSource;
            }

            public void setListSource(int listSource) {
                this.listSource = listSource;
            }

            public String getMeterAttrName() {
                return meterAttrName;
            }

            public void setMeterAttrName(String meterAttrName) {
                this.meterAttrName = meterAttrName;
            }

            public String getMeterCode() {
                return meterCode;
            }

            public void setMeterCode(String meterCode) {
                this.meterCode = meterCode;
            }

            public String getMeterType() {
                return meterType;
            }

            public void setMeterType(String meterType) {
                this.meterType = meterType;
            }

            public String getMeterTypeName() {
                return meterTypeName;
            }

            public void setMeterTypeName(String meterTypeName) {
                this.meterTypeName = meterTypeName;
            }

            public String getReadMeterType() {
                return readMeterType;
            }

            public void setReadMeterType(String readMeterType) {
                this.readMeterType = readMeterType;
            }

            /**
             * source can be read but not set through this class, so it keeps whatever reflective
             * loading wrote.
             */
            public String getSource() {
                return source;
            }

            public String getUploadType() {
                return uploadType;
            }

            public void setUploadType(String uploadType) {
                this.uploadType = uploadType;
            }

            public boolean isCanAction() {
                return canAction;
            }

            public void setCanAction(boolean canAction) {
                this.canAction = canAction;
            }

            public void setMeterAttr(String meterAttr) {
                this.meterAttr = meterAttr;
            }
        }
    }
}
