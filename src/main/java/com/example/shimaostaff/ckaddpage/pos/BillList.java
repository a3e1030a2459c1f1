/*
 * Mutable list-item holders. BillDetail groups period rows and carries the UI flags expand and
 * isSelected, and each period row has its own isSelected and a string amount.
 */
package com.example.shimaostaff.ckaddpage.pos;

import java.util.List;

public class BillList {
    public static class BillDetail {
        public List<BillDetailPeriod> details;
        public boolean expand;
        public int isAdvancePayment;
        /**
         * An Integer, so unlike the int isAdvancePayment it can be null.
         */
        public Integer isBundled;
        public boolean isSelected;

        public static class BillDetailPeriod {
            public String amount;
            public boolean isSelected;
            public String month;
        }
    }
}
