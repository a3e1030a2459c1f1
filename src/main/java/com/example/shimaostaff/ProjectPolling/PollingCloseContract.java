/*
 * Presenter.askClose sends orderId, taskId and reason; the outcome returns to View as
 * askPollingCloseSuccess with the response bean, or as askPollingCloseFailed with no detail.
 */
package com.example.shimaostaff.ProjectPolling;

import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * 工程巡检申请销单的界面与主持者约定。
 */
public class PollingCloseContract {

    public interface View extends BaseView {

        void askPollingCloseSuccess(PollingProcessResponseBean responseBean);

        void askPollingCloseFailed();
    }

    public interface Presenter extends BasePresenter<View> {

        void askClose(String orderId, String taskId, String reason);
    }
}
