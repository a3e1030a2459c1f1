/*
 * Read-only nested holder: value has budget and navYear, each with three BigDecimal fields,
 * index1, index2 and indexAll. There are no setters, so the private fields are filled only by
 * reflection or stay null.
 */
package com.example.shimaostaff.bean;

import java.math.BigDecimal;

public class HomeRevenueBean {
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private BudgetBean budget;
        private NavYearBean navYear;

        public BudgetBean getBudget() {
            return budget;
        }

        public NavYearBean getNavYear() {
            return navYear;
        }

        public static class BudgetBean {
            /**
             * BigDecimal keeps exact decimal values. Compare them with compareTo, because equals
             * also compares scale, so 1.0 and 1.00 are not equal.
             */
            private BigDecimal index1;
            private BigDecimal index2;
            private BigDecimal indexAll;

            public BigDecimal getIndex1() {
                return index1;
            }

            public BigDecimal getIndex2() {
                return index2;
            }

            public BigDecimal getIndexAll() {
                return indexAll;
            }
        }

        /**
         * Same fields as BudgetBean, but a separate type.
         */
        public static class NavYearBean {
            private BigDecimal index1;
            private BigDecimal index2;
            private BigDecimal indexAll;

            public BigDecimal getIndex1() {
                return index1;
            }

            public BigDecimal getIndex2() {
                return index2;
            }

            public BigDecimal getIndexAll() {
                return indexAll;
            }
        }
    }
}
