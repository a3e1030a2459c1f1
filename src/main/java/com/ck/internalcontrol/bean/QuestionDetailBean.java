/*
 * Wraps an order's handling history as value, then qualityOpinions, a list of records kept in the
 * order given. Each record gives the step name, when and by whom it was handled, a remark and a
 * status, all as Strings, so handleTime is text and is not parsed here.
 */
package com.ck.internalcontrol.bean;

import java.util.List;

/**
 * 问题单详情（detailOrder）：处理记录。
 */
public class QuestionDetailBean {
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private List<QualityOpinionsBean> qualityOpinions;

        public List<QualityOpinionsBean> getQualityOpinions() {
            return qualityOpinions;
        }

        /**
         * Read-only; all five fields stay null when absent, so readers must guard each one.
         */
        public static class QualityOpinionsBean {
            private String roamName;
            private String handleTime;
            private String handleByName;
            private String remark;
            private String status;

            public String getRoamName() {
                return roamName;
            }

            public String getHandleTime() {
                return handleTime;
            }

            public String getHandleByName() {
                return handleByName;
            }

            public String getRemark() {
                return remark;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
