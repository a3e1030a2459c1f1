/*
 * Declares the pair of interfaces that a work-order detail screen and its presenter implement.
 * Each of the presenter's three fetch calls reports back through the matching View success or
 * failure callback.
 */
package com.example.shimaostaff.checkworkordersdetail;

import com.example.shimaostaff.bean.XCGD_DetailBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * 巡查工单详情页的界面与主持者约定：取待办、已办详情和服务器时间。
 */
public class CheckWorkOrdersDetailContract {

    public interface View extends BaseView {

        void getWaitDetailDetailSuccess(XCGD_DetailBean bean);

        void getWaitDetailDetailFailed();

        void getDoneDetailDetailSuccess(XCGD_DetailBean bean);

        void getDoneDetailDetailFailed();

        /**
         * Receives the server time as a long; the View has no failure callback for this request.
         */
        void getServerTimeSuccess(long time);
    }

    public interface Presenter extends BasePresenter<View> {

        void getWaitDetailDetail(String taskId, String taskNodeId);

        void getDoneDetailDetail(String proInsId, String taskNodeId);

        void getServerTime();
    }
}
