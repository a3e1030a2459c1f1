/*
 * Declares the callbacks a login screen receives and the two calls its presenter offers. View and
 * Presenter are package-private, so only types in this package can implement them.
 */
package com.example.shimaostaff.login;

import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

/**
 * 登录的界面与主持者约定。
 */
public class LoginContract {

    interface View extends BaseView {

        /**
         * code 为账号第一个调线的编号
         */
        void getDemsByUserAccountSuccess(String code);

        void getDemsByUserAccountFailed();
    }

    interface Presenter extends BasePresenter<View> {

        void login(String username, String password);

        void getDemsByUserAccount(String userAccount, String userToken);
    }
}
