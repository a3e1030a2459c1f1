package com.ck.internalcontrol.bean;

/**
 * 用户所属地块（getMassifIdByUserId）；调用方不读字段。
 */
public class MassifIdBean {
}
