/*
 * Holder for a list of payment bill rows with an error code and message. Each RowsBean describes
 * one bill: its fee item, amounts, house, unit, building and divide, payee, pay status and fiscal
 * period, plus a price string and an enable flag. Every field is private and reached through plain
 * getters and setters that do no checks or conversions. Boxed and Object-typed fields may hold
 * null, so callers must check before unboxing or casting.
 */
package com.example.shimaostaff.ckaddpage.pos;

import java.util.List;

public class PaymentBillList {

    /**
     * Boxed Integer, so a missing code stays null instead of 0.
     */
    private Integer errcode;
    private String errmsg;
    private List<RowsBean> data;

    /**
     * Returns null when no code was set; comparing the result with an int literal unboxes it and
     * then throws NullPointerException.
     */
    public Integer getErrcode() {
        return errcode;
    }

    public void setErrcode(Integer errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes affect every other holder
     * of this object.
     */
    public List<RowsBean> getData() {
        return data;
    }

    /**
     * Stores the reference as given; null is accepted and later makes getData return null.
     */
    public void setData(List<RowsBean> data) {
        this.data = data;
    }

    /**
     * One bill row. Accessors pass values through unchanged, so no field is derived from another.
     */
    public static class RowsBean {

        /**
         * Boxed Long; no unit or time zone is applied here.
         */
        private Long updationDate;
        private Integer rowVersion;
        private Integer isDeleted;
        private Integer enabledFlag;
        private String id;
        private String code;
        private String feeItemId;
        private String feeItemName;
        /**
         * Object-typed fields have no fixed type, so callers must test the runtime type before
         * casting any value read from them.
         */
        private Object invoiceFpNumber;
        private Object invoiceSjNumber;
        /**
         * amount is a Double while price below is a String; nothing here links the two, so setting
         * one leaves the other unchanged.
         */
        private Double amount;
        private Object incomeAmount;
        private Object balanceAmount;
        private Object refundAmount;
        /**
         * Integer codes are stored as given, with no range or meaning checked in this class.
         */
        private Integer payType;
        private Object payMode;
        private Object collectionChannel;
        private Object remark;
        private String houseId;
        private String houseInnerName;
        private String clientName;
        private String unitId;
        private String unitCode;
        private String buildingId;
        private String buildingName;
        private String divideId;
        private String divideName;


        /**
         * payeeId is an Object while payeeUserName is a String, so the two need separate handling.
         */
        private Object payeeId;
        private String payeeUserName;
        private Integer payStatus;
        private Object payDatetime;
        private Integer fiscalPeriod;
        private Object costCenterId;
        private Object costCenterCode;
        private Object costCenterName;
        private Object customerId;
        private Object customerCode;
        private Object customerName;
        private Object parkingLotId;
        private Object telephone;

        /**
         * Returns null until setPrice is called.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Declared after its accessors, which is legal in Java; field order does not affect
         * access.
         */
        private String price;

        /**
         * A primitive boolean, so it starts false and can never be null, unlike the boxed flags
         * above.
         */
        private boolean isEnable;

        /**
         * The field is named isEnable, while this accessor pair follows the bean property name
         * enable, so field-based and accessor-based mappings see different names.
         */
        public boolean isEnable() {
            return isEnable;
        }
        /**
         * Overwrites the flag unconditionally; there is no link to enabledFlag.
         */
        public void setEnable(boolean enable) {
            isEnable = enable;
        }

        /**
         * May return null; unboxing it to long without a check throws NullPointerException.
         */
        public Long getUpdationDate() {
            return updationDate;
        }

        public void setUpdationDate(Long updationDate) {
            this.updationDate = updationDate;
        }

        public Integer getRowVersion() {
            return rowVersion;
        }

        public void setRowVersion(Integer rowVersion) {
            this.rowVersion = rowVersion;
        }

        /**
         * Integer flag kept separate from isEnable and enabledFlag; none of the three is derived
         * from another.
         */
        public Integer getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(Integer isDeleted) {
            this.isDeleted = isDeleted;
        }

        /**
         * Returns the boxed value as stored; callers decide what each number means.
         */
        public Integer getEnabledFlag() {
            return enabledFlag;
        }

        public void setEnabledFlag(Integer enabledFlag) {
            this.enabledFlag = enabledFlag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getFeeItemId() {
            return feeItemId;
        }

        public void setFeeItemId(String feeItemId) {
            this.feeItemId = feeItemId;
        }

        public String getFeeItemName() {
            return feeItemName;
        }

        public void setFeeItemName(String feeItemName) {
            this.feeItemName = feeItemName;
        }

        public Object getInvoiceFpNumber() {
            return invoiceFpNumber;
        }

        public void setInvoiceFpNumber(Object invoiceFpNumber) {
            this.invoiceFpNumber = invoiceFpNumber;
        }

        public Object getInvoiceSjNumber() {
            return invoiceSjNumber;
        }

        public void setInvoiceSjNumber(Object invoiceSjNumber) {
            this.invoiceSjNumber = invoiceSjNumber;
        }

        /**
         * May return null; arithmetic on the result unboxes it and throws NullPointerException
         * when absent.
         */
        public Double getAmount() {
            return amount;
        }

        /**
         * Any Double is accepted, including negatives, NaN and null.
         */
        public void setAmount(Double amount) {
            this.amount = amount;
        }

        /**
         * Returns whatever object was stored, with no conversion to a number.
         */
        public Object getIncomeAmount() {
            return incomeAmount;
        }

        public void setIncomeAmount(Object incomeAmount) {
            this.incomeAmount = incomeAmount;
        }

        public Object getBalanceAmount() {
            return balanceAmount;
        }

        public void setBalanceAmount(Object balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        public Object getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(Object refundAmount) {
            this.refundAmount = refundAmount;
        }

        /**
         * Null when unset; switch statements on the result unbox it and throw
         * NullPointerException.
         */
        public Integer getPayType() {
            return payType;
        }

        public void setPayType(Integer payType) {
            this.payType = payType;
        }

        public Object getPayMode() {
            return payMode;
        }

        public void setPayMode(Object payMode) {
            this.payMode = payMode;
        }

        public Object getCollectionChannel() {
            return collectionChannel;
        }

        public void setCollectionChannel(Object collectionChannel) {
            this.collectionChannel = collectionChannel;
        }

        /**
         * remark is typed Object, so text written here is not guaranteed to come back as a String.
         */
        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getHouseInnerName() {
            return houseInnerName;
        }

        public void setHouseInnerName(String houseInnerName) {
            this.houseInnerName = houseInnerName;
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public String getUnitId() {
            return unitId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public String getUnitCode() {
            return unitCode;
        }

        public void setUnitCode(String unitCode) {
            this.unitCode = unitCode;
        }

        public String getBuildingId() {
            return buildingId;
        }

        public void setBuildingId(String buildingId) {
            this.buildingId = buildingId;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public String getDivideId() {
            return divideId;
        }

        public void setDivideId(String divideId) {
            this.divideId = divideId;
        }

        public String getDivideName() {
            return divideName;
        }

        public void setDivideName(String divideName) {
            this.divideName = divideName;
        }

        public Object getPayeeId() {
            return payeeId;
        }

        public void setPayeeId(Object payeeId) {
            this.payeeId = payeeId;
        }

        public String getPayeeUserName() {
            return payeeUserName;
        }

        public void setPayeeUserName(String payeeUserName) {
            this.payeeUserName = payeeUserName;
        }

        /**
         * Boxed status code; null must be handled before comparing with int values.
         */
        public Integer getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(Integer payStatus) {
            this.payStatus = payStatus;
        }

        public Object getPayDatetime() {
            return payDatetime;
        }

        public void setPayDatetime(Object payDatetime) {
            this.payDatetime = payDatetime;
        }

        /**
         * Stored as given, with no format check on the period number.
         */
        public Integer getFiscalPeriod() {
            return fiscalPeriod;
        }

        public void setFiscalPeriod(Integer fiscalPeriod) {
            this.fiscalPeriod = fiscalPeriod;
        }

        public Object getCostCenterId() {
            return costCenterId;
        }

        public void setCostCenterId(Object costCenterId) {
            this.costCenterId = costCenterId;
        }

        public Object getCostCenterCode() {
            return costCenterCode;
        }

        public void setCostCenterCode(Object costCenterCode) {
            this.costCenterCode = costCenterCode;
        }

        public Object getCostCenterName() {
            return costCenterName;
        }

        public void setCostCenterName(Object costCenterName) {
            this.costCenterName = costCenterName;
        }

        /**
         * The customer fields are all Object-typed and independent of clientName, which is a
         * String.
         */
        public Object getCustomerId() {
            return customerId;
        }

        public void setCustomerId(Object customerId) {
            this.customerId = customerId;
        }

        public Object getCustomerCode() {
            return customerCode;
        }

        public void setCustomerCode(Object customerCode) {
            this.customerCode = customerCode;
        }

        public Object getCustomerName() {
            return customerName;
        }

        public void setCustomerName(Object customerName) {
            this.customerName = customerName;
        }

        public Object getParkingLotId() {
            return parkingLotId;
        }

        public void setParkingLotId(Object parkingLotId) {
            this.parkingLotId = parkingLotId;
        }

        /**
         * Returns the stored object; callers must check for null and type before using it as text.
         */
        public Object getTelephone() {
            return telephone;
        }

        /**
         * Any object is accepted, including null; nothing validates it as a phone number.
         */
        public void setTelephone(Object telephone) {
            this.telephone = telephone;
        }

    }
}
