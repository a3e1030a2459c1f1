/*
 * The same shape as BillDetailBean's response, but carrying the codes needed to rebuild an
 * application. These are branch_bn and cost_center_bn beside the names, plus each line's
 * material_bn and batch_number. There are no setters or annotations, so fields arrive only through
 * deserialization and must match their JSON keys exactly. data.list is again a single object
 * despite its name.
 */
package com.ck.internalcontrol.bean;

import java.util.List;

/**
 * 再次申请时取回的原申请单（apply/returnBillCg）。
 */
public class BillDetailBeanAgain {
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
            private String storage_name;
            /**
             * This is the warehouse code, which BillDetailBean's list lacks; storage_name is kept
             * alongside it for display.
             */
            private String branch_bn;
            /**
             * The cost center code is paired here with its name. In BillDetailBean only the name
             * is present.
             */
            private String cost_center_bn;
            private String cost_center_name;
            private String cost_company_bn;
            private String receive_line;
            private String money_source;
            private String purchase_purpose;
            private String work_type;
            private String memo;
            private List<ItemsBean> items;

            public String getStorage_name() {
                return storage_name;
            }

            public String getBranch_bn() {
                return branch_bn;
            }

            public String getCost_center_bn() {
                return cost_center_bn;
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

            public List<ItemsBean> getItems() {
                return items;
            }

            public static class ItemsBean {
                /**
                 * material_bn, batch_number and quantity match ApplyBean's constructor one to one,
                 * so a line can be resubmitted as new ApplyBean(getMaterial_bn(),
                 * getBatch_number(), getQuantity()).
                 */
                private String material_bn;
                private String material_name;
                private String batch_number;
                private String specifications;
                /**
                 * The price stays text, as in the plain detail, and is not parsed here.
                 */
                private String price;
                private int quantity;
                /**
                 * 可用库存
                 */
                private int amount;

                public String getMaterial_bn() {
                    return material_bn;
                }

                public String getMaterial_name() {
                    return material_name;
                }

                public String getBatch_number() {
                    return batch_number;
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

                /**
                 * This is a primitive int, so a line missing the key reads as 0 and cannot be told
                 * apart from genuinely empty stock.
                 */
                public int getAmount() {
                    return amount;
                }
            }
        }
    }
}
