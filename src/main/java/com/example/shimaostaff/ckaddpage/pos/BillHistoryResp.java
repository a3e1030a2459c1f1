/*
 * Response holder with getters only: state and message describe the call's outcome, and value
 * wraps a list of payment rows. No setters or constructors exist, so the fields can only be set
 * reflectively; otherwise they keep Java defaults.
 */
package com.example.shimaostaff.ckaddpage.pos;

import java.util.List;

public class BillHistoryResp {
    private String message;
    private ValueBean value;
    /**
     * Reads false when never set.
     */
    private boolean state;

    public String getMessage() {
        return message;
    }

    public ValueBean getValue() {
        return value;
    }

    public boolean isState() {
        return state;
    }

    public static class ValueBean {
        private List<RowsBean> rows;

        /**
         * Returns null, not an empty list, when rows were never set.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String houseName;
            private int id;
            /**
             * payAmount and totalAmount are independent doubles; nothing here relates them.
             */
            private double payAmount;
            private int payMethod;
            private String payOrderId;
            /**
             * Dates are kept as the strings received; no parsing happens here.
             */
            private String payTime;
            private double totalAmount;
            private String yearAndMonth;

            public String getHouseName() {
                return houseName;
            }

            public int getId() {
                return id;
            }

            public double getPayAmount() {
                return payAmount;
            }

            public int getPayMethod() {
                return payMethod;
            }

            public String getPayOrderId() {
                return payOrderId;
            }

            public String getPayTime() {
                return payTime;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public String getYearAndMonth() {
                return yearAndMonth;
            }
        }
    }
}
