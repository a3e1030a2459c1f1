/*
 * Builds paged work-order list queries and a tab summary query, posts them through RequestData,
 * and hands the parsed results or failures back to the attached view. Both list methods assemble
 * the same JSON body: a pageBean object with page, pageSize and showTotal, plus a params object.
 * Most params keys are added only when their argument is non-empty, and codes such as txId and
 * fType are translated to the server's string keys. Requests are built with Gson's JsonObject,
 * while response strings are parsed with fastjson into the bean classes. Each callback first
 * checks mView, so a result that arrives after the view is cleared is dropped.
 */
package com.example.shimaostaff.xinhebill.everyday;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.bean.HexinEveryDayBean;
import com.example.shimaostaff.bean.HexinEveryDayListBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.google.gson.JsonObject;

import okhttp3.Call;

/**
 * 工单列表Presenter
 */
public class XinHeEveryDayBillPresenter extends BasePresenterImpl<XinHeEveryDayBillContract.View> implements XinHeEveryDayBillContract.Presenter{


    /**
     * 获取工单列表
     * @param userId 用户编号
     * @param page 页码
     * @param pageSize 页长
     * @param txId 业务类型
     * @param fType 时间范围
     */
    @Override
    public void getPaiGongDanDGJList(String userId,final int page, int pageSize, String url, String txId, String fType, String fType2, String fType3, String fOtStatus, String divideId,String tabName,String type,String type2) {
        JsonObject jsonObject = new JsonObject();
        JsonObject pageBean = new JsonObject();
        JsonObject params = new JsonObject();
        pageBean.addProperty("page", page);
        pageBean.addProperty("pageSize", pageSize);
        pageBean.addProperty("showTotal", true);

        // userId and fOrderType are sent on every request; the other filters are added only when
        // their argument is present.
        params.addProperty("userId", userId);
        // 是否超时
        if (fType2 != null && !fType2.equals("")){
            params.addProperty("fIsTimeOut", fType2);
        }

        // 业务类型
        if (txId != null && !txId.equals("")){
            String fCategoryName = "";
            // Maps the numeric business-type code to the server key, e.g. txId "3" gives
            // serviceTypeKey "zw"; a non-empty code outside "1" to "4" still sends serviceTypeKey,
            // as an empty string.
            if(txId.equals("1")) {
                fCategoryName = "bj";
            } else if(txId.equals("2")) {
                fCategoryName = "gc";
            } else if(txId.equals("3")) {
                fCategoryName = "zw";
            } else if (txId.equals("4")) {
                fCategoryName = "jd";
            }

            params.addProperty("serviceTypeKey", fCategoryName);
        }

        // 时间范围
        if (fType != null && !fType.equals("")){
            String frequencyTypeKey = "";
            // fType "0" to "3" map to day, week, month and quarter for timeRange; any other
            // non-empty value sends an empty timeRange.
            if(fType.equals("0")) {
                frequencyTypeKey = "day";
            } else if(fType.equals("1")) {
                frequencyTypeKey = "week";
            } else if(fType.equals("2")) {
                frequencyTypeKey = "month";
            } else if (fType.equals("3")) {
                frequencyTypeKey = "quarter";
            }

            params.addProperty("timeRange", frequencyTypeKey);
        }
        // Only type2 equal to "gy" adds the dealing-state filter; calling equals on the literal
        // means a null type2 simply skips it.
        if("gy".equals(type2)) {
            params.addProperty("fPlanWorkOrderState", "dealing");
        }

        // 所属项目
        if (divideId != null && !divideId.equals("")){
            params.addProperty("fProjectId", divideId);
        }
        // 工单类型
        params.addProperty("fOrderType", 0);

        //工单频次类型
        if (tabName != null && !tabName.equals("")){
            String frequencyTypeKey = "";
            // The leading characters of the tab title pick the frequency key, so a title such as
            // 月维护 gives "month"; a title that starts with none of these prefixes sends an empty
            // frequencyTypeKey.
            if(tabName.startsWith("日")) {
                frequencyTypeKey = "day";
            } else if(tabName.startsWith("周")) {
                frequencyTypeKey = "week";
            } else if(tabName.startsWith("月")) {
                frequencyTypeKey = "month";
            } else if(tabName.startsWith("季度")) {
                frequencyTypeKey = "quarter";
            } else if(tabName.startsWith("半年")) {
                frequencyTypeKey = "half_year";
            } else if(tabName.startsWith("年")) {
                frequencyTypeKey = "year";
            }

            params.addProperty("frequencyTypeKey", frequencyTypeKey);
        }

        jsonObject.add("pageBean", pageBean);
        jsonObject.add("params", params);
        // page is final so the anonymous callback can capture it and report which page failed.
        RequestData.getPost(url, jsonObject.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.getPaiGongDanDGJListFailed(page);
            }
            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                // The whole response string is parsed into HexinEveryDayListBean, and that bean is
                // handed to the view as is.
                HexinEveryDayListBean pgdListBean = JSON.parseObject(response, HexinEveryDayListBean.class);
                mView.getPaiGongDanDGJListSuccess(pgdListBean);
            }
        });
    }

    /**
     * 获取工单列表
     * @param userId 用户编号
     * @param page 页码
     * @param pageSize 页长
     * @param txId 业务类型
     * @param fType 时间范围
     */
    @Override
    public void getPaiGongDanBJList(String userId, final int page, int pageSize, String url, String txId, String fType, String fType2, String fType3, String fOtStatus, String divideId,String tabName,String type,String type2) {
        JsonObject jsonObject = new JsonObject();
        JsonObject pageBean = new JsonObject();
        JsonObject params = new JsonObject();
        pageBean.addProperty("page", page);
        pageBean.addProperty("pageSize", pageSize);
        pageBean.addProperty("showTotal", true);

        params.addProperty("userId", userId);
        // 是否超时
        if (fType2 != null && !fType2.equals("")){
            params.addProperty("fIsTimeOut", fType2);
        }

        // 业务类型
        if (txId != null && !txId.equals("")){
            String fCategoryName = "";
            if(txId.equals("1")) {
                fCategoryName = "bj";
            } else if(txId.equals("2")) {
                fCategoryName = "gc";
            } else if(txId.equals("3")) {
                fCategoryName = "zw";
            } else if (txId.equals("4")) {
                fCategoryName = "jd";
            }

            params.addProperty("serviceTypeKey", fCategoryName);
        }

        // 时间范围
        if (fType != null && !fType.equals("")){
            String frequencyTypeKey = "";
            if(fType.equals("0")) {
                frequencyTypeKey = "day";
            } else if(fType.equals("1")) {
                frequencyTypeKey = "week";
            } else if(fType.equals("2")) {
                frequencyTypeKey = "month";
            } else if (fType.equals("3")) {
                frequencyTypeKey = "quarter";
            }

            params.addProperty("timeRange", frequencyTypeKey);
        }

        // 所属项目
        if (divideId != null && !divideId.equals("")){
            params.addProperty("fProjectId", divideId);
        }
        // 工单类型
        params.addProperty("fOrderType", 0);

        //工单频次类型
        if (tabName != null && !tabName.equals("")){
            String frequencyTypeKey = "";
            if(tabName.startsWith("日")) {
                frequencyTypeKey = "day";
            } else if(tabName.startsWith("周")) {
                frequencyTypeKey = "week";
            } else if(tabName.startsWith("月")) {
                frequencyTypeKey = "month";
            } else if(tabName.startsWith("季度")) {
                frequencyTypeKey = "quarter";
            } else if(tabName.startsWith("半年")) {
                frequencyTypeKey = "half_year";
            } else if(tabName.startsWith("年")) {
                frequencyTypeKey = "year";
            }

            params.addProperty("frequencyTypeKey", frequencyTypeKey);
        }

        if("gy".equals(type2)) {
            params.addProperty("fPlanWorkOrderState", "dealing");
        }
        jsonObject.add("pageBean", pageBean);
        jsonObject.add("params", params);
        // For the "h5" entry the caller's url is replaced by Constants.hexinEveryDesired. The
        // switch happens after the body is built, so the same body goes to either endpoint.
        if("h5".equals(type)) {
            url = Constants.hexinEveryDesired;
        }
        RequestData.getPost(url, jsonObject.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.getPaiGongDanBJListFailed(page);
            }
            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                HexinEveryDayListBean pgdListBean = JSON.parseObject(response, HexinEveryDayListBean.class);
                // Results from this method go to the BJ callbacks on the view, which keeps them
                // apart from the DGJ list results.
                mView.getPaiGongDanBJListSuccess(pgdListBean);
            }
        });
    }

    /**
     * Posts to Constants.hexineveryDay with a fixed orderType of "0" and the given type. The
     * parsed HexinEveryDayBean goes to setDataDone when type is "done", and to setDataPending for
     * any other type. isAgain is passed through untouched. type must be non-null, because it is
     * dereferenced in the response callback.
     */
    public void getData(final String type,String divideId,boolean isAgain) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderType", "0");
        jsonObject.addProperty("type", type);
        // Only an empty divideId skips gridId; null is not equal to "", so a null value still
        // reaches addProperty.
        if(!"".equals(divideId)) {
            jsonObject.addProperty("gridId", divideId);
        }
        RequestData.getPost(Constants.hexineveryDay, jsonObject.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                // A failure reports only setTabError, whether the request was for done or pending
                // data.
                mView.setTabError();
            }
            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                HexinEveryDayBean pgdListBean = JSON.parseObject(response, HexinEveryDayBean.class);
                if(type.equals("done")) {
                    mView.setDataDone(pgdListBean,isAgain);
                } else {
                    mView.setDataPending(pgdListBean,isAgain);
                }
            }
        });
    }


}
