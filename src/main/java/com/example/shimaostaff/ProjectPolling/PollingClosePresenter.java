/*
 * Sends a request to close a polling order and reports the result to the attached view. askClose
 * packs the order id, task id and reason into a JSON body and sends it through RequestData to
 * pollingAskClose. The reply goes to askPollingCloseFailed or to askPollingCloseSuccess.
 */
package com.example.shimaostaff.ProjectPolling;

import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.Call;

public class PollingClosePresenter extends BasePresenterImpl<PollingCloseContract.View>
        implements PollingCloseContract.Presenter {

    @Override
    public void askClose(String orderId,String taskId,String reason) {

        // ID_, taskId and endReason are the request's wire keys. Each argument is added under its
        // key as it was passed.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ID_",orderId);
        jsonObject.addProperty("taskId",taskId);
        jsonObject.addProperty("endReason",reason);
        RequestData.getRequest(jsonObject.toString(),pollingAskClose,
                new ResponseCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both callbacks return at once when mView is null, so a reply that
                        // arrives after the view has detached is dropped.
                        if (mView == null) return;
                        mView.askPollingCloseFailed();
                    }

                    @Override
                    public void onResponse(String response) {
                        if (mView == null) return;
                        Gson gson =new Gson();
                        // The whole body is parsed as a PollingProcessResponseBean. If the body
                        // isn't valid JSON, Gson throws here and the view is never told.
                        PollingProcessResponseBean responseBean = gson.fromJson(response,PollingProcessResponseBean.class);
                        mView.askPollingCloseSuccess(responseBean);
                    }
                });
    }
}
