/*
 * Builds the same paged list request as the activity, except that the two environment-type filters
 * are never sent. It then reports the parsed result or the failure to the attached view. Both
 * callbacks do nothing while mView is null.
 */
package com.example.shimaostaff.paigongdanlist;

import com.example.shimaostaff.bean.GDLB_PGDListBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.Call;

public class PaiGongDanListPresenter extends BasePresenterImpl<PaiGongDanListContract.View>
implements PaiGongDanListContract.Presenter{

    /**
     * Each string filter is added to the body only when non-empty, and each must be non-null
     * because isEmpty is called on it.
     */
    @Override
    public void getlistByResourceList(int page, int pageSize, String F_DIVIDE_ID, String txId, String fType,
                                      String fStatus, String fOtStatus, String PGDUserId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        // showTotal is always false, and page and pageSize are passed through unchanged.
        jsonObject.addProperty("showTotal", false);
        if (!F_DIVIDE_ID.isEmpty()) {
            jsonObject.addProperty("F_DIVIDE_ID", F_DIVIDE_ID);
        }
        if (!txId.isEmpty()) {
            jsonObject.addProperty("F_TX_ID", txId);
        }
        if (!fType.isEmpty()) {
            jsonObject.addProperty("F_TYPE", fType);
        }
        if (!fStatus.isEmpty()) {
            jsonObject.addProperty("F_STATUS", fStatus);
        }
        if (!fOtStatus.isEmpty()) {
            jsonObject.addProperty("F_OT_STATUS", fOtStatus);
        }
        if (!PGDUserId.isEmpty()) {
            jsonObject.addProperty("F_CHECK_ID", PGDUserId);
        }
        RequestData.getRequest(jsonObject.toString(), Constants.Urlgdlbpgd, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.getlistByResourceListFailed();
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                Gson gson = new Gson();
                GDLB_PGDListBean renZhengBean = gson.fromJson(response, GDLB_PGDListBean.class);
                // The parsed bean is handed over even if it is null, so the view must check it
                // before use.
                mView.getlistByResourceListSuccess(renZhengBean);
            }
        });
    }

}
