package com.ck.internalcontrol.bean;

public class JH_H5CJBean {
}
