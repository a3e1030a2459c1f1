/*
 * Declares the customer inquiry list contract. The presenter fetches one page filtered by plot,
 * category, state and user id, and the view is told of success with a KeHuWenXunBean or of
 * failure.
 */
package com.example.shimaostaff.kehuwenxunlist;

import com.example.shimaostaff.bean.KeHuWenXunBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * 客户问询列表的界面与主持者约定。
 */
public class KeHuWenXunListContract {

    public interface View extends BaseView {

        void getlistByResourceListSuccess(KeHuWenXunBean bean);

        void getlistByResourceListFailed();
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * 空串表示不按该条件筛选
         */
        void getlistByResourceList(int page, int pageSize, String F_DIVIDE_ID, String cate, String state, String wxUserId);
    }
}
