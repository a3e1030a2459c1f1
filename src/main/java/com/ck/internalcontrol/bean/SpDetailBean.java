/*
 * Wraps one approval form as data, then list; despite its name, list is a single ListBean object,
 * not a collection. The form carries header fields as Strings and items, a list of material lines
 * with name, spec, price and quantity.
 */
package com.ck.internalcontrol.bean;

import java.util.List;

/**
 * 审批单详情（sp/detail）。
 */
public class SpDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {
            /**
             * create_time is kept as text and is not parsed here.
             */
            private String create_time;
            private String receive_user;
            private String cost_company_bn;
            private String storage_name;
            private String post_name;
            private String cost_center_name;
            private String memo;
            private List<ItemsBean> items;

            public String getCreate_time() {
                return create_time;
            }

            public String getReceive_user() {
                return receive_user;
            }

            public String getCost_company_bn() {
                return cost_company_bn;
            }

            public String getStorage_name() {
                return storage_name;
            }

            public String getPost_name() {
                return post_name;
            }

            public String getCost_center_name() {
                return cost_center_name;
            }

            public String getMemo() {
                return memo;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public static class ItemsBean {
                private String material_name;
                private String specifications;
                private String price;
                /**
                 * quantity is an int and price a String, so a line total needs price parsed first:
                 * price "3.5" with quantity 4 gives 14.0. A missing quantity reads 0.
                 */
                private int quantity;

                public String getMaterial_name() {
                    return material_name;
                }

                public String getSpecifications() {
                    return specifications;
                }

                public String getPrice() {
                    return price;
                }

                public int getQuantity() {
                    return quantity;
                }
            }
        }
    }
}
