/*
 * Sends the same paged list request as the activity's getlistByResourceList, but as the
 * KeHuWenXunListContract presenter. Here state is one string matched by EQUAL, instead of an array
 * matched by IN. Results go to the attached view: a parsed KeHuWenXunBean on success, or a failure
 * call on error. Both callbacks return without action when mView is null.
 */
package com.example.shimaostaff.kehuwenxunlist;

import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.bean.KeHuWenXunBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class KeHuWenXunListPresenter extends BasePresenterImpl<KeHuWenXunListContract.View> implements KeHuWenXunListContract.Presenter{

    /**
     * Every string argument must be non-null, since equals and isEmpty are called on each. A
     * condition is added only when its value is non-empty. Example: F_DIVIDE_ID "d1", cate "",
     * state "closed" and wxUserId "" give two querys, wx_dk_id EQUAL d1 and state EQUAL closed,
     * along with the pageBean.
     */
    @Override
    public void getlistByResourceList(int page, int pageSize,String F_DIVIDE_ID,String cate, String state, String wxUserId) {
        JSONObject jsonObject = new JSONObject();
        List<JSONObject> dataList = new ArrayList<>();
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("property","wx_dk_id");
        jsonObject1.put("operation","EQUAL");
        jsonObject1.put("value",F_DIVIDE_ID);
        jsonObject1.put("relation","AND");
        JSONObject querys1 = new JSONObject();
        querys1.put("property","wx_cate_id");
        querys1.put("operation","EQUAL");
        querys1.put("value",cate);
        querys1.put("relation","AND");
        JSONObject querys2 = new JSONObject();
        querys2.put("property","state");
        querys2.put("operation","EQUAL");
        querys2.put("value",state);
        querys2.put("relation","AND");
        JSONObject querys3 = new JSONObject();
        querys3.put("property","wx_recorder_id");
        querys3.put("operation","EQUAL");
        querys3.put("value",wxUserId);
        querys3.put("relation","AND");
        if(!F_DIVIDE_ID.equals("")){
            dataList.add(jsonObject1);
        }
        if(!cate.isEmpty()){
            dataList.add(querys1);
        }
        if(!state.isEmpty()){
            dataList.add(querys2);
        }
        if(!wxUserId.isEmpty()){
            dataList.add(querys3);
        }
        jsonObject.put("querys", dataList);
        JSONObject jsonObject2 = new JSONObject();
        jsonObject2.put("page", page);
        jsonObject2.put("pageSize", pageSize);
        jsonObject2.put("showTotal", false);
        jsonObject.put("pageBean", jsonObject2);
        RequestData.getRequest(jsonObject.toString(), Consts.commonBaseUrl + "workOrder/workOrder/task/v1/getWorkListBydefKeyForApp?defKey=customer_enquiry_flow", new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Skips the callback when no view is attached at the time the response arrives.
                if (mView == null) return;
                mView.getlistByResourceListFailed();
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                Gson gson = new Gson();
                KeHuWenXunBean renZhengBean = gson.fromJson(response, KeHuWenXunBean.class);
                // The whole bean is passed on, so the view reads both its page and its rows.
                mView.getlistByResourceListSuccess(renZhengBean);
            }
        });
    }
}
