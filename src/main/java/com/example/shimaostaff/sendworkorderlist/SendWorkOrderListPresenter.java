/*
 * Fetches two kinds of paged lists through RequestData and reports each outcome to the attached
 * view. Both methods build the same flat JSON body from the user, paging, division and optional
 * filters. They differ only in which RequestData call sends it and which pair of view callbacks
 * receives the result. A network error or a parsed state of false goes to the failure callback; a
 * true state passes the parsed PGDListBean to the success callback.
 */
package com.example.shimaostaff.sendworkorderlist;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.bean.PGDListBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.google.gson.JsonObject;

import okhttp3.Call;

public class SendWorkOrderListPresenter extends BasePresenterImpl<SendWorkOrderListContract.View> implements SendWorkOrderListContract.Presenter {
    @Override
    public void getPaiGongDanDGJList(String userId, int page, int pageSize, String txId, String fType, String fType2, String fType3, String fOtStatus, String divideId) {
        JsonObject jsonObject = new JsonObject();
        // userId, page, pageSize and F_DIVIDE_ID are always sent, and showTotal is always false in
        // this body.
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("F_DIVIDE_ID", divideId);
        jsonObject.addProperty("showTotal", false);
        // The five filters are added only when non-empty, and each must be non-null because
        // isEmpty is called on it directly. Example: txId "" and fType "2" send F_TYPE "2" and no
        // F_TX_ID.
        if (!txId.isEmpty())
            jsonObject.addProperty("F_TX_ID", txId);
        if (!fType.isEmpty())
            jsonObject.addProperty("F_TYPE", fType);
        if (!fType2.isEmpty())
            jsonObject.addProperty("F_ENVIRMENT_TYPE2_CODE", fType2);
        if (!fType3.isEmpty())
            jsonObject.addProperty("F_ENVIRMENT_TYPE3_CODE", fType3);
        if (!fOtStatus.isEmpty())
            jsonObject.addProperty("F_OT_STATUS", fOtStatus);

        RequestData.getPaiGongDanDGJList(jsonObject.toString(), new ResponseCallBack() {
            // Network errors are reported to the view as a failure.
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.getPaiGongDanDGJListFailed();
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                PGDListBean pgdListBean = JSON.parseObject(response, PGDListBean.class);
                // The server's state flag alone decides between the success and failure callbacks;
                // the bean is passed on only on success.
                if (pgdListBean.isState()) {
                    mView.getPaiGongDanDGJListSuccess(pgdListBean);
                } else {
                    mView.getPaiGongDanDGJListFailed();
                }
            }
        });
    }

    /**
     * Builds the same body as getPaiGongDanDGJList, so a change to the filter keys has to be made
     * in both methods. Only the sending call and the BJ view callbacks differ.
     */
    @Override
    public void getPaiGongDanBJList(String userId, int page, int pageSize, String txId, String fType, String fType2, String fType3, String fOtStatus, String divideId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("F_DIVIDE_ID", divideId);
        jsonObject.addProperty("showTotal", false);
        if (!txId.isEmpty())
            jsonObject.addProperty("F_TX_ID", txId);
        if (!fType.isEmpty())
            jsonObject.addProperty("F_TYPE", fType);
        if (!fType2.isEmpty())
            jsonObject.addProperty("F_ENVIRMENT_TYPE2_CODE", fType2);
        if (!fType3.isEmpty())
            jsonObject.addProperty("F_ENVIRMENT_TYPE3_CODE", fType3);
        if (!fOtStatus.isEmpty())
            jsonObject.addProperty("F_OT_STATUS", fOtStatus);

        RequestData.getPaiGongDanBJList(jsonObject.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Unlike the quality-check presenter, network errors here reach the view through
                // the BJ failure callback.
                if (mView == null) return;
                mView.getPaiGongDanBJListFailed();
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                PGDListBean pgdListBean = JSON.parseObject(response, PGDListBean.class);
                // The same state check as the other list, sending the bean to
                // getPaiGongDanBJListSuccess or falling back to getPaiGongDanBJListFailed.
                if (pgdListBean.isState()) {
                    mView.getPaiGongDanBJListSuccess(pgdListBean);
                } else {
                    mView.getPaiGongDanBJListFailed();
                }
            }
        });
    }
}
