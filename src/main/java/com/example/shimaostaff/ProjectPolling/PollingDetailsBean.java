package com.example.shimaostaff.ProjectPolling;

import java.util.List;

public class PollingDetailsBean {
    private List<PollingDetailsBean.SubDeviceBean> devicesList;
    private ValueBean value;

    public List<PollingDetailsBean.SubDeviceBean> getDevicesList() {
        return devicesList;
    }

    public ValueBean getValue() {
        return value;
    }

    public static class InstructionDtoBean {
        private String bluetooth;
        private String content;
        private List<PollingDetailsBean.InstructionDtoBean> deviceList;
        private String finish;
        private List<PollingDetailsBean.InstructionListBean> instructionList;
        private String itemsResult;
        private String mac;
        private String name;
        private String picUrl;
        private String resCode;
        private String resId;
        private String result;
        private boolean done;

        public String getBluetooth() {
            return bluetooth;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<PollingDetailsBean.InstructionDtoBean> getDeviceList() {
            return deviceList;
        }

        public String getFinish() {
            return finish;
        }

        public void setFinish(String finish) {
            this.finish = finish;
        }

        public List<PollingDetailsBean.InstructionListBean> getInstructionList() {
            return instructionList;
        }

        public String getItemsResult() {
            return itemsResult;
        }

        public String getMac() {
            return mac;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getResCode() {
            return resCode;
        }

        public String getResId() {
            return resId;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public boolean isDone() {
            return done;
        }
    }

    public static class InstructionListBean {
        private String instructionContent;
        private String instructionId;
        private String name;

        public String getInstructionContent() {
            return instructionContent;
        }

        public String getInstructionId() {
            return instructionId;
        }

        public String getName() {
            return name;
        }
    }

    public static class PollingWorkingItemResult {
    }

    public static class SubDeviceBean {
        private List<PollingDetailsBean.InstructionDtoBean> allSources;
        private String F_RES_CODE;
        private String F_RES_COUNT;
        private String F_RES_LOCATION;
        private String F_RES_NAME;
        private String F_RES_TYPE;
        private PollingDetailsBean.InstructionDtoBean instructionDto;
        private int resourceCount;

        public List<PollingDetailsBean.InstructionDtoBean> getAllSources() {
            return allSources;
        }

        public String getF_RES_CODE() {
            return F_RES_CODE;
        }

        public String getF_RES_COUNT() {
            return F_RES_COUNT;
        }

        public String getF_RES_LOCATION() {
            return F_RES_LOCATION;
        }

        public String getF_RES_NAME() {
            return F_RES_NAME;
        }

        public String getF_RES_TYPE() {
            return F_RES_TYPE;
        }

        public PollingDetailsBean.InstructionDtoBean getInstructionDto() {
            return instructionDto;
        }

        public int getResourceCount() {
            return resourceCount;
        }

        public static class InstructionDtoBean {
        }
    }

    public static class ValueBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private Engineering_inspection_modelBean engineering_inspection_model;

            public Engineering_inspection_modelBean getEngineering_inspection_model() {
                return engineering_inspection_model;
            }

            public static class Engineering_inspection_modelBean {
                private String clock_sequence;
                private String F_ACT_FINISH_TIME;
                private String F_DEADLINE_TIME;
                private String F_DIVIDE_ID;
                private String F_DIVIDE_NAME;
                private String F_PROJECT_ID;
                private String F_PROJECT_NAME;
                private String F_TX_CODE;
                private String F_TX_NAME;
                private String id_;
                private String proc_inst_id_;

                public String getClock_sequence() {
                    return clock_sequence;
                }

                public String getF_ACT_FINISH_TIME() {
                    return F_ACT_FINISH_TIME;
                }

                public String getF_DEADLINE_TIME() {
                    return F_DEADLINE_TIME;
                }

                public String getF_DIVIDE_ID() {
                    return F_DIVIDE_ID;
                }

                public String getF_DIVIDE_NAME() {
                    return F_DIVIDE_NAME;
                }

                public String getF_PROJECT_ID() {
                    return F_PROJECT_ID;
                }

                public String getF_PROJECT_NAME() {
                    return F_PROJECT_NAME;
                }

                public String getF_TX_CODE() {
                    return F_TX_CODE;
                }

                public String getF_TX_NAME() {
                    return F_TX_NAME;
                }

                public String getId_() {
                    return id_;
                }

                public String getProc_inst_id_() {
                    return proc_inst_id_;
                }
            }
        }
    }
}
