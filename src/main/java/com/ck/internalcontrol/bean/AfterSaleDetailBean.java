/*
 * A read-only tree for one after-sales order. value holds the header, customer and address, visit
 * window, cancellation, response and handling fields, plus lists of handling records and
 * materials. Almost every scalar is a String kept exactly as sent; only the two flags are boxed
 * Integers. A few fields have setters, so the same object can be edited and sent back.
 */
package com.ck.internalcontrol.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 售后单详情（getDetailCheck）。value 里的大写键用 @SerializedName 对应，提交时整体作为 modelMap 回传。
 */
public class AfterSaleDetailBean {
    /**
     * This is null when the response has no value key, so callers must check it before reading any
     * field.
     */
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        /**
         * taskId needs no annotation because its JSON key matches the field name exactly.
         */
        private String taskId;
        @SerializedName("ORDER_STATUS")
        private String oRDER_STATUS;
        @SerializedName("BUSINESS_TYPE")
        private String bUSINESS_TYPE;
        @SerializedName("ORDER_NO")
        private String oRDER_NO;
        @SerializedName("SN_NUM")
        private String sN_NUM;
        @SerializedName("CREATE_BY_NAME")
        private String cREATE_BY_NAME;
        @SerializedName("CREATE_TIME")
        private String cREATE_TIME;
        @SerializedName("CUSTOMER_NAME")
        private String cUSTOMER_NAME;
        @SerializedName("CUSTOMER_MOBILE")
        private String cUSTOMER_MOBILE;
        @SerializedName("PROVINCE_NAME")
        private String pROVINCE_NAME;
        @SerializedName("CITY_NAME")
        private String cITY_NAME;
        @SerializedName("VILLAGE_NAME")
        private String vILLAGE_NAME;
        @SerializedName("DETAIL_ADDRESS")
        private String dETAIL_ADDRESS;
        @SerializedName("PRODUCT_NAME")
        private String pRODUCT_NAME;
        @SerializedName("NEED_DESC")
        private String nEED_DESC;
        @SerializedName("SALE_TYPE")
        private String sALE_TYPE;
        @SerializedName("COME_START_TIME")
        private String cOME_START_TIME;
        @SerializedName("COME_END_TIME")
        private String cOME_END_TIME;
        /**
         * 是否上门
         */
        @SerializedName("COME_FLAG")
        private Integer cOME_FLAG;
        @SerializedName("CANNEL_TYPE")
        private String cANNEL_TYPE;
        @SerializedName("CANNEL_REASON")
        private String cANNEL_REASON;
        @SerializedName("RESPOND_BY_NAME")
        private String rESPOND_BY_NAME;
        @SerializedName("RESPOND_TIME")
        private String rESPOND_TIME;
        @SerializedName("RESPOND_OVER_FLAG")
        private Integer rESPOND_OVER_FLAG;
        @SerializedName("HANDLE_BY_NAME")
        private String hANDLE_BY_NAME;
        @SerializedName("HANDLE_TIME")
        private String hANDLE_TIME;
        @SerializedName("HANDLE_REMARK")
        private String hANDLE_REMARK;
        /**
         * 处理图片，CheckBillPicOfflineBean 列表的 JSON
         */
        @SerializedName("HANDLE_PIC")
        private String hANDLE_PIC;
        /**
         * 处理记录
         */
        private List<OpinionsBean> opinions;
        /**
         * 所用物料及费用
         */
        private List<MaterialsBean> materials;

        public String getTaskId() {
            return taskId;
        }

        /**
         * The status and type fields stay raw server strings; nothing in this class maps them to
         * labels.
         */
        public String getoRDER_STATUS() {
            return oRDER_STATUS;
        }

        public String getbUSINESS_TYPE() {
            return bUSINESS_TYPE;
        }

        public String getoRDER_NO() {
            return oRDER_NO;
        }

        public String getsN_NUM() {
            return sN_NUM;
        }

        /**
         * Setters exist only for the serial number, the visit window, the visit flag, and the
         * cancel type and reason. So only these values can be replaced on the client before
         * posting back.
         */
        public void setsN_NUM(String sN_NUM) {
            this.sN_NUM = sN_NUM;
        }

        public String getcREATE_BY_NAME() {
            return cREATE_BY_NAME;
        }

