/*
 * Keeps one check item's editable state in three parallel sets of fields, each with a verdict and
 * a reason, plus the functional dimension and two document lists. id and name have setters but no
 * getters, so what is set there cannot be read back through this class. The verdicts are Integer,
 * so one that is never set stays null instead of defaulting to 0.
 */
package com.ck.internalcontrol.bean.phasell;

import java.util.List;

/**
 * 页面上编辑中的一个检查项：zj_ 为项目自检，qy_ 为区域检查，cc_ 为区域抽检（1 是，2 否，0 不适用）。
 */
public class PhasellUploadBean {
    private String id;
    private String name;
    private String all_bm_name;
    private String functionDimId;
    /**
     * Null until set; unbox only after a null check, since comparing a null Integer with an int
     * throws.
     */
    private Integer zj_check;
    /**
     * Stored apart from zj_check, so changing the verdict does not clear this text.
     */
    private String zj_checkReason;
    /**
     * Only the zj_ side carries an item code; the qy_ and cc_ sides have none.
     */
    private String zj_itemCode;
    private Integer qy_check;
    private String qy_checkReason;
    private Integer cc_check;
    private String cc_checkReason;
    /**
     * This list has no prefix while the other has cc_, and there is no qy_ list, so region-check
     * documents have no field in this bean.
     */
    private List<FileBean> itemRequiredDocuments;
    private List<FileBean> cc_itemRequiredDocuments;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAll_bm_name() {
        return all_bm_name;
    }

    public void setAll_bm_name(String all_bm_name) {
        this.all_bm_name = all_bm_name;
    }

    public String getFunctionDimId() {
        return functionDimId;
    }

    public void setFunctionDimId(String functionDimId) {
        this.functionDimId = functionDimId;
    }

    public Integer getZj_check() {
        return zj_check;
    }

    public void setZj_check(Integer zj_check) {
        this.zj_check = zj_check;
    }

    public String getZj_checkReason() {
        return zj_checkReason;
    }

    public void setZj_checkReason(String zj_checkReason) {
        this.zj_checkReason = zj_checkReason;
    }

    public String getZj_itemCode() {
        return zj_itemCode;
    }

    public void setZj_itemCode(String zj_itemCode) {
        this.zj_itemCode = zj_itemCode;
    }

    public Integer getQy_check() {
        return qy_check;
    }

    public void setQy_check(Integer qy_check) {
        this.qy_check = qy_check;
    }

    public String getQy_checkReason() {
        return qy_checkReason;
    }

    public void setQy_checkReason(String qy_checkReason) {
        this.qy_checkReason = qy_checkReason;
    }

    public Integer getCc_check() {
        return cc_check;
    }

    public void setCc_check(Integer cc_check) {
        this.cc_check = cc_check;
    }

    public String getCc_checkReason() {
        return cc_checkReason;
    }

    public void setCc_checkReason(String cc_checkReason) {
        this.cc_checkReason = cc_checkReason;
    }

    public List<FileBean> getItemRequiredDocuments() {
        return itemRequiredDocuments;
    }

    public void setItemRequiredDocuments(List<FileBean> itemRequiredDocuments) {
        this.itemRequiredDocuments = itemRequiredDocuments;
    }

    public List<FileBean> getCc_itemRequiredDocuments() {
        return cc_itemRequiredDocuments;
    }

    public void setCc_itemRequiredDocuments(List<FileBean> cc_itemRequiredDocuments) {
        this.cc_itemRequiredDocuments = cc_itemRequiredDocuments;
    }
}
