/*
 * Fetches one user by appending the account to a URL supplied by the caller, parses the reply with
 * Gson into a UserBean, and hands it to the attached view. A request error is reported through
 * getUserFailed instead.
 */
package com.example.shimaostaff.mine;

import com.example.shimaostaff.bean.UserBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.google.gson.Gson;

import okhttp3.Call;

/**
 * “我的”页的主持者：按账号取用户信息。
 */
public class MinePresenter extends BasePresenterImpl<MineContract.View> implements MineContract.Presenter {

    /**
     * GET url + account，结果交给 getUserSuccess；网络失败时 getUserFailed
     */
    @Override
    public void getUser(String url, String account) {
        // The account is appended with no separator, so url must already end where the account
        // belongs: "X/" plus "a1" gives "X/a1".
        RequestData.getRequest(url + account, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.getUserFailed();
            }

            @Override
            public void onResponse(String response) {
                // Skipped once detachView has set mView to null.
                if (mView == null) return;
                UserBean userBean = new Gson().fromJson(response, UserBean.class);
                mView.getUserSuccess(userBean);
            }
        });
    }
}
