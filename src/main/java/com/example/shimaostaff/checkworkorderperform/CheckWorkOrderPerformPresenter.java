/*
 * Makes three asynchronous OkHttp requests, each with a Bearer token in the Authorization header.
 * getWaitDetailDetail fetches one task's detail by POSTing its taskId. submitForm POSTs a perform
 * request serialized by HttpUtilApp.toJson. getServerTime makes a GET request for the server time.
 * getWaitDetailDetail receives the token as an argument, while the other two read it from the
 * SP_PEOPLE preferences under UserToken. Each callback runs on OkHttp's worker thread, returns
 * early when mView is null, and otherwise reports success or failure to the matching view method.
 */
package com.example.shimaostaff.checkworkorderperform;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.utils.HttpUtilApp;
import com.example.shimaostaff.bean.XCGDPerformRequest;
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

public class CheckWorkOrderPerformPresenter extends BasePresenterImpl<CheckWorkOrderPerformContract.View>
    implements CheckWorkOrderPerformContract.Presenter{



  @Override
  public void getWaitDetailDetail(String taskId,String userToken,String F_DIVIDE_ID) {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("taskId", taskId);
    MediaType MedJSON = MediaType.parse("application/json; charset=utf-8");
    // The body is a one-field JSON object, for example {"taskId":"123"}.
    RequestBody body = RequestBody.create(MedJSON, jsonObject.toString());
    Request request = new Request.Builder()
        .url(Urlxcgddbxq)
        .addHeader("Authorization","Bearer " +userToken)
        .post(body)
        .build();

    HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        if (mView == null) return;
        mView.getWaitDetailDetailFailed();
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body and closes it, and this happens even when the view is
        // gone.
        String json = response.body().string();
        if (mView == null) return;
        // fastjson maps the response text straight onto XCGD_DetailBean, and the bean goes to the
        // view unchanged.
        XCGD_DetailBean xcgd_detailBean =
            JSON.parseObject(json,XCGD_DetailBean.class);
        mView.getWaitDetailDetailSuccess(xcgd_detailBean);
      }
    });

  }

  @Override
  public void submitForm(XCGDPerformRequest requestBean) {
    SharedPreferences pref = MyApplication.get().getSharedPreferences("SP_PEOPLE",Context.MODE_PRIVATE);
    // The token and plot id come from the same preferences file that getServerTime reads.
    String userToken = pref.getString("UserToken","");
    String F_DIVIDE_ID = pref.getString("DiKuaiID","");
    MediaType JSON  = MediaType.parse("application/json; charset=utf-8");
    RequestBody body = RequestBody.create(JSON, HttpUtilApp.toJson(requestBean));
    Request request = new Request.Builder()
        .url(UrlxcgdProcess)
        .addHeader("Authorization","Bearer " +userToken)
        .post(body)
        .build();

    HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        if (mView == null) return;
        mView.showSubmitFailed();
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        String json = response.body().string();
        if (mView == null) return;
        // The raw response text is handed over, so the view decides whether the submission
        // actually succeeded.
        mView.showSubmitSuccess(json);
      }
    });
  }

  @Override
  public void getServerTime() {
    SharedPreferences pref = MyApplication.get().getSharedPreferences("SP_PEOPLE",Context.MODE_PRIVATE);
    String userToken = pref.getString("UserToken","");
    String F_DIVIDE_ID = pref.getString("DiKuaiID","");
    Request request = new Request.Builder()
        .url(UrlxcgdServerTime)
        .addHeader("Authorization","Bearer " +userToken)
        .get()
        .build();

    HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        if (mView == null) return;
        mView.getServerTimeFailed();
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        String json = response.body().string();
        if (mView == null) return;
        JSONObject jsonObject = JSON.parseObject(json);
        // The try turns a missing state (a null Boolean being unboxed) or an unreadable value into
        // a failure report; for example, {"state":true,"value":12345} calls
        // getServerTimeSuccess(12345), while {"state":false} calls getServerTimeFailed.
        try {
          if(jsonObject.getBoolean("state")) {
            mView.getServerTimeSuccess(jsonObject.getLong("value"));
          }else {
            mView.getServerTimeFailed();
          }
        } catch (Exception e) {
          mView.getServerTimeFailed();
        }
      }
    });
  }
}
