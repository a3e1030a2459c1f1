/*
 * Builds the JSON request body for the pending and history resource work-order lists, sends it
 * through RequestData, and hands the parsed ResourceWaitListBean to the attached view. Both
 * methods have the same shape: fixed paging fields, optional filters added only when non-empty,
 * then a callback that drops the result if the view has been detached and mView is null.
 */
package com.example.shimaostaff.ResourceInformationOrderList;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.bean.ResourceWaitListBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ToastUtil;
import com.google.gson.JsonObject;

import okhttp3.Call;

public class ResourceInformationOrderListPresenter extends BasePresenterImpl<ResourceInformationOrderListContract.View> implements ResourceInformationOrderListContract.Presenter {

    @Override
    public void getResourceWaitList(String userId, String resId, int page, int pageSize, String lineId, String workOrderType, String orderOverTime,String orderStatus) {
        // Filter strings must be non-null, and an empty string means no filter, so its key is left
        // out. For example, lineId "" and orderStatus "1" give a body with userId, resId, page,
        // pageSize and orderStatus only.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("resId", resId);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        if (!lineId.isEmpty()){
            jsonObject.addProperty("lineId",lineId);
        }
        if (!workOrderType.isEmpty()){
            jsonObject.addProperty("workOrderType",workOrderType);
        }
        if (!orderOverTime.isEmpty()){
            jsonObject.addProperty("orderOverTime",orderOverTime);
        }
        if (!orderStatus.isEmpty()){
            jsonObject.addProperty("orderStatus",orderStatus);
        }
        // The callback may run after the view is gone, hence the mView check before each use.
        RequestData.getRequest(jsonObject.toString(), UrlxcgdResourceWait, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.getResourceWaitListFailed();
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                ResourceWaitListBean bean= JSON.parseObject(response,ResourceWaitListBean.class);
                // A reply with state false counts as a failure: the server message is shown as a
                // toast before the view is told.
                if (bean.isState()){
                    mView.getResourceWaitListSuccess(bean);
                }else {
                    ToastUtil.show(bean.getMessage());
                    mView.getResourceWaitListFailed();
                }
            }
        });
    }

    @Override
    public void getResourceHistoryList(String userId, String resId, int page, int pageSize, String lineId, String workOrderType, String orderOverTime,String orderStatus ) {
        // Unlike the pending list, this body carries no userId; the other fields follow the same
        // optional-filter rule.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("resId", resId);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        if (!lineId.isEmpty()){
            jsonObject.addProperty("lineId",lineId);
        }
        if (!workOrderType.isEmpty()){
            jsonObject.addProperty("workOrderType",workOrderType);
        }
        if (!orderOverTime.isEmpty()){
            jsonObject.addProperty("orderOverTime",orderOverTime);
        }
        if (!orderStatus.isEmpty()){
            jsonObject.addProperty("orderStatus",orderStatus);
        }
        RequestData.getRequest(jsonObject.toString(), UrlxcgdResourceHistory, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.getResourceHistoryListFailed();
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                ResourceWaitListBean bean= JSON.parseObject(response,ResourceWaitListBean.class);
                // On state false no toast is shown here; only the failed callback runs.
                if( bean.isState()){
                    mView.getResourceHistoryListSuccess(bean);
                }else {
                    mView.getResourceHistoryListFailed();
                }
            }
        });
    }
}
