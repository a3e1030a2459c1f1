/*
 * Holds a list of work rows. RowsBean implements Serializable while the outer class does not, so
 * single rows can pass through Java serialization on their own but the wrapper cannot. Accessors
 * store and return values unchanged.
 */
package com.example.shimaostaff.bean;

import java.io.Serializable;
import java.util.List;

public class GetPersonWorkByKeyBean {
    /**
     * Null until setRows is called; the list reference is shared with the caller.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape. Changing the
     * fields changes that value, and rows serialized before the change no longer deserialize.
     */
    public static class RowsBean implements Serializable {
        private String bx_code;
        private String bx_content;
        /**
         * Primitive long, so it reads 0 when never set.
         */
        private long createTime;
        private String defKey;
        /**
         * F_state and state are separate fields; nothing here keeps them in sync.
         */
        private String F_state;
        private String F_ts_code;
        private String F_ts_content;
        private String ID_;
        private String state;

        public String getBx_code() {
            return bx_code;
        }

        public void setBx_code(String bx_code) {
            this.bx_code = bx_code;
        }

        public String getBx_content() {
            return bx_content;
        }

        public void setBx_content(String bx_content) {
            this.bx_content = bx_content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getDefKey() {
            return defKey;
        }

        public void setDefKey(String defKey) {
            this.defKey = defKey;
        }

        public String getF_state() {
            return F_state;
        }

        public void setF_state(String F_state) {
            this.F_state = F_state;
        }

        public String getF_ts_code() {
            return F_ts_code;
        }

        public void setF_ts_code(String F_ts_code) {
            this.F_ts_code = F_ts_code;
        }

        public String getF_ts_content() {
            return F_ts_content;
        }

        public void setF_ts_content(String F_ts_content) {
            this.F_ts_content = F_ts_content;
        }

        public String getID_() {
            return ID_;
        }

        public void setID_(String ID_) {
            this.ID_ = ID_;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
