package com.ck.internalcontrol.bean;

/**
 * 物料列表（material/list）；调用方不读内容。
 */
public class CenterHouseMaterialListBean {
}
