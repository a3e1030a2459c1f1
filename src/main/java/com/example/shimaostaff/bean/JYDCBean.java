/*
 * Holds a type name, a budget amount, a fact amount and a ratio, all set and read independently.
 */
package com.example.shimaostaff.bean;

public class JYDCBean {
    /**
     * Stored as given, not derived: setting budgetAmount or factAmount never recomputes
     * amountRatio.
     */
    private double amountRatio;
    private long budgetAmount;
    private long factAmount;
    private String typeName;

    public double getAmountRatio() {
        return amountRatio;
    }

    public void setAmountRatio(double amountRatio) {
        this.amountRatio = amountRatio;
    }

    public long getBudgetAmount() {
        return budgetAmount;
    }

    public void setBudgetAmount(long budgetAmount) {
        this.budgetAmount = budgetAmount;
    }

    public long getFactAmount() {
        return factAmount;
    }

    public void setFactAmount(long factAmount) {
        this.factAmount = factAmount;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
