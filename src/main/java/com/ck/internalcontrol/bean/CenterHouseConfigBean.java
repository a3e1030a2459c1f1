/*
 * A config response that holds four option tables under data, each null when its key is missing.
 * Only work type has fixed keys, and it is read through getters; the other three nested classes
 * declare no members. There are no setters, so the whole tree comes from deserialization.
 */
package com.ck.internalcontrol.bean;

/**
 * 中央仓库配置（config/get）。
 * receive_line、purchase_purpose、money_source 由 Util.beanToMap 按字段取出：字段名为选项键（数字开头的键前加 "_$"），值为显示名。
 * 这三组的键由服务端配置决定，代码里没有出现，所以这里没有字段。
 */
public class CenterHouseConfigBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ReceiveLineBean receive_line;
        private PurchasePurposeBean purchase_purpose;
        /**
         * This is the only table whose option keys are named as fields; see WorkTypeBean.
         */
        private WorkTypeBean work_type;
        private MoneySourceBean money_source;

        public ReceiveLineBean getReceive_line() {
            return receive_line;
        }

        public PurchasePurposeBean getPurchase_purpose() {
            return purchase_purpose;
        }

        public WorkTypeBean getWork_type() {
            return work_type;
        }

        public MoneySourceBean getMoney_source() {
            return money_source;
        }

        /**
         * 专业条线
         */
        public static class ReceiveLineBean {
        }

        /**
         * 采购用途
         */
        public static class PurchasePurposeBean {
        }

        /**
         * 业务类型
         */
        public static class WorkTypeBean {
            /**
             * BT01 to BT03 are option keys spelled exactly as the server sends them, and each
             * holds its display text. A fourth key would need a new field and getter.
             */
            private String BT01;
            private String BT02;
            private String BT03;

            public String getBT01() {
                return BT01;
            }

            public String getBT02() {
                return BT02;
            }

            public String getBT03() {
                return BT03;
            }
        }

        /**
         * 资金来源
         */
        public static class MoneySourceBean {
        }
    }
}
