/*
 * Pairs an orgName with a double overallSatisfaction. The primitive double reads 0.0 when unset,
 * and no range is enforced on it.
 */
package com.example.shimaostaff.bean;

public class KHMYDBean {
    private String orgName;
    private double overallSatisfaction;

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public double getOverallSatisfaction() {
        return overallSatisfaction;
    }

    public void setOverallSatisfaction(double overallSatisfaction) {
        this.overallSatisfaction = overallSatisfaction;
    }
}
