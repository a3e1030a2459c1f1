/*
 * An immutable pair of name and cost built on the client. Its field names are what a JSON
 * serializer writes, so renaming them changes the submitted keys.
 */
package com.ck.internalcontrol.bean;

/**
 * 售后处理时填写的一条收费明细，以 JSON 列表作为 businessData 提交；键与详情里 materials 的一致。
 */
public class AfterSaleMoneyBean {
    private String materialName;
    private Double materialCost;

    public AfterSaleMoneyBean(String materialName, Double materialCost) {
        this.materialName = materialName;
        this.materialCost = materialCost;
    }

    public String getMaterialName() {
        return materialName;
    }

    public Double getMaterialCost() {
        return materialCost;
    }
}
