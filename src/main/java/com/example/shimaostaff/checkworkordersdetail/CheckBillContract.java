/*
 * Declares one result pair on View, askPollingCloseSuccess with a PollingProcessResponseBean or
 * askPollingCloseFailed, while Presenter adds no methods beyond those it inherits from
 * BasePresenter.
 */
package com.example.shimaostaff.checkworkordersdetail;

import com.example.shimaostaff.ProjectPolling.PollingProcessResponseBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * 巡查工单检查页（CheckBillDetailActivity、CheckBillOfficeDetailActivity）与选图页共用的界面与主持者约定。
 */
public class CheckBillContract {

    public interface View extends BaseView {

        void askPollingCloseSuccess(PollingProcessResponseBean responseBean);

        void askPollingCloseFailed();
    }

    public interface Presenter extends BasePresenter<View> {
    }
}
