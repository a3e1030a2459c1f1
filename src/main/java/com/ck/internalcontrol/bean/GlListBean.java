/*
 * Wraps one page of requests as data, then total and list; total is a separate int, so callers
 * take the count from it rather than from the list size, and it reads 0 when absent.
 */
package com.ck.internalcontrol.bean;

import java.util.List;

/**
 * 仓管员的出库/入库申请列表（cgy/applyOutList、cgy/applyInList）。
 */
public class GlListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Each row is read-only: number, warehouse, receiver, memo and two status codes, all
         * Strings.
         */
        public static class ListBean {
            private String iso_bn;
            private String storage_name;
            private String receive_user;
            private String memo;
            /**
             * 审核状态，"1" 待审核，"2" 通过
             */
            private String check_status;
            /**
             * iso_status is kept next to check_status as a separate String; nothing here ties the
             * two together.
             */
            private String iso_status;

            public String getIso_bn() {
                return iso_bn;
            }

            public String getStorage_name() {
                return storage_name;
            }

            public String getReceive_user() {
                return receive_user;
            }

            public String getMemo() {
                return memo;
            }

            public String getCheck_status() {
                return check_status;
            }

            public String getIso_status() {
                return iso_status;
            }
        }
    }
}
