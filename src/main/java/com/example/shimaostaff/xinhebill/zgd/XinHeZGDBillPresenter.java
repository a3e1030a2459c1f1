/*
 * Builds paged work-order list queries as JSON, posts them, and hands the parsed list or the
 * failed page number back to the attached view. Both methods build a pageBean object (page,
 * pageSize, showTotal true) and a params object of optional filters, nest both under one top-level
 * object, and send its string form with RequestData.getPost. getPaiGongDanDGJList always sends
 * state "0" to hexinZGDListBlil. getPaiGongDanBJList sends state "1" to that same endpoint, or,
 * when fromType is "h5", sends no state and posts to hexinzgList instead. Responses are parsed
 * with fastjson into ZGGDBillListBean.
 */
package com.example.shimaostaff.xinhebill.zgd;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.bean.ZGGDBillListBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.google.gson.JsonObject;

import okhttp3.Call;

public class XinHeZGDBillPresenter extends BasePresenterImpl<XinHeZGDBillContract.View> implements XinHeZGDBillContract.Presenter {

    /**
     * Loads one page with state "0"; on error the same page number is passed to
     * getPaiGongDanDGJListFailed.
     */
    @Override
    public void getPaiGongDanDGJList(String userId, int page, int pageSize, String txId, String fType, String fType2, String fType3, String fOtStatus, String divideId,String fromType) {

        JsonObject all = new JsonObject();
        JsonObject pageBean = new JsonObject();
        JsonObject params = new JsonObject();

        pageBean.addProperty("page", page);
        pageBean.addProperty("pageSize", pageSize);
        pageBean.addProperty("showTotal", true);

        // State is set unconditionally, unlike the filters below, which depend on their arguments.
        params.addProperty("state", "0");
        // txId 转为 serviceTypeKey
        if (txId != null && !txId.equals("")) {
            // A non-empty txId other than "1" to "4" leaves typeKey empty, so serviceTypeKey is
            // still sent as "" (e.g. txId "5" gives ""); a null or empty txId sends no
            // serviceTypeKey at all.
            String typeKey = "";
            if (txId.equals("1")){
                typeKey = "bj";
            } else if(txId.equals("2")){
                typeKey = "gc";
            } else if(txId.equals("3")){
                typeKey = "zw";
            }else if(txId.equals("4")){
                typeKey = "jd";
            }
            params.addProperty("serviceTypeKey", typeKey);
        }
        // Each filter is added only when non-null and non-empty: fType becomes time, fType2
        // becomes workOrderTimeout and divideId becomes uProjectId.
        if (fType != null && !fType.equals("")) {
            params.addProperty("time", fType);
        }
        if (fType2 != null && !fType2.equals("")) {
            params.addProperty("workOrderTimeout", fType2);
        }
        if (divideId != null && !divideId.equals("")) {
            params.addProperty("uProjectId", divideId);
        }

        // The posted body has the shape {"pageBean":{page,pageSize,showTotal},"params":{...}}.
        all.add("pageBean", pageBean);


        if("h5".equals(fromType)){
            all.add("params", params);
        }else{
            all.add("params", params);
        }

        // The post is asynchronous, so each callback checks mView first because the view may be
        // gone by the time it fires.
        RequestData.getPost(Constants.hexinZGDListBlil, all.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;

                mView.getPaiGongDanDGJListFailed(page);
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                ZGGDBillListBean pgdListBean = JSON.parseObject(response, ZGGDBillListBean.class);
                mView.getPaiGongDanDGJListSuccess(pgdListBean);
            }
        });
    }


    /**
     * Loads one page with either state "1" or the h5 endpoint; on error the page number goes to
     * getPaiGongDanBJListFailed.
     */
    @Override
    public void getPaiGongDanBJList(String userId, int page, int pageSize, String txId, String fType, String fType2, String fType3, String fOtStatus, String divideId,String fromType) {

        JsonObject all = new JsonObject();
        JsonObject pageBean = new JsonObject();
        JsonObject params = new JsonObject();

        pageBean.addProperty("page", page);
        pageBean.addProperty("pageSize", pageSize);
        pageBean.addProperty("showTotal", true);

        String url = Constants.hexinZGDListBlil;

        // For "h5" the list comes from hexinzgList with no state filter; any other fromType,
        // including null, sends state "1" to the default endpoint.
        if("h5".equals(fromType)){
            url = Constants.hexinzgList;
        }else{
            params.addProperty("state", "1");
        }

        // txId 转为 serviceTypeKey
        if (txId != null && !txId.equals("")) {
            // Same txId mapping as the other method: "1" to "4" give the four keys, and any other
            // non-empty value gives "".
            String typeKey = "";
            if (txId.equals("1")){
                typeKey = "bj";
            } else if(txId.equals("2")){
                typeKey = "gc";
            } else if(txId.equals("3")){
                typeKey = "zw";
            } else if(txId.equals("4")){
                typeKey = "jd";
            }
            params.addProperty("serviceTypeKey", typeKey);
        }
        if (fType != null && !fType.equals("")) {
            params.addProperty("time", fType);
        }
        if (fType2 != null && !fType2.equals("")) {
            params.addProperty("workOrderTimeout", fType2);
        }
        if (divideId != null && !divideId.equals("")) {
            params.addProperty("uProjectId", divideId);
        }

        all.add("pageBean", pageBean);

        if("h5".equals(fromType)){
            all.add("params", params);
        }else{
            all.add("params", params);
        }


        // url is either the default endpoint or the h5 one chosen above.
        RequestData.getPost(url, all.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;

                mView.getPaiGongDanBJListFailed(page);
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                ZGGDBillListBean pgdListBean = JSON.parseObject(response, ZGGDBillListBean.class);
                mView.getPaiGongDanBJListSuccess(pgdListBean);
            }
        });
    }

}
