package com.example.shimaostaff.ckaddpage.pos;

import java.util.List;

public class BillList {
    public static class BillDetail {
        public List<BillList.BillDetail.BillDetailPeriod> details;
        public boolean expand;
        public int isAdvancePayment;
        public int isBundled;
        public boolean isSelected;

        public static class BillDetailPeriod {
            public String amount;
            public boolean isSelected;
            public String month;
        }
    }
}
