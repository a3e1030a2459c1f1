/*
 * Describes a fee-list response: errcode and errmsg, plus a list of fee groups. Each group holds
 * server amounts and ids alongside client-only selection and display flags. The nested classes
 * model per-month amounts and per-meter amounts, and BillMeterDetails is the row model that
 * BillCheckFeeView reads and edits. The fields are public, so the getters and setters are just one
 * way to reach them.
 */
package com.example.shimaostaff.ckaddpage.pos;

import java.util.List;

public class BillCombineList {

    public int errcode;
    public String errmsg;
    public List<DataBean> data;

    public static class DataBean {

        public String arrearsAmount;
        public String parkingName;
        public String parkingId;
        public String feeItemName;
        public String divideId;
        public String feeItemId;
        /**
         * These untyped fields keep whatever structure the parser produces, so callers convert
         * them before use.
         */
        public Object fixedPreDetils;
        public Object meterDetails;
        public Object details;
        public Integer meterFlag;
        public Object arrearsMonthFeeMap;
        public String chargeTypeCode;
        public int isAdvancePayment;
        public String mainNum;//示数
        public String emptyNum;//底数
        public String emptyNumPay;//实际可使用

        public String clickEmptyNumPay;

        public Float advancePaymentAmount = 0f;
        public Integer isBundled;
        public Integer arrearsMonthCount;

        public boolean expand = false;

        private String monthOrMoney;

        /**
         * Fee groups start selected, while BillDetailPeriod, FixedPreDetilsBean and
         * BillMeterDetails items start unselected.
         */
        public boolean isSelected = true;
        public boolean clickIsShowAlpha = true;
        public boolean isDepositSelected = false;
        public boolean isDepositSelectedSelected = false;
        public boolean isInput = false;
        /**
         * Kept as text, starting at "0.0".
         */
        public String isInputNum = "0.0";
        public boolean meterFlagCheckMore = false;

        public Integer getMeterFlag() {
            return this.meterFlag;
        }

        public void setMeterFlag(Integer meterFlag) {
            this.meterFlag = meterFlag;
        }

        public Object getMeterDetails() {
            return this.meterDetails;
        }

        public void setMeterDetails(Object meterDetails) {
            this.meterDetails = meterDetails;
        }

        /**
         * Backed by isShow, which is declared below and defaults to false.
         */
        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        private boolean isShow = false;

        public void setMonthOrMoney(String monthOrMoney) {
            this.monthOrMoney = monthOrMoney;
        }

        public String getMonthOrMoney() {
            return monthOrMoney;
        }

        /**
         * BillDetailPeriod and FixedPreDetilsBean have the same shape: a month number, an amount
         * kept as a string, and a selection flag.
         */
        public static class BillDetailPeriod {

            public boolean isSelected = false;

            public int month;
            public String amount;


            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public int getMonth() {
                return month;
            }

            public void setMonth(int month) {
                this.month = month;
            }
        }

        public static class FixedPreDetilsBean {

            public boolean isSelected = false;
            public String amount;
            public int month;


            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public int getMonth() {
                return month;
            }

            public void setMonth(int month) {
                this.month = month;
            }
        }

        /**
         * Amounts here are strings, so they can hold an empty value or unparsed user text.
         * BillCheckFeeView uses payMoney in per-meter mode and allTotal in combined mode, while
         * arrearsAmount is the numeric amount owed.
         */
        public static class BillMeterDetails {

            public String allTotal;
            public boolean isSelected = false;
            public String meterName;
            public String payMoney;
            public String meterId;
            public double arrearsAmount;

        }
    }
}
