package com.ck.internalcontrol.bean;

public class BillDetailBeanAgain {
}
