/*
 * Holds a response envelope of code, message, state and timestamp around a payload with two lists:
 * full item records and slimmer per-turn item entries. The two record types share the fields
 * auditTurnsId, itemCode, itemId and settingScore, so values can be compared between the lists by
 * those fields. Every method reads or writes one field with no checks.
 */
package com.ck.internalcontrol.bean;

import java.util.List;

public class OfflineTurnsItemsBean {

    private int code;
    private String message;
    /**
     * Independent of the payload's timestamp; nothing here keeps the two equal.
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

    /**
     * Both lists read as null, not empty, until set, so check before iterating.
     */
    public static class ValueBean {
        private long timestamp;
        private List<ItemsBean> items;
        private List<TurnsItemsBean> turnsItems;

        /**
         * Returns the stored list reference, so edits by the caller change this payload.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public List<TurnsItemsBean> getTurnsItems() {
            return turnsItems;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * Stores the list reference as given; passing null clears the entries.
         */
        public void setTurnsItems(List<TurnsItemsBean> turnsItems) {
            this.turnsItems = turnsItems;
        }

        /**
         * Every field is public, so the accessors below and direct field access reach the same
         * values.
         */
        public static class ItemsBean {
            /**
             * localId has no accessor and nothing here sets it; it reads 0 unless assigned
             * directly.
             */
            public int localId;

            public String auditTurnsId;
            public String bizDimId;
            public String bizDimName;
            public String bizSubDimId;
            public String bizSubDimName;
            public String checkMethods;
            public String functionDimId;
            public String functionDimName;
            public String itemCode;
            public String itemId;
            public String sampling;
            /**
             * The only int among the item fields; it reads 0 when never set, while the String
             * fields read null.
             */
            public int settingScore;
            public String standardsOfGrading;
            public String terms;
            /**
             * sn has its accessors at the end of the class but behaves like the other public
             * fields.
             */
            public String sn;

            public String getAuditTurnsId() {
                return auditTurnsId;
            }

            public String getBizDimId() {
                return bizDimId;
            }

            public String getBizDimName() {
                return bizDimName;
            }

            public String getBizSubDimId() {
                return bizSubDimId;
            }

            public String getBizSubDimName() {
                return bizSubDimName;
            }

            public String getCheckMethods() {
                return checkMethods;
            }

            public String getFunctionDimId() {
                return functionDimId;
            }

            public String getFunctionDimName() {
                return functionDimName;
            }

            public String getItemCode() {
                return itemCode;
            }

            public String getItemId() {
                return itemId;
            }

            public String getSampling() {
                return sampling;
            }

            /**
             * Returns 0 when the score was never set.
             */
            public int getSettingScore() {
                return settingScore;
            }

            public String getStandardsOfGrading() {
                return standardsOfGrading;
            }

            public String getTerms() {
                return terms;
            }

            public void setAuditTurnsId(String auditTurnsId) {
                this.auditTurnsId = auditTurnsId;
            }

            public void setBizDimId(String bizDimId) {
                this.bizDimId = bizDimId;
            }

            public void setBizDimName(String bizDimName) {
                this.bizDimName = bizDimName;
            }

            public void setBizSubDimId(String bizSubDimId) {
                this.bizSubDimId = bizSubDimId;
            }

            public void setBizSubDimName(String bizSubDimName) {
                this.bizSubDimName = bizSubDimName;
            }

            public void setCheckMethods(String checkMethods) {
                this.checkMethods = checkMethods;
            }

            public void setFunctionDimId(String functionDimId) {
                this.functionDimId = functionDimId;
            }

            public void setFunctionDimName(String functionDimName) {
                this.functionDimName = functionDimName;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setSampling(String sampling) {
                this.sampling = sampling;
            }

            public void setSettingScore(int settingScore) {
                this.settingScore = settingScore;
            }

            public void setStandardsOfGrading(String standardsOfGrading) {
                this.standardsOfGrading = standardsOfGrading;
            }

            public void setTerms(String terms) {
                this.terms = terms;
            }

            /**
             * Returns null until setSn or a direct assignment stores a value.
             */
            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }
        }

        /**
         * Carries the four fields shared with ItemsBean, here private and reached only through
         * accessors.
         */
        public static class TurnsItemsBean {
            private String auditTurnsId;
            private String itemCode;
            private String itemId;
            /**
             * Defaults to 0 when never set, which reads the same as a real score of 0.
             */
            private int settingScore;

            public String getAuditTurnsId() {
                return auditTurnsId;
            }

            public String getItemCode() {
                return itemCode;
            }

            /**
             * Same field name as ItemsBean.itemId, so a caller can pair entries between the two
             * lists by this value.
             */
            public String getItemId() {
                return itemId;
            }

            public int getSettingScore() {
                return settingScore;
            }

            public void setAuditTurnsId(String auditTurnsId) {
                this.auditTurnsId = auditTurnsId;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setSettingScore(int settingScore) {
                this.settingScore = settingScore;
            }
        }
    }
}
