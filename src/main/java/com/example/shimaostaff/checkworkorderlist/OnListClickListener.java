/*
 * Single-method listener through which setList hands a list of saved zyxcgd records to whoever
 * implements it.
 */
package com.example.shimaostaff.checkworkorderlist;

import com.ck.internalcontrol.database.xcbill.CheckBillOfflineBean;

import java.util.List;

/**
 * 本地保存的巡查工单读出后交给列表页
 */
public interface OnListClickListener {

    void setList(List<CheckBillOfflineBean.ValueBean.DataBean.ZyxcgdBean> option);
}
