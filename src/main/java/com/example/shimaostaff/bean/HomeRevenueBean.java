package com.example.shimaostaff.bean;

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
            private Index1Bean index1;
            private Index2Bean index2;
            private IndexAllBean indexAll;

            public Index1Bean getIndex1() {
                return index1;
            }

            public Index2Bean getIndex2() {
                return index2;
            }

            public IndexAllBean getIndexAll() {
                return indexAll;
            }

            public static class Index1Bean {
            }

            public static class Index2Bean {
            }

            public static class IndexAllBean {
            }
        }

        public static class NavYearBean {
            private Index1Bean index1;
            private Index2Bean index2;
            private IndexAllBean indexAll;

            public Index1Bean getIndex1() {
                return index1;
            }

            public Index2Bean getIndex2() {
                return index2;
            }

            public IndexAllBean getIndexAll() {
                return indexAll;
            }

            public static class Index1Bean {
            }

            public static class Index2Bean {
            }

            public static class IndexAllBean {
            }
        }
    }
}
