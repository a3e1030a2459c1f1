/*
 * Presenter form of the complaint list fetch: it posts the JSON query to
 * UrlxcgdCustomerComplainFlow and reports either the parsed result or a failure to the attached
 * view.
 */
package com.example.shimaostaff.kehutousulist;

import static com.example.shimaostaff.net.Constants.UrlxcgdCustomerComplainFlow;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.bean.CustomerComplainFlowListBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;

import okhttp3.Call;

public class KeHuTouSuListPresenter extends BasePresenterImpl<KeHuTouSuListContract.View> implements KeHuTouSuListContract.Presenter{


    @Override
    public void getlistByCustomerComplainFlow(String jsonString, String userToken, String F_DIVIDE_ID) {
        RequestData.getRequest(jsonString, UrlxcgdCustomerComplainFlow, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A null mView means the view has been detached, so late callbacks are dropped
                // rather than delivered.
                if (mView == null) return;
                mView.getlistByCustomerComplainFlowFailed();
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                // The parsed bean is handed to the view as is, and the view handles the rows and
                // paging.
                CustomerComplainFlowListBean customerComplainFlowListBean = JSON.parseObject(response,CustomerComplainFlowListBean.class);
                mView.getlistByCustomerComplainFlowSuccess(customerComplainFlowListBean);
            }
        });
    }
}
