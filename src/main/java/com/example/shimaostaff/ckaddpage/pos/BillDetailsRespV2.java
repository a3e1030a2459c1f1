/*
 * Data holder whose value carries pointAccount and two Detail objects of the same shape,
 * billDetails and preDetails. Each Detail lists pay items, and each pay item lists its charges
 * with their dates. All fields are public with no initialisers, so absent parts stay null or zero.
 */
package com.example.shimaostaff.ckaddpage.pos;

import java.util.List;

public class BillDetailsRespV2 {
    public Value value;

    public static class Value {
        public float pointAccount;
        public Detail billDetails;
        public Detail preDetails;

        public static class Detail {
            /**
             * Null, not empty, until it is assigned.
             */
            public List<PayInfoDetail> payInfoDetailList;

            public static class PayInfoDetail {
                /**
                 * Amounts are floats, so sums built from them can carry rounding error.
                 */
                public float amount;
                public String chargeDesc;
                public List<Charge> chargeList;
                public String chargeParkingName;
                public String invoiceType;

                public static class Charge {
                    public float chargeAmount;
                    public String chargeCostDate;
                    public String chargeEndDate;
                    public String chargeStartDate;
                    public String invoiceType;
                }
            }
        }
    }
}
