/*
 * Pairs the complaint-list view's two callbacks, one carrying the parsed list bean and one with no
 * payload on failure, with a presenter request that takes a prebuilt body, a user token and a
 * division id.
 */
package com.example.shimaostaff.kehutousulist;

import com.example.shimaostaff.bean.CustomerComplainFlowListBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * 客户投诉列表的界面与主持者约定。
 */
public class KeHuTouSuListContract {

    public interface View extends BaseView {

        void getlistByCustomerComplainFlowSuccess(CustomerComplainFlowListBean bean);

        /**
         * Carries no reason, so a view only learns that the request did not succeed.
         */
        void getlistByCustomerComplainFlowFailed();
    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * jsonString 是完整的请求体
         */
        void getlistByCustomerComplainFlow(String jsonString, String userToken, String F_DIVIDE_ID);
    }
}
