/*
 * Read-only wrapper: value holds a ValueBean, whose rows list holds RowsBean entries. No class
 * here has setters or constructors that take arguments. Since all fields are private with no
 * writers, they can only be filled by reflection-based code or they stay null. Callers must
 * null-check value, rows and every string.
 */
package com.example.shimaostaff.bean;

import java.util.List;

public class GDLB_PGDListBean {
    /**
     * Null unless set reflectively; when it is null, getValue().getRows() throws
     * NullPointerException.
     */
    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String fCreateTime;
            private String fEnvirmentType2Name;
            private String fEnvirmentType3Name;
            private String flocation;
            private String forderNo;
            private String fprocName;
            private String fstatus;
            private String ftxCode;
            private String ftxName;
            private String ftypeName;
            private String id;

            /**
             * Accessor names capitalize the first letter after the f prefix, so JavaBeans
             * introspection sees the property FCreateTime while the field is fCreateTime.
             */
            public String getFCreateTime() {
                return fCreateTime;
            }

            public String getFEnvirmentType2Name() {
                return fEnvirmentType2Name;
            }

            public String getFEnvirmentType3Name() {
                return fEnvirmentType3Name;
            }

            public String getFlocation() {
                return flocation;
            }

            public String getForderNo() {
                return forderNo;
            }

            public String getFprocName() {
                return fprocName;
            }

            public String getFstatus() {
                return fstatus;
            }

            public String getFtxCode() {
                return ftxCode;
            }

            public String getFtxName() {
                return ftxName;
            }

            public String getFtypeName() {
                return ftypeName;
            }

            public String getId() {
                return id;
            }
        }
    }
}
