/*
 * Models one paged list response: page counters plus a list of rows, each row a flat record of an
 * order's location, customer, dealer, dispatch, response and status fields. Gson fills the fields
 * by reflection, matching upper-case JSON keys through @SerializedName, while the getters and
 * setters only read and write those fields. Nothing here validates or converts values, so times
 * stay as strings and missing keys leave nulls.
 */
package com.ck.internalcontrol.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AfterSaleListBean {
    /**
     * Boxed Integer rather than int, so a response without this key leaves null; unboxing that
     * null to int throws NullPointerException, so check before doing arithmetic.
     */
    private Integer total;
    private Integer page;
    private Integer pageSize;


    /**
     * Returns the list Gson built, or null when the response had no rows key; an empty JSON array
     * gives an empty list instead.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show through
     * getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Its place below the accessors does not change how Gson reads it.
     */
    private List<RowsBean> rows;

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


    /**
     * Static nested class, so Gson can create instances without an enclosing AfterSaleListBean;
     * each instance is one element of rows.
     */
    public static class RowsBean {
        /**
         * Field names are the JSON key with the first letter lower-cased; the annotation, not the
         * field name, decides which key is read, so renaming a field keeps the mapping while
         * changing the annotation string breaks it for that value.
         */
        @SerializedName("UPDATE_BY")
        private String uPDATE_BY;
        @SerializedName("CREATE_BY")
        private String cREATE_BY;
        //小区
        @SerializedName("VILLAGE_NAME")
        private String vILLAGE_NAME;
        @SerializedName("VILLAGE_ID")
        private String vILLAGE_ID;
        //市
        @SerializedName("CITY_NAME")
        private String cITY_NAME;
        @SerializedName("CITY_ID")
        private String cITY_ID;
        //省
        @SerializedName("PROVINCE_NAME")
        private String pROVINCE_NAME;
        @SerializedName("PROVINCE_ID")
        private String pROVINCE_ID;

        @SerializedName("DETAIL_ADDRESS")
        private String dETAIL_ADDRESS;
        @SerializedName("ORDER_NO")
        private String oRDER_NO;
        @SerializedName("CUSTOMER_MOBILE")
        private String cUSTOMER_MOBILE;
        @SerializedName("HANDLE_PIC")
        private String hANDLE_PIC;
        @SerializedName("NEED_DESC")
        private String nEED_DESC;
        @SerializedName("ORG_ID")
        private String oRG_ID;
        @SerializedName("CUSTOMER_NAME")
        private String cUSTOMER_NAME;
        /**
         * REVIEW_NUM and the three flag fields are the only Integer values in a row; a JSON number
         * fills them, and an absent key leaves null rather than 0.
         */
        @SerializedName("REVIEW_NUM")
        private Integer rEVIEW_NUM;
        @SerializedName("DEALER_ID")
        private String dEALER_ID;
        @SerializedName("RESPOND_OVER_FLAG")
        private Integer rESPOND_OVER_FLAG;
        @SerializedName("VISIT_REJECT_FLAG")
        private Integer vISIT_REJECT_FLAG;
        /**
         * Times are kept as the raw strings from the response; no parsing or time-zone handling
         * happens here.
         */
        @SerializedName("RESPOND_TIME")
        private String rESPOND_TIME;
        @SerializedName("DISPATCH_TIME")
        private String dISPATCH_TIME;
        @SerializedName("DISPATCH_BY")
        private String dISPATCH_BY;
        @SerializedName("DISPATCH_BY_NAME")
        private String dISPATCH_BY_NAME;
        @SerializedName("RESPOND_BY")
        private String rESPOND_BY;
        @SerializedName("RESPOND_BY_NAME")
        private String rESPOND_BY_NAME;

        @SerializedName("DEALER_COMPANY_NAME")
        private String dEALER_COMPANY_NAME;
        @SerializedName("CREATE_TYPE")
        private String cREATE_TYPE;
        @SerializedName("BUSINESS_TYPE")
        private String bUSINESS_TYPE;
        @SerializedName("CREATE_TIME")
        private String cREATE_TIME;
        @SerializedName("UPDATE_TIME")
        private String uPDATE_TIME;
        @SerializedName("PRODUCT_NAME")
        private String pRODUCT_NAME;
        @SerializedName("ORDER_TYPE")
        private String oRDER_TYPE;
        /**
         * The annotation string must match the response key character for character, so keep its
         * spelling as it stands.
         */
        @SerializedName("CANNEL_FLAG")
        private Integer cANNEL_FLAG;
        /**
         * The key ends with an underscore and the field keeps it, which gives the accessor names
         * getpROC_INST_ID_ and setpROC_INST_ID_.
         */
        @SerializedName("PROC_INST_ID_")
        private String pROC_INST_ID_;
        @SerializedName("SALE_TYPE")
        private String sALE_TYPE;
        private String taskId;
        @SerializedName("ORDER_STATUS")
        private String oRDER_STATUS;
        @SerializedName("ID")
        private String iD;
        @SerializedName("SN_NUM")
        private String sN_NUM;
        @SerializedName("COME_START_TIME")
        private String cOME_START_TIME;
        @SerializedName("CREATE_BY_NAME")
        private String cREATE_BY_NAME;
        /**
         * DISPATCH_ROLE : string,
         */
        @SerializedName("DISPATCH_ROLE")
        private String dISPATCH_ROLE;

        /**
         * Accessor names keep the field's lower-case first letter, as in getdISPATCH_ROLE rather
         * than getDispatchRole, so callers must use these exact names.
         */
        public String getdISPATCH_ROLE() {
            return dISPATCH_ROLE;
        }

        public void setdISPATCH_ROLE(String dISPATCH_ROLE) {
            this.dISPATCH_ROLE = dISPATCH_ROLE;
        }

        public String getcOME_START_TIME() {
            return cOME_START_TIME;
        }

        public void setcOME_START_TIME(String cOME_START_TIME) {
            this.cOME_START_TIME = cOME_START_TIME;
        }

        /**
         * Every getter in this class returns the stored field directly, null included; none
         * supplies a default.
         */
        public String gethANDLE_PIC() {
            return hANDLE_PIC;
        }

        public void sethANDLE_PIC(String hANDLE_PIC) {
            this.hANDLE_PIC = hANDLE_PIC;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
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

        public String getpROC_INST_ID_() {
            return pROC_INST_ID_;
        }

        public void setpROC_INST_ID_(String pROC_INST_ID_) {
            this.pROC_INST_ID_ = pROC_INST_ID_;
        }

        public String getiD() {
            return iD;
        }

        public void setiD(String iD) {
            this.iD = iD;
        }

        /**
         * Returns Integer, so == between two Integers compares references outside the small cached
         * range; two separately boxed values of 1000 can be != while equals is true, so use equals
         * or intValue after a null check.
         */
        public Integer getcANNEL_FLAG() {
            return cANNEL_FLAG;
        }

        public void setcANNEL_FLAG(Integer cANNEL_FLAG) {
            this.cANNEL_FLAG = cANNEL_FLAG;
        }

        /**
         * Null when the key is absent; an expression such as getrEVIEW_NUM() + 1 unboxes and
         * throws NullPointerException in that case.
         */
        public Integer getrEVIEW_NUM() {
            return rEVIEW_NUM;
        }

        public void setrEVIEW_NUM(Integer rEVIEW_NUM) {
            this.rEVIEW_NUM = rEVIEW_NUM;
        }


        public String getoRG_ID() {
            return oRG_ID;
        }

        public void setoRG_ID(String oRG_ID) {
            this.oRG_ID = oRG_ID;
        }

        public String getoRDER_NO() {
            return oRDER_NO;
        }

        public void setoRDER_NO(String oRDER_NO) {
            this.oRDER_NO = oRDER_NO;
        }


        public String getcREATE_BY() {
            return cREATE_BY;
        }

        public void setcREATE_BY(String cREATE_BY) {
            this.cREATE_BY = cREATE_BY;
        }

        public String getuPDATE_BY() {
            return uPDATE_BY;
        }

        public void setuPDATE_BY(String uPDATE_BY) {
            this.uPDATE_BY = uPDATE_BY;
        }

        public String getsN_NUM() {
            return sN_NUM;
        }

        public void setsN_NUM(String sN_NUM) {
            this.sN_NUM = sN_NUM;
        }


        public String getcUSTOMER_NAME() {
            return cUSTOMER_NAME;
        }

        public void setcUSTOMER_NAME(String cUSTOMER_NAME) {
            this.cUSTOMER_NAME = cUSTOMER_NAME;
        }


        /**
         * Held as a string, so leading zeros or a leading plus sign survive unchanged.
         */
        public String getcUSTOMER_MOBILE() {
            return cUSTOMER_MOBILE;
        }

        public void setcUSTOMER_MOBILE(String cUSTOMER_MOBILE) {
            this.cUSTOMER_MOBILE = cUSTOMER_MOBILE;
        }

        /**
         * IDs are strings; if the JSON carries a number here, Gson stores its text, so 12 becomes
         * "12".
         */
        public String getpROVINCE_ID() {
            return pROVINCE_ID;
        }

        public void setpROVINCE_ID(String pROVINCE_ID) {
            this.pROVINCE_ID = pROVINCE_ID;
        }

        public String getpROVINCE_NAME() {
            return pROVINCE_NAME;
        }

        public void setpROVINCE_NAME(String pROVINCE_NAME) {
            this.pROVINCE_NAME = pROVINCE_NAME;
        }

        public String getcITY_ID() {
            return cITY_ID;
        }

        public void setcITY_ID(String cITY_ID) {
            this.cITY_ID = cITY_ID;
        }

        public String getcITY_NAME() {
            return cITY_NAME;
        }

        public void setcITY_NAME(String cITY_NAME) {
            this.cITY_NAME = cITY_NAME;
        }

        public String getvILLAGE_ID() {
            return vILLAGE_ID;
        }

        public void setvILLAGE_ID(String vILLAGE_ID) {
            this.vILLAGE_ID = vILLAGE_ID;
        }

        public String getvILLAGE_NAME() {
            return vILLAGE_NAME;
        }

        public void setvILLAGE_NAME(String vILLAGE_NAME) {
            this.vILLAGE_NAME = vILLAGE_NAME;
        }

        /**
         * The detail address is kept apart from the province, city and village names; nothing here
         * joins them into one address.
         */
        public String getdETAIL_ADDRESS() {
            return dETAIL_ADDRESS;
        }

        public void setdETAIL_ADDRESS(String dETAIL_ADDRESS) {
            this.dETAIL_ADDRESS = dETAIL_ADDRESS;
        }

        public String getdEALER_ID() {
            return dEALER_ID;
        }

        public void setdEALER_ID(String dEALER_ID) {
            this.dEALER_ID = dEALER_ID;
        }

        public String getpRODUCT_NAME() {
            return pRODUCT_NAME;
        }

        public void setpRODUCT_NAME(String pRODUCT_NAME) {
            this.pRODUCT_NAME = pRODUCT_NAME;
        }

        public String getsALE_TYPE() {
            return sALE_TYPE;
        }

        public void setsALE_TYPE(String sALE_TYPE) {
            this.sALE_TYPE = sALE_TYPE;
        }

        public String getnEED_DESC() {
            return nEED_DESC;
        }

        public void setnEED_DESC(String nEED_DESC) {
            this.nEED_DESC = nEED_DESC;
        }

        /**
         * Returned as the raw string from the response; compare it with equals, since == on
         * strings compares references.
         */
        public String getoRDER_STATUS() {
            return oRDER_STATUS;
        }

        public void setoRDER_STATUS(String oRDER_STATUS) {
            this.oRDER_STATUS = oRDER_STATUS;
        }

        public String getcREATE_TYPE() {
            return cREATE_TYPE;
        }

        public void setcREATE_TYPE(String cREATE_TYPE) {
            this.cREATE_TYPE = cREATE_TYPE;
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

        public String getcREATE_BY_NAME() {
            return cREATE_BY_NAME;
        }

        public void setcREATE_BY_NAME(String cREATE_BY_NAME) {
            this.cREATE_BY_NAME = cREATE_BY_NAME;
        }

        /**
         * Whatever number Gson reads is kept; nothing here limits the flag to particular values.
         */
        public Integer getrESPOND_OVER_FLAG() {
            return rESPOND_OVER_FLAG;
        }

        public void setrESPOND_OVER_FLAG(Integer rESPOND_OVER_FLAG) {
            this.rESPOND_OVER_FLAG = rESPOND_OVER_FLAG;
        }

        public Integer getvISIT_REJECT_FLAG() {
            return vISIT_REJECT_FLAG;
        }

        public void setvISIT_REJECT_FLAG(Integer vISIT_REJECT_FLAG) {
            this.vISIT_REJECT_FLAG = vISIT_REJECT_FLAG;
        }

        public String getdEALER_COMPANY_NAME() {
            return dEALER_COMPANY_NAME;
        }

        public void setdEALER_COMPANY_NAME(String dEALER_COMPANY_NAME) {
            this.dEALER_COMPANY_NAME = dEALER_COMPANY_NAME;
        }

        public String getrESPOND_TIME() {
            return rESPOND_TIME;
        }

        /**
         * Setters overwrite without checks, so null or empty strings are stored exactly as given.
         */
        public void setrESPOND_TIME(String rESPOND_TIME) {
            this.rESPOND_TIME = rESPOND_TIME;
        }

        public String getdISPATCH_TIME() {
            return dISPATCH_TIME;
        }

        public void setdISPATCH_TIME(String dISPATCH_TIME) {
            this.dISPATCH_TIME = dISPATCH_TIME;
        }

        public String getdISPATCH_BY() {
            return dISPATCH_BY;
        }

        public void setdISPATCH_BY(String dISPATCH_BY) {
            this.dISPATCH_BY = dISPATCH_BY;
        }

        public String getdISPATCH_BY_NAME() {
            return dISPATCH_BY_NAME;
        }

        public void setdISPATCH_BY_NAME(String dISPATCH_BY_NAME) {
            this.dISPATCH_BY_NAME = dISPATCH_BY_NAME;
        }

        public String getrESPOND_BY() {
            return rESPOND_BY;
        }

        public void setrESPOND_BY(String rESPOND_BY) {
            this.rESPOND_BY = rESPOND_BY;
        }

        public String getrESPOND_BY_NAME() {
            return rESPOND_BY_NAME;
        }

        public void setrESPOND_BY_NAME(String rESPOND_BY_NAME) {
            this.rESPOND_BY_NAME = rESPOND_BY_NAME;
        }
    }
}
