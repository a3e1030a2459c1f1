/*
 * Declares the customer repair list contract. The presenter fetches one page filtered by plot,
 * area, two category levels, status and user id, and the view is told of success with a
 * KehuBaoxiuBean or of failure.
 */
package com.example.shimaostaff.kehubaoxiulist;

import com.example.shimaostaff.bean.KehuBaoxiuBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * 客户报修列表的界面与主持者约定。
 */
public class KeHuBaoXiuListContract {

    public interface View extends BaseView {

        void getlistByResourceListSuccess(KehuBaoxiuBean bean);

        void getlistByResourceListFailed();
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * 空串表示不按该条件筛选
         */
        void getlistByResourceList(int page, int pageSize, String F_DIVIDE_ID,
                                   String bxArea, String cateLv1, String cateLv2, String bxStatus, String bxUserId);
    }
}
