package com.ck.internalcontrol.bean;

/**
 * 整改单组织层级（reportController/all/column/type）；调用方不读字段。
 */
public class ZgdLevelBean {
}
