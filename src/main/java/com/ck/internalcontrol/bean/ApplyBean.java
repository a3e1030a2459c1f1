/*
 * A write-only line item set once in the constructor and never read back. Its snake_case field
 * names become the JSON keys of the submitted material list.
 */
package com.ck.internalcontrol.bean;

/**
 * 申请单提交里的一条物料：物料编码、批次号、数量。
 */
public class ApplyBean {
    private String material_bn;
    private String batch_number;
    private int quantity;

    public ApplyBean(String material_bn, String batch_number, int quantity) {
        this.material_bn = material_bn;
        this.batch_number = batch_number;
        this.quantity = quantity;
    }
}
