package com.ck.internalcontrol.data;

/**
 * 经销代理商成员接口（dealerMember/getAuth）的返回；调用方只看是否有返回，不读字段。
 */
public class BasePersionBean {
}
