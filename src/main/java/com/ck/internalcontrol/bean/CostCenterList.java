package com.ck.internalcontrol.bean;

public class CostCenterList {
}
