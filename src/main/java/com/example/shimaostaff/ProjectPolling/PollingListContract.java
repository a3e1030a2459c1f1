/*
 * Sets out what the inspection list screen and its presenter agree on: the presenter loads one
 * page of to-do or done rows at a given page size, and it answers through the View's success or
 * failure callbacks.
 */
package com.example.shimaostaff.ProjectPolling;

import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * 工程巡检待办/已办列表的界面与主持者约定；status、otstatus 为空串时不作筛选。
 */
public class PollingListContract {

    public interface View extends BaseView {

        /**
         * The all-list result arrives as GcxjListBean and has no failure callback of its own.
         */
        void getPollingAllListSuccess(GcxjListBean gcxjListBean);

        void getPollingToDoListSuccess(PollingListBean bean);

        void getPollingToDoListFailed();

        void getPollingDoneListSuccess(PollingListBean bean);

        void getPollingDoneListFailed();
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * page and pageSize pick the slice; the outcome comes back through
         * getPollingToDoListSuccess or getPollingToDoListFailed.
         */
        void getPollingTodoList(int page, int pageSize, String massifId, String status, String otstatus);

        void getPollingDoneList(int page, int pageSize, String massifId, String status, String otstatus);
    }
}
