/*
 * Response holder whose value has three int counts with the same names as in
 * BuildingListBean.DivideDataBean, a house list with owe flags and a unit list. Fields are private
 * without setters, so they are only filled reflectively.
 */
package com.example.shimaostaff.ckaddpage.pos;

import java.util.List;

public class BuildingUnitListBean {
    private String message;
    private ValueBean value;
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
        private int before;
        private int nothing;
        private int now;
        /**
         * Either list may be null when absent; check before iterating.
         */
        private List<HouseDataBean> houseData;
        private List<UnitListBean> unitList;

        public int getBefore() {
            return before;
        }

        public int getNothing() {
            return nothing;
        }

        public int getNow() {
            return now;
        }

        public List<HouseDataBean> getHouseData() {
            return houseData;
        }

        public List<UnitListBean> getUnitList() {
            return unitList;
        }

        public static class HouseDataBean {
            private String houseId;
            private String houseName;
            /**
             * A string, so checks compare text rather than numbers.
             */
            private String isOwe;

            public String getHouseId() {
                return houseId;
            }

            public String getHouseName() {
                return houseName;
            }

            public String getIsOwe() {
                return isOwe;
            }
        }

        public static class UnitListBean {
            private String unitId;
            private String unitName;

            public String getUnitId() {
                return unitId;
            }

            public String getUnitName() {
                return unitName;
            }
        }
    }
}
