package com.example.shimaostaff.ckaddpage.pos;

import java.util.List;

public class BuildingListBean {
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

    public static class BuildDataListBean {
        private String buildId;
        private String buildingName;

        public String getBuildId() {
            return buildId;
        }

        public String getBuildingName() {
            return buildingName;
        }
    }

    public static class BuildingDtoListBean {
        private String buildingId;
        private String buildingName;
        private String isOwe;
        private String status;

        public String getBuildingId() {
            return buildingId;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getIsOwe() {
            return isOwe;
        }

        public String getStatus() {
            return status;
        }
    }

    public static class DivideDataBean {
        private String before;
        private String nothing;
        private String now;

        public String getBefore() {
            return before;
        }

        public String getNothing() {
            return nothing;
        }

        public String getNow() {
            return now;
        }
    }

    public static class ListBean {
        private String buildingDtoList;
        private String gridId;
        private String gridName;
        private String oweNum;
        private String userNum;

        public String getBuildingDtoList() {
            return buildingDtoList;
        }

        public String getGridId() {
            return gridId;
        }

        public String getGridName() {
            return gridName;
        }

        public String getOweNum() {
            return oweNum;
        }

        public String getUserNum() {
            return userNum;
        }
    }

    public static class ValueBean {
        private String buildDataList;
        private BuildingListBean.DivideDataBean divideData;
        private GridDataBean gridData;

        public String getBuildDataList() {
            return buildDataList;
        }

        public BuildingListBean.DivideDataBean getDivideData() {
            return divideData;
        }

        public GridDataBean getGridData() {
            return gridData;
        }

        public static class GridDataBean {
            private List<BuildingListBean.ListBean> list;
            private String nowPage;
            private int totalPage;

            public List<BuildingListBean.ListBean> getList() {
                return list;
            }

            public String getNowPage() {
                return nowPage;
            }

            public int getTotalPage() {
                return totalPage;
            }
        }
    }
}
