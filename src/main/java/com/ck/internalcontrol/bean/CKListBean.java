package com.ck.internalcontrol.bean;

public class CKListBean {
}
