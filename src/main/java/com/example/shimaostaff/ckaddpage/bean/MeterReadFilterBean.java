package com.example.shimaostaff.ckaddpage.bean;

import java.util.List;

public class MeterReadFilterBean {
    private ValueBean value;
    private boolean state;

    public ValueBean getValue() {
        return value;
    }

    public boolean isState() {
        return state;
    }

    public static class ValueBean {
        private List<MeterReadFilterBean.ValueBean.ApproveTypeBean> approveType;
        private List<MeterReadFilterBean.ValueBean.MeterAttrBean> meterAttr;
        private List<MeterReadFilterBean.ValueBean.MeterTypeBean> meterType;
        private List<MeterReadFilterBean.ValueBean.SubmitTypeBean> submitType;

        public List<MeterReadFilterBean.ValueBean.ApproveTypeBean> getApproveType() {
            return approveType;
        }

        public List<MeterReadFilterBean.ValueBean.MeterAttrBean> getMeterAttr() {
            return meterAttr;
        }

        public List<MeterReadFilterBean.ValueBean.MeterTypeBean> getMeterType() {
            return meterType;
        }

        public List<MeterReadFilterBean.ValueBean.SubmitTypeBean> getSubmitType() {
            return submitType;
        }

        public static class ApproveTypeBean {
            private String key;
            private String name;

            public String getKey() {
                return key;
            }

            public String getName() {
                return name;
            }
        }

        public static class MeterAttrBean {
            private String key;
            private String name;

            public String getKey() {
                return key;
            }

            public String getName() {
                return name;
            }
        }

        public static class MeterTypeBean {
            private String key;
            private String name;

            public String getKey() {
                return key;
            }

            public String getName() {
                return name;
            }
        }

        public static class SubmitTypeBean {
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
}
