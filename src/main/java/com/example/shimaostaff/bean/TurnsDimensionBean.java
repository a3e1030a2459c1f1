package com.example.shimaostaff.bean;

import java.util.List;

public class TurnsDimensionBean {
    private String value;

    public String getValue() {
        return value;
    }

    public static class ValueBean {
        private int checkType;
        private String dimId;
        private String dimName;
        private List<TurnsDimensionBean.ValueBean.FunctionVOSBean> functionVOS;

        public int getCheckType() {
            return checkType;
        }

        public void setCheckType(int checkType) {
            this.checkType = checkType;
        }

        public String getDimId() {
            return dimId;
        }

        public String getDimName() {
            return dimName;
        }

        public List<TurnsDimensionBean.ValueBean.FunctionVOSBean> getFunctionVOS() {
            return functionVOS;
        }

        public static class FunctionVOSBean {
            private String funId;
            private String funName;

            public String getFunId() {
                return funId;
            }

            public String getFunName() {
                return funName;
            }
        }
    }
}
