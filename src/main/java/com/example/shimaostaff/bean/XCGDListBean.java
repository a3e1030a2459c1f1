/*
 * Models a list response: a state flag plus a value that is a PGDListBean.PageBean typed with this
 * file's RowsBean, so the page's rows come back as RowsBean and keep whatever TaskRowBean
 * declares. Each row adds work-order fields: times as long, the order state as int, and names and
 * codes as Strings. The same keys in XCGD_DetailBean are Strings, so moving a time from a list row
 * into a detail bean, or back, needs an explicit conversion rather than a plain copy.
 */
package com.example.shimaostaff.bean;

public class XCGDListBean {
    private ValueBean value;
    /**
     * A primitive boolean, so it reads false when never set.
     */
    private boolean state;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    /**
     * Passes its own nested RowsBean as PageBean's type argument, so every row the page holds is
     * typed as the class below; the body adds no members of its own.
     */
    public static class ValueBean extends PGDListBean.PageBean<ValueBean.RowsBean> {
        /**
         * Adds per-row fields on top of TaskRowBean; the names keep their F_ prefixes and
         * underscores and the getters and setters copy them, so renaming a field changes which key
         * it maps to under field-name-based mapping.
         */
        public static class RowsBean extends PGDListBean.TaskRowBean {
            /**
             * createTime, F_actual_completion_time, F_completion_deadline and F_creation_date are
             * primitive longs, so a missing value reads as 0, not null.
             */
            private long createTime;
            private String downType;
            private long F_actual_completion_time;
            private String F_building_name;
            private long F_completion_deadline;
            private long F_creation_date;
            private String F_floor;
            private String F_grid_name;
            private String F_inspection_work_plan_name;
            /**
             * F_line_code and F_line_name, like F_massif_id and F_massif_name, are set separately;
             * nothing here keeps a code and its name in step.
             */
            private String F_line_code;
            private String F_line_name;
            private String F_massif_id;
            private String F_massif_name;
            private String F_plan_work_order_code;
            /**
             * An int, so an unset state reads 0; the class gives its values no meaning.
             */
            private int F_plan_work_order_state;
            private String F_principal_name;
            private String F_type_id;
            private String F_unit_name;
            /**
             * floorOrHouseCode and downType use camelCase, unlike the F_ fields around them, and
             * their accessors follow that spelling.
             */
            private String floorOrHouseCode;
            /**
             * A boxed Boolean, so unlike the primitive fields it stays null when never set;
             * unboxing the getter's result without a null check throws NullPointerException.
             */
            private Boolean isExperimental;

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getDownType() {
                return downType;
            }

            public void setDownType(String downType) {
                this.downType = downType;
            }

            public long getF_actual_completion_time() {
                return F_actual_completion_time;
            }

            public void setF_actual_completion_time(long F_actual_completion_time) {
                this.F_actual_completion_time = F_actual_completion_time;
            }

            public String getF_building_name() {
                return F_building_name;
            }

            public void setF_building_name(String F_building_name) {
                this.F_building_name = F_building_name;
            }

            public long getF_completion_deadline() {
                return F_completion_deadline;
            }

            public void setF_completion_deadline(long F_completion_deadline) {
                this.F_completion_deadline = F_completion_deadline;
            }

            public long getF_creation_date() {
                return F_creation_date;
            }

            public void setF_creation_date(long F_creation_date) {
                this.F_creation_date = F_creation_date;
            }

            public String getF_floor() {
                return F_floor;
            }

            public void setF_floor(String F_floor) {
                this.F_floor = F_floor;
            }

            public String getF_grid_name() {
                return F_grid_name;
            }

            public void setF_grid_name(String F_grid_name) {
                this.F_grid_name = F_grid_name;
            }

            public String getF_inspection_work_plan_name() {
                return F_inspection_work_plan_name;
            }

            public void setF_inspection_work_plan_name(String F_inspection_work_plan_name) {
                this.F_inspection_work_plan_name = F_inspection_work_plan_name;
            }

            public String getF_line_code() {
                return F_line_code;
            }

            public void setF_line_code(String F_line_code) {
                this.F_line_code = F_line_code;
            }

            public String getF_line_name() {
                return F_line_name;
            }

            public void setF_line_name(String F_line_name) {
                this.F_line_name = F_line_name;
            }

            public String getF_massif_id() {
                return F_massif_id;
            }

            public void setF_massif_id(String F_massif_id) {
                this.F_massif_id = F_massif_id;
            }

            public String getF_massif_name() {
                return F_massif_name;
            }

            public void setF_massif_name(String F_massif_name) {
                this.F_massif_name = F_massif_name;
            }

            public String getF_plan_work_order_code() {
                return F_plan_work_order_code;
            }

            public void setF_plan_work_order_code(String F_plan_work_order_code) {
                this.F_plan_work_order_code = F_plan_work_order_code;
            }

            public int getF_plan_work_order_state() {
                return F_plan_work_order_state;
            }

            public void setF_plan_work_order_state(int F_plan_work_order_state) {
                this.F_plan_work_order_state = F_plan_work_order_state;
            }

            public String getF_principal_name() {
                return F_principal_name;
            }

            public void setF_principal_name(String F_principal_name) {
                this.F_principal_name = F_principal_name;
            }

            public String getF_type_id() {
                return F_type_id;
            }

            public void setF_type_id(String F_type_id) {
                this.F_type_id = F_type_id;
            }

            public String getF_unit_name() {
                return F_unit_name;
            }

            public void setF_unit_name(String F_unit_name) {
                this.F_unit_name = F_unit_name;
            }

            public String getFloorOrHouseCode() {
                return floorOrHouseCode;
            }

            public void setFloorOrHouseCode(String floorOrHouseCode) {
                this.floorOrHouseCode = floorOrHouseCode;
            }

            /**
             * Named getIsExperimental to match the field, not the isX form used for the primitive
             * state flag.
             */
            public Boolean getIsExperimental() {
                return isExperimental;
            }

            public void setIsExperimental(Boolean isExperimental) {
                this.isExperimental = isExperimental;
            }
        }
    }
}
