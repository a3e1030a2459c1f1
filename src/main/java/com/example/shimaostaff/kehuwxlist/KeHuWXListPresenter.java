/*
 * Builds a paged query for customer enquiry work orders, sends it to one of four list endpoints
 * chosen by tab, and reports the parsed result to the attached view. RequestTodoList puts the page
 * settings, optional equality filters made by query() and one descending sorter on wx_time into a
 * single JSON body, and getUrl picks the address. The callback does nothing once the view has been
 * detached. A body that cannot be parsed, or that parses without rows, is reported the same way as
 * a network error.
 */
package com.example.shimaostaff.kehuwxlist;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.bean.CustomerWXTicketBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.Call;

/**
 * 按页签加载客户问询（customer_enquiry_flow）工单，页签与投诉、报修列表相同。
 */
public class KeHuWXListPresenter extends BasePresenterImpl<KeHuWXListContract.View> implements KeHuWXListContract.Presenter {

    /**
     * divideId, cate and state must not be null because isEmpty is called on each of them. For
     * example, divideId "", cate "A" and state "" give querys a single entry: wx_cate_id EQUAL
     * "A".
     */
    @Override
    public void RequestTodoList(int page, int pageSize, String userToken, int tabId, String cate, String state, String divideId) {
        JsonObject jsonObject = new JsonObject();
        JsonObject pageBean = new JsonObject();
        pageBean.addProperty("page", page);
        pageBean.addProperty("pageSize", pageSize);
        pageBean.addProperty("showTotal", false);

        JsonArray querys = new JsonArray();
        //筛选条件，值为空时不加
        if (!divideId.isEmpty()) {
            querys.add(query("wx_dk_id", divideId));
        }
        if (!cate.isEmpty()) {
            querys.add(query("wx_cate_id", cate));
        }
        if (!state.isEmpty()) {
            querys.add(query("state", state));
        }

        //按问询时间倒序
        JsonArray sorters = new JsonArray();
        JsonObject sorter = new JsonObject();
        sorter.addProperty("property", "wx_time");
        sorter.addProperty("direction", "DESC");
        sorters.add(sorter);

        jsonObject.add("pageBean", pageBean);
        jsonObject.add("querys", querys);
        // The body key is "sorter" even though the value is an array of sorter objects.
        jsonObject.add("sorter", sorters);

        RequestData.getRequest(jsonObject.toString(), getUrl(tabId), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // mView becomes null after detachView, so a result that arrives after the screen
                // is destroyed is dropped.
                if (mView == null) return;
                mView.RequestListFailed();
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                CustomerWXTicketBean ticketBean = null;
                // Any exception from fastjson leaves ticketBean null, so malformed JSON leads to
                // RequestListFailed instead of throwing out of the callback.
                try {
                    ticketBean = JSON.parseObject(response, CustomerWXTicketBean.class);
                } catch (Exception e) {
                    ticketBean = null;
                }
                // RequestListSucceed is only ever given a bean whose rows list is not null.
                if (ticketBean != null && ticketBean.rows != null) {
                    mView.RequestListSucceed(ticketBean);
                } else {
                    mView.RequestListFailed();
                }
            }
        });
    }

    /**
     * Makes one filter entry that requires property to equal value and is ANDed with the other
     * entries.
     */
    private JsonObject query(String property, String value) {
        JsonObject query = new JsonObject();
        query.addProperty("property", property);
        query.addProperty("operation", "EQUAL");
        query.addProperty("value", value);
        query.addProperty("relation", "AND");
        return query;
    }

    /**
     * Only tab ids 1, 2 and 3 have their own endpoint, and every other value, including 0, falls
     * to the default. Tab 1 and the default share the getTodoListAliaForApp path and differ only
     * in the last segment: COMMU, or NORMAL,DELIVERTO.
     */
    private String getUrl(int tabId) {
        String url;
        switch (tabId) {
            case 1://待反馈
                url = Consts.commonBaseUrl + "workOrder/workOrder/task/v1/getTodoListAliaForApp/customer_enquiry_flow/COMMU";
                break;
            case 2://已跟进
                url = Consts.commonBaseUrl + "workOrder/workOrder/task/v1/getDoneListAliaForApp/customer_enquiry_flow";
                break;
            case 3://已办结
                url = Consts.commonBaseUrl + "workOrder/workOrder/task/v1/getCompletedAliaForApp/customer_enquiry_flow";
                break;
            default://待跟进
                url = Consts.commonBaseUrl + "workOrder/workOrder/task/v1/getTodoListAliaForApp/customer_enquiry_flow/NORMAL,DELIVERTO";
                break;
        }
        return url;
    }
}
