/*
 * Response holder whose value combines three parts: buildDataList with building ids and names,
 * divideData with three integer counts, and gridData, a page of grids that each list their
 * buildings. Counts are strings in grid rows but ints in divideData. All fields are private and
 * have no setters, so they can only be filled reflectively and otherwise stay null, zero or false.
 */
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

    /**
     * Uses buildId, whereas BuildingDtoListBean uses buildingId. Keep the two names apart when
     * mapping between them.
     */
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
        /**
         * isOwe and status are strings, so any check on them must compare text.
         */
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
        /**
         * Plain int counts that read zero when absent.
         */
        private int before;
        private int nothing;
        private int now;

        public int getBefore() {
            return before;
        }

        public int getNothing() {
            return nothing;
        }

        public int getNow() {
            return now;
        }
    }

    public static class ListBean {
        private List<BuildingDtoListBean> buildingDtoList;
        private String gridId;
        private String gridName;
        /**
         * Kept as strings, the same pair that GridOwnNumBean holds.
         */
        private String oweNum;
        private String userNum;

        public List<BuildingDtoListBean> getBuildingDtoList() {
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
        private List<BuildDataListBean> buildDataList;
        private DivideDataBean divideData;
        private GridDataBean gridData;

        public List<BuildDataListBean> getBuildDataList() {
            return buildDataList;
        }

        public DivideDataBean getDivideData() {
            return divideData;
        }

        public GridDataBean getGridData() {
            return gridData;
        }

        public static class GridDataBean {
            private List<ListBean> list;
            /**
             * Paging position of list. Both values read 0 if they were never set.
             */
            private int nowPage;
            private int totalPage;

            /**
             * Null, not empty, when the list was absent.
             */
            public List<ListBean> getList() {
                return list;
            }

            public int getNowPage() {
                return nowPage;
            }

            public int getTotalPage() {
                return totalPage;
            }
        }
    }
}
