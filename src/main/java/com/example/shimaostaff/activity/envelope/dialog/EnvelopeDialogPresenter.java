/*
 * Reports one envelope task's read and pop flags to the server as a JSON body through
 * RequestData.getUpdateRead. Both callbacks are empty, so the call is fire-and-forget and the view
 * is never told the result.
 */
package com.example.shimaostaff.activity.envelope.dialog;

import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.google.gson.JsonObject;

import okhttp3.Call;

public class EnvelopeDialogPresenter extends BasePresenterImpl<EnvelopeDialogContract.View> implements EnvelopeDialogContract.Presenter {
    @Override
    public void getRead(int taskId, int isRead, int isPop) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("taskId", taskId);
        jsonObject.addProperty("isRead", isRead);
        jsonObject.addProperty("isPop", isPop);
        RequestData.getUpdateRead(jsonObject.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response) {
            }
        });
    }
}