        public String getcREATE_TIME() {
            return cREATE_TIME;
        }

        public String getcUSTOMER_NAME() {
            return cUSTOMER_NAME;
        }

        public String getcUSTOMER_MOBILE() {
            return cUSTOMER_MOBILE;
        }

        public String getpROVINCE_NAME() {
            return pROVINCE_NAME;
        }

        public String getcITY_NAME() {
            return cITY_NAME;
        }

        public String getvILLAGE_NAME() {
            return vILLAGE_NAME;
        }

        public String getdETAIL_ADDRESS() {
            return dETAIL_ADDRESS;
        }

        public String getpRODUCT_NAME() {
            return pRODUCT_NAME;
        }

        public String getnEED_DESC() {
            return nEED_DESC;
        }

        public String getsALE_TYPE() {
            return sALE_TYPE;
        }

        /**
         * The visit window is two free-form strings; nothing here parses them or checks that the
         * start comes before the end.
         */
        public String getcOME_START_TIME() {
            return cOME_START_TIME;
        }

        public void setcOME_START_TIME(String cOME_START_TIME) {
            this.cOME_START_TIME = cOME_START_TIME;
        }

        public String getcOME_END_TIME() {
            return cOME_END_TIME;
        }

        public void setcOME_END_TIME(String cOME_END_TIME) {
            this.cOME_END_TIME = cOME_END_TIME;
        }

        /**
         * This is a boxed Integer, so a missing key stays null instead of defaulting to 0, and
         * unboxing it straight into an int throws. rESPOND_OVER_FLAG follows the same rule.
         */
        public Integer getcOME_FLAG() {
            return cOME_FLAG;
        }

        public void setcOME_FLAG(Integer cOME_FLAG) {
            this.cOME_FLAG = cOME_FLAG;
        }

        public String getcANNEL_TYPE() {
            return cANNEL_TYPE;
        }

        public void setcANNEL_TYPE(String cANNEL_TYPE) {
            this.cANNEL_TYPE = cANNEL_TYPE;
        }

        public String getcANNEL_REASON() {
            return cANNEL_REASON;
        }

        public void setcANNEL_REASON(String cANNEL_REASON) {
            this.cANNEL_REASON = cANNEL_REASON;
        }

        public String getrESPOND_BY_NAME() {
            return rESPOND_BY_NAME;
        }

        public String getrESPOND_TIME() {
            return rESPOND_TIME;
        }

        public Integer getrESPOND_OVER_FLAG() {
            return rESPOND_OVER_FLAG;
        }

        public String gethANDLE_BY_NAME() {
            return hANDLE_BY_NAME;
        }

        public String gethANDLE_TIME() {
            return hANDLE_TIME;
        }

        public String gethANDLE_REMARK() {
            return hANDLE_REMARK;
        }

        /**
         * This returns the raw text, so the pictures need a second JSON parse after the outer
         * response. It is null when the key is absent.
         */
        public String gethANDLE_PIC() {
            return hANDLE_PIC;
        }

        /**
         * Both lists map from lower-case keys without annotations, and they come back null rather
         * than empty when the key is missing.
         */
        public List<OpinionsBean> getOpinions() {
            return opinions;
        }

        public List<MaterialsBean> getMaterials() {
            return materials;
        }

        /**
         * This is Serializable so the records can go into an Intent or Bundle. All five fields are
         * Strings, which keeps the whole object serializable.
         */
        public static class OpinionsBean implements Serializable {
            private String roamName;
            private String handleTime;
            private String handleByName;
            private String remark;
            private String status;

            public String getRoamName() {
                return roamName;
            }

            public String getHandleTime() {
                return handleTime;
            }

            public String getHandleByName() {
                return handleByName;
            }

            public String getRemark() {
                return remark;
            }

            public String getStatus() {
                return status;
            }
        }

        /**
         * Unlike OpinionsBean, this is not Serializable. materialCost is a boxed Double, so a
         * missing cost stays null and summing costs needs a null check first.
         */
        public static class MaterialsBean {
            private String materialName;
            private Double materialCost;

            public String getMaterialName() {
                return materialName;
            }

            public Double getMaterialCost() {
                return materialCost;
            }
        }
    }
}
