/*
 * Holds a response envelope of code, message, state and timestamp around a payload listing turn
 * records and ids to remove, with its own timestamp. Every method only reads or writes one field.
 */
package com.ck.internalcontrol.bean;

import java.util.List;

public class OfflineTurnsBean {

    private int code;
    private String message;
    /**
     * Separate from ValueBean.timestamp; nothing here keeps the two equal.
     */
    private long timestamp;
    private ValueBean value;
    private boolean state;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public ValueBean getValue() {
        return value;
    }

    public boolean isState() {
        return state;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public static class ValueBean {
        private long timestamp;
        /**
         * Typed as a wildcard list, so elements read back as Object and callers must cast them.
         */
        private List<?> removeIds;
        private List<TurnsBean> turns;


        public List<?> getRemoveIds() {
            return removeIds;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public List<TurnsBean> getTurns() {
            return turns;
        }

        /**
         * Accepts only List<String> though the field and getter use List<?>, so strings set here
         * come back typed as Object.
         */
        public void setRemoveIds(List<String> removeIds) {
            this.removeIds = removeIds;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setTurns(List<TurnsBean> turns) {
            // Stores the given list reference unchanged; null leaves the payload with no turns
            // list.
            this.turns = turns;
        }

        /**
         * One turn record; targetYear is its only int field and reads 0 when never set.
         */
        public static class TurnsBean {

            private String auditTurnsId;
            private String auditType;
            private int targetYear;
            private String turnsNo;

            public String getAuditTurnsId() {
                return auditTurnsId;
            }

            public String getAuditType() {
                return auditType;
            }

            public int getTargetYear() {
                return targetYear;
            }

            public String getTurnsNo() {
                return turnsNo;
            }

            public void setAuditTurnsId(String auditTurnsId) {
                this.auditTurnsId = auditTurnsId;
            }

            public void setAuditType(String auditType) {
                this.auditType = auditType;
            }

            public void setTargetYear(int targetYear) {
                this.targetYear = targetYear;
            }

            public void setTurnsNo(String turnsNo) {
                this.turnsNo = turnsNo;
            }
        }
    }
}
