package com.example.shimaostaff.checkworkordersdetail;

import com.example.shimaostaff.mvp.BasePresenterImpl;

/**
 * 巡查工单检查页与选图页的主持者；这些页面的请求由页面自己发出。
 */
public class CheckBillPresenter extends BasePresenterImpl<CheckBillContract.View> implements CheckBillContract.Presenter {
}
