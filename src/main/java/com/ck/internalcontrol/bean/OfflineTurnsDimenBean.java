/*
 * Holds a response envelope of code, message, state and timestamp around a payload listing
 * dimension records, each tied to a turn by auditTurnsId. Every method reads or writes one field
 * without checks.
 */
package com.ck.internalcontrol.bean;

import java.util.List;

public class OfflineTurnsDimenBean {

    private int code;
    private String message;
    /**
     * Separate from the payload's own timestamp; the two are stored independently.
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
        private List<TurnsDimsBean> turnsDims;

        public long getTimestamp() {
            return timestamp;
        }

        /**
         * Returns the stored list itself, or null if never set.
         */
        public List<TurnsDimsBean> getTurnsDims() {
            return turnsDims;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setTurnsDims(List<TurnsDimsBean> turnsDims) {
            this.turnsDims = turnsDims;
        }

        /**
         * One dimension record keyed by bizDimId and linked to a turn through auditTurnsId.
         */
        public static class TurnsDimsBean {
            /**
             * Public with no accessors, so it is set and read only directly; it starts at 0 and
             * nothing in this class fills it.
             */
            public int localId;

            private String auditTurnsId;
            private String bizDimCode;
            private String bizDimId;
            private String bizDimName;
            /**
             * Kept as a String, so any numeric use needs parsing, and it stays null when never
             * set.
             */
            private String dimensionWeight;

            public String getAuditTurnsId() {
                return auditTurnsId;
            }

            public String getBizDimCode() {
                return bizDimCode;
            }

            public String getBizDimId() {
                return bizDimId;
            }

            public String getBizDimName() {
                return bizDimName;
            }

            public String getDimensionWeight() {
                return dimensionWeight;
            }

            public void setAuditTurnsId(String auditTurnsId) {
                this.auditTurnsId = auditTurnsId;
            }

            public void setBizDimCode(String bizDimCode) {
                this.bizDimCode = bizDimCode;
            }

            public void setBizDimId(String bizDimId) {
                this.bizDimId = bizDimId;
            }

            public void setBizDimName(String bizDimName) {
                this.bizDimName = bizDimName;
            }

            public void setDimensionWeight(String dimensionWeight) {
                this.dimensionWeight = dimensionWeight;
            }
        }
    }
}
