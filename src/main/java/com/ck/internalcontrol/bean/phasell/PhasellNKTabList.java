/*
 * Carries one check item: its place in the business and functional dimensions, how to check it,
 * three verdicts with their comments, and two lists of required documents. Each field has a getter
 * and a setter, so the page can change the parsed object in place, and the same object then holds
 * the edits. The verdicts are Integer rather than int because an int would turn an unanswered
 * verdict into 0 and make it look like a not-applicable answer.
 */
package com.ck.internalcontrol.bean.phasell;

import java.util.List;

/**
 * 一个检查项（getProjectItems；页面也用 fastjson 解析，故有 setter）。
 * doSelfCheck/doRegionCheck/doRegionSpotCheck：1 是，2 否，0 不适用，null 未填。
 */
public class PhasellNKTabList {
    private String id;
    private String turnsProjectId;
    private String itemCode;
    private String sn;
    private String bizDimName;
    private String bizSubDimName;
    /**
     * The functional dimension is kept as both an id and a name, but the business dimensions only
     * as names, so grouping by business dimension has to go by name.
     */
    private String functionDimId;
    private String functionDimName;
    private String checkMethods;
    private String supplementCheckMethods;
    /**
     * riskLevel and proFlag are text, so compare them with equals rather than ==.
     */
    private String riskLevel;
    private String proFlag;
    /**
     * This is an Integer like the verdicts below, so it may be null and must be checked before
     * unboxing.
     */
    private Integer isDiff;
    /**
     * Check for null before comparing with an int: an expression such as doSelfCheck == 1 unboxes
     * the value and throws NullPointerException when it is unset.
     */
    private Integer doSelfCheck;
    /**
     * Set and cleared on its own; changing doSelfCheck leaves this text as it was, so a stale
     * reason can remain after the verdict changes.
     */
    private String inapplicabilityReason;
    /**
     * Kept separate from doSelfCheck, so the region verdict and the self-check verdict for one
     * item may differ.
     */
    private Integer doRegionCheck;
    private String regionCheckComment;
    private Integer doRegionSpotCheck;
    private String regionSpotCheckComment;
    /**
     * May be null; the setter keeps the given list itself, not a copy, so later changes to that
     * list show through this getter.
     */
    private List<FileBean> itemRequiredDocuments;
    /**
     * A separate list from itemRequiredDocuments, so documents put here never appear there.
     */
    private List<FileBean> regionItemRequiredDocuments;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTurnsProjectId() {
        return turnsProjectId;
    }

    public void setTurnsProjectId(String turnsProjectId) {
        this.turnsProjectId = turnsProjectId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getBizDimName() {
        return bizDimName;
    }

    public void setBizDimName(String bizDimName) {
        this.bizDimName = bizDimName;
    }

    public String getBizSubDimName() {
        return bizSubDimName;
    }

    public void setBizSubDimName(String bizSubDimName) {
        this.bizSubDimName = bizSubDimName;
    }

    public String getFunctionDimId() {
        return functionDimId;
    }

    public void setFunctionDimId(String functionDimId) {
        this.functionDimId = functionDimId;
    }

    public String getFunctionDimName() {
        return functionDimName;
    }

    public void setFunctionDimName(String functionDimName) {
        this.functionDimName = functionDimName;
    }

    public String getCheckMethods() {
        return checkMethods;
    }

    public void setCheckMethods(String checkMethods) {
        this.checkMethods = checkMethods;
    }

    public String getSupplementCheckMethods() {
        return supplementCheckMethods;
    }

    public void setSupplementCheckMethods(String supplementCheckMethods) {
        this.supplementCheckMethods = supplementCheckMethods;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getProFlag() {
        return proFlag;
    }

    public void setProFlag(String proFlag) {
        this.proFlag = proFlag;
    }

    public Integer getIsDiff() {
        return isDiff;
    }

    public void setIsDiff(Integer isDiff) {
        this.isDiff = isDiff;
    }

    public Integer getDoSelfCheck() {
        return doSelfCheck;
    }

    public void setDoSelfCheck(Integer doSelfCheck) {
        this.doSelfCheck = doSelfCheck;
    }

    public String getInapplicabilityReason() {
        return inapplicabilityReason;
    }

    public void setInapplicabilityReason(String inapplicabilityReason) {
        this.inapplicabilityReason = inapplicabilityReason;
    }

    public Integer getDoRegionCheck() {
        return doRegionCheck;
    }

    public void setDoRegionCheck(Integer doRegionCheck) {
        this.doRegionCheck = doRegionCheck;
    }

    public String getRegionCheckComment() {
        return regionCheckComment;
    }

    public void setRegionCheckComment(String regionCheckComment) {
        this.regionCheckComment = regionCheckComment;
    }

    public Integer getDoRegionSpotCheck() {
        return doRegionSpotCheck;
    }

    public void setDoRegionSpotCheck(Integer doRegionSpotCheck) {
        this.doRegionSpotCheck = doRegionSpotCheck;
    }

    public String getRegionSpotCheckComment() {
        return regionSpotCheckComment;
    }

    public void setRegionSpotCheckComment(String regionSpotCheckComment) {
        this.regionSpotCheckComment = regionSpotCheckComment;
    }

    public List<FileBean> getItemRequiredDocuments() {
        return itemRequiredDocuments;
    }

    public void setItemRequiredDocuments(List<FileBean> itemRequiredDocuments) {
        this.itemRequiredDocuments = itemRequiredDocuments;
    }

    public List<FileBean> getRegionItemRequiredDocuments() {
        return regionItemRequiredDocuments;
    }

    public void setRegionItemRequiredDocuments(List<FileBean> regionItemRequiredDocuments) {
        this.regionItemRequiredDocuments = regionItemRequiredDocuments;
    }
}
