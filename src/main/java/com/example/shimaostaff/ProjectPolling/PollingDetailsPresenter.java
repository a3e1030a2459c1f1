package com.example.shimaostaff.ProjectPolling;

import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.Logs;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.Call;

public class PollingDetailsPresenter extends BasePresenterImpl<PollingDetailsContract.View>
        implements PollingDetailsContract.Presenter {

    private void getPollingDetails(int todoOrDoneFlag,String taskIdOrHistoryId) {

        JsonObject jsonObject =new JsonObject();
        if (todoOrDoneFlag == 1) {
            jsonObject.addProperty("taskId",taskIdOrHistoryId);
        } else{

            jsonObject.addProperty("proInsId",taskIdOrHistoryId);
        }
        RequestData.getRequest(jsonObject.toString(),todoOrDoneFlag == 1?pollingTodoDetails:pollingDoneDetails,
                new ResponseCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (mView == null) return;
                        Logs.requestLog("onError:" +e.getMessage());
                        mView.getPollingDetailsFailed();
                    }

                    @Override
                    public void onResponse(String response) {
                        if (mView == null) return;
                        Logs.requestLog("response:" + response);
                        // The raw response string is passed on unparsed. The second argument is
                        // always 2, whichever flag made the request.
                        mView.getPollingDetailsSuccess(response,2);
                    }
                });
    }

    @Override
    public void getPollingTodoDetails(String taskId) {
        getPollingDetails(1,taskId);
    }

    @Override
    public void getPollingDoneDetails(String taskId) {
        // Passes 2, so the parameter named taskId is actually sent as proInsId to the done
        // endpoint.
        getPollingDetails(2,taskId);
    }

    @Override
    public void uploadForCheck() {

    }

    @Override
    public void processPollingItem(List<PollingProcessRequestBean> process) {

        Gson gson = new Gson();
        // The whole list is serialised as one JSON array, so an empty list still sends [] as the
        // body.
        String jsr =gson.toJson(process);
        RequestData.getRequest(jsr,pollingProcess, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                Logs.logInfo("PollingDetailsPresenter processPollingItem onError:" + e.getMessage() +"=>" + e.getLocalizedMessage());
                mView.processPollingItemFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;

                // The response body is never read. Success is reported with null, so the view gets
                // no server data from this call.
                mView.processPollingItemSuccess(null);
            }
        });
    }

    @Override
    public void getHistory(String resCode,String proId) {

        JsonObject params =new JsonObject();
        params.addProperty("resCode",resCode);
        params.addProperty("proId",proId);
        RequestData.getRequest(params.toString(),pollingProcessHistory,new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.getHistoryFailed();
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                Gson gson = new Gson();
                // The history reply is parsed into PollingHistoryBean before it reaches the view,
                // unlike the detail calls, which hand over raw text.
                PollingHistoryBean historyBean=gson.fromJson(response,PollingHistoryBean.class);
                mView.getHistorySucceed(historyBean);
            }
        });
    }

    @Override
    public void endProcess(String submitData) {

        // submitData is sent as the request body exactly as given, so the caller must build the
        // complete JSON string.
        RequestData.getRequest(submitData,pollingEndProcess,new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.endProcessFailed();
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;

                Gson gson = new Gson();
                // The body is parsed as PollingEndProcessResponseBean. If the JSON is malformed,
                // Gson throws here before endProcessSucceed is called.
                PollingEndProcessResponseBean historyBean=gson.fromJson(response,PollingEndProcessResponseBean.class);
                mView.endProcessSucceed(historyBean);
            }
        });
    }

}
