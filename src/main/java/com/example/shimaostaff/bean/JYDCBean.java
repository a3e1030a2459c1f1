package com.example.shimaostaff.bean;

public class JYDCBean {
    private double amountRatio;
    private long budgetAmount;
    private long factAmount;
    private String typeName;

    public double getAmountRatio() {
        return amountRatio;
    }

    public long getBudgetAmount() {
        return budgetAmount;
    }

    public long getFactAmount() {
        return factAmount;
    }

    public String getTypeName() {
        return typeName;
    }
}
