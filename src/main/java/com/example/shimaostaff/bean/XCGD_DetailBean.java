/*
 * Models a work-order detail response: a message and a value that splits into data, holding the
 * zyxcgd record, and extensionApplication, holding an application's description, files, creator
 * and date. The zyxcgd record keeps every field as a String except the int timeout flag and order
 * state, plus a list of flow nodes, each four String entries. Reading a field means walking value,
 * then data, then zyxcgd, and every level stays null until set. Unlike the list row bean, times
 * here are Strings, so moving them between the two needs parsing or formatting.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class XCGD_DetailBean {
    /**
     * Top-level text returned beside value; nothing in this class interprets it.
     */
    private String message;
    /**
     * Null until set; check it before walking down to data or extensionApplication.
     */
    private ValueBean value;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    /**
     * Its two branches are filled independently, so each must be null-checked on its own.
     */
    public static class ValueBean {
        /**
         * Holds the work-order record; null when never set.
         */
        private DataBean data;
        /**
         * A separate branch from data, read without going through it; null when never set.
         */
        private ExtensionApplicationBean extensionApplication;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public ExtensionApplicationBean getExtensionApplication() {
            return extensionApplication;
        }

        public void setExtensionApplication(ExtensionApplicationBean extensionApplication) {
            this.extensionApplication = extensionApplication;
        }

        /**
         * A one-field level between ValueBean and the record, so the record is only reached as
         * getData().getZyxcgd().
         */
        public static class DataBean {
            private ZyxcgdBean zyxcgd;

            public ZyxcgdBean getZyxcgd() {
                return zyxcgd;
            }

            public void setZyxcgd(ZyxcgdBean zyxcgd) {
                this.zyxcgd = zyxcgd;
            }

            /**
             * One work-order record; field names mirror their keys exactly, including F_ prefixes
             * and the trailing underscores of id_ and proc_inst_id_, so renaming one changes its
             * mapped key under field-name mapping.
             */
            public static class ZyxcgdBean {
                /**
                 * The time fields here, F_actual_completion_time, F_completion_deadline,
                 * F_creation_date and F_processing_time, are Strings, unlike the long fields of
                 * the same names in XCGDListBean rows.
                 */
                private String F_actual_completion_time;
                private String F_building_name;
                /**
                 * Held as text, so comparing deadlines needs parsing first; String order need not
                 * follow time order.
                 */
                private String F_completion_deadline;
                private String F_config_type;
                private String F_creation_date;
                /**
                 * One String, not a list; this class does no splitting of it.
                 */
                private String F_files;
                private String F_floor;
                private String F_grid_name;
                private String F_house_code;
                private String F_inspection_work_guidance_name;
                private String F_inspection_work_plan_name;
                /**
                 * An int, so it reads 0 when never set; nothing here maps its values to meanings.
                 */
                private int F_is_time_out;
                private String F_line_code;
                private String F_line_name;
                private String F_massif_name;
                private String F_plan_work_order_code;
                /**
                 * An int, as in the list row bean, so states can be compared across both beans
                 * without conversion; reads 0 when unset.
                 */
                private int F_plan_work_order_state;
                private String F_principal_name;
                /**
                 * Plain text with no validation in this class.
                 */
                private String F_processing_instructions;
                private String F_type_id;
                /**
                 * Set separately from F_type_id; the bean does not keep the id and name
                 * consistent.
                 */
                private String F_type_name;
                private String F_unit_name;
                /**
                 * Null, not empty, when never set, so check it before iterating.
                 */
                private List<SubInspectionWorkOrderFlowNodeBean> sub_inspection_work_order_flow_node;
                /**
                 * F_line_id, F_massif_id and F_project_id sit beside their matching name fields;
                 * all are Strings.
                 */
                private String F_line_id;
                private String F_massif_id;
                private String F_processing_time;
                private String F_project_id;
                private String F_project_name;
                /**
                 * id_ and proc_inst_id_ keep their trailing underscores, and their accessors are
                 * getId_ and getProc_inst_id_ to match.
                 */
                private String id_;
                private String proc_inst_id_;

                /**
                 * Returns the String as stored, with no parsing or formatting.
                 */
                public String getF_actual_completion_time() {
                    return F_actual_completion_time;
                }

                public void setF_actual_completion_time(String F_actual_completion_time) {
                    this.F_actual_completion_time = F_actual_completion_time;
                }

                public String getF_building_name() {
                    return F_building_name;
                }

                public void setF_building_name(String F_building_name) {
                    this.F_building_name = F_building_name;
                }

                public String getF_completion_deadline() {
                    return F_completion_deadline;
                }

                public void setF_completion_deadline(String F_completion_deadline) {
                    this.F_completion_deadline = F_completion_deadline;
                }

                public String getF_config_type() {
                    return F_config_type;
                }

                public void setF_config_type(String F_config_type) {
                    this.F_config_type = F_config_type;
                }

                public String getF_creation_date() {
                    return F_creation_date;
                }

                public void setF_creation_date(String F_creation_date) {
                    this.F_creation_date = F_creation_date;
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

                public void setF_floor(String F_floor) {
                    this.F_floor = F_floor;
                }

                public String getF_grid_name() {
                    return F_grid_name;
                }

                public void setF_grid_name(String F_grid_name) {
                    this.F_grid_name = F_grid_name;
                }

                public String getF_house_code() {
                    return F_house_code;
                }

                public void setF_house_code(String F_house_code) {
                    this.F_house_code = F_house_code;
                }

                public String getF_inspection_work_guidance_name() {
                    return F_inspection_work_guidance_name;
                }

                public void setF_inspection_work_guidance_name(String F_inspection_work_guidance_name) {
                    this.F_inspection_work_guidance_name = F_inspection_work_guidance_name;
                }

                public String getF_inspection_work_plan_name() {
                    return F_inspection_work_plan_name;
                }

                public void setF_inspection_work_plan_name(String F_inspection_work_plan_name) {
                    this.F_inspection_work_plan_name = F_inspection_work_plan_name;
                }

                public int getF_is_time_out() {
                    return F_is_time_out;
                }

                public void setF_is_time_out(int F_is_time_out) {
                    this.F_is_time_out = F_is_time_out;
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

                public String getF_processing_instructions() {
                    return F_processing_instructions;
                }

                public void setF_processing_instructions(String F_processing_instructions) {
                    this.F_processing_instructions = F_processing_instructions;
                }

                public String getF_type_id() {
                    return F_type_id;
                }

                public void setF_type_id(String F_type_id) {
                    this.F_type_id = F_type_id;
                }

                public String getF_type_name() {
                    return F_type_name;
                }

                public void setF_type_name(String F_type_name) {
                    this.F_type_name = F_type_name;
                }

                public String getF_unit_name() {
                    return F_unit_name;
                }

                public void setF_unit_name(String F_unit_name) {
                    this.F_unit_name = F_unit_name;
                }

                /**
                 * Returns the stored list reference itself, so a caller's changes to it show in
                 * this bean.
                 */
                public List<SubInspectionWorkOrderFlowNodeBean> getSub_inspection_work_order_flow_node() {
                    return sub_inspection_work_order_flow_node;
                }

                /**
                 * Stores the list as given without copying; later changes to the passed list show
                 * here too.
                 */
                public void setSub_inspection_work_order_flow_node(List<SubInspectionWorkOrderFlowNodeBean> sub_inspection_work_order_flow_node) {
                    this.sub_inspection_work_order_flow_node = sub_inspection_work_order_flow_node;
                }

                public String getF_line_id() {
                    return F_line_id;
                }

                public void setF_line_id(String F_line_id) {
                    this.F_line_id = F_line_id;
                }

                public String getF_massif_id() {
                    return F_massif_id;
                }

                public void setF_massif_id(String F_massif_id) {
                    this.F_massif_id = F_massif_id;
                }

                public String getF_processing_time() {
                    return F_processing_time;
                }

                public void setF_processing_time(String F_processing_time) {
                    this.F_processing_time = F_processing_time;
                }

                public String getF_project_id() {
                    return F_project_id;
                }

                public void setF_project_id(String F_project_id) {
                    this.F_project_id = F_project_id;
                }

                public String getF_project_name() {
                    return F_project_name;
                }

                public void setF_project_name(String F_project_name) {
                    this.F_project_name = F_project_name;
                }

                public String getId_() {
                    return id_;
                }

                public void setId_(String id_) {
                    this.id_ = id_;
                }

                public String getProc_inst_id_() {
                    return proc_inst_id_;
                }

                public void setProc_inst_id_(String proc_inst_id_) {
                    this.proc_inst_id_ = proc_inst_id_;
                }

                /**
                 * One flow node: four String entries whose upper-case F_WK_ names match their
                 * keys; the class attaches no order or meaning to them.
                 */
                public static class SubInspectionWorkOrderFlowNodeBean {
                    private String F_WK_ID;
                    private String F_WK_RESULT;
                    private String F_WK_CONTENT;
                    private String F_WK_NODE;

                    public String getF_WK_ID() {
                        return F_WK_ID;
                    }

                    public void setF_WK_ID(String F_WK_ID) {
                        this.F_WK_ID = F_WK_ID;
                    }

                    public String getF_WK_RESULT() {
                        return F_WK_RESULT;
                    }

                    public void setF_WK_RESULT(String F_WK_RESULT) {
                        this.F_WK_RESULT = F_WK_RESULT;
                    }

                    public String getF_WK_CONTENT() {
                        return F_WK_CONTENT;
                    }

                    public void setF_WK_CONTENT(String F_WK_CONTENT) {
                        this.F_WK_CONTENT = F_WK_CONTENT;
                    }

                    public String getF_WK_NODE() {
                        return F_WK_NODE;
                    }

                    public void setF_WK_NODE(String F_WK_NODE) {
                        this.F_WK_NODE = F_WK_NODE;
                    }
                }
            }
        }

        /**
         * Application details held beside the record; applyFiles is one String like F_files, and
         * creationDate is a String time rather than a number.
         */
        public static class ExtensionApplicationBean {
            private String applicationDescription;
            private String applyFiles;
            private String createdName;
            private String creationDate;

            public String getApplicationDescription() {
                return applicationDescription;
            }

            public void setApplicationDescription(String applicationDescription) {
                this.applicationDescription = applicationDescription;
            }

            public String getApplyFiles() {
                return applyFiles;
            }

            public void setApplyFiles(String applyFiles) {
                this.applyFiles = applyFiles;
            }

            public String getCreatedName() {
                return createdName;
            }

            public void setCreatedName(String createdName) {
                this.createdName = createdName;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(String creationDate) {
                this.creationDate = creationDate;
            }
        }
    }
}
