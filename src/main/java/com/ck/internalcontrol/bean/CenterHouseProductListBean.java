/*
 * Wraps a material list response as data, then list, then ListBean rows; only the row level holds
 * values. Rows carry identity, batch, spec, price and stock as Strings, plus a mutable selected
 * quantity, so one object can be read for display and then record a pick in place.
 */
package com.ck.internalcontrol.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 可申请的物料列表。ListBean 也由再次申请页面从原单据物料构造，选中数量记在 selectNum。
 */
public class CenterHouseProductListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable, so a row can be handed on whole; every field is a String or an int, so no
         * field stops that.
         */
        public static class ListBean implements Serializable {
            private String ppb_id;
            private String material_bn;
            private String material_name;
            private String batch_number;
            private String specifications;
            private String price;
            /**
             * 可用库存
             */
            private String usableStore;
            /**
             * 选中的数量
             */
            private int selectNum;

            /**
             * The only constructor, and declaring it removes the implicit no-argument one. A row
             * built here starts with just a name: the other Strings stay null and selectNum stays
             * 0 until set. ppb_id has no setter, so it stays null on such a row.
             */
            public ListBean(String material_name) {
                this.material_name = material_name;
            }

            public String getPpb_id() {
                return ppb_id;
            }

            public String getMaterial_bn() {
                return material_bn;
            }

            public void setMaterial_bn(String material_bn) {
                this.material_bn = material_bn;
            }

            public String getMaterial_name() {
                return material_name;
            }

            public String getBatch_number() {
                return batch_number;
            }

            public void setBatch_number(String batch_number) {
                this.batch_number = batch_number;
            }

            public String getSpecifications() {
                return specifications;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getUsableStore() {
                return usableStore;
            }

            public void setUsableStore(String usableStore) {
                this.usableStore = usableStore;
            }

            /**
             * Reads 0 for a row nobody has picked, since int fields start at 0.
             */
            public int getSelectNum() {
                return selectNum;
            }

            public void setSelectNum(int selectNum) {
                this.selectNum = selectNum;
            }
        }
    }
}
