/*
 * Room entity row for one audit check item in its common-issue update table, keyed by the string
 * sn and holding the item's ids, audit-turn ids, dimension names, check and rectification-review
 * scores, photos, comments and reviewers. Every persisted field is private, so Room reads and
 * writes each one through its get/set or is/set pair, and renaming either half breaks the column
 * mapping. Four Integer getters turn null into 0 while the rest pass null through. The
 * localCacheNoUpload flag marks rows that are to be kept locally only.
 */
package com.ck.internalcontrol.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "table_audit_common_issues_data_update")
public class CommonIssuesData {

    /**辅助*/
    @PrimaryKey
    @NonNull
    private String sn;

    /**
     * sn is the primary-key column, so writing an object whose sn was changed targets a different
     * row instead of editing the stored one.
     */
    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * Per the field note, true means the row may only be saved locally and not uploaded. The
     * is/set naming is the boolean accessor form Room matches to the localCacheNoUpload field.
     */
    public boolean isLocalCacheNoUpload() {
        return localCacheNoUpload;
    }

    public void setLocalCacheNoUpload(boolean localCacheNoUpload) {
        this.localCacheNoUpload = localCacheNoUpload;
    }

    /**本地标记上传（true不允许上传，只能保存本地）*/
    private boolean localCacheNoUpload;

    /** 采购执行任务单品表主键ID */
    private String id;
    /** 任务项明细id（审计任务单品表主键ID） */
    private String itemId;
    /** 采购项目id */
    private String itemCode;

    /**老的扣减分*/
    private String oldDeductScore;
    /**老的允许最大扣减分*/
    private String oldNoCheckScore;

    /**是否为常见问题 0-是，1-否*/
    private Integer isCommonIssue;
    /**常见问题发生频率*/
    private String commonRate;
    /**本次常见问题最近2期审核中是否犯过 0-是，1-否*/
    private Integer turnsFlag;
    /**
     * Being transient, this gets no column from Room and lives only on the in-memory object. It is
     * 0 on every row read back from the table, though toString still prints it.
     */
    private transient long rowVersion;

    /**业务审计维度Id*/
    private String bizDimId;
    /**管理审计功能维度Id*/
    private String funcDimId;
    /**管理审计功能维度名*/
    private String funcDimName;
    /**审计轮次id*/
    private String auditTurnsId;
    /**审计轮次任务项id*/
    private String auditTurnsPrjId;
    /**抽样*/
    private String sampling;
    /**条款*/
    private String terms;
    /**检查方法*/
    private String checkMethods;
    /**评分标准*/
    private String standardsOfGrading;
    /**设置分数*/
    private Integer settingScore;
    /**是否检查 0：是 1：否*/
    private Integer doCheck = 1;
    /**不检查扣减分*/
    private Integer noCheckScore;
    /**检查扣减分*/
    private Integer checkDeductScore;
    /**检查照片*/
    private String checkPictures;
    /**检查备注*/
    private String checkComment;
    /**检查人*/
    private String checkBy;
    /**整改审核是否需要审核 0：是 1：否*/
    private Integer doReviewCheck = 1;
    /**允许最大扣减分*/
    private Integer noReviewScore;
    /**最新修改的扣减分*/
    private Integer reviewDeductScore;
    /**整改审核照片*/
    private String reviewPictures;
    /**整改审核备注*/
    private String reviewComment;
    /**整改复审人*/
    private String reviewBy;
    /**业务审计维度名称*/
    private String bizDimName;
    /**业务审计子维度名称*/
    private String bizSubDimName;

