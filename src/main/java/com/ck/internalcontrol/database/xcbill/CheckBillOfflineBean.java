package com.ck.internalcontrol.database.xcbill;

public class CheckBillOfflineBean {
}
