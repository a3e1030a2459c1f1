package com.example.shimaostaff.ckaddpage.pos;

import java.util.List;

public class BillDetailsRespV2 {
    public Value value;

    public static class Value {
        public List<BillDetailsBean> billDetails;
        public int pointAccount;
        public List<PreDetailsBean> preDetails;

        public static class Detail {
            public static class PayInfoDetail {
                public String amount;
                public String chargeDesc;
                public List<BillDetailsRespV2.Value.Detail.PayInfoDetail.Charge> chargeList;
                public String chargeParkingName;
                public String invoiceType;

                public static class Charge {
                    public String chargeAmount;
                    public String chargeCostDate;
                    public String chargeEndDate;
                    public String chargeStartDate;
                    public String invoiceType;
                }
            }
        }

        public static class BillDetailsBean {
        }

        public static class PreDetailsBean {
        }
    }
}
