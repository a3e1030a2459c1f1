/*
 * Declares the MVP contract for a work order list screen: the presenter fetches the DB and YB
 * lists page by page with user, time, building, type and task number filters, and the view
 * receives each list as an XCGDListBean or a failure call.
 */
package com.example.shimaostaff.checkworkorderlist;

import com.example.shimaostaff.bean.XCGDListBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

public class CheckWorkOrderListContract {
    interface View extends BaseView {
        void getXunChaGongDanYBListSuccess(XCGDListBean data);

        void getXunChaGongDanYBListFailed();

        void getXunChaGongDanDBListSuccess(XCGDListBean data);

        void getXunChaGongDanDBListFailed();
    }

    interface Presenter extends BasePresenter<CheckWorkOrderListContract.View> {
        void getXunChaGongDanDBList(int i, String userId, int page, int pageSize, String taskClassify, String taskState, String startTime,
                                    String endTime, String buildingId, String taskType, String taskNo);

        /**
         * The argument order differs from getXunChaGongDanDBList: here startTime and endTime come
         * before taskClassify and taskState, so callers must not swap them.
         */
        void getXunChaGongDanYBList(int i, String userId, int page, int pageSize, String startTime,
                                    String endTime, String taskClassify, String taskState, String buildingId, String taskType, String taskNo);
    }

}
