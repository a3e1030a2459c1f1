/*
 * Builds the JSON body for one page of a tab's preview list, posts it, and reports the result back
 * to the attached view. The body holds the paging data, an optional queryRange filter taken from
 * the month, and an ascending sort on planExecutionDate. The tab id selects which endpoint is
 * appended to the common base URL. Both callbacks check mView first, so a view detached while a
 * request is in flight gets no call.
 */
package com.example.shimaostaff.worklook.Fragment;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.bean.WorkLookBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.Call;

public class WorkLookListPresenter extends BasePresenterImpl<WorkLookListContract.View> implements WorkLookListContract.Presenter {
    private Handler handler;

    public WorkLookListPresenter() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void RequestList(int page, int pageSize, String token, int tabId, String month) {
        JsonObject jsonObject = new JsonObject();
        JsonObject pageBean = new JsonObject();
        pageBean.addProperty("page", page);
        pageBean.addProperty("pageSize", pageSize);
        JsonArray querys = new JsonArray();
        JsonObject query = new JsonObject();
        query.addProperty("property", "queryRange");
        query.addProperty("operation", "EQUAL");
        query.addProperty("value", month);
        query.addProperty("relation", "AND");
        // An empty month leaves querys as an empty array, so the server applies no range filter.
        if (!month.isEmpty())
            querys.add(query);
        JsonArray sorter = new JsonArray();
        JsonObject sort=new JsonObject();
        sort.addProperty("property","planExecutionDate");
        sort.addProperty("direction","ASC");
        sorter.add(sort);
        // For example, page 1, pageSize 10 and month "2" give
        // {"pageBean":{"page":1,"pageSize":10},"querys":[{"property":"queryRange","operation":"EQUAL","value":"2","relation":"AND"}],"sorter":[{"property":"planExecutionDate","direction":"ASC"}]}.
        jsonObject.add("pageBean", pageBean);
        jsonObject.add("querys", querys);
        jsonObject.add("sorter", sorter);


        String url = Consts.commonBaseUrl;
        // Tab 0 uses the inspection preview list and tab 1 the plan preview list; any other tabId
        // leaves the bare base URL.
        switch (tabId) {
            case 0:
                url += "resource/api/resource/v1/inspectionWorkOrderPreview/list";
                break;
            case 1:
                url += "resource/api/resource/v1/workPlanPreview/list";
                break;
        }
        RequestData.getRequest(jsonObject.toString(), url, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.RequestListFailed();
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                WorkLookBean respon = JSON.parseObject(response, WorkLookBean.class);
                // A response without rows is reported as a failure, so the view only ever receives
                // a bean whose rows are non-null.
                if (respon.rows != null) {
                    mView.RequestListSucceed(respon);
                } else {
                    mView.RequestListFailed();

                }

            }
        });
    }
}
