/*
 * A read-only tree for one document. Despite its name, data.list is a single object rather than an
 * array; it holds the header fields, linked return documents and material lines. Every field is a
 * String except quantity, so amounts and dates are shown exactly as the server sent them. No field
 * is annotated, so each field name must match its JSON key exactly.
 */
package com.ck.internalcontrol.bean;

import java.util.List;

/**
 * 申请单详情（apply/returnBill）。
 */
public class BillDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The name says list, but the JSON value here is one object; an array under this key would
         * not deserialize into ListBean.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {
            private String receive_user;
            private String storage_name;
            private String cost_center_name;
            private String cost_company_bn;
            /**
             * These four stay raw server values; nothing in this class maps them to display text.
             */
            private String receive_line;
            private String money_source;
            private String purchase_purpose;
            private String work_type;
            private String memo;
            /**
             * 管理员备注
             */
            private String magage_memo;
            /**
             * 关联的退库单
             */
            private List<RelIsoBnBean> rel_iso_bn;
            private List<ItemsBean> items;

            public String getReceive_user() {
                return receive_user;
            }

            public String getStorage_name() {
                return storage_name;
            }

            public String getCost_center_name() {
                return cost_center_name;
            }

            public String getCost_company_bn() {
                return cost_company_bn;
            }

            public String getReceive_line() {
                return receive_line;
            }

            public String getMoney_source() {
                return money_source;
            }

            public String getPurchase_purpose() {
                return purchase_purpose;
            }

            public String getWork_type() {
                return work_type;
            }

            public String getMemo() {
                return memo;
            }

            /**
             * The field is named magage_memo to match its JSON key exactly, so it must not be
             * renamed to the correct spelling.
             */
            public String getMagage_memo() {
                return magage_memo;
            }

            /**
             * A list of related documents here, unlike the single string in ApplyListBean. It is
             * null when the key is absent.
             */
            public List<RelIsoBnBean> getRel_iso_bn() {
                return rel_iso_bn;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public static class ItemsBean {
                private String material_name;
                private String specifications;
                /**
                 * The price is text and is not parsed here, so arithmetic needs an explicit
                 * conversion that can fail on non-numeric input.
                 */
                private String price;
                /**
                 * quantity is a primitive int, so a line without it reads as 0.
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

            /**
             * Each linked return document is reduced to its code and creation time, both kept as
             * text.
             */
            public static class RelIsoBnBean {
                private String iso_bn;
                private String create_time;

                public String getIso_bn() {
                    return iso_bn;
                }

                public String getCreate_time() {
                    return create_time;
                }
            }
        }
    }
}
