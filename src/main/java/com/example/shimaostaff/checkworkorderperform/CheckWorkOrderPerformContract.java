/*
 * Pairs each Presenter request with a success and a failure callback on View: getWaitDetailDetail
 * answers through getWaitDetailDetailSuccess or getWaitDetailDetailFailed, submitForm through
 * showSubmitSuccess or showSubmitFailed, and getServerTime through getServerTimeSuccess or
 * getServerTimeFailed.
 */
package com.example.shimaostaff.checkworkorderperform;

import com.example.shimaostaff.bean.XCGDPerformRequest;
import com.example.shimaostaff.bean.XCGD_DetailBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * 巡查工单执行页的界面与主持者约定：取待办详情、提交处理、取服务器时间。
 */
public class CheckWorkOrderPerformContract {

    public interface View extends BaseView {

        void getWaitDetailDetailSuccess(XCGD_DetailBean bean);

        void getWaitDetailDetailFailed();

        /**
         * Receives the raw response text, not a parsed bean, so the view does its own parsing.
         */
        void showSubmitSuccess(String json);

        void showSubmitFailed();

        void getServerTimeSuccess(long time);

        void getServerTimeFailed();
    }

    public interface Presenter extends BasePresenter<View> {

        void getWaitDetailDetail(String taskId, String userToken, String F_DIVIDE_ID);

        void submitForm(XCGDPerformRequest requestBean);

        void getServerTime();
    }
}
