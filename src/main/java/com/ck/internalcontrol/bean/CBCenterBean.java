/*
 * A response whose value lists cost centers, each pairing a code and display name with a separate
 * sapCode, all kept as strings. value is null when the key is absent.
 */
package com.ck.internalcontrol.bean;

import java.util.List;

/**
 * 成本中心（getSapCode）。
 */
public class CBCenterBean {
    private List<ValueBean> value;

    public List<ValueBean> getValue() {
        return value;
    }

    public static class ValueBean {
        private String costCenterCode;
        private String costCenterName;
        private String sapCode;

        public String getCostCenterCode() {
            return costCenterCode;
        }

        public String getCostCenterName() {
            return costCenterName;
        }

        public String getSapCode() {
            return sapCode;
        }
    }
}
