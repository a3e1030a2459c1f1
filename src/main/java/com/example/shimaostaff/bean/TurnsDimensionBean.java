/*
 * Models a list of dimensions, each with an int checkType, an id, a name and a nested list of
 * FunctionVOSBean entries that each hold a function id and name. Readers go from getValue() to
 * each ValueBean and then to its getFunctionVOS(). Either list may be null until set.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class TurnsDimensionBean {
    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    public static class ValueBean {
        /**
         * Primitive int, so a missing checkType reads as 0.
         */
        private int checkType;
        private String dimId;
        private String dimName;
        /**
         * May be null or empty for a dimension that has no functions set.
         */
        private List<FunctionVOSBean> functionVOS;

        public int getCheckType() {
            return checkType;
        }

        public void setCheckType(int checkType) {
            this.checkType = checkType;
        }

        public String getDimId() {
            return dimId;
        }

        public void setDimId(String dimId) {
            this.dimId = dimId;
        }

        public String getDimName() {
            return dimName;
        }

        public void setDimName(String dimName) {
            this.dimName = dimName;
        }

        public List<FunctionVOSBean> getFunctionVOS() {
            return functionVOS;
        }

        public void setFunctionVOS(List<FunctionVOSBean> functionVOS) {
            this.functionVOS = functionVOS;
        }

        /**
         * One function entry: a funId and funName pair with plain accessors.
         */
        public static class FunctionVOSBean {
            private String funId;
            private String funName;

            public String getFunId() {
                return funId;
            }

            public void setFunId(String funId) {
                this.funId = funId;
            }

            public String getFunName() {
                return funName;
            }

            public void setFunName(String funName) {
                this.funName = funName;
            }
        }
    }
}
