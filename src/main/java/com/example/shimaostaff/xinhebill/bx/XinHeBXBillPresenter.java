/*
 * Builds the paged list request for both tabs of the repair work order list, posts it as JSON
 * through RequestData, and parses the reply with fastjson into a HexinBXListBean for the view.
 * Both methods send a pageBean with page, pageSize and showTotal, plus a params object with
 * optional time, workOrderTimeout and uProjectId filters. They differ in the state filter and in
 * how the "h5" source type is handled. Results and errors reach the view only while mView is
 * non-null.
 */
package com.example.shimaostaff.xinhebill.bx;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.bean.HexinBXListBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.google.gson.JsonObject;

import okhttp3.Call;

public class XinHeBXBillPresenter extends BasePresenterImpl<XinHeBXBillContract.View> implements XinHeBXBillContract.Presenter {
    @Override
    public void getPaiGongDanDGJList(final String userId, final int page, final int pageSize, String url, String txId, String fType, String fType2, String fType3, String fOtStatus, String divideId, String fromType) {
        // With fromType "h5" the first tab sends no request and reports that page as failed at
        // once.
        if ("h5".equals(fromType)) {
            mView.getPaiGongDanDGJListFailed(page);
            return;
        }
        JsonObject allJson = new JsonObject();
        JsonObject pageBeanJson = new JsonObject();
        JsonObject paramsJson = new JsonObject();

        // Page 2, size 20 and no filters give
        // {"pageBean":{"page":2,"pageSize":20,"showTotal":true},"params":{"state":"0"}}.
        pageBeanJson.addProperty("page", page);
        pageBeanJson.addProperty("pageSize", pageSize);
        pageBeanJson.addProperty("showTotal", true);

        paramsJson.addProperty("state", "0");
        // Each filter is added only when it is non-null and non-empty, so an empty selection sends
        // no such key.
        if (fType != null && !fType.equals("")) {
            paramsJson.addProperty("time", fType);
        }
        if (fType2 != null && !fType2.equals("")) {
            paramsJson.addProperty("workOrderTimeout", fType2);
        }
        if (divideId != null && !divideId.equals("")) {
            paramsJson.addProperty("uProjectId", divideId);
        }

        allJson.add("pageBean", pageBeanJson);
        allJson.add("params", paramsJson);

        RequestData.getPost(url, allJson.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A null mView means there is no view to report to, and the result is dropped.
                if (mView == null) return;
                mView.getPaiGongDanDGJListFailed(page);
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                // The whole reply body is parsed into the bean, and the view reads its page and
                // rows from it.
                HexinBXListBean pgdListBean = JSON.parseObject(response, HexinBXListBean.class);
                mView.getPaiGongDanDGJListSuccess(pgdListBean);
            }
        });
    }

    @Override
    public void getPaiGongDanBJList(final String userId, final int page, final int pageSize, String url, String txId, String fType, String fType2, String fType3, String fOtStatus, String divideId, String fromType) {
        JsonObject allJson = new JsonObject();
        JsonObject pageBeanJson = new JsonObject();
        JsonObject paramsJson = new JsonObject();

        pageBeanJson.addProperty("page", page);
        pageBeanJson.addProperty("pageSize", pageSize);
        pageBeanJson.addProperty("showTotal", true);

        // Second tab: state "1", except for h5, where no state filter is sent at all.
        if (!"h5".equals(fromType)) {
            paramsJson.addProperty("state", "1");
        }
        if (fType != null && !fType.equals("")) {
            paramsJson.addProperty("time", fType);
        }
        if (fType2 != null && !fType2.equals("")) {
            paramsJson.addProperty("workOrderTimeout", fType2);
        }
        if (divideId != null && !divideId.equals("")) {
            paramsJson.addProperty("uProjectId", divideId);
        }

        allJson.add("pageBean", pageBeanJson);
        allJson.add("params", paramsJson);

        RequestData.getPost(url, allJson.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.getPaiGongDanBJListFailed(page);
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                HexinBXListBean pgdListBean = JSON.parseObject(response, HexinBXListBean.class);
                mView.getPaiGongDanBJListSuccess(pgdListBean);
            }
        });
    }
}
