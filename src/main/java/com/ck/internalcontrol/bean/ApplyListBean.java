/*
 * A list response whose data holds a total count next to the document rows. Each row carries its
 * codes, warehouse, project, status fields and material items. Every field is a String except
 * total and the items list, so dates and codes stay as the server's text. There are no setters,
 * and the whole structure is filled by deserialization only.
 */
package com.ck.internalcontrol.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 出入库申请列表（out/list、in/list、operation/log）。
 */
public class ApplyListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is a primitive int, so a response without total reads as 0 rather than null.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String iso_id;
            private String iso_bn;
            /**
             * Here the related document is a single code string, whereas BillDetailBean holds
             * rel_iso_bn as a list of objects.
             */
            private String rel_iso_bn;
            private String storage_name;
            /**
             * The creation time is kept as text; no parsing or time zone handling happens here.
             */
            private String create_time;
            private String memo;
            /**
             * 单据状态，如 "1"、"2"
             */
            private String status;
            /**
             * This is a separate String from status, so the two are read and compared
             * independently.
             */
            private String check_status;
            private String project_code;
            private String project_name;
            /**
             * This is null, not empty, when the key is missing, so callers must check it before
             * passing the list on.
             */
            private List<ItemsBean> items;

            public String getIso_id() {
                return iso_id;
            }

            public String getIso_bn() {
                return iso_bn;
            }

            public String getRel_iso_bn() {
                return rel_iso_bn;
            }

            public String getStorage_name() {
                return storage_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getMemo() {
                return memo;
            }

            public String getStatus() {
                return status;
            }

            public String getCheck_status() {
                return check_status;
            }

            public String getProject_code() {
                return project_code;
            }

            public String getProject_name() {
                return project_name;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            /**
             * 单据里的一条物料，整张列表经 Intent 传给再次申请页面。
             */
            public static class ItemsBean implements Serializable {
            }
        }
    }
}
