/*
 * Wraps a result flag, a message and a ValueBean of five int counts, with getters and setters only
 * and no logic. Because the counts are ints, a count that is never set reads 0, the same as a real
 * count of 0. value itself is null until setValue runs, so getValue().getPlanOrderCount() throws
 * NullPointerException on an object whose value was never set.
 */
package com.example.shimaostaff.bean;

public class JHXCPGDNumBean {

    /**
     * Stored as given and not compared with message or value; false leaves value and the counts
     * untouched.
     */
    private boolean state;
    private String message;
    private ValueBean value;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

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
     * The five counts are independent, and no total is derived from them here.
     */
    public static class ValueBean {

        private int planOrderCount;
        private int dispatchOrderCount;
        private int inspectionOrderCount;
        private int instructionOrderCount;
        private int satisfactionQuestionnaireOrderCount;

        public int getSatisfactionQuestionnaireOrderCount() {
            return satisfactionQuestionnaireOrderCount;
        }

        public void setSatisfactionQuestionnaireOrderCount(int satisfactionQuestionnaireOrderCount) {
            this.satisfactionQuestionnaireOrderCount = satisfactionQuestionnaireOrderCount;
        }

        public int getPlanOrderCount() {
            return planOrderCount;
        }

        public void setPlanOrderCount(int planOrderCount) {
            this.planOrderCount = planOrderCount;
        }

        public int getDispatchOrderCount() {
            return dispatchOrderCount;
        }

        public void setDispatchOrderCount(int dispatchOrderCount) {
            this.dispatchOrderCount = dispatchOrderCount;
        }

        public int getInspectionOrderCount() {
            return inspectionOrderCount;
        }

        public void setInspectionOrderCount(int inspectionOrderCount) {
            this.inspectionOrderCount = inspectionOrderCount;
        }

        public int getInstructionOrderCount() {
            return instructionOrderCount;
        }

        public void setInstructionOrderCount(int instructionOrderCount) {
            this.instructionOrderCount = instructionOrderCount;
        }
    }
}
