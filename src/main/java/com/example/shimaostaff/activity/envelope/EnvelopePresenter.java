/*
 * Builds and sends three notification requests (the paged list, mark-all-read and mark-one-read)
 * and reports each outcome to the attached view through EnvelopeContract.View callbacks. Every
 * callback checks mView for null first, so a response that arrives after the view is gone is
 * dropped. The list query asks for rows whose channel matches "APP", with paging chosen by the
 * caller. The two mark-read calls put the IDs into the endpoint path instead of sending a body.
 */
package com.example.shimaostaff.activity.envelope;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.utils.StringUtil;
import com.example.shimaostaff.bean.BaseResponseBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EnvelopePresenter extends BasePresenterImpl<EnvelopeContract.View> implements EnvelopeContract.Presenter {

    @Override
    public void getEnvelopeList(int page, int pageSize) {

        JSONObject all = new JSONObject();
        List<JSONObject> dataList = new ArrayList<>();

        JSONObject pageBean = new JSONObject();

        pageBean.put("page", page);
        pageBean.put("pageSize", pageSize);
        pageBean.put("showTotal", true);

        JSONObject querysBean = new JSONObject();
        querysBean.put("operation", "LIKE");
        querysBean.put("property", "channel");
        querysBean.put("relation", "AND");
        querysBean.put("value", "APP");
        dataList.add(querysBean);

        all.put("querys", dataList);
        all.put("pageBean", pageBean);

        // 设置请求参数
        RequestData.postRequest(Constants.notificationList, all.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.onEnvelopeListFailed();
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                // Responses shorter than 3 characters count as failure before parsing, so a body
                // such as "{}" (2 characters) never reaches fastjson.
                if (StringUtil.isEmpty(response) || response.length() < 3) {
                    mView.onEnvelopeListFailed();
                    return;
                }
                EnvelopeListBean baseResponseBean = JSON.parseObject(response, EnvelopeListBean.class);
                // A body that parses but has no rows also goes to onEnvelopeListFailed, so a valid
                // empty page and a broken response reach the view the same way.
                if (baseResponseBean == null || baseResponseBean.getRows() == null || baseResponseBean.getRows().size() == 0) {
                    mView.onEnvelopeListFailed();
                    return;
                }
                mView.onEnvelopeList(baseResponseBean);
            }
        });
    }

    @Override
    public void getAllRead(List<EnvelopeListBean.RowsBean> dataList) {
        String ids = "";
        for (EnvelopeListBean.RowsBean rowsBean : dataList) {
            if (rowsBean.getReadStatus() == 0) {
                if (StringUtil.isEmpty(ids)) {
                    ids = String.valueOf(rowsBean.getId());
                } else {
                    ids = rowsBean.getId() + "," + ids;
                }
            }
        }
        if (StringUtil.isEmpty(ids)) {
            mView.onAllRead();
            return;
        }

        // The body of the response is not inspected: any successful response, whatever its
        // content, ends in onAllRead.
        RequestData.postRequest(Constants.notificationReadAll + ids, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                mView.onAllRead();
            }
        });
    }

    @Override
    public void getRead(String id, int position, String url) {

        // 设置请求参数
        RequestData.postRequest(Constants.notificationRead + id, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.onReadFailed("", url);
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                if (StringUtil.isEmpty(response)) {
                    mView.onReadFailed("", url);
                    return;
                }
                // Success is reported whenever the body parses to a bean, whatever it holds, and
                // the bean's message is passed through to the view.
                BaseResponseBean baseResponseBean = JSON.parseObject(response, BaseResponseBean.class);
                if (baseResponseBean == null) {
                    mView.onReadFailed("", url);
                    return;
                }
                mView.onReadSuccess(baseResponseBean.getMessage(), position, url);
            }
        });
    }
}
