/*
 * Builds the check list screen's JSON requests, sends them through RequestData and passes the
 * parsed results to the attached view. Every callback first returns when mView is null, so a
 * response that arrives after the view is gone is dropped. getList assembles paging plus optional
 * filters. initProjectItem and insideTrueScore each post a single divideTurnsId. The two
 * dictionary queries differ only in their key and report through the same view methods. The
 * remaining helpers turn dictionary beans into display strings and format a row's score into a
 * TextView.
 */
package com.example.shimaostaff.activity.inside;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ck.internalcontrol.bean.DefaultTypeBean;
import com.ck.internalcontrol.utils.StringUtil;
import com.example.shimaostaff.bean.BaseResponseBean;
import com.example.shimaostaff.bean.InsideCheckOtherBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @explain: 内控自检列表
 */
public class InsideCheckListPresenter extends BasePresenterImpl<InsideCheckListContract.View> implements InsideCheckListContract.Presenter {

    /**
     * Posts {"divideTurnsId": id} and hands the view the parsed generic response.
     */
    @Override
    public void insideTrueScore(String divideTurnItemId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("divideTurnsId", divideTurnItemId);
        RequestData.postRequest(Constants.insideTrueScore, jsonObject.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.insideTrueScoreFailed();
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                // An empty body returns without calling either callback, so the view hears neither
                // success nor failure.
                if (StringUtil.isEmpty(response)) {
                    return;
                }
                BaseResponseBean pgdListBean = JSON.parseObject(response, BaseResponseBean.class);
                mView.insideTrueScoreSuccess(pgdListBean);
            }
        });
    }

    /**
     * GET on the inquiry URL with the "audit_jclx" key appended; type is not sent and only comes
     * back in the callback.
     */
    @Override
    public void getDefaultData(String type) {
        RequestData.getRequest(Constants.UrlxcgdInquiryData + "audit_jclx", new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.getDefaultDataFailed();
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                if (StringUtil.isEmpty(response)) {
                    return;
                }
                List<DefaultTypeBean> methodBeans = JSON.parseArray(response, DefaultTypeBean.class);
                mView.getDefaultDataSuccess(methodBeans, type);
            }
        });
    }

    /**
     * Same flow as getDefaultData but for the "audit_dcfs" key. Both report through
     * getDefaultDataSuccess and getDefaultDataFailed, so the view can tell the results apart only
     * by the type string it passed in.
     */
    public void getDefaultDataType(String type) {
        RequestData.getRequest(Constants.UrlxcgdInquiryData + "audit_dcfs", new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.getDefaultDataFailed();
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                if (StringUtil.isEmpty(response)) {
                    return;
                }
                List<DefaultTypeBean> methodBeans = JSON.parseArray(response, DefaultTypeBean.class);
                mView.getDefaultDataSuccess(methodBeans, type);
            }
        });
    }

    /**
     * rowsBean must be non-null, since its id is read before the request is sent. The row and
     * flags are captured by the callback and returned unchanged.
     */
    @Override
    public void initProjectItem(InsideCheckOtherBean.RowsBean rowsBean, boolean onlyShow, boolean reviewCheck) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("divideTurnsId", rowsBean.getId());
        RequestData.postRequest(Constants.insideInitProjectItem, jsonObject.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.initProjectItemFailed();
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                // Unlike the other handlers there is no empty-body check here. A null parse result
                // is reported through initProjectItemFailed.
                BaseResponseBean baseResponseBean = JSON.parseObject(response, BaseResponseBean.class);
                if (baseResponseBean != null) {
                    mView.initProjectItemSuccess(rowsBean, baseResponseBean, onlyShow, reviewCheck);
                } else {
                    mView.initProjectItemFailed();
                }
            }
        });
    }

    /**
     * The request body has the shape {"pageBean": {showTotal, page, pageSize}, "params": {...}},
     * where params holds only the filters that apply.
     */
    @Override
    public void getList(String tabPosition, int type_page, int type_pagesize, String type_third_check_comply_ss, String type_third_check_type, String type_third_check_year, String type_third_check_rounds, String type_third_check_turn_adopt, String type_third_check_turn_return, String type_third_check_turn_apply) {
        JsonObject jsonObject = new JsonObject();
        JsonObject pageBean = new JsonObject();
        JsonObject params = new JsonObject();
        pageBean.addProperty("showTotal", true);
        pageBean.addProperty("page", type_page);
        pageBean.addProperty("pageSize", type_pagesize);
        // The array is built every time but attached only when the org id is non-empty, so orgIds
        // carries at most that one id.
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(type_third_check_comply_ss);
        if (StringUtil.isNotEmpty(type_third_check_comply_ss)) {
            params.add("orgIds", jsonArray);
        }
        // Tab "0" sends appStatus "1" and tab "1" sends "2". Any other tab adds no appStatus. A
        // null tabPosition throws NullPointerException in a switch on a String.
        switch (tabPosition) {
            case "0":
                params.addProperty("appStatus", "1");
                break;
            case "1":
                params.addProperty("appStatus", "2");
                break;
            default:
                break;
        }

        // Each optional filter is added only when non-empty, so blank selections leave that key
        // out of params.
        if (StringUtil.isNotEmpty(type_third_check_type)) {
            params.addProperty("auditType", type_third_check_type);
        }
        if (StringUtil.isNotEmpty(type_third_check_year)) {
            params.addProperty("targetYear", type_third_check_year);
        }
        if (StringUtil.isNotEmpty(type_third_check_rounds)) {
            params.addProperty("turnsNo", type_third_check_rounds);
        }
        if (StringUtil.isNotEmpty(type_third_check_turn_adopt)) {
            params.addProperty("status", type_third_check_turn_adopt);
        }
        if (StringUtil.isNotEmpty(type_third_check_turn_return)) {
            params.addProperty("reviewStatus", type_third_check_turn_return);
        }
        jsonObject.add("pageBean", pageBean);
        jsonObject.add("params", params);
        RequestData.postRequest(Constants.insidePageList, jsonObject.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.getPaiGongDanDGJListFailed();
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                InsideCheckOtherBean pgdListBean = JSON.parseObject(response, InsideCheckOtherBean.class);
                // Success needs a parsed bean with a non-null rows list; an empty list still
                // counts as success.
                if (pgdListBean != null && pgdListBean.getRows() != null) {
                    mView.getPaiGongDanDGJListSuccess(pgdListBean);
                } else {
                    mView.getPaiGongDanDGJListFailed();
                }
            }
        });
    }

    /**
     * Each entry is the key joined directly to the name with no separator; for example, key "1"
     * and name "A" give "1A". A null list gives an empty list.
     */
    public ArrayList<String> getDefaultBeanType(List<DefaultTypeBean> rowsBean) {
        final ArrayList<String> arrayList = new ArrayList<>();
        if (rowsBean == null) {
            return arrayList;
        }
        for (DefaultTypeBean pgdListBean : rowsBean) {
            arrayList.add(pgdListBean.getKey() + pgdListBean.getName());
        }
        return arrayList;
    }

    /**
     * Produces the same key-plus-name strings as getDefaultBeanType.
     */
    public ArrayList<String> setFinalScore(List<DefaultTypeBean> rowsBean) {
        final ArrayList<String> arrayList = new ArrayList<>();
        if (rowsBean == null) {
            return arrayList;
        }
        for (DefaultTypeBean pgdListBean : rowsBean) {
            arrayList.add(pgdListBean.getKey() + pgdListBean.getName());
        }
        return arrayList;

    }

    /**
     * Shows the final score if present, otherwise the review score, and hides the view when both
     * are null. For example, 90.0 displays as "90.00".
     */
    public void setFinalScore(TextView final_score, InsideCheckOtherBean.RowsBean rowsBean, int tabPosition) {
        Double finalScore = rowsBean.getFinalScore();
        Double reviewScore = rowsBean.getReviewScore();
        if (finalScore == null && reviewScore == null) {
            final_score.setVisibility(View.GONE);
            return;
        }
        if (reviewScore != null && finalScore == null) {
            finalScore = reviewScore;
        }
        // The BigDecimal(double) constructor keeps the exact binary value, so HALF_UP works on
        // that. For example, 87.456 shows "87.46", but 2.675 is stored just below 2.675 and shows
        // "2.67".
        BigDecimal bigDecimal = new BigDecimal(finalScore);
        String finalS = bigDecimal.setScale(2, RoundingMode.HALF_UP).toString();
        final_score.setText(finalS);
        final_score.setVisibility(View.VISIBLE);

    }

}
