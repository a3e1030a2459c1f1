package com.ck.internalcontrol.bean.phasell;

public class PhasellUploadBean {
}
