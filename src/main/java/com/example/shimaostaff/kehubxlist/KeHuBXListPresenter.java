/*
 * Loads one page of the customer repair flow for a given tab, choosing both the filter set and the
 * endpoint from the tab id. getList builds a JSON body of paging, filter conditions and a
 * newest-first sort, and sends it to the URL from getUrl. It then reports to the attached view
 * either a parsed KeHuBXBean or a failure. Tab 5 (抢单) keeps only the divide filter and replaces
 * the other filters with fixed node and owner conditions.
 */
package com.example.shimaostaff.kehubxlist;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.bean.KeHuBXBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.Call;

public class KeHuBXListPresenter extends BasePresenterImpl<KeHuBXListContract.View> implements KeHuBXListContract.Presenter {
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void getList(int page, int pageSize, int tabId, String area, String cateLv1, String cateLv2, String state, String divideId) {
        JsonObject jsonObject = new JsonObject();
        JsonObject pageBean = new JsonObject();
        pageBean.addProperty("page", page);
        pageBean.addProperty("pageSize", pageSize);
        pageBean.addProperty("showTotal", false);

        JsonArray querysData = new JsonArray();
        //筛选条件
        JsonObject divide = new JsonObject();
        divide.addProperty("property", "bx_dk_id");
        divide.addProperty("operation", "EQUAL");
        divide.addProperty("value", divideId);
        divide.addProperty("relation", "AND");

        JsonObject bxAreaObj = new JsonObject();
        bxAreaObj.addProperty("property", "bx_area_id");
        bxAreaObj.addProperty("operation", "EQUAL");
        bxAreaObj.addProperty("value", area);
        bxAreaObj.addProperty("relation", "AND");

        JsonObject bxCateLv1 = new JsonObject();
        bxCateLv1.addProperty("property", "bx_cate_lv1_id");
        bxCateLv1.addProperty("operation", "EQUAL");
        bxCateLv1.addProperty("value", cateLv1);
        bxCateLv1.addProperty("relation", "AND");

        JsonObject bxCateLv2 = new JsonObject();
        bxCateLv2.addProperty("property", "bx_cate_lv2_id");
        bxCateLv2.addProperty("operation", "EQUAL");
        bxCateLv2.addProperty("value", cateLv2);
        bxCateLv2.addProperty("relation", "AND");

        JsonObject bxState = new JsonObject();
        bxState.addProperty("property", "state");
        bxState.addProperty("operation", "EQUAL");
        bxState.addProperty("value", state);
        bxState.addProperty("relation", "AND");

        JsonObject nodeId = new JsonObject();
        // Both stay empty for every tab but 5, and they are added to the query only on tab 5.
        JsonObject ownerId = new JsonObject();
        if (tabId == 5) {//抢单
            nodeId.addProperty("property", "node_id_");
            nodeId.addProperty("value", "WorkOrderPoolGrab");
            nodeId.addProperty("operation", "EQUAL");
            nodeId.addProperty("relation", "AND");

            ownerId.addProperty("property", "owner_id_");
            ownerId.addProperty("value", "0");
            ownerId.addProperty("operation", "EQUAL");
            ownerId.addProperty("relation", "AND");
        }

        // The divide filter is the only caller filter applied on every tab, including 5.
        if (!divideId.isEmpty()) {
            querysData.add(divide);
        }
        // Area, both categories and state are ignored on tab 5, whatever the caller passes.
        if (!area.isEmpty() && tabId != 5) {
            querysData.add(bxAreaObj);
        }
        if (!cateLv1.isEmpty() && tabId != 5) {
            querysData.add(bxCateLv1);
        }

        if (!cateLv2.isEmpty() && tabId != 5) {
            querysData.add(bxCateLv2);
        }

        if (!state.isEmpty() && tabId != 5) {
            querysData.add(bxState);
        }
        // Added after any divide condition, so the tab 5 query always ends with these two fixed
        // conditions.
        if (tabId == 5) {
            querysData.add(nodeId);
            querysData.add(ownerId);
        }

        // Sorts by bx_time descending, newest first, on every tab.
        JsonArray sorters = new JsonArray();
        JsonObject sorter = new JsonObject();
        sorter.addProperty("property", "bx_time");
        sorter.addProperty("direction", "DESC");
        sorters.add(sorter);

        jsonObject.add("pageBean", pageBean);
        jsonObject.add("querys", querysData);
        jsonObject.add("sorter", sorters);

        // Both callbacks return early when the view is detached, so a response that arrives after
        // the view has gone is dropped.
        RequestData.getRequest(jsonObject.toString(), getUrl(tabId), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.getBxListFailed();
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                // A body that is empty, not JSON, or has missing or null rows is reported through
                // getBxListFailed, the same as a network error.
                KeHuBXBean bxBean = null;
                try {
                    bxBean = JSON.parseObject(response, KeHuBXBean.class);
                } catch (Exception e) {
                    bxBean = null;
                }
                if (bxBean != null && bxBean.rows != null) {
                    mView.getBxListSuccess(bxBean);
                } else {
                    mView.getBxListFailed();
                }
            }
        });
    }

    /**
     * Maps tab ids 0 to 5 to endpoints; tabs 0 and 5 share the same URL and differ only in the
     * conditions getList sends. Any other id returns an empty string, which is then passed on as
     * the request URL.
     */
    private String getUrl(int tabId) {
        String workUrl = "";
        switch (tabId) {
            case 0: {
                workUrl = Consts.commonBaseUrl + "workOrder/workOrder/task/v1/getTodoListAliaForApp/customer_repair_flow/NORMAL,DELIVERTO";
            }
            break;
            case 1: {
                workUrl = Consts.commonBaseUrl + "workOrder/workOrder/task/v1/getTodoListAliaForApp/customer_repair_flow/COMMU";
            }
            break;
            case 2: {
                workUrl = Consts.commonBaseUrl + "workOrder/workOrder/task/v1/getDoneListAliaForApp/customer_repair_flow";
            }
            break;
            case 3: {
                workUrl = Consts.commonBaseUrl + "workOrder/workOrder/task/v1/getCompletedAliaForApp/customer_repair_flow";
            }
            break;
            case 4: {
                workUrl = Consts.commonBaseUrl + "workOrder/workOrder/task/v1/getReceiverCopyToForApp/customer_repair_flow";
            }
            break;
            case 5: {
                workUrl = Consts.commonBaseUrl + "workOrder/workOrder/task/v1/getTodoListAliaForApp/customer_repair_flow/NORMAL,DELIVERTO";
            }
            break;
        }

        return workUrl;
    }
}
