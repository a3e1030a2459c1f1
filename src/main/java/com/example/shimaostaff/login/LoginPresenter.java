/*
 * Presenter side of the login flow: its login does nothing, and getDemsByUserAccount fetches the
 * user's code list and reports the result to the attached view. A request error or a literal []
 * response calls getDemsByUserAccountFailed. Otherwise the code field of the first array element
 * goes to getDemsByUserAccountSuccess.
 */
package com.example.shimaostaff.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;

import okhttp3.Call;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View>
        implements LoginContract.Presenter {

    /**
     * The body is empty, so calling login through the presenter sends no request.
     */
    @Override
    public void login(String username, String password) {
    }

    /**
     * 获取用户的调线编号
     */
    @Override
    public void getDemsByUserAccount(String userAccount, String userToken) {
        // userToken is not sent; only the account is passed to the request.
        RequestData.getDemsByUserAccount(userAccount, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.getDemsByUserAccountFailed();
            }

            @Override
            public void onResponse(String response) {
                if (!response.equals("[]")) {
                    JSONArray jsonArray = JSON.parseArray(response);
                    if (jsonArray.size() > 0) {
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        String code = jsonObject.getString("code");

                        mView.getDemsByUserAccountSuccess(code);
                    }
                } else {
                    mView.getDemsByUserAccountFailed();
                }
            }
        });
    }
}
