/*
 * Models a response envelope with a result code, message, timestamp and state flag around a
 * ValueBean. The ValueBean carries one overall boolean and a ModelsBean of four separate boolean
 * flags. The beans hold values only, and callers read the flags once the envelope has been filled.
 */
package com.ck.internalcontrol.bean;

public class CheckNeedUpdateBean {

    private int code;
    private String message;
    private ValueBean value;
    /**
     * Primitive fields default to 0 and false, so an unset code or state cannot be told apart from
     * a real 0 or false.
     */
    private long timestamp;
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

    public void setState(boolean state) {
        this.state = state;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {

        /**
         * Because the field is already named isNeedUpdate, its accessors come out as
         * isIsNeedUpdate and setIsNeedUpdate; renaming the field means renaming both accessors
         * with it.
         */
        private boolean isNeedUpdate;
        private ModelsBean models;

        public ModelsBean getModels() {
            return models;
        }

        public boolean isIsNeedUpdate() {
            return isNeedUpdate;
        }

        public void setIsNeedUpdate(boolean isNeedUpdate) {
            this.isNeedUpdate = isNeedUpdate;
        }

        public void setModels(ModelsBean models) {
            this.models = models;
        }

        public static class ModelsBean {

            /**
             * The four flags are independent: none is derived from another or from isNeedUpdate,
             * and each stays false until set.
             */
            private boolean TurnsDimension;
            private boolean TurnsItems;
            private boolean TurnsProject;
            private boolean Turns;

            public boolean isTurns() {
                return Turns;
            }

            public boolean isTurnsDimension() {
                return TurnsDimension;
            }

            public boolean isTurnsItems() {
                return TurnsItems;
            }

            public boolean isTurnsProject() {
                return TurnsProject;
            }

            public void setTurns(boolean Turns) {
                this.Turns = Turns;
            }

            public void setTurnsDimension(boolean TurnsDimension) {
                this.TurnsDimension = TurnsDimension;
            }

            public void setTurnsItems(boolean TurnsItems) {
                this.TurnsItems = TurnsItems;
            }

            public void setTurnsProject(boolean TurnsProject) {
                this.TurnsProject = TurnsProject;
            }
        }
    }
}
