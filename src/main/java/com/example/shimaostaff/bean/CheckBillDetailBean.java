/*
 * Holds a check bill's detail response in nested levels: a message and a ValueBean, whose DataBean
 * wraps one ZyxcgdBean record, which lists SubInspectionWorkOrderFlowNodeBean nodes, each listing
 * ItemListBean items. Most fields have only getters, and no method in these classes assigns them,
 * so they keep Java defaults (null for objects, 0 for ints) unless filled by reflection. The few
 * setters let callers change the record's state and node list, a node's status and F_WK_ fields,
 * and an item's content, task id, picture URL, result and instance id in place. Getters return
 * stored objects themselves, so changes made through a returned list or node show up in this bean.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class CheckBillDetailBean {
    private String message;
    /**
     * Root of the nested data; a caller reading getValue().getData().getZyxcgd() must handle null
     * at each step, since none of these levels has a setter or a default object.
     */
    private ValueBean value;

    public String getMessage() {
        return message;
    }

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * DataBean has no other field, so getZyxcgd returns all it holds.
             */
            private ZyxcgdBean zyxcgd;

            public ZyxcgdBean getZyxcgd() {
                return zyxcgd;
            }

            /**
             * The work-order record: mostly string fields for line, project, grid, massif, plan,
             * guidance, principal and type names and ids, plus one int state and the node list.
             */
            public static class ZyxcgdBean {
                /**
                 * Dates such as the deadline and the creation date are plain strings, so any
                 * parsing or formatting is up to the caller.
                 */
                private String F_completion_deadline;
                private String F_config_type;
                private String F_creation_date;
                /**
                 * A single string rather than a list, so a caller needing several entries must
                 * split it.
                 */
                private String F_files;
                private String F_grid_name;
                private String F_inspection_work_guidance_name;
                private String F_inspection_work_plan_name;
                private String F_line_code;
                private String F_line_id;
                private String F_line_name;
                private String F_massif_id;
                private String F_massif_name;
                private String F_plan_work_order_code;
                /**
                 * The only int in this record: it reads 0 when unset and is the one record value
                 * with both a getter and a setter, so the bill's state can be changed in place.
                 */
                private int F_plan_work_order_state;
                private String F_principal_name;
                private String F_processing_instructions;
                private String F_project_id;
                private String F_project_name;
                private String F_type_id;
                private String F_type_name;
                /**
                 * id_ and proc_inst_id_ keep their trailing underscores in the getter names getId_
                 * and getProc_inst_id_.
                 */
                private String id_;
                private String proc_inst_id_;
                /**
                 * Null, not an empty list, when never set; callers should check for null before
                 * iterating.
                 */
                private List<SubInspectionWorkOrderFlowNodeBean> sub_inspection_work_order_flow_node;
                private String F_actual_completion_time;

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

                public String getF_grid_name() {
                    return F_grid_name;
                }

                public String getF_inspection_work_guidance_name() {
                    return F_inspection_work_guidance_name;
                }

                public String getF_inspection_work_plan_name() {
                    return F_inspection_work_plan_name;
                }

                public String getF_line_code() {
                    return F_line_code;
                }

                public String getF_line_id() {
                    return F_line_id;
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

                /**
                 * Returns the int as stored, so an unset value and a real state of 0 both read 0
                 * and cannot be told apart.
                 */
                public int getF_plan_work_order_state() {
                    return F_plan_work_order_state;
                }

                /**
                 * Overwrites the state in place; because getZyxcgd hands out the same object each
                 * time, every later reader of this bean sees the new value.
                 */
                public void setF_plan_work_order_state(int F_plan_work_order_state) {
                    this.F_plan_work_order_state = F_plan_work_order_state;
                }

                public String getF_principal_name() {
                    return F_principal_name;
                }

                public String getF_processing_instructions() {
                    return F_processing_instructions;
                }

                public String getF_project_id() {
                    return F_project_id;
                }

                public String getF_project_name() {
                    return F_project_name;
                }

                public String getF_type_id() {
                    return F_type_id;
                }

                public String getF_type_name() {
                    return F_type_name;
                }

                public String getId_() {
                    return id_;
                }

                public String getProc_inst_id_() {
                    return proc_inst_id_;
                }

                /**
                 * Returns the list object itself rather than a copy, so adding or removing nodes
                 * through it changes this record.
                 */
                public List<SubInspectionWorkOrderFlowNodeBean> getSub_inspection_work_order_flow_node() {
                    return sub_inspection_work_order_flow_node;
                }

                /**
                 * Replaces the whole list; passing null makes the getter return null from then on.
                 */
                public void setSub_inspection_work_order_flow_node(List<SubInspectionWorkOrderFlowNodeBean> sub_inspection_work_order_flow_node) {
                    this.sub_inspection_work_order_flow_node = sub_inspection_work_order_flow_node;
                }

                public void setF_actual_completion_time(String F_actual_completion_time) {
                    this.F_actual_completion_time = F_actual_completion_time;
                }

                /**
                 * One node of the record: it declares camelCase fields read through getters and
                 * upper-case F_WK_ fields written through setters.
                 */
                public static class SubInspectionWorkOrderFlowNodeBean {
                    private String checkName;
                    private String checkTypeKey;
                    private String checkTypeName;
                    private String fwkId;
                    private String girdType;
                    private String girdTypeName;
                    private String itemJson;
                    /**
                     * itemList holds items as objects while itemJson and qualityJson are plain
                     * strings; this class never converts between them.
                     */
                    private List<ItemListBean> itemList;
                    private String procInstId;
                    private String qualityCheckId;
                    private String qualityJson;
                    /**
                     * Score and scale are strings, so the caller must parse them before doing
                     * arithmetic, e.g. turning "85" into a number first.
                     */
                    private String qualityScore;
                    private String qualityScoreScale;
                    /**
                     * Apart from itemList, status is the only camelCase field with a setter, so a
                     * node's status can be changed in place.
                     */
                    private String status;
                    /**
                     * The F_WK_ fields are separate from the camelCase fields, so setting
                     * F_WK_CHECK_NAME leaves what getCheckName returns unchanged.
                     */
                    private String F_WK_CHECK_NAME;
                    private String F_WK_CHECK_TYPE_KEY;
                    private String F_WK_CHECK_TYPE_NAME;
                    private String F_WK_GIRD_TYPE;
                    private String F_WK_GIRD_TYPE_NAME;
                    private String F_WK_ID;
                    private String F_WK_ITEM_JSON;
                    private String F_WK_QUALITY_CHECK_ID;
                    private String F_WK_QUALITY_JSON;
                    private String F_WK_SCALE;
                    private String F_WK_SCORE;

                    public String getCheckName() {
                        return checkName;
                    }

                    public String getCheckTypeKey() {
                        return checkTypeKey;
                    }

                    public String getCheckTypeName() {
                        return checkTypeName;
                    }

                    public String getFwkId() {
                        return fwkId;
                    }

                    public String getGirdType() {
                        return girdType;
                    }

                    public String getGirdTypeName() {
                        return girdTypeName;
                    }

                    public String getItemJson() {
                        return itemJson;
                    }

                    /**
                     * Returns the stored list itself; null until a list is assigned.
                     */
                    public List<ItemListBean> getItemList() {
                        return itemList;
                    }

                    public void setItemList(List<ItemListBean> itemList) {
                        this.itemList = itemList;
                    }

                    public String getProcInstId() {
                        return procInstId;
                    }

                    public String getQualityCheckId() {
                        return qualityCheckId;
                    }

                    public String getQualityJson() {
                        return qualityJson;
                    }

                    public String getQualityScore() {
                        return qualityScore;
                    }

                    public String getQualityScoreScale() {
                        return qualityScoreScale;
                    }

                    public String getStatus() {
                        return status;
                    }

                    /**
                     * Changes only status; checkName, the scores and all F_WK_ fields stay as they
                     * were.
                     */
                    public void setStatus(String status) {
                        this.status = status;
                    }

                    public void setF_WK_CHECK_NAME(String F_WK_CHECK_NAME) {
                        this.F_WK_CHECK_NAME = F_WK_CHECK_NAME;
                    }

                    public void setF_WK_CHECK_TYPE_KEY(String F_WK_CHECK_TYPE_KEY) {
                        this.F_WK_CHECK_TYPE_KEY = F_WK_CHECK_TYPE_KEY;
                    }

                    public void setF_WK_CHECK_TYPE_NAME(String F_WK_CHECK_TYPE_NAME) {
                        this.F_WK_CHECK_TYPE_NAME = F_WK_CHECK_TYPE_NAME;
                    }

                    public void setF_WK_GIRD_TYPE(String F_WK_GIRD_TYPE) {
                        this.F_WK_GIRD_TYPE = F_WK_GIRD_TYPE;
                    }

                    public void setF_WK_GIRD_TYPE_NAME(String F_WK_GIRD_TYPE_NAME) {
                        this.F_WK_GIRD_TYPE_NAME = F_WK_GIRD_TYPE_NAME;
                    }

                    public void setF_WK_ID(String F_WK_ID) {
                        this.F_WK_ID = F_WK_ID;
                    }

                    public void setF_WK_ITEM_JSON(String F_WK_ITEM_JSON) {
                        this.F_WK_ITEM_JSON = F_WK_ITEM_JSON;
                    }

                    public void setF_WK_QUALITY_CHECK_ID(String F_WK_QUALITY_CHECK_ID) {
                        this.F_WK_QUALITY_CHECK_ID = F_WK_QUALITY_CHECK_ID;
                    }

                    public void setF_WK_QUALITY_JSON(String F_WK_QUALITY_JSON) {
                        this.F_WK_QUALITY_JSON = F_WK_QUALITY_JSON;
                    }

                    public void setF_WK_SCALE(String F_WK_SCALE) {
                        this.F_WK_SCALE = F_WK_SCALE;
                    }

                    public void setF_WK_SCORE(String F_WK_SCORE) {
                        this.F_WK_SCORE = F_WK_SCORE;
                    }

                    /**
                     * One checked item of a node: its id fields can only be read here, while
                     * content, pdTaskId, picUrl, result and instId can be changed through setters.
                     */
                    public static class ItemListBean {
                        private String checkName;
                        private String content;
                        private String id;
                        private String pdId;
                        private String pdInstId;
                        private String pdStatus;
                        private String pdTaskId;
                        private String pdType;
                        /**
                         * A single string value, replaced as a whole by setPicUrl.
                         */
                        private String picUrl;
                        private String result;
                        /**
                         * checkId has only a getter while instId has both, so of the two only
                         * instId can be updated here.
                         */
                        private String checkId;
                        private String instId;

                        /**
                         * Separate from the node's own checkName field of the same name.
                         */
                        public String getCheckName() {
                            return checkName;
                        }

                        public String getContent() {
                            return content;
                        }

                        public void setContent(String content) {
                            this.content = content;
                        }

                        public String getId() {
                            return id;
                        }

                        public String getPdId() {
                            return pdId;
                        }

                        public String getPdInstId() {
                            return pdInstId;
                        }

                        public String getPdStatus() {
                            return pdStatus;
                        }

                        public String getPdTaskId() {
                            return pdTaskId;
                        }

                        public void setPdTaskId(String pdTaskId) {
                            this.pdTaskId = pdTaskId;
                        }

                        public String getPdType() {
                            return pdType;
                        }

                        public String getPicUrl() {
                            return picUrl;
                        }

                        public void setPicUrl(String picUrl) {
                            this.picUrl = picUrl;
                        }

                        public String getResult() {
                            return result;
                        }

                        /**
                         * Overwrites result in place; because getItemList returns the stored list,
                         * an item changed this way stays changed inside the whole bean.
                         */
                        public void setResult(String result) {
                            this.result = result;
                        }

                        public String getCheckId() {
                            return checkId;
                        }

                        public String getInstId() {
                            return instId;
                        }

                        public void setInstId(String instId) {
                            this.instId = instId;
                        }
                    }
                }
            }
        }
    }
}
