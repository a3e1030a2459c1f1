package com.ck.internalcontrol.bean;

/**
 * 成本中心列表（costcenter/list）；调用方只保存返回，不读字段。
 */
public class CostCenterList {
}
