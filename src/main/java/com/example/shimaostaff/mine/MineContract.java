/*
 * Defines the MVP pair for the profile screen: the presenter fetches a user by URL and account,
 * then reports success with a UserBean, or failure.
 */
package com.example.shimaostaff.mine;

import com.example.shimaostaff.bean.UserBean;
import com.example.shimaostaff.mvp.BasePresenter;
import com.example.shimaostaff.mvp.BaseView;

public class MineContract {

    interface  Presenter extends BasePresenter<View>{

        void getUser(String url ,String account);
    }

    interface View extends BaseView{

        void getUserSuccess(UserBean userbean);

        void getUserFailed();

    }
}
