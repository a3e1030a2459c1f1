/*
 * Holds one work-order row, nested as ValueBean.RowsBean, whose only member is a name field that
 * is written through its setter and never read back.
 */
package com.ck.internalcontrol.base;

/**
 * 中央仓库列表的工单行，与 com.example.shimaostaff.bean.DBJHGDListBean 同一结构（value.rows）。
 */
public class CKDBJHGDListBean {

    public static class ValueBean {

        public static class RowsBean {

            private String F_TX_NAME;

            public void setF_TX_NAME(String f_TX_NAME) {
                F_TX_NAME = f_TX_NAME;
            }
        }
    }
}
