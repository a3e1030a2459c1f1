/*
 * Nests one result in three levels: a state flag and a value, which holds a rate pair and two
 * lists of per-type counts. Every member is reached through plain getters and setters with no
 * checks, so any level left unset reads as null. Callers must therefore test each step, such as
 * getValue() before getWorkOrder(). The two list element types carry the same six fields and
 * differ only in whether count can be null.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class WorkOrderDataBean {

    /**
     * Defaults to false when never set, the same value an explicit false gives.
     */
    private boolean state;
    private ValueBean value;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    /**
     * Holder of the rate and both lists; each of its three members is null until set.
     */
    public static class ValueBean {

        /**
         * Both rates are held as text; nothing in these types converts them to numbers.
         */
        private RateBean rate;
        /**
         * Null until set; the getter returns this same list, so edits made through it change this
         * object.
         */
        private List<WorkOrderBean> workOrder;
        private List<LineOrderBean> lineOrder;

        public RateBean getRate() {
            return rate;
        }

        public void setRate(RateBean rate) {
            this.rate = rate;
        }

        public List<WorkOrderBean> getWorkOrder() {
            return workOrder;
        }

        public void setWorkOrder(List<WorkOrderBean> workOrder) {
            this.workOrder = workOrder;
        }

        public List<LineOrderBean> getLineOrder() {
            return lineOrder;
        }

        public void setLineOrder(List<LineOrderBean> lineOrder) {
            this.lineOrder = lineOrder;
        }

        public static class RateBean {

            private String timelyRate;
            private String completedRate;

            public String getTimelyRate() {
                return timelyRate;
            }

            public void setTimelyRate(String timelyRate) {
                this.timelyRate = timelyRate;
            }

            public String getCompletedRate() {
                return completedRate;
            }

            public void setCompletedRate(String completedRate) {
                this.completedRate = completedRate;
            }
        }

        public static class WorkOrderBean {

            private int type;
            private String name;
            /**
             * Boxed, so it is null when never set, and unboxing that null to int throws
             * NullPointerException; the other counters default to 0.
             */
            private Integer count;
            /**
             * Nothing here keeps count equal to completed_num plus unfinished_num, or keeps
             * timely_num at or below completed_num.
             */
            private int completed_num;
            private int unfinished_num;
            private int timely_num;

            public int getCompleted_num() {
                return completed_num;
            }

            public void setCompleted_num(int completed_num) {
                this.completed_num = completed_num;
            }

            public int getUnfinished_num() {
                return unfinished_num;
            }

            public void setUnfinished_num(int unfinished_num) {
                this.unfinished_num = unfinished_num;
            }

            public Integer getCount() {
                return count;
            }

            public void setCount(Integer count) {
                this.count = count;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getTimely_num() {
                return timely_num;
            }

            public void setTimely_num(int timely_num) {
                this.timely_num = timely_num;
            }
        }

        /**
         * Same six fields as WorkOrderBean, except that count is a primitive reading 0 when never
         * set, so a missing count and a real zero look alike.
         */
        public static class LineOrderBean {

            private int type;
            private String name;
            private int count;
            private int completed_num;
            private int unfinished_num;
            private int timely_num;

            public int getCompleted_num() {
                return completed_num;
            }

            public void setCompleted_num(int completed_num) {
                this.completed_num = completed_num;
            }

            public int getUnfinished_num() {
                return unfinished_num;
            }

            public void setUnfinished_num(int unfinished_num) {
                this.unfinished_num = unfinished_num;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getTimely_num() {
                return timely_num;
            }

            public void setTimely_num(int timely_num) {
                this.timely_num = timely_num;
            }
        }
    }
}
