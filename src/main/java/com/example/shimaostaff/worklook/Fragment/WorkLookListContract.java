/*
 * Pairs the work-order view list screen with its presenter. RequestList fetches one page for a tab
 * and a month, and the result comes back through one success callback or one failure callback.
 */
package com.example.shimaostaff.worklook.Fragment;

import com.example.shimaostaff.bean.WorkLookBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * 工单查看列表的界面与主持者约定。
 */
public class WorkLookListContract {

    public interface View extends BaseView {

        /**
         * Receives the page that was loaded.
         */
        void RequestListSucceed(WorkLookBean bean);

        /**
         * Carries no details, so the view cannot tell which page failed.
         */
        void RequestListFailed();
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * tabId and month select which list is loaded; page and pageSize choose the slice.
         */
        void RequestList(int page, int pageSize, String token, int tabId, String month);
    }
}
