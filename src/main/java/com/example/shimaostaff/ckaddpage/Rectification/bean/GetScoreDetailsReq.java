/*
 * Plain holder for four text values, checkMethods, sampling, standardsOfGrading and terms, each
 * with a getter and setter. Every field is null until set, and no validation happens here, so
 * empty or null values pass through unchanged.
 */
package com.example.shimaostaff.ckaddpage.Rectification.bean;

public class GetScoreDetailsReq {
    private String checkMethods;
    private String sampling;
    private String standardsOfGrading;
    private String terms;

    public String getCheckMethods() {
        return checkMethods;
    }

    public void setCheckMethods(String checkMethods) {
        this.checkMethods = checkMethods;
    }

    public String getSampling() {
        return sampling;
    }

    public void setSampling(String sampling) {
        this.sampling = sampling;
    }

    public String getStandardsOfGrading() {
        return standardsOfGrading;
    }

    public void setStandardsOfGrading(String standardsOfGrading) {
        this.standardsOfGrading = standardsOfGrading;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }
}
