/*
 * The row type has id and name pairs for building, unit and room, so one class can hold any of the
 * three levels; fields a response does not carry stay null.
 */
package com.ck.internalcontrol.bean;

import java.util.List;

/**
 * 楼栋/单元/房间列表（searchBuild、searchUnit、searchRoom 共用）。
 */
public class RentAndSaleHouseInfoListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Callers pick the getter pair that matches the level they asked for; another pair returns
         * null unless that level was also set.
         */
        public static class ListBean {
            private String buildingId;
            private String buildingName;
            private String unitId;
            private String unitName;
            private String roomId;
            private String roomName;

            public String getBuildingId() {
                return buildingId;
            }

            public String getBuildingName() {
                return buildingName;
            }

            public String getUnitId() {
                return unitId;
            }

            public String getUnitName() {
                return unitName;
            }

            public String getRoomId() {
                return roomId;
            }

            public String getRoomName() {
                return roomName;
            }
        }
    }
}
