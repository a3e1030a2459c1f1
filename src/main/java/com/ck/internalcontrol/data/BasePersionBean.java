package com.ck.internalcontrol.data;

public class BasePersionBean {
}
