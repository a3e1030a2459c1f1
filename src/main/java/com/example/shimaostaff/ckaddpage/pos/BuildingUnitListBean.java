package com.example.shimaostaff.ckaddpage.pos;

import java.util.List;

public class BuildingUnitListBean {
    private String message;
    private BuildingUnitListBean.ValueBean value;
    private boolean state;

    public String getMessage() {
        return message;
    }

    public BuildingUnitListBean.ValueBean getValue() {
        return value;
    }

    public boolean isState() {
        return state;
    }

    public static class ValueBean {
        private String before;
        private String nothing;
        private String now;
        private List<HouseDataBean> houseData;
        private List<UnitListBean> unitList;

        public String getBefore() {
            return before;
        }

        public String getNothing() {
            return nothing;
        }

        public String getNow() {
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
