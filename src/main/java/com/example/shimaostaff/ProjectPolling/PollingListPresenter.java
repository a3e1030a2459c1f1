/*
 * Fetches paged patrol lists for the logged-in user and passes the parsed result to the attached
 * view. The two public contract methods share one builder, getPollingList, whose type flag picks
 * both the endpoint and which success or failure callback of the view is called. getPollingListes
 * sends the same parameters to another endpoint and hands back a GcxjListBean. The user id is read
 * from the SP_PEOPLE preferences on each call.
 */
package com.example.shimaostaff.ProjectPolling;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.view.MyApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.Call;

public class PollingListPresenter extends BasePresenterImpl<PollingListContract.View>
        implements PollingListContract.Presenter{
    /**
     * type 1 means the to-do list and any other value the done list. status and otstatus must be
     * non-null, and an empty string leaves that filter out. For example, page 2, pageSize 10,
     * status "" and otstatus "1" send page, pageSize, userId, showTotal, F_DIVIDE_ID and
     * F_OT_STATUS but no period.
     */
    protected void getPollingList(int type, int page, int pageSize, String massifId,String status,String otstatus){
        //获取用户userID
        SharedPreferences sharedPeople = MyApplication.get().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        // An empty string is sent as userId when none is stored.
        String userId = sharedPeople.getString("UserId", "");
        //参数列表
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("showTotal", true);
        jsonObject.addProperty("F_DIVIDE_ID", massifId);
        if (status.length() > 0){
            jsonObject.addProperty("period", status);
        }
        if (otstatus.length() > 0){
            jsonObject.addProperty("F_OT_STATUS", otstatus);
        }

        // The body is the JSON text, and the endpoint is chosen with the same type test the
        // callbacks use, so request and callback agree.
        RequestData.getRequest(jsonObject.toString(), type==1? pollingTodoList : pollingDoneList, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The view may have been detached while the request was in flight; the result is
                // then dropped.
                if (mView == null) return;
                if(type==1){
                    mView.getPollingToDoListFailed();
                } else {
                    mView.getPollingDoneListFailed();
                }
            }
            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                Gson gson = new Gson();
                PollingListBean gdlb_jhgdListBean = gson.fromJson(response,PollingListBean.class);
                if(type==1){
                    mView.getPollingToDoListSuccess(gdlb_jhgdListBean);
                } else {
                    mView.getPollingDoneListSuccess(gdlb_jhgdListBean);
                }
            }
        });
    }

    /**
     * The to-do and done lists differ only in the type passed, 1 or 2.
     */
    @Override
    public void getPollingTodoList(int page, int pageSize, String massifId,String status,String otstatus) {
        getPollingList(1, page, pageSize, massifId, status,otstatus);
    }

    @Override
    public void getPollingDoneList(int page, int pageSize, String massifId,String status,String otstatus) {
        getPollingList(2, page, pageSize, massifId, status,otstatus);
    }

    /**
     * Builds the same parameters as getPollingList, with the same non-null and empty-string rules
     * for status and otstatus.
     */
    protected void getPollingListes(int page, int pageSize, String massifId,String status,String otstatus){
        //获取用户userID
        SharedPreferences sharedPeople = MyApplication.get().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        String userId = sharedPeople.getString("UserId", "");
        //参数列表
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("showTotal", true);
        jsonObject.addProperty("F_DIVIDE_ID", massifId);
        if (status.length() > 0){
            jsonObject.addProperty("period", status);
        }
        if (otstatus.length() > 0){
            jsonObject.addProperty("F_OT_STATUS", otstatus);
        }

        RequestData.getRequest(jsonObject.toString(), Constants.UrlgdlbjhgdBygcxj, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }
            @Override
            public void onResponse(String response) {
                // A parsed response reaches the view only through getPollingAllListSuccess.
                if (mView == null) return;
                Gson gson = new Gson();
                GcxjListBean gcxjBean = gson.fromJson(response,GcxjListBean.class);
                    mView.getPollingAllListSuccess(gcxjBean);
            }
        });
    }
}
