/*
 * Requests one page of work-order list items by sending optional filters as a JSON string through
 * RequestData.getRequest to Urlgdlbxcgd. The response is parsed with Gson into GDLB_XCGDListBean
 * and handed to the view; a failure calls getGDByidListFailed instead.
 */
package com.example.shimaostaff.xunchagongdanlist;

import com.example.shimaostaff.bean.GDLB_XCGDListBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.Call;

public class XunChaGongDanListPresenter extends BasePresenterImpl<XunChaGongDanListContract.View> implements XunChaGongDanListContract.Presenter {
    /**
     * Every string argument must be non-null, because isEmpty is called on each one directly; an
     * empty string leaves that key out. For example, page 1, pageSize 10, txCode "A" and all other
     * strings "" give {"page":1,"pageSize":10,"showTotal":false,"F_TX_CODE":"A"}.
     */
    @Override
    public void getGDByidList(int page, int pageSize, String F_DIVIDE_ID, String txCode, String typeId, String state, String timeOut, String gridId, String buildId, String unitId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page",page);
        jsonObject.addProperty("pageSize",pageSize);
        jsonObject.addProperty("showTotal",false);
        if (!F_DIVIDE_ID.isEmpty())
            jsonObject.addProperty("F_DIVIDE_ID",F_DIVIDE_ID); // 项目编码
        if (!txCode.isEmpty())
            jsonObject.addProperty("F_TX_CODE",txCode);
        if (!typeId.isEmpty())
            jsonObject.addProperty("F_type_id",typeId);
        if (!state.isEmpty())
            jsonObject.addProperty("F_plan_work_order_state",state);
        if (!timeOut.isEmpty())
            jsonObject.addProperty("F_is_time_out",timeOut); // 是否超时
        if (!gridId.isEmpty())
            jsonObject.addProperty("F_grid_id",gridId); // 所属网格
        if (!buildId.isEmpty())
            jsonObject.addProperty("F_building_id",buildId); // 所属楼栋
        if (!unitId.isEmpty())
            jsonObject.addProperty("F_unit_id",unitId); // 所属单元

        // The arguments here are the JSON first and the URL second, which is the reverse of the
        // getPost calls above.
        RequestData.getRequest(jsonObject.toString(), Urlgdlbxcgd, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The failure callback gets no page number, so the view cannot tell which page
                // failed.
                mView.getGDByidListFailed();
            }

            @Override
            public void onResponse(String response) {
                // A new Gson is created for each response, and malformed JSON makes fromJson throw
                // inside this callback.
                Gson gson = new Gson();
                GDLB_XCGDListBean gdlb_jhgdListBean = gson.fromJson(response, GDLB_XCGDListBean.class);
                mView.getGDByidListSuccess(gdlb_jhgdListBean);
            }
        });
    }
}
