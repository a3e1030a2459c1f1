/*
 * Sends inside-check requests to the server and turns the replies into calls on the attached view,
 * and also offers helpers that reshape check items into list rows and set the state of tab
 * buttons. Each network method posts a body through RequestData and handles the reply in an
 * anonymous callback. A reply is passed on as a success only if fastjson parses it into a bean
 * whose message or value is non-null; every other case goes to the matching failed method. The
 * callbacks read the shared mView and drop the result when it is null. The list and validation
 * helpers make no requests; several of them show a toast and return an empty or false result when
 * input is incomplete.
 */
package com.example.shimaostaff.activity.inside;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ck.internalcontrol.bean.FuncDimBean;
import com.ck.internalcontrol.bean.phasell.ApplyFileBean;
import com.ck.internalcontrol.bean.phasell.PhasellExamBean;
import com.ck.internalcontrol.utils.StringUtil;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.bean.BaseResponseBean;
import com.example.shimaostaff.bean.DivideItemsBean;
import com.example.shimaostaff.bean.TurnsDimensionBean;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.FileCallBack;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ToastUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InsidePresenter extends BasePresenterImpl<InsideContract.View> implements InsideContract.Presenter {

    /**
     * Posts id as the raw request body. isAllFinish is not sent to the server; it is handed back
     * unchanged to both view callbacks, so the view can tell which completion action the reply
     * belongs to.
     */
    @Override
    public void itemsComplete(String id, boolean isAllFinish) {
        RequestData.postRequest(Constants.insideItemsComplete, id, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.itemsCompleteFailed(isAllFinish);
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                BaseResponseBean baseResponseBean = JSON.parseObject(response, BaseResponseBean.class);
                // A reply with no message is treated as a failure, as is unparsable input for
                // which parseObject yields null.
                if (baseResponseBean != null && baseResponseBean.getMessage() != null) {
                    mView.itemsCompleteSuccess(baseResponseBean, isAllFinish);
                } else {
                    mView.itemsCompleteFailed(isAllFinish);
                }
            }
        });
    }

    /**
     * Like itemsComplete, id is posted as the whole body, and the four flags only travel back to
     * the view. reviewTime reaches the success callback only; the failed callback gets the three
     * booleans.
     */
    @Override
    public void submitDivideItems(String id, boolean isback, boolean showToast, boolean isThisFinish, int reviewTime) {
        RequestData.postRequest(Constants.insideSubmitDivideItems, id, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.submitDivideItemsFailed(isback, showToast, isThisFinish);
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                BaseResponseBean baseResponseBean = JSON.parseObject(response, BaseResponseBean.class);
                if (baseResponseBean != null && baseResponseBean.getMessage() != null) {
                    mView.submitDivideItemsSuccess(baseResponseBean, isback, showToast, isThisFinish, reviewTime);
                } else {
                    mView.submitDivideItemsFailed(isback, showToast, isThisFinish);
                }
            }
        });
    }

    /**
     * Builds a JSON body whose turnsId is the id argument and whose divideTurnsId is passed
     * through as given.
     */
    @Override
    public void turnsDimension(String id, String divideTurnsId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("turnsId", id);
        jsonObject.addProperty("divideTurnsId", divideTurnsId);
        RequestData.postRequest(Constants.insideTurnsDimension, jsonObject.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.turnsDimensionFailed();
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                TurnsDimensionBean turnsDimensionBean = JSON.parseObject(response, TurnsDimensionBean.class);
                if (turnsDimensionBean != null && turnsDimensionBean.getValue() != null) {
                    mView.turnsDimensionSuccess(turnsDimensionBean.getValue());
                } else {
                    mView.turnsDimensionFailed();
                }
            }
        });
    }

    /**
     * One body shape serves two endpoints: isDeduct picks the deduct-items URL, otherwise the
     * divide-items URL. Both replies are parsed as DivideItemsBean.
     */
    @Override
    public void divideItems(String id, String dimId, boolean isDeduct) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("divideTurnsId", id);
        // dimId is left out of the body when it is empty, so the server gets no filter key rather
        // than a blank one.
        if(StringUtil.isNotEmpty(dimId)){
            jsonObject.addProperty("dimId", dimId);
        }
        String url = null;
        if (isDeduct) {
            url = Constants.insideDeductItems;
        } else {
            url = Constants.insideDivideItems;
        }
        RequestData.postRequest(url, jsonObject.toString(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.divideItemsFailed();
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                DivideItemsBean turnsDimensionBean = JSON.parseObject(response, DivideItemsBean.class);
                if (turnsDimensionBean != null && turnsDimensionBean.getValue() != null) {
                    mView.divideItemsSuccess(turnsDimensionBean.getValue());
                } else {
                    mView.divideItemsFailed();
                }
            }
        });
    }

    /**
     * Maps each item to a PhasellExamBean row that keeps its position i and item id, plus a path
     * label and a status type. The type is null when doCheck is null, 0 when doCheck is any value
     * other than 1, and 1 or 2 when it is 1, depending on the deduction scores.
     */
    public List<PhasellExamBean> getMoreData(List<DivideItemsBean.ValueBean> valueBeanList, boolean reviewCheck) {
        List<PhasellExamBean> examBeanList = new ArrayList<>();
        Integer type;
        for (int i = 0; i < valueBeanList.size(); i++) {
            Log.i("CheckDeductScoreAgain==", "getMoreData: " + valueBeanList.get(i).getCheckDeductScoreAgain());
            Log.i("CheckDeductScoreAgain==", "getMoreData: " + valueBeanList.get(i).getReviewDeductScore());
            Double docheck = valueBeanList.get(i).getDoCheck();
            if (docheck == null) {
                type = null;
            } else if (docheck == 1) {
                int deductScore = scoreToInt(valueBeanList.get(i).getCheckDeductScore());
                int deductScoreReview = scoreToInt(valueBeanList.get(i).getCheckDeductScoreAgain());
                int deductScoreAgain = scoreToInt(valueBeanList.get(i).getReviewDeductScore());
                Log.i("valueBeanList==", "getMoreData: " + deductScore);
                Log.i("valueBeanList==", "getMoreData: " + deductScoreReview);
                Log.i("valueBeanList==", "getMoreData: " + deductScoreAgain);
                // Outside review the first-pass deduction decides. In review the two review scores
                // are added after each has been truncated by scoreToInt. For example, 0.6 and 0.4
                // both become 0, the sum is 0, and the type is 1 (no deduction). Any whole-point
                // sum above 0 gives 2.
                if (!reviewCheck) {
                    type = deductScore <= 0 ? 1 : 2;
                } else {
                    type = (deductScoreReview + deductScoreAgain) <= 0 ? 1 : 2;
                }

            } else {
                type = 0;
            }
            // Joins sn and the three targets with "/", skipping empty parts. For example, sn "3",
            // targetOne "A", an empty targetTwo and targetThree "C" give "3/A/C".
            String indexString = (StringUtil.isEmpty(valueBeanList.get(i).getSn()) ? "" : valueBeanList.get(i).getSn())
                    + ((StringUtil.isEmpty(valueBeanList.get(i).getTargetOne())) ? "" : "/" + valueBeanList.get(i).getTargetOne())
                    + ((StringUtil.isEmpty(valueBeanList.get(i).getTargetTwo())) ? "" : "/" + valueBeanList.get(i).getTargetTwo())
                    + ((StringUtil.isEmpty(valueBeanList.get(i).getTargetThree())) ? "" : "/" + valueBeanList.get(i).getTargetThree());
            examBeanList.add(new PhasellExamBean(false, i, valueBeanList.get(i).getItemId(), indexString, type));
        }
        return examBeanList;
    }

    /**
     * Null counts as 0. intValue truncates toward zero, so 2.9 becomes 2 and -0.5 becomes 0.
     */
    private static int scoreToInt(Double score) {
        return score == null ? 0 : score.intValue();
    }

    /**
     * Joins the three targets with "-" and skips empty ones. The separator is added before
     * targetTwo and targetThree whether or not the earlier parts exist, so an empty targetOne with
     * targetTwo "B" gives "-B".
     */
    public String getMoreDataString(DivideItemsBean.ValueBean valueBeanList) {
        return (StringUtil.isEmpty(valueBeanList.getTargetOne())?"":valueBeanList.getTargetOne())
                +(StringUtil.isEmpty(valueBeanList.getTargetTwo())?"":"-"+valueBeanList.getTargetTwo())
                +(StringUtil.isEmpty(valueBeanList.getTargetThree())?"":"-"+valueBeanList.getTargetThree());
    }

    /**
     * Returns an empty list, never null, when there is no value bean or it has no functions. Null
     * entries are skipped, so the result can be shorter than the source list.
     */
    public List<FuncDimBean> getFunctionData(TurnsDimensionBean.ValueBean valueBean) {
        List<FuncDimBean> list = new ArrayList<>();
        if (valueBean == null
                || valueBean.getFunctionVOS() == null
                || valueBean.getFunctionVOS().size() == 0) {
            return list;
        }

        for (TurnsDimensionBean.ValueBean.FunctionVOSBean functionVOSBean : valueBean.getFunctionVOS()) {
            if (functionVOSBean == null) {
                continue;
            }
            FuncDimBean funcDimBean = new FuncDimBean(functionVOSBean.getFunName(), functionVOSBean.getFunId());
            list.add(funcDimBean);
        }
        return list;
    }

    /**
     * Validates items in list order and stops at the first item that breaks a rule, showing one
     * toast. For each item the order is: department (only when isZdwg), then a deduction comment
     * when the score is above zero, then doCheck being set and non-negative. An empty list passes.
     */
    public boolean isThisFinish(boolean isZdwg, List<DivideItemsBean.ValueBean> currentCheckList) {
        for (DivideItemsBean.ValueBean currentCheckBean : currentCheckList) {
            if (isZdwg && StringUtil.isEmpty(currentCheckBean.getFunName())) {
                ToastUtil.show("有扣分项未填写责任部门");
                return false;
            }
            // Only a positive deduction needs a comment. A null or zero score skips this rule.
            if (currentCheckBean.getCheckDeductScore() != null
                    && currentCheckBean.getCheckDeductScore() > 0
                    && StringUtil.isEmpty(currentCheckBean.getCheckComment())) {
                ToastUtil.show("有扣分项未填写扣分说明");
                return false;
            }
            if (currentCheckBean.getDoCheck() == null
                    || currentCheckBean.getDoCheck() < 0) {
                ToastUtil.show("有扣分项未选择是否参与考核");
                return false;
            }
        }
        return true;
    }


    /**
     * Downloads commonBaseUrl + "media/" + mUrl to the given path and name. When mUrl is empty no
     * request is made and neither view callback fires.
     */
    @Override
    public void downloadFile(String name, String path, String mUrl) {
        if (StringUtil.isNotEmpty(mUrl)) {
            RequestData.getRequestFile(Consts.commonBaseUrl + "media/" + mUrl, new FileCallBack(path, name) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (mView == null) return;
                    mView.downloadFileFailed();
                }

                @Override
                public void onResponse(String response) {
                    if (mView == null) return;
                    mView.downloadFileSuccess(response);
                }
            });
        }
    }

    /**
     * Reports whether another attachment can be added to the item at position. It returns false
     * for an empty list or a position past the end, true when the item or its picture list is
     * null, and otherwise true only while it has fewer than 3 pictures.
     */
    public boolean enableAddFile(int position, List<DivideItemsBean.ValueBean> valueBeanList) {
        if (valueBeanList == null
                || valueBeanList.size() == 0) {
            return false;
        }
        if (position >= valueBeanList.size()) {
            return false;
        }
        DivideItemsBean.ValueBean valueBean = valueBeanList.get(position);
        if (valueBean != null && valueBean.getPicBeanList() != null) {
            return valueBean.getPicBeanList().size() < 3;
        }
        return true;
    }

    /**
     * Builds the appeal body for every non-null item whose itemType is "1". It returns "" without
     * building anything further when a selected item has no remark or no attachments, or when no
     * item is selected. Each failure shows its own toast, so callers should treat "" as "do not
     * submit".
     */
    public String getInsideSpAppealBean(String id, List<DivideItemsBean.ValueBean> valueBeanList) {
        if (valueBeanList == null) {
            return "";
        }

        JsonObject jsonObjectData = new JsonObject();
        jsonObjectData.addProperty("turnsDividesId", id);
        jsonObjectData.addProperty("type", "1");
        JsonArray jsonArray = new JsonArray();
        for (DivideItemsBean.ValueBean valueBean : valueBeanList) {
            if (valueBean == null) {
                continue;
            }
            // Only items typed "1" are collected. Items of any other type are left out of
            // appealDTOS without any message.
            if (StringUtil.isNotEmpty(valueBean.getItemType())
                    && String.valueOf(1).equals(valueBean.getItemType())) {
                if (StringUtil.isEmpty(valueBean.getAppealRemark())) {
                    ToastUtil.show("请填写申诉说明");
                    return "";
                }
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("demId", valueBean.getDimId());
                jsonObject.addProperty("itemCode", valueBean.getItemCode());
                jsonObject.addProperty("appealRemark", valueBean.getAppealRemark());
                List<ApplyFileBean> picList = valueBean.getPicBeanList();
                if (picList == null
                        || picList.size() == 0) {
                    ToastUtil.show("请上传申诉附件");
                    return "";
                }
                if (valueBean.getPicBeanList() != null && valueBean.getPicBeanList().size() != 0) {
                    // The picture beans are serialised to a JSON string and stored as a single
                    // string property, not as a nested array.
                    jsonObject.addProperty("appealUrl", JSON.toJSONString(picList));
                } else {
                    jsonObject.addProperty("appealUrl", "");
                }
                jsonArray.add(jsonObject);
            }
        }
        jsonObjectData.add("appealDTOS", jsonArray);

        // This check runs after the loop, so a missing remark or attachment is reported before an
        // empty selection is.
        if (jsonArray.size() == 0) {
            ToastUtil.show("请选择申诉项");
            return "";
        }

        return jsonObjectData.toString();
    }

    /**
     * Posts id as the body. An empty value returns before any request, so the "" that
     * getInsideSpAppealBean yields on failure never reaches the server and no view callback fires.
     */
    @Override
    public void insideSpAppeal(String id) {
        if (StringUtil.isEmpty(id)) {
            return;
        }

        RequestData.postRequest(Constants.insideSpAppeal, id, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.insideSpAppealFailed();
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                BaseResponseBean bean = JSON.parseObject(response, BaseResponseBean.class);
                if (bean != null && bean.getMessage() != null) {
                    mView.insideSpAppealSuccess(bean);
                } else {
                    mView.insideSpAppealFailed();
                }

            }
        });
    }

    /**
     * Collects dimension names in list order. Null input gives an empty list; a null name is added
     * as null.
     */
    public List<String> getTurnsDimensionList(List<TurnsDimensionBean.ValueBean> valueBeanList) {
        List<String> list = new ArrayList<>();
        if (valueBeanList == null) {
            return list;
        }
        for (TurnsDimensionBean.ValueBean valueBean : valueBeanList) {
            list.add(valueBean.getDimName());
        }
        return list;
    }

    /**
     * Shows the view only when not every exam is done and the quality check is finished; in all
     * other cases it is hidden with INVISIBLE, so it keeps its layout space.
     */
    public boolean getCurrentTabState(TextView viewById, boolean qualityExamAll, boolean qualityCheckFinish) {
        if (qualityExamAll) {
            viewById.setVisibility(View.INVISIBLE);
        } else {

            if (qualityCheckFinish) {
                viewById.setVisibility(View.VISIBLE);
            } else {

                viewById.setVisibility(View.INVISIBLE);
            }
        }
        return false;
    }

    /**
     * Returns true only when neither input cuts it short and checkType is 0 or 2. In that case
     * tvUploadScore is shown, and tv_finish_this is shown only on the divide tab. A null bean
     * leaves both views untouched. When qualityExamAll is set only tv_finish_this is hidden. Any
     * other checkType, including null or the 4 set by setTabState, hides both.
     */
    public boolean setCurrentFinishType(TurnsDimensionBean.ValueBean valueBean, TextView tv_finish_this, TextView tvUploadScore, boolean isDivideTab,boolean qualityExamAll) {
        if (valueBean == null) {
            return false;
        }
        if(qualityExamAll){
            tv_finish_this.setVisibility(View.INVISIBLE);
            return false;
        }
        Integer type = valueBean.getCheckType();
        // The null check is needed because type is an Integer and the comparisons unbox it.
        if (type != null && (type == 0 || 2 == type)) {
            tv_finish_this.setVisibility(View.VISIBLE);
            if (!isDivideTab) {
                tv_finish_this.setVisibility(View.INVISIBLE);
            }
            tvUploadScore.setVisibility(View.VISIBLE);
            return  true;
        } else {
            tv_finish_this.setVisibility(View.INVISIBLE);
            tvUploadScore.setVisibility(View.INVISIBLE);
        }
        return false;
    }

    /**
     * Sets checkType to 4 on every entry whose non-empty dimId equals the current tab's. Matching
     * is by id, not by reference, so duplicates with the same id are all changed. After this,
     * setCurrentFinishType hides the finish and upload views for those entries.
     */
    public void setTabState(List<TurnsDimensionBean.ValueBean> turnsDimensionList, TurnsDimensionBean.ValueBean currentTablValueBean) {
        if(turnsDimensionList==null||currentTablValueBean==null){
            return;
        }
        String id = currentTablValueBean.getDimId();
        for(TurnsDimensionBean.ValueBean valueBean:turnsDimensionList){
            if(StringUtil.isNotEmpty(id)&&StringUtil.isNotEmpty(valueBean.getDimId())){
                if(id.equals(valueBean.getDimId())){
                    valueBean.setCheckType(4);
                }
            }
        }
    }
    /**
     * Looks up the text that follows the type prefix. For example, with ["1A","2B"] and type "2"
     * the result is "B". When several entries match, the last one wins. It returns "" when none
     * match, and returns type itself when billType is null or type is empty.
     */
    public String getBillType(ArrayList<String> billType,String type) {
        if (billType == null||StringUtil.isEmpty(type)) {
            return type;
        }
        String findString = "";
        for (String typeT : billType) {
            if(typeT.startsWith(type)){
                findString= typeT.substring(type.length());
            }
        }
        return findString;
    }
}