    /**
     * id is an ordinary column, not the key (sn is), and no unique index is declared, so two rows
     * can carry the same id.
     */
    public String getId() {
        return  id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    /**
     * Unlike the getters for settingScore, doCheck, noCheckScore and doReviewCheck,
     * getIsCommonIssue and getTurnsFlag return the stored Integer as is. A caller that unboxes
     * into int must handle null first.
     */
    public Integer getIsCommonIssue() {
        return isCommonIssue;
    }

    public Integer getTurnsFlag() {
        return turnsFlag;
    }

    public long getRowVersion() {
        return rowVersion;
    }

    public void setRowVersion(long rowVersion) {
        this.rowVersion = rowVersion;
    }

    public String getBizDimId() {
        return bizDimId;
    }

    public void setBizDimId(String bizDimId) {
        this.bizDimId = bizDimId;
    }

    public String getFuncDimId() {
        return funcDimId;
    }

    public void setFuncDimId(String funcDimId) {
        this.funcDimId = funcDimId;
    }

    public String getFuncDimName() {
        return funcDimName;
    }

    public void setFuncDimName(String funcDimName) {
        this.funcDimName = funcDimName;
    }

    public String getOldDeductScore() {
        return oldDeductScore;
    }

    public void setOldDeductScore(String oldDeductScore) {
        this.oldDeductScore = oldDeductScore;
    }

    public String getOldNoCheckScore() {
        return oldNoCheckScore;
    }

    public void setOldNoCheckScore(String oldNoCheckScore) {
        this.oldNoCheckScore = oldNoCheckScore;
    }

    public void setIsCommonIssue(Integer isCommonIssue) {
        this.isCommonIssue = isCommonIssue;
    }

    public String getCommonRate() {
        return commonRate;
    }

    public void setCommonRate(String commonRate) {
        this.commonRate = commonRate;
    }

    public void setTurnsFlag(Integer turnsFlag) {
        this.turnsFlag = turnsFlag;
    }

    public String getAuditTurnsId() {
        return auditTurnsId;
    }

    public void setAuditTurnsId(String auditTurnsId) {
        this.auditTurnsId = auditTurnsId;
    }

    public String getAuditTurnsPrjId() {
        return auditTurnsPrjId;
    }

    public void setAuditTurnsPrjId(String auditTurnsPrjId) {
        this.auditTurnsPrjId = auditTurnsPrjId;
    }

    public String getSampling() {
        return sampling;
    }

    public void setSampling(String sampling) {
        this.sampling = sampling;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public String getCheckMethods() {
        return checkMethods;
    }

    public void setCheckMethods(String checkMethods) {
        this.checkMethods = checkMethods;
    }

    public String getStandardsOfGrading() {
        return standardsOfGrading;
    }

    public void setStandardsOfGrading(String standardsOfGrading) {
        this.standardsOfGrading = standardsOfGrading;
    }

    /**
     * Returns 0 when no setting score is stored, so callers always get a number. A stored 0 and a
     * missing score look the same here.
     */
    public Integer getSettingScore() {
        return settingScore == null?0:settingScore;
    }

    public void setSettingScore(Integer settingScore) {
        this.settingScore = settingScore;
    }

    /**
     * A new object starts at 1 (not checked). An explicit null, however, reads back as 0, which
     * per the field note means checked: setDoCheck(null) followed by getDoCheck() gives 0.
     */
    public Integer getDoCheck() {
        return doCheck == null?0:doCheck;
    }

    public void setDoCheck(Integer doCheck) {
        this.doCheck = doCheck;
    }

    /**
     * Null reads as 0, so an item with no stored not-checked deduction counts as deducting
     * nothing.
     */
    public Integer getNoCheckScore() {
        return noCheckScore == null?0:noCheckScore;
    }

    public void setNoCheckScore(Integer noCheckScore) {
        this.noCheckScore = noCheckScore;
    }

    /**
     * Returns null when no check deduction is recorded, with no 0 default as getNoCheckScore has.
     */
    public Integer getCheckDeductScore() {
        return checkDeductScore;
    }

    public void setCheckDeductScore(Integer checkDeductScore) {
        this.checkDeductScore = checkDeductScore;
    }

    public String getCheckPictures() {
        return checkPictures;
    }

    public void setCheckPictures(String checkPictures) {
        this.checkPictures = checkPictures;
    }

    public String getCheckComment() {
        return checkComment;
    }

    public void setCheckComment(String checkComment) {
        this.checkComment = checkComment;
    }

    public String getCheckBy() {
        return checkBy;
    }

    public void setCheckBy(String checkBy) {
        this.checkBy = checkBy;
    }

    /**
     * Same pattern as getDoCheck. A new object holds 1 (no review needed), but an explicit null
     * reads back as 0, which means a review is needed.
     */
    public Integer getDoReviewCheck() {
        return doReviewCheck == null ? 0:doReviewCheck;
    }

    public void setDoReviewCheck(Integer doReviewCheck) {
        this.doReviewCheck = doReviewCheck;
    }

    /**
     * noReviewScore here and reviewDeductScore below both return null untouched when unset.
     */
    public Integer getNoReviewScore() {
        return noReviewScore;
    }

    public void setNoReviewScore(Integer noReviewScore) {
        this.noReviewScore = noReviewScore;
    }

    public Integer getReviewDeductScore() {
        return reviewDeductScore;
    }

    public void setReviewDeductScore(Integer reviewDeductScore) {
        this.reviewDeductScore = reviewDeductScore;
    }

    public String getReviewPictures() {
        return reviewPictures;
    }

    public void setReviewPictures(String reviewPictures) {
        this.reviewPictures = reviewPictures;
    }

    public String getReviewComment() {
        return reviewComment;
    }

    public void setReviewComment(String reviewComment) {
        this.reviewComment = reviewComment;
    }

    public String getReviewBy() {
        return reviewBy;
    }

    public void setReviewBy(String reviewBy) {
        this.reviewBy = reviewBy;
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

    /**
     * Builds a debug string of every field, including the transient rowVersion and, last, the key
     * sn. String fields are wrapped in single quotes, and null fields print as null.
     */
    @Override
    public String toString() {
        return "CommonIssuesData{" +
                "id='" + id + '\'' +
                ", itemId='" + itemId + '\'' +
                ", itemCode='" + itemCode + '\'' +
                ", oldDeductScore='" + oldDeductScore + '\'' +
                ", oldNoCheckScore='" + oldNoCheckScore + '\'' +
                ", isCommonIssue=" + isCommonIssue +
                ", commonRate='" + commonRate + '\'' +
                ", turnsFlag=" + turnsFlag +
                ", rowVersion=" + rowVersion +
                ", bizDimId='" + bizDimId + '\'' +
                ", funcDimId='" + funcDimId + '\'' +
                ", funcDimName='" + funcDimName + '\'' +
                ", auditTurnsId='" + auditTurnsId + '\'' +
                ", auditTurnsPrjId='" + auditTurnsPrjId + '\'' +
                ", sampling='" + sampling + '\'' +
                ", terms='" + terms + '\'' +
                ", checkMethods='" + checkMethods + '\'' +
                ", standardsOfGrading='" + standardsOfGrading + '\'' +
                ", settingScore=" + settingScore +
                ", doCheck=" + doCheck +
                ", noCheckScore=" + noCheckScore +
                ", checkDeductScore=" + checkDeductScore +
                ", checkPictures='" + checkPictures + '\'' +
                ", checkComment='" + checkComment + '\'' +
                ", checkBy='" + checkBy + '\'' +
                ", doReviewCheck=" + doReviewCheck +
                ", noReviewScore=" + noReviewScore +
                ", reviewDeductScore=" + reviewDeductScore +
                ", reviewPictures='" + reviewPictures + '\'' +
                ", reviewComment='" + reviewComment + '\'' +
                ", reviewBy='" + reviewBy + '\'' +
                ", bizDimName='" + bizDimName + '\'' +
                ", bizSubDimName='" + bizSubDimName + '\'' +
                ", localCacheNoUpload=" + localCacheNoUpload +
                ", sn='" + sn + '\'' +
                '}';
    }
}
