/*
 * Builds the same paged request body as the activity's getGDByidList, but always against
 * Constants.Urlgdlbjhgd. It holds no paging state. It parses the response with Gson and reports to
 * mView through a success or failure callback.
 */
package com.example.shimaostaff.jihugongdanlist;

import com.example.shimaostaff.bean.GDLB_JHGDListBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.Call;

public class JiHuGongDanListPresenter extends BasePresenterImpl<JiHuGongDanListContract.View> implements JiHuGongDanListContract.Presenter {

    @Override
    public void getGDByidList(int page, int pageSize, String F_DIVIDE_ID, String txId, String fStatus, String fOtStatus) {

        // Empty filter strings are left out of the JSON, while page, pageSize and showTotal are
        // always sent.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("showTotal", false);
        if (!F_DIVIDE_ID.isEmpty()) {
            jsonObject.addProperty("F_DIVIDE_ID", F_DIVIDE_ID);
        }
        if (!txId.isEmpty()) {
            jsonObject.addProperty("F_TX_ID", txId);
        }
        if (!fStatus.isEmpty()) {
            jsonObject.addProperty("F_STATUS", fStatus);
        }
        if (!fOtStatus.isEmpty()) {
            jsonObject.addProperty("F_OT_STATUS", fOtStatus);
        }

        RequestData.getRequest(jsonObject.toString(), Constants.Urlgdlbjhgd, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The failure callback receives no details; the exception and the call are
                // dropped.
                mView.getGDByidListFailed();
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // The whole parsed response is passed on, and the view decides how to merge the
                // rows.
                GDLB_JHGDListBean gdlb_jhgdListBean = gson.fromJson(response, GDLB_JHGDListBean.class);
                mView.getGDByidListSuccess(gdlb_jhgdListBean);
            }
        });
    }
}
