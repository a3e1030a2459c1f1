/*
 * Turns quality-check list actions into HTTP calls through RequestData and passes the results back
 * to the view. Each method builds its request, either a Gson JsonObject body or a URL. Its
 * callback parses the response string into a bean with fastjson and then calls the matching View
 * method. Every callback that reaches the view first checks mView, the view field inherited from
 * BasePresenterImpl, and drops the result while it is null. The methods share no other state and
 * can be called in any order.
 */
package com.example.shimaostaff.sendworkorderlist;

import com.alibaba.fastjson.JSON;
import com.ck.internalcontrol.utils.StringUtil;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.bean.BaseResponseBean;
import com.example.shimaostaff.bean.GetByTypeKeyBean;
import com.example.shimaostaff.bean.QualityCheckOtherBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.FileCallBack;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.Call;

public class QualityCheckListPresenter extends BasePresenterImpl<QualityCheckListContract.View> implements QualityCheckListContract.Presenter {
    @Override
    public void thirdCheckType() {
        // Plain GET with no body. The response is read as a top-level JSON array, and parseArray
        // maps each element to a GetByTypeKeyBean.
        RequestData.getRequest(Constants.third_check_type, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                List<GetByTypeKeyBean> getByTypeKeyBeanList = JSON.parseArray(response, GetByTypeKeyBean.class);
                mView.getThirdCheckTypeSuccess(getByTypeKeyBeanList);
            }
        });
    }

    @Override
    public void qualitytrueScore(String id) {
        // The body carries only the id, so an id of "42" is sent as {"id":"42"}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        RequestData.postRequest(Constants.qualitytrueScore, jsonObject.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                BaseResponseBean pgdListBean = JSON.parseObject(response, BaseResponseBean.class);
                // A non-null bean goes to qualitytrueScoreSuccess whatever its contents; only a
                // null parse result takes the other branch.
                if (pgdListBean != null) {
                    mView.qualitytrueScoreSuccess(pgdListBean);
                } else {
                    mView.getPaiGongDanDGJListFailed();
                }
            }
        });
    }

    @Override
    public void getList(String listStatus, int page, int pageSize, String divideId, String applyDept, String year, String round, String headStatus, String reviewStatus, String complainStatus) {
        // The body has two parts. pageBean holds paging and always sets showTotal true; params
        // holds only the filters that were supplied.
        JsonObject jsonObject = new JsonObject();
        JsonObject jsonObject1 = new JsonObject();
        JsonObject jsonObject2 = new JsonObject();
        jsonObject1.addProperty("showTotal", true);
        jsonObject1.addProperty("page", page);
        jsonObject1.addProperty("pageSize", pageSize);
        JsonArray jsonOrgIdsArr = new JsonArray();
        // The array is filled before the check but attached only when divideId is non-empty, so an
        // empty division sends no orgIds key at all.
        jsonOrgIdsArr.add(divideId);
        if (StringUtil.isNotEmpty(divideId))
            jsonObject2.add("orgIds", jsonOrgIdsArr);
        // listStatus "0" sends confirmStatus 1 and "1" sends confirmStatus 2. "2" or any other
        // value adds no confirmStatus. listStatus must be non-null, because a switch on a null
        // String throws NullPointerException.
        switch (listStatus) {
            case "0":
                //待受理
                jsonObject2.addProperty("confirmStatus", 1);
                break;
            case "1":
                //受理通过
                jsonObject2.addProperty("confirmStatus", 2);
                break;
            case "2":
                //受理退回
                break;
        }
        // Each remaining filter is renamed for the server (applyDept to auditType, year to
        // targetYear, round to turnsNo, headStatus to status) and left out when empty.
        if (StringUtil.isNotEmpty(applyDept))
            jsonObject2.addProperty("auditType", applyDept);
        if (StringUtil.isNotEmpty(year))
            jsonObject2.addProperty("targetYear", year);
        if (StringUtil.isNotEmpty(round))
            jsonObject2.addProperty("turnsNo", round);
        if (StringUtil.isNotEmpty(headStatus))
            jsonObject2.addProperty("status", headStatus);
        if (StringUtil.isNotEmpty(reviewStatus))
            jsonObject2.addProperty("reviewStatus", reviewStatus);
        if (StringUtil.isNotEmpty(complainStatus))
            jsonObject2.addProperty("complainStatus", complainStatus);
        // Example: listStatus "0", page 1, pageSize 10, divideId "d1", round "3" and the rest
        // empty yield
        // {"pageBean":{"showTotal":true,"page":1,"pageSize":10},"params":{"orgIds":["d1"],"confirmStatus":1,"turnsNo":"3"}}.
        jsonObject.add("pageBean", jsonObject1);
        jsonObject.add("params", jsonObject2);
        RequestData.postRequest(Constants.qualityPageList, jsonObject.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                QualityCheckOtherBean pgdListBean = JSON.parseObject(response, QualityCheckOtherBean.class);
                // The server's state flag, not the HTTP result, picks between the success and
                // failure callbacks. On success the whole bean goes to the view.
                if (pgdListBean.isState()) {
                    mView.getPaiGongDanDGJListSuccess(pgdListBean);
                } else {
                    mView.getPaiGongDanDGJListFailed();
                }
            }
        });
    }

    @Override
    public void downloadFile(String outFileName, String outFilePath, String mUrl) {
        // An empty mUrl starts no request and triggers no callback. Otherwise the file is fetched
        // from Consts.commonBaseUrl + "media/" + mUrl, so "a/b.pdf" becomes the base followed by
        // "media/a/b.pdf", and it is written under outFilePath as outFileName.
        if (StringUtil.isNotEmpty(mUrl)) {
            RequestData.getRequestFile(Consts.commonBaseUrl + "media/" + mUrl, new FileCallBack(outFilePath, outFileName) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (mView == null) return;
                    mView.downloadFileFailed();
                }

                @Override
                public void onResponse(String response) {
                    if (mView == null) return;
                    // The string that FileCallBack hands to onResponse is passed through unchanged
                    // as the success path.
                    mView.downloadFileSuccess(response);
                }
            });
        }
    }
}
