/*
 * Holds one page of records: a list of row objects plus the paging numbers total, page and
 * pageSize. Each RowsBean is a flat record whose fields are bound by Gson @SerializedName
 * annotations to upper-case JSON keys, so the Java field names and their unusual getter names have
 * no effect on the wire format. The outer bean and its rows are plain holders with no logic.
 * Callers set or read fields, and nothing is checked or derived along the way.
 */
package com.ck.internalcontrol.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AfterSaleQuestionBean {

    /**
     * Stays null until set, so iterating it without a null check throws NullPointerException.
     */
    private List<RowsBean> rows;
    /**
     * The paging fields are boxed Integer, so they are null when never set; auto-unboxing one into
     * an int in that state throws NullPointerException.
     */
    private Integer total;
    private Integer page;
    private Integer pageSize;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public static class RowsBean {

        /**
         * Time values such as UPDATE_TIME and CREATE_TIME are held as raw strings; no parsing or
         * format check happens here.
         */
        @SerializedName("UPDATE_TIME")
        private String uPDATE_TIME;
        @SerializedName("UPDATE_BY")
        private String uPDATE_BY;
        @SerializedName("QUESTION_ONE_LEVEL")
        private String qUESTION_ONE_LEVEL;
        /**
         * The key PROC_INST_ID_ ends in an underscore, and the annotation must keep it exactly for
         * the value to bind.
         */
        @SerializedName("PROC_INST_ID_")
        private String pROC_INST_ID_;
        @SerializedName("ID")
        private String iD;
        @SerializedName("QUESTION_TWO_LEVEL")
        private String qUESTION_TWO_LEVEL;
        @SerializedName("ORDER_TYPE")
        private String oRDER_TYPE;
        @SerializedName("ORDER_STATUS")
        private String oRDER_STATUS;
        @SerializedName("TASK_ID")
        private String tASK_ID;
        @SerializedName("CREATE_BY_NAME")
        private String cREATE_BY_NAME;
        @SerializedName("CREATE_TIME")
        private String cREATE_TIME;
        @SerializedName("ORDER_NO")
        private String oRDER_NO;
        /**
         * The only numeric field of the record is a boxed Integer, so it is null when Gson finds
         * the key absent or null and must be null-checked before unboxing.
         */
        @SerializedName("VISIT_REJECT_FLAG")
        private Integer vISIT_REJECT_FLAG;
        @SerializedName("CREATE_BY")
        private String cREATE_BY;
        @SerializedName("ORG_ID")
        private String oRG_ID;
        @SerializedName("QUESTION_DESC")
        private String qUESTION_DESC;
        @SerializedName("DEALER_INST_ID")
        private String dEALER_INST_ID;
        @SerializedName("DEALER_ID")
        private String dEALER_ID;
        @SerializedName("BUSINESS_TYPE")
        private String bUSINESS_TYPE;
        @SerializedName("OLD_ORDER_NO")
        private String oLD_ORDER_NO;
        @SerializedName("DISPATCH_ROLE")
        private String dISPATCH_ROLE;

        /**
         * Accessors do no copying or validation; a setter simply replaces the stored value, null
         * included.
         */
        public String getdISPATCH_ROLE() {
            return dISPATCH_ROLE;
        }

        public void setdISPATCH_ROLE(String dISPATCH_ROLE) {
            this.dISPATCH_ROLE = dISPATCH_ROLE;
        }

        public String gettASK_ID() {
            return tASK_ID;
        }

        public void settASK_ID(String tASK_ID) {
            this.tASK_ID = tASK_ID;
        }

        public String getdEALER_ID() {
            return dEALER_ID;
        }

        public void setdEALER_ID(String dEALER_ID) {
            this.dEALER_ID = dEALER_ID;
        }

        public String getpROC_INST_ID_() {
            return pROC_INST_ID_;
        }

        public void setpROC_INST_ID_(String pROC_INST_ID_) {
            this.pROC_INST_ID_ = pROC_INST_ID_;
        }

        public String getcREATE_TIME() {
            return cREATE_TIME;
        }

        public void setcREATE_TIME(String cREATE_TIME) {
            this.cREATE_TIME = cREATE_TIME;
        }

        public String getuPDATE_TIME() {
            return uPDATE_TIME;
        }

        public void setuPDATE_TIME(String uPDATE_TIME) {
            this.uPDATE_TIME = uPDATE_TIME;
        }

        public String getiD() {
            return iD;
        }

        public void setiD(String iD) {
            this.iD = iD;
        }

        public String getoRG_ID() {
            return oRG_ID;
        }

        public void setoRG_ID(String oRG_ID) {
            this.oRG_ID = oRG_ID;
        }

        public String getcREATE_BY() {
            return cREATE_BY;
        }

        public void setcREATE_BY(String cREATE_BY) {
            this.cREATE_BY = cREATE_BY;
        }

        public String getoRDER_STATUS() {
            return oRDER_STATUS;
        }

        public void setoRDER_STATUS(String oRDER_STATUS) {
            this.oRDER_STATUS = oRDER_STATUS;
        }

        public String getuPDATE_BY() {
            return uPDATE_BY;
        }

        public void setuPDATE_BY(String uPDATE_BY) {
            this.uPDATE_BY = uPDATE_BY;
        }

        public String getbUSINESS_TYPE() {
            return bUSINESS_TYPE;
        }

        public void setbUSINESS_TYPE(String bUSINESS_TYPE) {
            this.bUSINESS_TYPE = bUSINESS_TYPE;
        }

        public String getoRDER_TYPE() {
            return oRDER_TYPE;
        }

        public void setoRDER_TYPE(String oRDER_TYPE) {
            this.oRDER_TYPE = oRDER_TYPE;
        }

        public String getdEALER_INST_ID() {
            return dEALER_INST_ID;
        }

        public void setdEALER_INST_ID(String dEALER_INST_ID) {
            this.dEALER_INST_ID = dEALER_INST_ID;
        }

        /**
         * Returns the boxed value as stored, so it can be null; compare with equals, or unbox only
         * after a null check.
         */
        public Integer getvISIT_REJECT_FLAG() {
            return vISIT_REJECT_FLAG;
        }

        public void setvISIT_REJECT_FLAG(Integer vISIT_REJECT_FLAG) {
            this.vISIT_REJECT_FLAG = vISIT_REJECT_FLAG;
        }

        public String getcREATE_BY_NAME() {
            return cREATE_BY_NAME;
        }

        public void setcREATE_BY_NAME(String cREATE_BY_NAME) {
            this.cREATE_BY_NAME = cREATE_BY_NAME;
        }

        public String getqUESTION_TWO_LEVEL() {
            return qUESTION_TWO_LEVEL;
        }

        public void setqUESTION_TWO_LEVEL(String qUESTION_TWO_LEVEL) {
            this.qUESTION_TWO_LEVEL = qUESTION_TWO_LEVEL;
        }

        public String getqUESTION_ONE_LEVEL() {
            return qUESTION_ONE_LEVEL;
        }

        public void setqUESTION_ONE_LEVEL(String qUESTION_ONE_LEVEL) {
            this.qUESTION_ONE_LEVEL = qUESTION_ONE_LEVEL;
        }

        public String getoRDER_NO() {
            return oRDER_NO;
        }

        public void setoRDER_NO(String oRDER_NO) {
            this.oRDER_NO = oRDER_NO;
        }

        public String getqUESTION_DESC() {
            return qUESTION_DESC;
        }

        public void setqUESTION_DESC(String qUESTION_DESC) {
            this.qUESTION_DESC = qUESTION_DESC;
        }

        public String getoLD_ORDER_NO() {
            return oLD_ORDER_NO;
        }

        public void setoLD_ORDER_NO(String oLD_ORDER_NO) {
            this.oLD_ORDER_NO = oLD_ORDER_NO;
        }
    }
}
