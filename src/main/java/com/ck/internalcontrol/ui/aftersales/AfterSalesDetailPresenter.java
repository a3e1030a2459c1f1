/*
 * Drives an after-sales order detail screen: it loads order, question and staff data from the
 * backend, fills the screen's views from the loaded order and submits workflow decisions. Network
 * calls go through RxRequestCenter, and results are reported back to the attached view (mView)
 * through the contract callbacks. Every decision (approve, assign, cancel or return, and process
 * with photos and charges) builds a map around the order's value bean and its taskId, then funnels
 * into check(), which posts to completeOrder. The time-slot strings offered by typeClickList use
 * the same "HH:mm～HH:mm" form that checkBean splits and that setDefaultTime and getTime rebuild.
 */
package com.ck.internalcontrol.ui.aftersales;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.CkBasePresenterImpl;
import com.ck.internalcontrol.bean.AfterSaleDetailBean;
import com.ck.internalcontrol.bean.AfterSaleMoneyBean;
import com.ck.internalcontrol.bean.AfterSaleSendlBean;
import com.ck.internalcontrol.bean.ComplaintMethodBean;
import com.ck.internalcontrol.bean.QuestionDetailBean;
import com.ck.internalcontrol.data.BasePhasellBean;
import com.ck.internalcontrol.database.xcbill.CheckBillPicOfflineBean;
import com.ck.internalcontrol.framehelper.retrofit.RequestBodyWrap;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.wedgit.ProgressDialog;
import com.ck.internalcontrol.wedgit.pickview.RentAndSingleSaleAddressDialog;
import com.ck.project.utilmodule.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AfterSalesDetailPresenter extends CkBasePresenterImpl<AfterSalesDetailContract.View> implements AfterSalesDetailContract.Presenter {

    /**
     * Loads the key/name options for the given name. Both a failed request and a null or empty
     * list end in RentAndSaleKeyError, so the view gets one error path for both cases. No loading
     * dialog is shown here, unlike the other requests.
     */
    @Override
    public void getRentAndSaleKey(Context context, String name) {
        RxRequestCenter.queryData(context, RxRequestCenter.api2(false)
                .getRentAndSaleKey(name),new RxCallBack<List<ComplaintMethodBean>>() {
            @Override
            public void onFailed(String msg) {
                mView.RentAndSaleKeyError();
            }

            @Override
            public void onSuccess(List<ComplaintMethodBean> beans) {
                if(beans!=null&&beans.size()>0) {
                    mView.RentAndSaleKeySuccess(beans);
                }else{
                    mView.RentAndSaleKeyError();
                }
            }
        });
    }

    /**
     * Fetches the order detail for a process instance; the key is sent as PROC_INST_ID_. The
     * loading dialog is stopped on both outcomes. A network failure only shows a toast and calls
     * no view method, while a null body calls getDetailCheckError.
     */
    @Override
    public void getDetailCheck(Context context, String key) {
        Map<String, String> map = new HashMap<>();
        map.put("PROC_INST_ID_",key);
        ProgressDialog.showLoading(context, "加载中");
        RxRequestCenter.queryData(context, RxRequestCenter.api2(false)
                .getDetailCheck(RequestBodyWrap.wrap(map)),new RxCallBack<AfterSaleDetailBean>() {
            @Override
            public void onFailed(String msg) {
                ProgressDialog.stopLoading();
                ToastUtils.getInstance().showToast(context, "网络异常");
            }

            @Override
            public void onSuccess(AfterSaleDetailBean bean) {
                ProgressDialog.stopLoading();
                if(bean!=null) {
                    mView.getDetailCheckSuccess(bean);
                }else{
                    mView.getDetailCheckError();
                }
            }
        });
    }

    /**
     * Pre-fills the appointment date and slot from the stored start and end times, and does
     * nothing if either time is empty. Characters 0 to 9 become the date, and characters 11 to 15
     * of each time become the slot. For example, a start of data+" 09:00:00" and an end of data+"
     * 10:00:00", as built by checkBean, give "09:00～10:00". Each non-empty time must be at least
     * 16 characters long, or substring throws StringIndexOutOfBoundsException.
     */
    public void setDefaultTime(AfterSaleDetailBean mBillBean,TextView apply_time, TextView select_list) {
        if(mBillBean == null) {
            return ;
        }
        if(mBillBean.getValue() == null){
            return ;
        }
        String star = mBillBean.getValue().getcOME_START_TIME();
        String end = mBillBean.getValue().getcOME_END_TIME();
        if(StringUtil.isEmpty(star)||StringUtil.isEmpty(end)) {
            return ;
        }
        setText(apply_time,mBillBean.getValue().getcOME_START_TIME().substring(0,10));
        String sleectA = mBillBean.getValue().getcOME_START_TIME().substring(11,16);
        String sleectB = mBillBean.getValue().getcOME_END_TIME().substring(11,16);
        setText(select_list,sleectA+"～"+ sleectB);
    }

    /**
     * Fills the detail header from the order's value bean; returns early when the bean or its
     * value is null. bill_stateList maps raw ORDER_STATUS codes to display text.
     */
    public void setBaseDetailInfo(Map<String,String> bill_stateList, AfterSaleDetailBean mBillBean, TextView bill_type,TextView bill_state,
                                  TextView bill_create_person,TextView bill_create_time, TextView bill_create_code, TextView bill_create_sn,
                                  TextView bill_name,TextView bill_phone,TextView bill_area,TextView bill_address,TextView project_name,
                                  TextView msg,TextView sale_type,TextView apply_mes,LinearLayout apply_memo) {
        if (mBillBean == null) {
            return;
        }
        if (mBillBean.getValue() == null) {
            return;
        }
        AfterSaleDetailBean.ValueBean valueBean = mBillBean.getValue();
        // When the status code is not a key in the map, the state TextView keeps whatever text it
        // already had.
        if(bill_stateList.containsKey(valueBean.getoRDER_STATUS())){
            setText(bill_state,bill_stateList.get(valueBean.getoRDER_STATUS()));
        }
        if("回访驳回".equals(bill_stateList.get(valueBean.getoRDER_STATUS()))){
            bill_state.setTextColor(Color.parseColor("#F36161"));
        }else if("回访驳回".equals(bill_stateList.get(valueBean.getoRDER_STATUS()))){
            bill_state.setTextColor(Color.parseColor("#4A57F8"));
        }else{
            bill_state.setTextColor(Color.parseColor("#F9B600"));
        }
        // Only "qwzn" selects the first label; any other business type, including null, shows the
        // second.
        setText(bill_type,"qwzn".equals(valueBean.getbUSINESS_TYPE())?"全屋智能":"智慧社区");
        setText(bill_create_person,valueBean.getcREATE_BY_NAME());//填单人
        setText(bill_create_time,valueBean.getcREATE_TIME());//填单时间
        setText(bill_create_code,valueBean.getoRDER_NO());//售后单号
        setText(bill_create_sn,valueBean.getsN_NUM());//SN码
        setText(bill_name,valueBean.getcUSTOMER_NAME());//客户姓名
        setText(bill_phone,valueBean.getcUSTOMER_MOBILE());//客户电话
        setText(bill_area,valueBean.getpROVINCE_NAME()+"/"+valueBean.getcITY_NAME()+"/"+valueBean.getvILLAGE_NAME());//安装地址
        setText(bill_address,valueBean.getdETAIL_ADDRESS());//详细地址
        setText(project_name,valueBean.getpRODUCT_NAME());//项目名称

        setText(msg,valueBean.getnEED_DESC());//描述
        // The visit row's visibility depends only on the start time. If the end time is empty, the
        // row still shows but getTime returns an empty string.
        apply_memo.setVisibility(StringUtil.isEmpty(valueBean.getcOME_START_TIME())?View.GONE:View.VISIBLE);
        setText(apply_mes,getTime(valueBean.getcOME_START_TIME(), valueBean.getcOME_END_TIME()));//上门时间
        // The warranty label is written only when a sale type exists, so an empty type leaves the
        // TextView unchanged. Any non-empty value other than "sq" shows the out-of-warranty label.
        if(StringUtil.isNotEmpty(valueBean.getsALE_TYPE())){
            setText(sale_type,"sq".equals(valueBean.getsALE_TYPE())?"保内":"保外");//保内/保外
        }
    }

    /**
     * Formats a visit window as date, two spaces, then "start～end". For example, start data+"
     * 09:00:00" and end data+" 10:00:00" give data+"  09:00～10:00". The result is "" when either
     * input is empty. Non-empty inputs need at least 16 characters for the substring calls.
     */
    private String getTime(String a,String b) {
        if(StringUtil.isEmpty(a)||StringUtil.isEmpty(b)) {
            return "";
        }
        String sleectA = a.substring(11,16);
        String sleectB = b.substring(11,16);
        return a.substring(0,10)+ "  " + sleectA+"～"+ sleectB;
    }

    /**
     * Submits a cancel or a return. When demandType is "sale_thyy" the request is a return
     * ("reject") and the visit flag is not required; setType hides that choice for this type.
     * Every other type is a cancel and requires isGo. Each failed check shows one toast and sends
     * nothing.
     */
    public void responseBill(Context context,AfterSaleDetailBean mData,String demandType, Integer isGo, ComplaintMethodBean mMethodBean, String reason,String resultKey) {
        if(mData==null || mData.getValue() ==null){
            return ;
        }
        Map<String, Object> map = new HashMap<>();
        if(!"sale_thyy".equals(demandType)){
            if (isGo == null) {
                ToastUtils.getInstance().showToast(context, "请选择是否上门");
                return;
            }
            mData.getValue().setcOME_FLAG(isGo);
        }
        // The chosen method supplies the channel type key and a default reason, which is its name;
        // a non-empty free-text reason then overrides that name.
        if (mMethodBean!=null) {
            mData.getValue().setcANNEL_TYPE(mMethodBean.getKey());
            mData.getValue().setcANNEL_REASON(mMethodBean.getName());
            if (StringUtil.isNotEmpty(reason)) {
                mData.getValue().setcANNEL_REASON(reason);
            }

        }else{
            if("sale_thyy".equals(demandType)){
                ToastUtils.getInstance().showToast(context, "请选择退回原因");
            }else{
                ToastUtils.getInstance().showToast(context, "请选择取消原因");
            }
            return;
        }
        map.put("modelMap",  mData.getValue());
        map.put("taskId",  mData.getValue().getTaskId());
        if("sale_thyy".equals(demandType)){
            map.put("result",  "reject");
        }else{
            map.put("result",  "cancel");
        }
        check(context,map);
    }

    /**
     * Plain approval with a fixed remark. Unlike the cancel overload, it does no null check, so
     * mData and its value must be non-null.
     */
    public void responseBill(Context context,AfterSaleDetailBean mData) {
        Map<String, Object> map = new HashMap<>();
        map.put("modelMap",  mData.getValue());
        map.put("result",  "agree");
        map.put("remark",  "同意");
        map.put("taskId",  mData.getValue().getTaskId());
        check(context,map);
    }

    /**
     * Approves the order and assigns it to the given user, whose id and name travel alongside
     * modelMap. The order's own getTaskId() is what gets sent.
     */
    public void paiBill(Context context,AfterSaleDetailBean mData,String taskId,String userId,String userName) {
        Map<String, Object> map = new HashMap<>();
        map.put("modelMap",  mData.getValue());
        map.put("result",  "agree");
        map.put("taskId",  mData.getValue().getTaskId());
        map.put("userId",  userId);
        map.put("userName",  userName);
        check(context,map);
    }
    /**
     * Validates and submits the processing form. The checks run in order: SN, date, time slot,
     * photos, remark, then charge details when isCharge is set. The first failure shows its toast
     * and stops.
     */
    public void checkBean(Context context, boolean isCharge, AfterSaleDetailBean mBillBean, String sn, String data, String data_time,
                          ArrayList<CheckBillPicOfflineBean> selectedPhotos, String msg, List<ComplaintMethodBean> mKeyList, String countPrice) {
        if (StringUtil.isEmpty(sn)){
            ToastUtils.getInstance().showToast(context, "请输入SN号码");
            return;
        }
        if (StringUtil.isEmpty(data)){
            ToastUtils.getInstance().showToast(context, "请选择预约上门日期");
            return;
        }
        if (StringUtil.isEmpty(data_time)){
            ToastUtils.getInstance().showToast(context, "请选择预约上门时间段");
            return;
        }
        if (selectedPhotos ==null||selectedPhotos.size()==0){
            ToastUtils.getInstance().showToast(context, "请上传处理图片");
            return;
        }
        if (StringUtil.isEmpty(msg)){
            ToastUtils.getInstance().showToast(context, "请输入处理说明");
            return;
        }
        if (isCharge) {
            // The total is only checked for presence. The amounts actually sent come from
            // mKeyList.
            if (StringUtil.isEmpty(countPrice) || mKeyList == null || mKeyList.size() == 0) {
                ToastUtils.getInstance().showToast(context, "请输入费用明细");
                return;
            }
        }

        List<AfterSaleMoneyBean> mList = new ArrayList<>();
        if(isCharge) {
            // Each charge item takes its label from getName and its amount from getKey. A key that
            // is not a number makes Double.valueOf throw NumberFormatException.
            for (ComplaintMethodBean mBean : mKeyList) {
                AfterSaleMoneyBean mAfterSaleMoneyBean = new AfterSaleMoneyBean(mBean.getName(),Double.valueOf(mBean.getKey()));
                mList.add(mAfterSaleMoneyBean);
            }
        }
        // Rebuilds full timestamps from the picked date and slot. For example, "09:00～10:00"
        // splits into "09:00" and "10:00", which become data+" 09:00:00" and data+" 10:00:00". A
        // slot without exactly one "～" leaves the stored times unchanged.
        if(StringUtil.isNotEmpty(data_time)&&data_time.contains("～")){
            String[] datas = data_time.split("～");
            if(datas.length == 2){
                String star = data+" "+datas[0]+":00";
                String end = data+" "+datas[1]+":00";
                mBillBean.getValue().setcOME_START_TIME(star);
                mBillBean.getValue().setcOME_END_TIME(end);
            }
        }
        mBillBean.getValue().setsN_NUM(sn);

        Map<String, Object> map = new HashMap<>();
        map.put("modelMap",  mBillBean.getValue());
        map.put("result",  "agree");
        map.put("remark",  msg);
        map.put("taskId",  mBillBean.getValue().getTaskId());
        // Photos and charge items are serialized to JSON strings with fastjson rather than nested
        // as objects. businessData is only present for charged orders.
        map.put("pic",  JSON.toJSONString(selectedPhotos));
        if(isCharge) {
            map.put("businessData",  JSON.toJSONString(mList));
        }

        check(context,map);
    }

    /**
     * Shared submission for every decision method. When the response state is true it calls
     * onResponseSuccess; when it is false it calls onResponseError. A non-empty server message is
     * toasted in both cases, and a null body gives the error callback with no toast. A network
     * failure only toasts and calls neither callback.
     */
    public void check(Context context, Map<String, Object> map) {
        ProgressDialog.showLoading(context, "加载中");
        RxRequestCenter.queryData(context, RxRequestCenter.api2(false)
                .completeOrder(RequestBodyWrap.wrap(map)),new RxCallBack<BasePhasellBean>() {
            @Override
            public void onFailed(String msg) {
                ProgressDialog.stopLoading();
                ToastUtils.getInstance().showToast(context, "网络异常");
            }

            @Override
            public void onSuccess(BasePhasellBean basePhasellBean) {
                ProgressDialog.stopLoading();
                if(basePhasellBean!=null) {
                    if(basePhasellBean.isState()){
                        mView.onResponseSuccess();
                    }else{
                        mView.onResponseError();
                    }
                    if(StringUtil.isNotEmpty(basePhasellBean.getMessage())){
                        ToastUtils.getInstance().showToast(context, basePhasellBean.getMessage());
                    }
                }else{
                    mView.onResponseError();
                }
            }
        });

    }

    /**
     * Shows a two-option choice. When b is true the first image is checked and the second
     * unchecked; when b is false it is the other way round.
     */
    public void setRadio(boolean b, ImageView radio_has_im, TextView radio_has_tv, ImageView radio_no_im, TextView radio_no_tv){
        radio_has_im.setBackgroundResource(b?R.drawable.ic_button_checked :R.drawable.ic_button_unchecked);
        radio_no_im.setBackgroundResource(b?R.drawable.ic_button_unchecked :R.drawable.ic_button_checked);
    }


    /**
     * Switches the dialog between return mode ("sale_thyy") and cancel mode. Return mode hides the
     * visit-flag rows and shows the assignee row, matching responseBill, which skips the isGo
     * check for that type.
     */
    public void setType(String demand_type, TextView cancel_title, TextView qu_tuihui_name, LinearLayout is_go, LinearLayout radio, View zr_wd_view, View item_zr_select_ll) {
        if("sale_thyy".equals(demand_type)){
            cancel_title.setText("退回信息");
            qu_tuihui_name.setText("退回原因");
            is_go.setVisibility(View.GONE);
            radio.setVisibility(View.GONE);
            zr_wd_view.setVisibility(View.VISIBLE);
            item_zr_select_ll.setVisibility(View.VISIBLE);
        }else{
            cancel_title.setText("取消信息");
            qu_tuihui_name.setText("取消原因");
            is_go.setVisibility(View.VISIBLE);
            radio.setVisibility(View.VISIBLE);
            zr_wd_view.setVisibility(View.GONE);
            item_zr_select_ll.setVisibility(View.GONE);
        }
    }

    /**
     * 预约上门时间段选择
     */
    public void typeClickList(Activity context, TextView house_type_name) {

        // Eleven one-hour slots from 09:00 to 20:00. They use the "～" separator that checkBean
        // splits on, so a new slot must keep the "HH:mm～HH:mm" form.
        List<String> mList = new ArrayList<>();
        mList.add("09:00～10:00");
        mList.add("10:00～11:00");
        mList.add("11:00～12:00");
        mList.add("12:00～13:00");
        mList.add("13:00～14:00");
        mList.add("14:00～15:00");
        mList.add("15:00～16:00");
        mList.add("16:00～17:00");
        mList.add("17:00～18:00");
        mList.add("18:00～19:00");
        mList.add("19:00～20:00");
        RentAndSingleSaleAddressDialog mRentAndSingleSaleAddressDialog = new RentAndSingleSaleAddressDialog(context, mList, house_type_name,null);
        mRentAndSingleSaleAddressDialog.setCanceledOnTouchOutside(false);
        mRentAndSingleSaleAddressDialog.show();
    }

    /**
     * Queries users by dealer and position; the name argument is sent as positionCode. A null or
     * empty list calls getPersonListError, and a network failure only shows a toast.
     */
    @Override
    public void getPersonList(Context context, String dealerId,String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("dealerId",  dealerId);
        map.put("positionCode",  name);
        ProgressDialog.showLoading(context, "加载中");
        RxRequestCenter.queryData(context, RxRequestCenter.api2(false)
                .queryUserByOrgAndJob(RequestBodyWrap.wrap(map)),new RxCallBack<List<AfterSaleSendlBean>>() {
            @Override
            public void onFailed(String msg) {
                ProgressDialog.stopLoading();
                ToastUtils.getInstance().showToast(context, "网络异常");
            }

            @Override
            public void onSuccess(List<AfterSaleSendlBean> beans) {
                ProgressDialog.stopLoading();
                if(beans!=null&&beans.size()>0) {
                    mView.getPersonListSuccess(beans);
                }else{
                    mView.getPersonListError();
                }
            }
        });
    }

    public void personClickList(Activity context, TextView house_type_name, List<AfterSaleSendlBean> methodBeans) {
        List<String> mList = new ArrayList<>();
        // One entry is added per bean, with a null name shown as "". This keeps list positions
        // aligned with methodBeans.
        for (AfterSaleSendlBean mBean : methodBeans) {
            mList.add(mBean.getFullName()==null?"":mBean.getFullName());
        }
        RentAndSingleSaleAddressDialog mRentAndSingleSaleAddressDialog = new RentAndSingleSaleAddressDialog(context, mList, house_type_name,null);
        mRentAndSingleSaleAddressDialog.setCanceledOnTouchOutside(false);
        mRentAndSingleSaleAddressDialog.show();
    }

    /**
     * Loads question details for a process instance. It counts as success only when the body and
     * its value exist and the quality-opinion list is non-empty; anything else calls
     * getQuestionDelError.
     */
    @Override
    public void getQuestionDel(Context context, String workNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("PROC_INST_ID_",  workNum);
        ProgressDialog.showLoading(context, "加载中");
        RxRequestCenter.queryData(context, RxRequestCenter.api2(false)
                .detailOrder(RequestBodyWrap.wrap(map)),new RxCallBack<QuestionDetailBean>() {
            @Override
            public void onFailed(String msg) {
                ProgressDialog.stopLoading();
                ToastUtils.getInstance().showToast(context, "网络异常");
            }

            @Override
            public void onSuccess(QuestionDetailBean bean) {
                ProgressDialog.stopLoading();
                if(bean!=null&&bean.getValue()!=null&& bean.getValue().getQualityOpinions().size()>0) {
                    mView.getQuestionDelSuccess(bean);
                }else{
                    mView.getQuestionDelError();
                }
            }
        });
    }
}
