/*
 * A search result that carries the same id, code and name as a warehouse list entry, plus
 * storage_name. It is wrapped as data.list rather than value and is not Serializable, so a result
 * must be copied into CKListBean.ValueBean before it can go into an Intent.
 */
package com.ck.internalcontrol.bean;

import java.util.List;

/**
 * 仓库搜索结果（branch/search）。
 */
public class CKListSearchBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String branch_id;
            private String branch_bn;
            private String name;
            private String storage_name;

            public String getBranch_id() {
                return branch_id;
            }

            public String getBranch_bn() {
                return branch_bn;
            }

            public String getName() {
                return name;
            }

            public String getStorage_name() {
                return storage_name;
            }
        }
    }
}
