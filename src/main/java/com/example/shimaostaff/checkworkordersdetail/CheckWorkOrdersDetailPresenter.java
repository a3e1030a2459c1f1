/*
 * Fetches work-order detail data and the server time over HTTP and hands the results to the MVP
 * view. Each method reads the user token from the "SP_PEOPLE" preferences and sends it as a Bearer
 * Authorization header. Each request is then enqueued on HttpUtilApp's shared OkHttp client.
 * Callbacks run on OkHttp's worker thread and report to mView through paired success and failed
 * methods, so view code has to switch to the main thread before touching UI.
 */
package com.example.shimaostaff.checkworkordersdetail;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.utils.HttpUtilApp;
import com.example.shimaostaff.bean.XCGD_DetailBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.view.MyApplication;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 工单详情
 */

public class CheckWorkOrdersDetailPresenter extends BasePresenterImpl<CheckWorkOrdersDetailContract.View>
        implements CheckWorkOrdersDetailContract.Presenter{

     @Override
    public void getWaitDetailDetail(String taskId, String taskNodeId) {
        // mView is cast to Context, so this works only while the view is an Activity or another
        // Context; a missing token becomes "" and the header is then just "Bearer ".
        SharedPreferences sp = ((Context) mView).getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        String userToken = sp.getString("UserToken", "");
        sp.getString("DiKuaiID", "");
        JsonObject jsonObject = new JsonObject();
        // The body holds one field, e.g. {"taskId":"T1"}.
        jsonObject.addProperty("taskId",taskId);
        // This local MediaType named JSON hides the imported fastjson JSON class within the
        // method.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON,jsonObject.toString());

        Request request = new Request.Builder()
                .url(Urlxcgddbxq)
                .addHeader("Authorization", "Bearer " + userToken)
                .post(body)
                .build();

        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mView.getWaitDetailDetailFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it, so it can be called only once per
                // response.
                String json = response.body().string();
                XCGD_DetailBean xcgd_detailBean = HttpUtilApp.toModel(XCGD_DetailBean.class, json);
                // Success needs a parsed bean whose message equals the exact success text; any
                // other message, or a reply that cannot be parsed, goes to the failed callback.
                if (xcgd_detailBean != null && xcgd_detailBean.getMessage().equals("获取成功")) {
                    mView.getWaitDetailDetailSuccess(xcgd_detailBean);
                } else {
                    mView.getWaitDetailDetailFailed();
                }
            }
        });
    }

    @Override
    public void getDoneDetailDetail(String proInsId, String taskNodeId) {
        SharedPreferences sp = ((Context) mView).getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        String userToken = sp.getString("UserToken", "");
        sp.getString("DiKuaiID", "");
        JsonObject jsonObject = new JsonObject();
        // The body carries both ids, e.g. {"taskNodeId":"N1","proInsId":"P1"}.
        jsonObject.addProperty("taskNodeId",taskNodeId);
        jsonObject.addProperty("proInsId",proInsId);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON,jsonObject.toString());

        Request request = new Request.Builder()
                .url(UrlxcgdDoneDetail)
                .addHeader("Authorization", "Bearer " + userToken)
                .post(body)
                .build();

        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mView.getDoneDetailDetailFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                XCGD_DetailBean xcgd_detailBean = HttpUtilApp.toModel(XCGD_DetailBean.class, json);
                // Uses the same success rule as getWaitDetailDetail, but reports through the
                // done-detail callbacks.
                if (xcgd_detailBean != null && xcgd_detailBean.getMessage().equals("获取成功")) {
                    mView.getDoneDetailDetailSuccess(xcgd_detailBean);
                } else {
                    mView.getDoneDetailDetailFailed();
                }
            }
        });
    }

    @Override
    public void getServerTime() {
        // Reads preferences through the application instead of mView, so this method does not need
        // the view to be a Context.
        SharedPreferences sp = MyApplication.get().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        String userToken = sp.getString("UserToken", "");
        sp.getString("DiKuaiID", "");
        Request request = new Request.Builder()
                .url(UrlxcgdServerTime)
                .addHeader("Authorization", "Bearer " + userToken)
                .get()
                .build();

        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            // A network failure reports nothing to the view.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                // The reply is parsed with fastjson rather than into a bean. A true "state" passes
                // "value", read as a long, to getServerTimeSuccess, and any other state is
                // ignored.
                JSONObject jsonObject = JSON.parseObject(json);
                boolean state = jsonObject.getBoolean("state");
                if (state) {
                    mView.getServerTimeSuccess(jsonObject.getLong("value"));
                }
            }
        });
    }
}
