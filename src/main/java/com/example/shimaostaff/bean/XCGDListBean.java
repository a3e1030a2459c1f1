package com.example.shimaostaff.bean;

import java.util.List;

public class XCGDListBean {
    private ValueBean value;
    private boolean state;

    public ValueBean getValue() {
        return value;
    }

    public boolean isState() {
        return state;
    }

    public static class ValueBean {
        private int page;
        private List<RowsBean> rows;

        public int getPage() {
            return page;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private long createTime;
            private String downType;
            private long F_actual_completion_time;
            private String F_building_name;
            private long F_completion_deadline;
            private long F_creation_date;
            private String F_floor;
            private String F_grid_name;
            private String F_inspection_work_plan_name;
            private String F_line_code;
            private String F_line_name;
            private String F_massif_id;
            private String F_massif_name;
            private String F_plan_work_order_code;
            private int F_plan_work_order_state;
            private String F_principal_name;
            private String F_type_id;
            private String F_unit_name;
            private String floorOrHouseCode;
            private String ID_;
            private boolean isExperimental;
            private String proInsId;
            private String subject;
            private String taskId;
            private String taskName;
            private String taskNodeId;

            public long getCreateTime() {
                return createTime;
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

            public String getF_building_name() {
                return F_building_name;
            }

            public long getF_completion_deadline() {
                return F_completion_deadline;
            }

            public long getF_creation_date() {
                return F_creation_date;
            }

            public String getF_floor() {
                return F_floor;
            }

            public String getF_grid_name() {
                return F_grid_name;
            }

            public String getF_inspection_work_plan_name() {
                return F_inspection_work_plan_name;
            }

            public String getF_line_code() {
                return F_line_code;
            }

            public String getF_line_name() {
                return F_line_name;
            }

            public String getF_massif_id() {
                return F_massif_id;
            }

            public String getF_massif_name() {
                return F_massif_name;
            }

            public String getF_plan_work_order_code() {
                return F_plan_work_order_code;
            }

            public int getF_plan_work_order_state() {
                return F_plan_work_order_state;
            }

            public String getF_principal_name() {
                return F_principal_name;
            }

            public String getF_type_id() {
                return F_type_id;
            }

            public String getF_unit_name() {
                return F_unit_name;
            }

            public String getFloorOrHouseCode() {
                return floorOrHouseCode;
            }

            public String getID_() {
                return ID_;
            }

            public boolean getIsExperimental() {
                return isExperimental;
            }

            public String getProInsId() {
                return proInsId;
            }

            public String getSubject() {
                return subject;
            }

            public String getTaskId() {
                return taskId;
            }

            public String getTaskName() {
                return taskName;
            }

            public String getTaskNodeId() {
                return taskNodeId;
            }
        }
    }
}
