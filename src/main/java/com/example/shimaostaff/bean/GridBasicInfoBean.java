package com.example.shimaostaff.bean;

import java.util.List;

public class GridBasicInfoBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String gridRange;
        private String id;
        private String gridName;
        private String gridType;

        public String getGridRange() {
            return gridRange;
        }

        public String getId() {
            return id;
        }

        public String getGridName() {
            return gridName;
        }

        public String getGridType() {
            return gridType;
        }
    }
}
