/*
 * Pairs a fee item's id with its name; both fields have setters, so the object can be built one
 * field at a time.
 */
package com.example.shimaostaff.ckaddpage.bean;

/**
 * 收费项选择页返回的收费项
 */
public class SelectPayItem {
    private String feeItemId;
    private String feeItemName;

    public String getFeeItemId() {
        return feeItemId;
    }

    public void setFeeItemId(String feeItemId) {
        this.feeItemId = feeItemId;
    }

    public String getFeeItemName() {
        return feeItemName;
    }

    public void setFeeItemName(String feeItemName) {
        this.feeItemName = feeItemName;
    }
}
