/*
 * Request body for an immediate payment: house and divide identification, payment method,
 * description, a total amount and three lists of line items for fees, temporary parking charges
 * and parking deposits. Every field is private, set only by the constructors, and nothing in these
 * classes reads it back. TemporaryPay and Info hold amounts as strings, while TemporaryPayUp holds
 * its amount as an int.
 */
package com.example.shimaostaff.ckaddpage.pos;

import java.util.List;

public class ImmediatePaymentReq {

    private String houseName;
    private String divideId;
    private String divideName;
    private String feeDivideId;
    private String houseSfid;
    private String payDesc;
    /**
     * The total is a string and is not checked against the sum of the detail lists anywhere here.
     */
    private String payAmount;
    private String openId;

    private String unionPayGuanjiaId;
    private int payMethod;     //支付方式
    private List<Info> paymentDetails;   //缴费信息
    private List<TemporaryPay> tempDetails;   //临停车缴费
    private List<TemporaryPay> depositDetails;   //临停车缴押金

    /**
     * Parameter order differs from field order: unionPayGuanjiaId comes first and feeDivideId
     * last. Since most parameters are Strings, swapping two still compiles, so callers must match
     * positions carefully.
     */
    public ImmediatePaymentReq(String unionPayGuanjiaId, String houseName, String divideId, String divideName, String houseSfid, String openId,
                               int payMethod, String payDesc, String payAmount, List<Info> paymentDetails, List<TemporaryPay> tempDetails, List<TemporaryPay> depositDetails,String feeDivideId) {
        this.unionPayGuanjiaId = unionPayGuanjiaId;
        this.houseName = houseName;
        this.divideId = divideId;
        this.divideName = divideName;
        this.houseSfid = houseSfid;
        this.openId = openId;
        this.payMethod = payMethod;
        this.payDesc = payDesc;
        this.payAmount = payAmount;
        this.paymentDetails = paymentDetails;
        this.tempDetails = tempDetails;
        // The lists are stored by reference, so later changes by the caller show up in this
        // request.
        this.depositDetails = depositDetails;
        this.feeDivideId = feeDivideId;
    }

    /**
     * 临停车缴费请求单元
     */
    public static class TemporaryPay {

        private String chargeAmount;    //应缴费用
        private String chargeDesc;      //收费项
        private String chargeReceivableId;  //系统账单ID
        private String chargeParkingId;  //缴费停车ID
        /**
         * An int flag given by the caller; no range is enforced here.
         */
        private int isCheck;

        public TemporaryPay(String chargeAmount, String chargeDesc, String chargeReceivableId, String chargeParkingId, int isCheck) {
            this.chargeAmount = chargeAmount;
            this.chargeDesc = chargeDesc;
            this.chargeReceivableId = chargeReceivableId;
            this.chargeParkingId = chargeParkingId;
            this.isCheck = isCheck;
        }
    }

    /**
     * With no constructor or setters, an instance built in code keeps chargeAmount at 0 and every
     * string at null.
     */
    public static class TemporaryPayUp {

        private int chargeAmount;    //应缴费用
        private String chargeDesc;      //收费项
        private String chargeReceivableId;  //系统账单ID
        private String costTypeCode;  //缴费类型
        private String chargeParkingId;  //缴费停车ID
        private String meterId;

    }

    /**
     * 缴费信息
     */
    public static class Info {

        private String costTypeCode;    //缴费类型
        private String chargeAmount;    //应缴费用
        private String chargeDesc;      //收费项
        private String chargeReceivableId;  //系统账单ID
        private String meterId;
        private String chargeParkingId;

        /**
         * The parameter chargeTypeCode fills the field costTypeCode; meterId stays null with this
         * constructor.
         */
        public Info(String chargeTypeCode, String chargeAmount, String chargeDesc, String chargeReceivableId, String chargeParkingId) {
            this.costTypeCode = chargeTypeCode;
            this.chargeAmount = chargeAmount;
            this.chargeDesc = chargeDesc;
            this.chargeReceivableId = chargeReceivableId;
            this.chargeParkingId = chargeParkingId;
        }

        /**
         * Same as the five-argument constructor, and it also sets meterId.
         */
        public Info(String chargeTypeCode, String chargeAmount, String chargeDesc, String chargeReceivableId, String chargeParkingId,String meterId) {
            this.costTypeCode = chargeTypeCode;
            this.chargeAmount = chargeAmount;
            this.chargeDesc = chargeDesc;
            this.chargeReceivableId = chargeReceivableId;
            this.chargeParkingId = chargeParkingId;
            this.meterId = meterId;
        }
    }
}
