/*
 * Wraps the filter groups in one value object, so the groups sit one level below the top of the
 * parsed response. Each group is a QueryRetrunBean, so all of them can be walked the same way.
 */
package com.ck.internalcontrol.bean.phasell;

/**
 * 二期内控列表的筛选条件（getPhasellQueryParam）。
 */
public class QueryParamBean {
    /**
     * Null if the response lacks value, so check it before calling getAuditType() or the other
     * getters.
     */
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        /**
         * 检查类型，其下带轮次号和轮次状态
         */
        private QueryRetrunBean auditType;
        /**
         * 复核情况
         */
        private QueryRetrunBean checkStatus;
        /**
         * 申诉情况
         */
        private QueryRetrunBean complainStatus;
        /**
         * 确认情况
         */
        private QueryRetrunBean reviewStatus;

        public QueryRetrunBean getAuditType() {
            return auditType;
        }

        public QueryRetrunBean getCheckStatus() {
            return checkStatus;
        }

        public QueryRetrunBean getComplainStatus() {
            return complainStatus;
        }

        public QueryRetrunBean getReviewStatus() {
            return reviewStatus;
        }
    }
}
