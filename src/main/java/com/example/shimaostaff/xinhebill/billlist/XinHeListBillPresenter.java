/*
 * Fetches one page of work orders by posting a JSON body to the URL the caller passes in, then
 * hands the parsed result back to the attached view. Both methods build the same body: a
 * "pageBean" block for paging and a "params" block of optional filters. getPaiGongDanBJList also
 * always sends state "1". The fastjson-parsed HexinBxAllListBean goes to the view's success
 * callback; a network error goes to the failure callback along with the page that was asked for.
 */
package com.example.shimaostaff.xinhebill.billlist;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.bean.HexinBxAllListBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.Call;

public class XinHeListBillPresenter extends BasePresenterImpl<XinHeListBillContract.View> implements XinHeListBillContract.Presenter {
    @Override
    public void getPaiGongDanDGJList(String userId, int page, int pageSize, String url, String txId, String fType, String fType2, String fType3, String fOtStatus, String divideId) {
        // For page=2, pageSize=10 and only divideId="p1" set, the body becomes
        // {"pageBean":{"page":2,"pageSize":10,"showTotal":true},"params":{"uProjectId":"p1"}}.
        JsonObject all=new JsonObject();
        JsonObject pageBean=new JsonObject();
        JsonObject params=new JsonObject();
        pageBean.addProperty("page",page);
        pageBean.addProperty("pageSize",pageSize);
        pageBean.addProperty("showTotal",true);
        // A null or empty filter leaves its key out of params, so the server receives only the
        // filters that are actually set.
        if(fType!=null&&!fType.equals("")) {params.addProperty("time",fType);}
        if(fType2!=null&&!fType2.equals("")) {params.addProperty("workOrderTimeout",fType2);}
        if(divideId!=null&&!divideId.equals("")){params.addProperty("uProjectId",divideId);}
        all.add("pageBean",pageBean);
        all.add("params",params);
        RequestData.getPost(url, all.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The callback runs after the request finishes; if no view is attached by then,
                // the result is dropped. The page number lets the view tell which page failed to
                // load.
                if (mView == null) return;
                mView.getPaiGongDanDGJListFailed(page);
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                // The raw response string is mapped straight onto HexinBxAllListBean by fastjson.
                HexinBxAllListBean pgdListBean = JSON.parseObject(response, HexinBxAllListBean.class);
                mView.getPaiGongDanDGJListSuccess(pgdListBean);
            }

        });
    }

    @Override
    public void getPaiGongDanBJList(String userId, int page, int pageSize, String url, String txId, String fType, String fType2, String fType3, String fOtStatus, String divideId) {
        JsonObject all=new JsonObject();
        JsonObject pageBean=new JsonObject();
        JsonObject params=new JsonObject();
        JsonArray state=new JsonArray();
        pageBean.addProperty("page",page);
        pageBean.addProperty("pageSize",pageSize);
        pageBean.addProperty("showTotal",true);
        // Unlike the filters below, state "1" is always sent. This is the only difference in the
        // request body from getPaiGongDanDGJList.
        params.addProperty("state","1");
        if(fType!=null&&!fType.equals("")) {params.addProperty("time",fType);}
        if(fType2!=null&&!fType2.equals("")) {params.addProperty("workOrderTimeout",fType2);}
        if(divideId!=null&&!divideId.equals("")){params.addProperty("uProjectId",divideId);}

        all.add("pageBean",pageBean);
        all.add("params",params);
        RequestData.getPost(url, all.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.getPaiGongDanBJListFailed(page);
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                HexinBxAllListBean pgdListBean = JSON.parseObject(response, HexinBxAllListBean.class);
                mView.getPaiGongDanBJListSuccess(pgdListBean);
            }

        });
    }

}
