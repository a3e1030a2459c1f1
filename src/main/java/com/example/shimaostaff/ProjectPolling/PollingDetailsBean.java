/*
 * Holds one inspection order as a tree: devicesList of facilities, each wrapping an
 * InstructionDtoBean with its child resources, plus order metadata under value. Per-instruction
 * results and pictures are kept as JSON strings inside InstructionDtoBean. The helpers parse the
 * string, change the list and write it back, so the string stays the only record and no parsed
 * copy is kept. SubDeviceBean flattens a facility and its direct children into one list, so
 * callers can count, index and check completion across them by position.
 */
package com.example.shimaostaff.ProjectPolling;

import android.text.TextUtils;

import com.example.shimaostaff.ckaddpage.Rectification.bean.Picture;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检工单详情。devicesList 为关联设施；每个设施的 instructionDto 是设施自身这一资源，
 * 其 deviceList 为子资源。
 */
public class PollingDetailsBean {
    private List<SubDeviceBean> devicesList;
    /**
     * Reached through value.data.engineering_inspection_model; any level may be null when its key
     * is absent, so each getter's result needs a check.
     */
    private ValueBean value;

    public List<SubDeviceBean> getDevicesList() {
        return devicesList;
    }

    public ValueBean getValue() {
        return value;
    }

    /**
     * Used both for a facility and for each of its child resources; the helpers below re-parse the
     * result and picUrl strings on every call rather than caching them.
     */
    public static class InstructionDtoBean {
        private String bluetooth;
        private String content;
        /**
         * Child resources; getAllSources reads only this first level, so a child's own deviceList
         * is never included.
         */
        private List<InstructionDtoBean> deviceList;
        /**
         * A plain string set by setFinish; nothing here keeps it in step with isDone.
         */
        private String finish;
        private List<InstructionListBean> instructionList;
        private String mac;
        private String name;
        private String picUrl; // 图片，Picture 列表的 JSON
        private String resCode;
        private String resId;
        private String result; // 各巡检项结果，PollingWorkingItemResult 列表的 JSON

        public String getBluetooth() {
            return bluetooth;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<InstructionDtoBean> getDeviceList() {
            return deviceList;
        }

        public String getFinish() {
            return finish;
        }

        public void setFinish(String finish) {
            this.finish = finish;
        }

        public List<InstructionListBean> getInstructionList() {
            return instructionList;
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

        /**
         * Returns a new list each time, so changes to it reach result only when serialized back as
         * setItemResult does; an empty or null string yields an empty list.
         */
        private List<PollingWorkingItemResult> itemResults() {
            if (TextUtils.isEmpty(result)) {
                return new ArrayList<>();
            }
            return new Gson().fromJson(result, new TypeToken<List<PollingWorkingItemResult>>() {
            }.getType());
        }

        /**
         * 该巡检项的结果：1 通过，0 不通过，尚无结果时为 -1。
         */
        public int getItemResult(String instructionId) {
            // Scans in order and returns the first entry with an equal id; two null ids also count
            // as equal. An entry whose JSON lacks result reads as 0, since the int keeps its
            // default.
            for (PollingWorkingItemResult item : itemResults()) {
                if (TextUtils.equals(item.instructionId, instructionId)) {
                    return item.result;
                }
            }
            return -1;
        }

        public void setItemResult(String instructionId, int value) {
            List<PollingWorkingItemResult> items = itemResults();
            PollingWorkingItemResult found = null;
            for (PollingWorkingItemResult item : items) {
                if (TextUtils.equals(item.instructionId, instructionId)) {
                    found = item;
                }
            }
            // An unknown id is appended; e.g. an empty result plus setItemResult("a1", 1) becomes
            // [{"instructionId":"a1","result":1}].
            if (found == null) {
                found = new PollingWorkingItemResult();
                found.instructionId = instructionId;
                items.add(found);
            }
            found.result = value;
            // Re-serializes the whole list and replaces the string outright.
            result = new Gson().toJson(items);
        }

        public String getItemsResult() {
            // Round-trips through Gson, so the output is in Gson's own format; an empty or null
            // result gives "[]".
            return new Gson().toJson(itemResults());
        }

        /**
         * 每个巡检项都有结果时为 true。
         */
        public boolean isDone() {
            // With no instruction list there is nothing to check, so the resource counts as done;
            // each item re-parses result, so n items cost n parses.
            if (instructionList == null) {
                return true;
            }
            for (InstructionListBean instruction : instructionList) {
                if (getItemResult(instruction.getInstructionId()) == -1) {
                    return false;
                }
            }
            return true;
        }

        public void addPicture(Picture picture) {
            // The same parse, append and serialize cycle as setItemResult, with the new picture
            // added last.
            List<Picture> pictures = TextUtils.isEmpty(picUrl) ? new ArrayList<>()
                    : new Gson().fromJson(picUrl, new TypeToken<List<Picture>>() {
                    }.getType());
            pictures.add(picture);
            picUrl = new Gson().toJson(pictures);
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

    /**
     * 一个巡检项的结果，result 为 1 通过、0 不通过。
     */
    public static class PollingWorkingItemResult {
        /**
         * Gson maps these private fields by name, so the JSON keys are instructionId and result.
         */
        private String instructionId;
        private int result;
    }

    public static class SubDeviceBean {
        /**
         * A Gson parse uses these names verbatim as JSON keys, since none carries an annotation.
         */
        private String F_RES_CODE;
        private String F_RES_COUNT;
        private String F_RES_LOCATION;
        private String F_RES_NAME;
        private String F_RES_TYPE;
        private InstructionDtoBean instructionDto;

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

        public InstructionDtoBean getInstructionDto() {
            return instructionDto;
        }

        /**
         * 本设施的全部资源：设施自身（instructionDto）在前，其下的子资源（deviceList）在后。
         */
        public List<InstructionDtoBean> getAllSources() {
            // Built fresh on each call, but the elements are the same instances as in the bean, so
            // setItemResult on a returned element changes this tree; a null instructionDto yields
            // an empty list.
            List<InstructionDtoBean> sources = new ArrayList<>();
            if (instructionDto != null) {
                sources.add(instructionDto);
                if (instructionDto.getDeviceList() != null) {
                    sources.addAll(instructionDto.getDeviceList());
                }
            }
            return sources;
        }

        public int getResourceCount() {
            // Rebuilds the list to count it: 1 for the facility plus its direct children, or 0
            // without instructionDto.
            return getAllSources().size();
        }

        /**
         * 第 index 个资源，超出范围时为 null。
         */
        public InstructionDtoBean getResource(int index) {
            // With two children, index 0 is the facility, 1 and 2 are the children, and 3 or -1
            // give null.
            List<InstructionDtoBean> sources = getAllSources();
            return index >= 0 && index < sources.size() ? sources.get(index) : null;
        }

        /**
         * 所有资源的巡检项都已有结果时为 true。
         */
        public boolean resourceWorkingItemsAlLDone() {
            // An empty source list returns true; otherwise each source's isDone re-parses its own
            // result.
            for (InstructionDtoBean source : getAllSources()) {
                if (!source.isDone()) {
                    return false;
                }
            }
            return true;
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
                /**
                 * Every value, including the times, stays as the string received; nothing here
                 * parses them.
                 */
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
