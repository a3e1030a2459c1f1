/*
 * Holds the filter choices for meter reading as four lists of key and name pairs, wrapped in a
 * value with a success flag. Every field has only a getter, so values are filled reflectively. A
 * list missing from the source stays null, and state stays false.
 */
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
        private List<ApproveTypeBean> approveType;
        private List<MeterAttrBean> meterAttr;
        private List<MeterTypeBean> meterType;
        private List<SubmitTypeBean> submitType;

        /**
         * Returns the stored list itself, not a copy, so edits made by a caller change this bean.
         */
        public List<ApproveTypeBean> getApproveType() {
            return approveType;
        }

        public List<MeterAttrBean> getMeterAttr() {
            return meterAttr;
        }

        public List<MeterTypeBean> getMeterType() {
            return meterType;
        }

        public List<SubmitTypeBean> getSubmitType() {
            return submitType;
        }

        /**
         * The four option classes share the same key and name shape but are separate types, so a
         * list of one cannot be passed where another is expected.
         */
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
