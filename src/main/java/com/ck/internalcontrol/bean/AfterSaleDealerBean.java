/*
 * A response wrapper whose value holds the dealer's id and company name. There are no setters, and
 * value is null when the response lacks that key.
 */
package com.ck.internalcontrol.bean;

/**
 * 经销代理商信息（dealerMember/dealerInfo）。
 */
public class AfterSaleDealerBean {
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private String dealerId;
        private String companyName;

        public String getDealerId() {
            return dealerId;
        }

        public String getCompanyName() {
            return companyName;
        }
    }
}
