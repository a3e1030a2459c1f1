/*
 * Builds a filtered, paged work-list query for the customer repair flow and hands the parsed
 * result to the attached view. The single method turns each non-empty filter argument into a
 * property/operation/value/relation condition. It wraps those conditions with a paging block and
 * sends the body through RequestData.getRequest to a fixed endpoint. The callback does nothing if
 * the view has been detached (mView null); otherwise it reports a failure or a Gson-parsed
 * KehuBaoxiuBean.
 */
package com.example.shimaostaff.kehubaoxiulist;

import com.alibaba.fastjson.JSONObject;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.bean.KehuBaoxiuBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class KeHuBaoXiuListPresenter extends BasePresenterImpl<KeHuBaoXiuListContract.View> implements KeHuBaoXiuListContract.Presenter {
    @Override
    public void getlistByResourceList(int page, int pageSize, String F_DIVIDE_ID,
                                      String bxArea, String cateLv1, String cateLv2,String bxStatus,String bxUserId) {
        // Request body; it ends up holding exactly two keys, querys and pageBean.
        JSONObject jsonObject = new JSONObject();

        // All six conditions are built first but only those with a non-empty value are added
        // below, in a fixed order: divide, recorder, area, level 1 category, level 2 category,
        // state.
        List<JSONObject> dataList = new ArrayList<>();
        //筛选条件
        JSONObject divide = new JSONObject();
        divide.put("property", "bx_dk_id");
        divide.put("operation", "EQUAL");
        divide.put("value", F_DIVIDE_ID);
        divide.put("relation", "AND");

        JSONObject bxUser = new JSONObject();
        bxUser.put("property", "bx_recorder_id");
        bxUser.put("operation", "EQUAL");
        bxUser.put("value", bxUserId);
        bxUser.put("relation", "AND");

        JSONObject bxAreaObj = new JSONObject();
        bxAreaObj.put("property", "bx_area_id");
        bxAreaObj.put("operation", "EQUAL");
        bxAreaObj.put("value", bxArea);
        bxAreaObj.put("relation", "AND");

        JSONObject bxCateLv1 = new JSONObject();
        bxCateLv1.put("property", "bx_cate_lv1_id");
        bxCateLv1.put("operation", "EQUAL");
        bxCateLv1.put("value", cateLv1);
        bxCateLv1.put("relation", "AND");

        JSONObject bxCateLv2 = new JSONObject();
        bxCateLv2.put("property", "bx_cate_lv2_id");
        bxCateLv2.put("operation", "EQUAL");
        bxCateLv2.put("value", cateLv2);
        bxCateLv2.put("relation", "AND");

        JSONObject status = new JSONObject();
        status.put("property", "state");
        status.put("operation", "EQUAL");
        status.put("value", bxStatus);
        status.put("relation", "AND");

        // Every string argument must be non-null, since equals or isEmpty is called on each; an
        // empty string leaves that filter out. For example, F_DIVIDE_ID "D1" with all other
        // filters empty gives querys holding one bx_dk_id condition.
        if (!F_DIVIDE_ID.equals("")){
            dataList.add(divide);
        }
        if (!bxUserId.isEmpty()){
            dataList.add(bxUser);
        }
        if (!bxArea.isEmpty()){
            dataList.add(bxAreaObj);
        }
        if (!cateLv1.isEmpty()){
            dataList.add(bxCateLv1);
        }
        if (!cateLv2.isEmpty()){
            dataList.add(bxCateLv2);
        }
        if (!bxStatus.isEmpty()){
            dataList.add(status);
        }

        // When every filter is empty the list is still sent, as an empty querys array, so the
        // request carries no conditions.
        jsonObject.put("querys", dataList);

        //分页条件
        JSONObject pageBean = new JSONObject();
        pageBean.put("page", page);
        pageBean.put("pageSize", pageSize);
        pageBean.put("showTotal", false);
        jsonObject.put("pageBean", pageBean);

        RequestData.getRequest(jsonObject.toString(),
                Consts.commonBaseUrl + "workOrder/workOrder/task/v1/getWorkListBydefKeyForApp?defKey=customer_repair_flow",
                new ResponseCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The view may have been detached while the request was in flight; both
                        // callbacks return silently in that case.
                        if (mView == null) return;
                        mView.getlistByResourceListFailed();
                    }

                    @Override
                    public void onResponse(String response) {
                        if (mView == null) return;
                        Gson gson = new Gson();
                        // Gson parses without a try/catch here, so a malformed body throws from
                        // this callback instead of reaching getlistByResourceListFailed. An empty
                        // body makes fromJson return null, which is passed to the view as is.
                        KehuBaoxiuBean renZhengBean = gson.fromJson(response, KehuBaoxiuBean.class);
                        mView.getlistByResourceListSuccess(renZhengBean);
                    }
                });
    }
}
