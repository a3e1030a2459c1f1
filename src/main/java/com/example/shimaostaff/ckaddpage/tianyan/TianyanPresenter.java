/*
 * Issues the camera-feature requests for the view and hands each parsed reply to the matching
 * callback of TianyanContract.View. Request bodies are built as Gson JsonObject strings, and
 * replies are parsed with fastjson. Each success handler first checks mView, so a reply that
 * arrives after the view has detached is dropped. Only the camera-list request reports failures;
 * errors on the other requests are ignored, and the view keeps its current state.
 */
package com.example.shimaostaff.ckaddpage.tianyan;

import com.alibaba.fastjson.JSON;
import com.example.shimaostaff.bean.TianyanBaseBean;
import com.example.shimaostaff.bean.TianyanListBean;
import com.example.shimaostaff.bean.TianyanOpenBean;
import com.example.shimaostaff.bean.TianyanUrlBean;
import com.example.shimaostaff.bean.WorkOrderStatusBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.Call;

public class TianyanPresenter extends BasePresenterImpl<TianyanContract.View> implements TianyanContract.Presenter {
    @Override
    public void requestListStatus(String type) {
        // A GET to Constants.UrlxcgdWorkOrderStatus with a fixed suffix. The reply is parsed as a
        // JSON array of WorkOrderStatusBean, and only the first element is forwarded; an empty
        // array or a null first element sends nothing.
        RequestData.getRequest(Constants.UrlxcgdWorkOrderStatus + "spl-fmt", new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                List<WorkOrderStatusBean> bean = JSON.parseArray(response, WorkOrderStatusBean.class);
                if (bean == null || bean.isEmpty() || bean.get(0) == null) {
                    return;
                }
                mView.onTianyanLoginSuccess(bean.get(0));
            }
        });
    }

    @Override
    public void getRegionalBasicData() {
        // The basic-data request sends an empty JSON object as its body. The parsed bean is
        // forwarded even if null, and the view checks each level.
        JsonObject jsonObject = new JsonObject();
        RequestData.getTianyanBasicData(jsonObject.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                TianyanBaseBean pgdListBean = JSON.parseObject(response, TianyanBaseBean.class);
                mView.regionalBasicDataSucceed(pgdListBean);
            }
        });
    }

    @Override
    public void getCameraList(String areaId, String block) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("areaId", areaId);
        jsonObject.addProperty("block", block);
        // areaId and block select the cameras. On error the view gets cameraListFailed with an
        // empty message, which clears its grid and stream URL.
        RequestData.getCameraList(jsonObject.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.cameraListFailed("");
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                TianyanListBean pgdListBean = JSON.parseObject(response, TianyanListBean.class);
                mView.cameraListSucceed(pgdListBean);
            }
        });
    }

    @Override
    public void tianyanIsOpen(String areaId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("areaId", areaId);
        // The parsed open state is passed on unchecked; the view decides between showing the data
        // panel and the empty panel.
        RequestData.isOpenTianyan(jsonObject.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                TianyanOpenBean pgdListBean = JSON.parseObject(response, TianyanOpenBean.class);
                mView.onTianyanOpenSuccess(pgdListBean);
            }
        });
    }

    @Override
    public void getVideoUrl(String cameraIndexCode) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cameraIndexCode", cameraIndexCode);
        // Asks for the stream URL of one camera by its index code; the view stores the result for
        // the preview click.
        RequestData.getVideoUrl(jsonObject.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                TianyanUrlBean pgdListBean = JSON.parseObject(response, TianyanUrlBean.class);
                mView.onTianyanUrlBeanSuccess(pgdListBean);
            }
        });
    }
}
