/*
 * Declares the per-status repair list contract. The presenter loads one page for a tab with area,
 * two category levels, state and plot filters, and the view gets either a KeHuBXBean or a failure
 * call.
 */
package com.example.shimaostaff.kehubxlist;

import com.example.shimaostaff.bean.KeHuBXBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * 客户报修各状态列表的界面与主持者约定。
 */
public class KeHuBXListContract {

    public interface View extends BaseView {

        void getBxListSuccess(KeHuBXBean bean);

        void getBxListFailed();
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * tabId 决定接口地址；空串表示不按该条件筛选
         */
        void getList(int page, int pageSize, int tabId, String area, String cateLv1, String cateLv2, String state, String divideId);
    }
}
