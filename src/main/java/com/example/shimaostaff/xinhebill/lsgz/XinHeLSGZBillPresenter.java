/*
 * Builds paged JSON list requests from optional filter strings, posts them, and passes the parsed
 * LSListBean or a failure for the requested page back to the view. Both methods send a body of the
 * form {"pageBean":{page,pageSize,showTotal:true},"params":{...}}. They differ in the state flag
 * and the endpoint. The first sends state "0" and reports failure at once for "h5" callers. The
 * second sends state "1", or uses a different endpoint with no state when the caller is "h5".
 * Callbacks skip the view when mView is null, because the response arrives asynchronously.
 */
package com.example.shimaostaff.xinhebill.lsgz;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.bean.LSListBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.google.gson.JsonObject;

import okhttp3.Call;

public class XinHeLSGZBillPresenter extends BasePresenterImpl<XinHeLSGZBillContract.View> implements XinHeLSGZBillContract.Presenter {

    @Override
    public void getPaiGongDanDGJList(String userId, final int page, int pageSize, String txId, String fType, String fType2, String fType3, String fOtStatus, String divideId, String fromType) {
        // An "h5" caller gets an immediate failure for its page and no request is sent.
        if("h5".equals(fromType)){
            mView.getPaiGongDanBJListFailed(page);
            return;
        }
        // pageBean carries paging and params carries filters; showTotal asks for a total count
        // alongside the page.
        JsonObject all = new JsonObject();
        JsonObject pageBean = new JsonObject();
        JsonObject params = new JsonObject();

        pageBean.addProperty("page",page);
        pageBean.addProperty("pageSize",pageSize);
        pageBean.addProperty("showTotal", true);

        // State "0" is the only fixed filter here; the second method uses "1" for the same key.
        params.addProperty("state","0");

        // Maps txId to a service type key, e.g. "2" becomes "gc". Any other non-empty value, such
        // as "7", still sends serviceTypeKey with an empty string.
        if (txId != null && !txId.equals("")) {
            String flag = "";
            if (txId.equals("1")) {
                flag = "bj";
            } else if (txId.equals("2")) {
                flag = "gc";
            } else if (txId.equals("3")) {
                flag = "zw";
            } else if (txId.equals("4")) {
                flag = "jd";
            }
            params.addProperty("serviceTypeKey",flag);
        }
        // Null or empty filters are left out of params entirely rather than sent blank.
        if (fType != null && !fType.equals("")) {
            params.addProperty("time",fType);
        }
        if (fType2 != null && !fType2.equals("")) {
            params.addProperty("workOrderTimeout",fType2);
        }
        if (divideId != null && !divideId.equals("")) {
            params.addProperty("uProjectId",divideId);
        }
        all.add("pageBean",pageBean);

        if("h5".equals(fromType)){
            all.add("params",params);
        }else{
            all.add("params",params);
        }


        String url = Constants.hexinLSListBlil;


        RequestData.getPost(url, all.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // page is final so this callback can tell the view which page failed.
                if (mView == null) return;
                mView.getPaiGongDanBJListFailed(page);
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                // fastjson maps the raw response body onto LSListBean before it is handed to the
                // view.
                LSListBean pgdListBean = JSON.parseObject(response, LSListBean.class);
                mView.getPaiGongDanBJListSuccess(pgdListBean);
            }
        });
    }

    @Override
    public void getPaiGongDanBJList(String userId, final int page, int pageSize, String txId, String fType, String fType2, String fType3, String fOtStatus, String divideId, String fromType) {
        JsonObject all = new JsonObject();
        JsonObject pageBean = new JsonObject();
        JsonObject params = new JsonObject();

        pageBean.addProperty("page",page);
        pageBean.addProperty("pageSize",pageSize);
        pageBean.addProperty("showTotal", true);

        String url = Constants.hexinLSListBlil;
        // "h5" callers switch to the hexinliList endpoint and send no state; all others query
        // hexinLSListBlil with state "1".
        if("h5".equals(fromType)){
            url = Constants.hexinliList;
        }else{
            params.addProperty("state","1");
        }


        // Same txId-to-key mapping as the first method: "1" bj, "2" gc, "3" zw, "4" jd, anything
        // else an empty key.
        if (txId != null && !txId.equals("")) {
            String flag = "";
            if (txId.equals("1")) {
                flag = "bj";
            } else if (txId.equals("2")) {
                flag = "gc";
            } else if (txId.equals("3")) {
                flag = "zw";
            } else if (txId.equals("4")) {
                flag = "jd";
            }
            params.addProperty("serviceTypeKey",flag);
        }
        if (fType != null && !fType.equals("")) {
            params.addProperty("time",fType);
        }
        if (fType2 != null && !fType2.equals("")) {
            params.addProperty("workOrderTimeout",fType2);
        }
        if (divideId != null && !divideId.equals("")) {
            params.addProperty("uProjectId",divideId);
        }
        all.add("pageBean",pageBean);
        if("h5".equals(fromType)){
            all.add("params",params);
        }else{
            all.add("params",params);
        }
        RequestData.getPost(url, all.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.getPaiGongDanBJListFailed(page);
            }

            @Override
            public void onResponse(String response) {
                // Skips delivery if no view is attached by the time the response returns.
                if (mView == null) return;
                LSListBean pgdListBean = JSON.parseObject(response, LSListBean.class);
                mView.getPaiGongDanBJListSuccess(pgdListBean);
            }
        });
    }

}
