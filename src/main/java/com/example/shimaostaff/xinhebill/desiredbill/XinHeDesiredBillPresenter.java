/*
 * Builds paged work-order list requests and hands the parsed results back to the view. Each method
 * nests a pageBean (page, pageSize, showTotal) and a params object of filter values into one JSON
 * body. It translates numeric filter codes into the server's string keys and posts the body
 * through RequestData.getPost. It then reports either the parsed HexinEveryDayListBean or the
 * failed page number to mView. Both methods build the same params; they call different view
 * callbacks, and the BJ variant also swaps the target URL when type is "h5".
 */
package com.example.shimaostaff.xinhebill.desiredbill;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.bean.HexinEveryDayListBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.google.gson.JsonObject;

import okhttp3.Call;

public class XinHeDesiredBillPresenter extends BasePresenterImpl<XinHeDesiredBillContract.View> implements XinHeDesiredBillContract.Presenter {


    @Override
    public void getPaiGongDanDGJList(String userId, final int page, int pageSize, String url, String txId, String fType, String fType2, String fType3, String fOtStatus, String divideId, String type, String type2) {
        JsonObject all = new JsonObject();
        JsonObject pageBean = new JsonObject();
        JsonObject params = new JsonObject();
        pageBean.addProperty("page", page);
        pageBean.addProperty("pageSize", pageSize);
        pageBean.addProperty("showTotal", true);

        params.addProperty("userId", userId);
        // Null and empty txId both leave serviceTypeKey out; any other value outside 1–4 keeps
        // flag empty, so txId "5" still sends serviceTypeKey "".
        if (txId != null&&!txId.equals("")) {
            String flag = "";
            if (txId.equals("1")) {
                flag = "bj";
            } else if (txId.equals("2")) {
                flag = "gc";
            } else if (txId.equals("3")) {
                flag = "zw";
            }else if (txId.equals("4")) {
                flag = "jd";
            }
            params.addProperty("serviceTypeKey", flag);
        }

        // fType codes map 0→day, 1→week, 2→month, 4→quarter; "3" or any other non-empty code sends
        // timeRange "".
        if (fType != null&&!fType.equals("")) {
            String flag = "";
            if (fType.equals("0")) {
                flag = "day";
            } else if (fType.equals("1")) {
                flag = "week";
            } else if (fType.equals("2")) {
                flag = "month";
            } else if (fType.equals("4")) {
                flag = "quarter";
            }
            params.addProperty("timeRange", flag);
        }
        // The constant goes first in equals, so a null type2 just skips the dealing-state filter.
        if ("gy".equals(type2)) {
            params.addProperty("fPlanWorkOrderState", "dealing");
        }

        // fType2 is passed through unchanged as the timeout filter.
        if (fType2 != null&&!fType2.equals("")) {
            params.addProperty("fIsTimeOut", fType2);
        }

        if (divideId != null&&!divideId.equals("")) {
            params.addProperty("fProjectId", divideId);
        }
        // fOrderType is always 1 here, whatever the arguments.
        params.addProperty("fOrderType", 1);


        all.add("pageBean", pageBean);
        all.add("params", params);

        RequestData.getPost(url, all.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A result that arrives once mView is null is dropped instead of being
                // dereferenced.
                if (mView == null) return;

                // Only the page number goes back, so the view can tell which page load failed.
                mView.getPaiGongDanDGJListFailed(page);
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                // fastjson maps the raw response text onto HexinEveryDayListBean before it reaches
                // the view.
                HexinEveryDayListBean pgdListBean = JSON.parseObject(response, HexinEveryDayListBean.class);
                mView.getPaiGongDanDGJListSuccess(pgdListBean);
            }
        });
    }

    @Override
    public void getPaiGongDanBJList(String userId, final int page, int pageSize, String url, String txId, String fType, String fType2, String fType3, String fOtStatus, String divideId, String type, String type2) {
        JsonObject all = new JsonObject();
        JsonObject pageBean = new JsonObject();
        JsonObject  params = new JsonObject();
        pageBean.addProperty("page", page);
        pageBean.addProperty("pageSize", pageSize);
        pageBean.addProperty("showTotal", true);

        params.addProperty("userId", userId);

        // Here fIsTimeOut is added before the type mappings; the order of keys does not change
        // which filters are sent.
        if (fType2 != null&&!fType2.equals("")) {
            params.addProperty("fIsTimeOut", fType2);
        }
        if (txId != null&&!txId.equals("")) {
            String flag = "";
            if (txId.equals("1")) {
                flag = "bj";
            } else if (txId.equals("2")) {
                flag = "gc";
            } else if (txId.equals("3")) {
                flag = "zw";
            }else if (txId.equals("4")) {
                flag = "jd";
            }
            params.addProperty("serviceTypeKey", flag);
        }

        if (fType != null&&!fType.equals("")) {
            String flag = "";
            if (fType.equals("0")) {
                flag = "day";
            } else if (fType.equals("1")) {
                flag = "week";
            } else if (fType.equals("2")) {
                flag = "month";
            } else if (fType.equals("4")) {
                flag = "quarter";
            }
            params.addProperty("timeRange", flag);
        }
        if ("gy".equals(type2)) {
            params.addProperty("fPlanWorkOrderState", "dealing");
        }

        if (divideId != null&&!divideId.equals("")) {
            params.addProperty("fProjectId", divideId);
        }
        params.addProperty("fOrderType", 1);

        all.add("pageBean", pageBean);
        all.add("params", params);

        // For h5 callers the passed url is ignored and the fixed Constants.hexinEveryDesired
        // endpoint is used; the body is already built, so only the destination changes.
        if ("h5".equals(type)){
            url = Constants.hexinEveryDesired;
        }
        RequestData.getPost(url, all.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;

                mView.getPaiGongDanBJListFailed(page);
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                HexinEveryDayListBean pgdListBean = JSON.parseObject(response, HexinEveryDayListBean.class);
                mView.getPaiGongDanBJListSuccess(pgdListBean);
            }
        });

    };

}
