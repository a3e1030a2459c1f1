/*
 * Models a payment record response: a state flag and a message wrap a value holding the payment
 * method, status, amounts, point use, times and house info. Bill details are nested inside as
 * payment items, and each item lists its charges. Every field is private and no accessors are
 * declared, so only reflection can fill or read them.
 */
package com.example.shimaostaff.ckaddpage.pos;

import java.util.List;

public class BillDetailsRespV2Again {

    private ValueBean value;
    private String message;
    /**
     * Boxed types here and below let each field stay null when it holds no value.
     */
    private Boolean state;

    public static class ValueBean {

        private Integer payMethod;
        private String divideName;
        private Integer payStatus;
        private Double payAmount;
        private Double totalAmount;

        private BillDetailsBean billDetails;
        private String divideId;
        private Double pointAccount;
        private Integer isUsePoint;
        private Long createTime;
        private Long payTime;
        private String trxid;
        private String houseName;
        private Integer id;
        private String houseSfid;
        private String invoiceType;

        public static class BillDetailsBean {
            private Double amount;
            private List<PayInfoDetailListBean> payInfoDetailList;

            public static class PayInfoDetailListBean {

                private Double amount;
                private String chargeDesc;
                private List<ChargeListBean> chargeList;

                /**
                 * Each charge line carries its own amount, type name and code, and a point-pay
                 * marker, alongside ids that link it to its payment and receivable.
                 */
                public static class ChargeListBean {

                    private Integer id;
                    private Integer paymentId;
                    private String chargeReceivableId;
                    private Double chargeAmount;
                    private String chargeTypeName;
                    private Integer isPointPay;
                    private String chargeTypeCode;
                    private String chargeDesc;
                    private String chargeParkingId;
                }
            }
        }
    }
}
