/*
 * Pairs the patrol work-order list screen with its presenter. A single paged load is narrowed by
 * area, type, state, timeout and location filters.
 */
package com.example.shimaostaff.xunchagongdanlist;

import com.example.shimaostaff.bean.GDLB_XCGDListBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * 巡查工单列表的界面与主持者约定；空串表示不按该条件筛选。
 */
public class XunChaGongDanListContract {

    public interface View extends BaseView {

        void getGDByidListSuccess(GDLB_XCGDListBean bean);

        /**
         * Carries no details about the failure.
         */
        void getGDByidListFailed();
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * gridId, buildId and unitId narrow the list down from grid to building to unit.
         */
        void getGDByidList(int page, int pageSize, String F_DIVIDE_ID, String txCode, String typeId, String state, String timeOut, String gridId, String buildId, String unitId);
    }
}
