package com.example.shimaostaff.ckaddpage.Rectification.bean;

public class GetScoreDetailsReq {
    private String checkMethods;
    private String sampling;
    private String standardsOfGrading;
    private String terms;

    public String getCheckMethods() {
        return checkMethods;
    }

    public String getSampling() {
        return sampling;
    }

    public String getStandardsOfGrading() {
        return standardsOfGrading;
    }

    public String getTerms() {
        return terms;
    }
}
