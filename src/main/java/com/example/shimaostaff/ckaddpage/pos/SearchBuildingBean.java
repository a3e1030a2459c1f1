/*
 * Response holder whose value holds only a house list. Its rows have the same three fields as
 * BuildingUnitListBean.ValueBean.HouseDataBean, but the two are separate types, so one cannot be
 * passed where the other is expected.
 */
package com.example.shimaostaff.ckaddpage.pos;

import java.util.List;

public class SearchBuildingBean {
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
        /**
         * Null when absent.
         */
        private List<HouseDataBean> houseData;

        public List<HouseDataBean> getHouseData() {
            return houseData;
        }

        public static class HouseDataBean {
            private String houseId;
            private String houseName;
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
    }
}
