/*
 * Builds the JSON request bodies for two paged work-order list queries, sends them through
 * RequestData, and passes each reply to the attached view. Both methods follow the same path. They
 * fill a Gson JsonObject and serialise it to a string. In the callback they parse the reply with
 * fastjson into DBJHGDListBean and call the matching Success or Failed method. Each callback first
 * checks the inherited mView for null, so a reply that arrives after the view is gone is dropped.
 */
package com.example.shimaostaff.planningworkorderlist;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.bean.DBJHGDListBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.google.gson.JsonObject;

import okhttp3.Call;

public class PlanningWorkOrderListPresenter extends BasePresenterImpl<PlanningWorkOrderListContract.View> implements PlanningWorkOrderListContract.Presenter {

    @Override
    public void getJiHuaGongDanDBList(String userId, int page, int pageSize, String period, String status, String F_DIVIDE_ID) {
        // period is always sent, even when it is empty. status must be non-null because isEmpty is
        // called on it.
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("userId",userId);
        jsonObject.addProperty("page",page);
        jsonObject.addProperty("pageSize",pageSize);
        jsonObject.addProperty("period",period);
        jsonObject.addProperty("F_DIVIDE_ID",F_DIVIDE_ID);
        // Sent as false on every call, in both queries.
        jsonObject.addProperty("showTotal",false);

        //可选参数
        if (!status.isEmpty()){
            jsonObject.addProperty("F_OT_STATUS",status);
        }

        // The request runs asynchronously. This method returns at once, and the view hears back
        // only through one of the two callbacks.
        RequestData.getJiHuaGongDanDBList(jsonObject.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.getJiHuaGongDanDBListFailed();
            }
            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                // A reply counts as success only when the parsed state flag is true. A transport
                // error and a false state both end in the same Failed call, so the view cannot
                // tell them apart.
                DBJHGDListBean mData = JSON.parseObject(response, DBJHGDListBean.class);
                if (mData.isState()){
                    mView.getJiHuaGongDanDBListSuccess(mData);
                }else {
                    mView.getJiHuaGongDanDBListFailed();
                }
            }
        });
    }

    @Override
    public void getJiHuaGongDanYBList(String userId, int page, int pageSize, String period, String status, String token, String F_DIVIDE_ID) {

        // Unlike the DB query, period is optional here. Both period and status must be non-null,
        // and each is added only when it is non-empty.
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("userId",userId);
        jsonObject.addProperty("page",page);
        jsonObject.addProperty("pageSize",pageSize);
        jsonObject.addProperty("F_DIVIDE_ID",F_DIVIDE_ID);
        jsonObject.addProperty("showTotal",false);

        //可选参数
        if (!period.isEmpty()){
            jsonObject.addProperty("period",period);
        }
        if (!status.isEmpty()){
            jsonObject.addProperty("F_OT_STATUS",status);
        }

        RequestData.getJiHuaGongDanYBList(jsonObject.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.getJiHuaGongDanYBListFailed();
            }
            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                // Parsed into the same bean type as the DB list, but reported through the YB
                // success and failure methods.
                DBJHGDListBean mData = JSON.parseObject(response, DBJHGDListBean.class);
                if (mData.isState()){
                    mView.getJiHuaGongDanYBListSuccess(mData);
                }else {
                    mView.getJiHuaGongDanYBListFailed();
                }
            }
        });
    }
}
