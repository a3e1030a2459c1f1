/*
 * Read-only result: a state flag plus a value listing successList strings and errorList entries of
 * meterCode and reason. No setters exist, so fields are filled by reflection or stay at null and
 * false.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class KeyBean {
    private ValueBean value;
    private boolean state;

    public ValueBean getValue() {
        return value;
    }

    public boolean isState() {
        return state;
    }

    public static class ValueBean {
        /**
         * Either list may be null on its own, so callers must check both before iterating.
         */
        private List<ErrorListBean> errorList;
        private List<String> successList;

        public List<ErrorListBean> getErrorList() {
            return errorList;
        }

        public List<String> getSuccessList() {
            return successList;
        }

        public static class ErrorListBean {
            private String meterCode;
            private String reason;

            public String getMeterCode() {
                return meterCode;
            }

            public String getReason() {
                return reason;
            }
        }
    }
}
