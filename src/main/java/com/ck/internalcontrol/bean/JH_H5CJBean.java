/*
 * Mutable holder for one work order: ids and names of the division, TX, resource and project, plus
 * a list of SubJhgdzybBean rows. Every field has a getter and setter and the class keeps a default
 * constructor, so a setter-based parser can fill it and callers can read it back by the same
 * names. Field names keep their upper-case F_ prefix, so accessors such as getF_ID follow it.
 */
package com.ck.internalcontrol.bean;

import java.util.List;

/**
 * H5 派工单页面回传的计划工单（targetPaiOrder，fastjson 解析，须有 setter）。
 */
public class JH_H5CJBean {
    /**
     * Ids and names come in pairs, such as F_DIVIDE_ID with F_DIVIDE_NAME, and are set
     * independently; nothing keeps a pair consistent.
     */
    private String F_ID;
    private String F_ORDER_NO;
    private String F_DIVIDE_ID;
    private String F_DIVIDE_NAME;
    private String F_TX_ID;
    private String F_TX_CODE;
    private String F_TX_NAME;
    private String F_RES_ID;
    private String F_RES_NAME;
    private String F_PROJECT_ID;
    private String F_PROJECT_NAME;
    /**
     * 作业标准
     */
    private List<SubJhgdzybBean> sub_jhgdzyb;

    public String getF_ID() {
        return F_ID;
    }

    public void setF_ID(String F_ID) {
        this.F_ID = F_ID;
    }

    public String getF_ORDER_NO() {
        return F_ORDER_NO;
    }

    public void setF_ORDER_NO(String F_ORDER_NO) {
        this.F_ORDER_NO = F_ORDER_NO;
    }

    public String getF_DIVIDE_ID() {
        return F_DIVIDE_ID;
    }

    public void setF_DIVIDE_ID(String F_DIVIDE_ID) {
        this.F_DIVIDE_ID = F_DIVIDE_ID;
    }

    public String getF_DIVIDE_NAME() {
        return F_DIVIDE_NAME;
    }

    public void setF_DIVIDE_NAME(String F_DIVIDE_NAME) {
        this.F_DIVIDE_NAME = F_DIVIDE_NAME;
    }

    public String getF_TX_ID() {
        return F_TX_ID;
    }

    public void setF_TX_ID(String F_TX_ID) {
        this.F_TX_ID = F_TX_ID;
    }

    public String getF_TX_CODE() {
        return F_TX_CODE;
    }

    public void setF_TX_CODE(String F_TX_CODE) {
        this.F_TX_CODE = F_TX_CODE;
    }

    public String getF_TX_NAME() {
        return F_TX_NAME;
    }

    public void setF_TX_NAME(String F_TX_NAME) {
        this.F_TX_NAME = F_TX_NAME;
    }

    public String getF_RES_ID() {
        return F_RES_ID;
    }

    public void setF_RES_ID(String F_RES_ID) {
        this.F_RES_ID = F_RES_ID;
    }

    public String getF_RES_NAME() {
        return F_RES_NAME;
    }

    public void setF_RES_NAME(String F_RES_NAME) {
        this.F_RES_NAME = F_RES_NAME;
    }

    public String getF_PROJECT_ID() {
        return F_PROJECT_ID;
    }

    public void setF_PROJECT_ID(String F_PROJECT_ID) {
        this.F_PROJECT_ID = F_PROJECT_ID;
    }

    public String getF_PROJECT_NAME() {
        return F_PROJECT_NAME;
    }

    public void setF_PROJECT_NAME(String F_PROJECT_NAME) {
        this.F_PROJECT_NAME = F_PROJECT_NAME;
    }

    public List<SubJhgdzybBean> getSub_jhgdzyb() {
        return sub_jhgdzyb;
    }

    public void setSub_jhgdzyb(List<SubJhgdzybBean> sub_jhgdzyb) {
        this.sub_jhgdzyb = sub_jhgdzyb;
    }

    /**
     * One row: an id_ string and a resource name; the trailing underscore in id_ carries into
     * getId_ and setId_.
     */
    public static class SubJhgdzybBean {
        private String id_;
        private String F_RES_NAME;

        public String getId_() {
            return id_;
        }

        public void setId_(String id_) {
            this.id_ = id_;
        }

        public String getF_RES_NAME() {
            return F_RES_NAME;
        }

        public void setF_RES_NAME(String F_RES_NAME) {
            this.F_RES_NAME = F_RES_NAME;
        }
    }
}
