package com.example.shimaostaff.bean;

import java.util.List;

public class XCGD_DetailBean {
    private String message;
    private XCGD_DetailBean.ValueBean value;

    public String getMessage() {
        return message;
    }

    public XCGD_DetailBean.ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private DataBean data;
        private ExtensionApplicationBean extensionApplication;

        public DataBean getData() {
            return data;
        }

        public ExtensionApplicationBean getExtensionApplication() {
            return extensionApplication;
        }

        public static class DataBean {
            private ZyxcgdBean zyxcgd;

            public ZyxcgdBean getZyxcgd() {
                return zyxcgd;
            }

            public static class ZyxcgdBean {
                private List<String> F_actual_completion_time;
                private String F_building_name;
                private String F_completion_deadline;
                private String F_config_type;
                private String F_creation_date;
                private String F_files;
                private String F_floor;
                private String F_grid_name;
                private String F_house_code;
                private String F_inspection_work_guidance_name;
                private String F_inspection_work_plan_name;
                private int F_is_time_out;
                private String F_line_code;
                private String F_line_name;
                private String F_massif_name;
                private String F_plan_work_order_code;
                private int F_plan_work_order_state;
                private String F_principal_name;
                private String F_processing_instructions;
                private String F_type_id;
                private String F_type_name;
                private String F_unit_name;
                private String sub_inspection_work_order_flow_node;
                private String F_line_id;
                private String F_massif_id;
                private String F_processing_time;
                private String F_project_id;
                private String F_project_name;
                private String id_;
                private String proc_inst_id_;

                public List<String> getF_actual_completion_time() {
                    return F_actual_completion_time;
                }

                public void setF_actual_completion_time(List<String> F_actual_completion_time) {
                    this.F_actual_completion_time = F_actual_completion_time;
                }

                public String getF_building_name() {
                    return F_building_name;
                }

                public String getF_completion_deadline() {
                    return F_completion_deadline;
                }

                public String getF_config_type() {
                    return F_config_type;
                }

                public String getF_creation_date() {
                    return F_creation_date;
                }

                public String getF_files() {
                    return F_files;
                }

                public void setF_files(String F_files) {
                    this.F_files = F_files;
                }

                public String getF_floor() {
                    return F_floor;
                }

                public String getF_grid_name() {
                    return F_grid_name;
                }

                public String getF_house_code() {
                    return F_house_code;
                }

                public String getF_inspection_work_guidance_name() {
                    return F_inspection_work_guidance_name;
                }

                public String getF_inspection_work_plan_name() {
                    return F_inspection_work_plan_name;
                }

                public int getF_is_time_out() {
                    return F_is_time_out;
                }

                public String getF_line_code() {
                    return F_line_code;
                }

                public String getF_line_name() {
                    return F_line_name;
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

                public void setF_plan_work_order_state(int F_plan_work_order_state) {
                    this.F_plan_work_order_state = F_plan_work_order_state;
                }

                public String getF_principal_name() {
                    return F_principal_name;
                }

                public String getF_processing_instructions() {
                    return F_processing_instructions;
                }

                public void setF_processing_instructions(String F_processing_instructions) {
                    this.F_processing_instructions = F_processing_instructions;
                }

                public String getF_type_id() {
                    return F_type_id;
                }

                public String getF_type_name() {
                    return F_type_name;
                }

                public String getF_unit_name() {
                    return F_unit_name;
                }

                public String getSub_inspection_work_order_flow_node() {
                    return sub_inspection_work_order_flow_node;
                }

                public String getF_line_id() {
                    return F_line_id;
                }

                public String getF_massif_id() {
                    return F_massif_id;
                }

                public String getF_processing_time() {
                    return F_processing_time;
                }

                public String getF_project_id() {
                    return F_project_id;
                }

                public String getF_project_name() {
                    return F_project_name;
                }

                public String getId_() {
                    return id_;
                }

                public String getProc_inst_id_() {
                    return proc_inst_id_;
                }

                public static class SubInspectionWorkOrderFlowNodeBean {
                    private String F_WK_ID;
                    private String F_WK_RESULT;

                    public String getF_WK_ID() {
                        return F_WK_ID;
                    }

                    public void setF_WK_RESULT(String F_WK_RESULT) {
                        this.F_WK_RESULT = F_WK_RESULT;
                    }
                }
            }
        }

        public static class ExtensionApplicationBean {
            private String applicationDescription;
            private String applyFiles;
            private String createdName;
            private String creationDate;

            public String getApplicationDescription() {
                return applicationDescription;
            }

            public String getApplyFiles() {
                return applyFiles;
            }

            public String getCreatedName() {
                return createdName;
            }

            public String getCreationDate() {
                return creationDate;
            }
        }
    }
}
