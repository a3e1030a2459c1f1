/*
 * Wraps a list of grid rows. Each RowsBean holds four string fields with plain accessors and no
 * validation.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class GridBasicInfoBean {
    /**
     * Null until setRows is called. The list is stored by reference, so it is shared with the
     * caller.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * gridRange is an opaque String here; any structure inside it must be parsed by the
         * caller.
         */
        private String gridRange;
        private String id;
        private String gridName;
        private String gridType;

        public String getGridRange() {
            return gridRange;
        }

        public void setGridRange(String gridRange) {
            this.gridRange = gridRange;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGridName() {
            return gridName;
        }

        public void setGridName(String gridName) {
            this.gridName = gridName;
        }

        public String getGridType() {
            return gridType;
        }

        public void setGridType(String gridType) {
            this.gridType = gridType;
        }
    }
}
