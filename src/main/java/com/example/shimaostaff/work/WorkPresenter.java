/*
 * Presenter for the work home screen: it fetches badge counts, counters, a two-month revenue
 * report and the user's menu permissions. Results go either to the attached view through mView
 * (which callbacks check for null) or straight into widgets the caller passes in. The two badge
 * requests are chained: getKHTSDGJList always continues into getApprovalCount, which ends with
 * funcsHomeLayout.build(), so the grid is rebuilt once after both counts. setMenuButton turns the
 * raw permission response into grid tiles and stored permission strings, then saves the menu tree
 * to the local database on an IO thread. chartHelper is created lazily and shared by every later
 * revenue refresh.
 */
package com.example.shimaostaff.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ck.internalcontrol.bean.AppDefaultBean;
import com.ck.internalcontrol.bean.UserMenuBean;
import com.ck.internalcontrol.database.appdao.AppBaseDao;
import com.ck.internalcontrol.framehelper.gson.GsonHelper;
import com.ck.internalcontrol.utils.HttpUtilApp;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.utils.TempDataManager;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CreateWorkListsActivity;
import com.example.shimaostaff.activity.GrabSheetActivity;
import com.example.shimaostaff.bean.JHXCPGDNumBean;
import com.example.shimaostaff.bean.KF_ThreeBean;
import com.example.shimaostaff.bean.MenuListBean;
import com.example.shimaostaff.bean.MessageListBean;
import com.example.shimaostaff.bean.SYYYSJLBean;
import com.example.shimaostaff.bean.WilliamBean;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.ckaddpage.widget.gongge.FuncsHomeLayout;
import com.example.shimaostaff.ckaddpage.widget.gongge.FuncsItemBean;
import com.example.shimaostaff.ckaddpage.widget.gongge.OnActionClickListener;
import com.example.shimaostaff.mvp.BasePresenterImpl;
import com.example.shimaostaff.mvp.MVPBaseActivity;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.tools.ShareUtils;
import com.example.shimaostaff.tools.umeng.UMUtils;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PublicWebActivity;
import com.example.shimaostaff.view.SimpleScannerActivity;
import com.example.shimaostaff.view.SlideShowView;
import com.example.shimaostaff.worklists.WorkListsActivity;
import com.github.mikephil.charting.charts.CombinedChart;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkPresenter extends BasePresenterImpl<WorkContract.View> implements WorkContract .Presenter{
    /**
     * Created on the first non-null revenue response using that call's activity, then reused for
     * every later call.
     */
    private ChartHelper chartHelper;
    /**
     * Requests the notification count and toggles the given image as an unread marker; a network
     * error is reported to the view through getSYYYSJLFailed.
     */
    public void getWaitReadCount( ImageView  waitreadcount){
        RequestData.getRequest(Constants.notificationSize, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.getSYYYSJLFailed();
            }

            @Override
            public void onResponse(String response) {
                Gson gson=new Gson();
                MessageListBean syyysjlBean=gson.fromJson(response,MessageListBean.class);
                // The image is checked only after parsing, so a null image still parses the
                // response and then does nothing.
                if(waitreadcount==null){
                    return;
                }
                // A value of 3 shows the marker; 0 or any negative value hides it with GONE, so it
                // takes no layout space.
                if(syyysjlBean.getValue()>0){
                    waitreadcount.setVisibility(View.VISIBLE);
                }else {
                    waitreadcount.setVisibility(View.GONE);
                }
            }
        });
    }
    public void getK2Account(Context context,String appId){
        // Consts.DEBUG picks between the test and production self-service address, and the chosen
        // page opens in PublicWebActivity.
        String url;
        if(Consts.DEBUG){
            //测试环境地址
            url = "http://selfservice-test.example/#/home?h=app";
        }else {
            //正式环境地址
            url = "https://selfservice.example/#/home?h=app";
        }
        PublicWebActivity.start(context,url);
    }
    @Override
    public void getSYYYSJL(String orgCode, String s) {
        // Only orgCode is sent; a code of 0 passes the parsed bean to the view, while any other
        // code and any network error both go to getSYYYSJLFailed.
        RequestData.getSYYYSJL(orgCode, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.getSYYYSJLFailed();
            }

            @Override
            public void onResponse(String response) {
                // Guards against a view that detached while the request was in flight.
                if (mView == null) return;
                Gson gson=new Gson();
                SYYYSJLBean syyysjlBean=gson.fromJson(response,SYYYSJLBean.class);
                if(syyysjlBean.getCode()==0){
                    mView.getSYYYSJLSuccess(syyysjlBean);
                }else{
                    mView.getSYYYSJLFailed();
                }
            }
        });
    }
    /**
     * First step of the badge chain: whatever happens here (error, parse failure or success),
     * getApprovalCount runs next, so the grid build always follows.
     */
    public void getKHTSDGJList(SlideShowView slideshowview, FuncsHomeLayout funcsHomeLayout, SmartRefreshLayout smartRefreshLayout) {
        RequestData.getRequest(Constants.UrlqdNum, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                getApprovalCount(funcsHomeLayout,slideshowview,smartRefreshLayout);
            }
            @Override
            public void onResponse(String response) {
                try {
                    // Refresh and load-more indicators are stopped before parsing;
                    // getApprovalCount stops them again, which is harmless.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    JSONObject object = new JSONObject(response);
                    // "value" is read before "state" is checked, so a missing value throws
                    // JSONException and no badge is set. Example: {"state":true,"value":5} sets
                    // slideshow red 5 and the "qd" count to 5; with state false nothing changes.
                    int total =  object.getInt("value");
                    if (object.getBoolean("state")) {
                        slideshowview.setRed(total);
                        funcsHomeLayout.setMsgCount("qd",total);
                    }
                }catch (JSONException e){
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                    e.printStackTrace();
                }finally {
                    // finally runs on every outcome of the try, so a malformed response still lets
                    // the second request fire.
                    getApprovalCount(funcsHomeLayout,slideshowview,smartRefreshLayout);
                }
            }
        });
    }

    /**
     * Second step of the chain: it ends with funcsHomeLayout.build() on both error and response,
     * so the grid shows whatever "qd" and "sp" counts were set by then.
     */
    private void getApprovalCount(FuncsHomeLayout funcsHomeLayout, SlideShowView slideshowview, SmartRefreshLayout smartRefreshLayout) {
        RequestData.getRequest(Constants.UrldspNum, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                funcsHomeLayout.build();
            }
            @Override
            public void onResponse(String response) {
                // Stopped before parsing so the indicators clear even when the body is not valid
                // JSON.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                try {
                    JSONObject object = new JSONObject(response);
                    int total =  object.getInt("value");
                    if (object.getBoolean("state")) {
                        slideshowview.setRed_SP(total);
                        funcsHomeLayout.setMsgCount("sp",total);
                    }
                } catch (JSONException e){
                    e.printStackTrace();
                }finally {
                    // build must come after setMsgCount so the new "sp" count is part of the grid;
                    // finally keeps it running after a parse failure.
                    funcsHomeLayout.build();
                }
            }
        });
    }
    /**
     * Requests the revenue report on an IO thread and fills the chart, progress bars, ratio badges
     * and axis labels on the main thread; request errors are ignored.
     */
    public void getTotalRevenues(String time, final Activity activity, final CombinedChart chart1, final TextView william_time_tv, TextView william_time_tv_info, TextView before_time, TextView current_time, final  ProgressBar pb_sr_1, final ProgressBar pb_sr_2,
                                 final  ProgressBar pb_zc_1, final  ProgressBar pb_zc_2, final   ProgressBar pb_ly_1,final ProgressBar pb_ly_2, final ImageView text_sr_arrow, final ImageView text_sr_bg,
                                 final TextView text_sr_num, final ImageView text_zc_arrow, final ImageView text_zc_bg,final TextView text_zc_num,final ImageView text_lr_arrow,final ImageView text_lr_bg,
                                 final TextView text_lr_num, final TextView left_num1, final TextView left_num2, final TextView left_num3, final TextView left_num4, final TextView left_num5, final TextView left_num6) {
        HashMap<String, Object> map = new HashMap<>();
        // A null time leaves out the yearMonth key instead of sending an empty one.
        if (time != null) {
            map.put("yearMonth", time);
        }
        ((MyApplication) activity.getApplication()).getCommonApi().getWilliamList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WilliamBean>() {
                               @Override
                               public void accept(WilliamBean bean) throws Exception {
                                   if(bean==null){
                                       return;
                                   }
                                   // Lazy creation on the main thread, where this consumer runs
                                   // because of observeOn.
                                   if(chartHelper == null)
                                        chartHelper = new ChartHelper(activity);
                                   chartHelper.setData(chart1, bean);
                                   // The last year-list entry is the scale for every progress bar.
                                   // An empty list throws here; RxJava sends an exception thrown
                                   // in this consumer to the error consumer, which ignores it, so
                                   // the rest of the UI keeps its old values.
                                   Double max = bean.getValue().getYearList().get(bean.getValue().getYearList().size() - 1);
                                   WilliamBean.ValueBean.YearReportBean bean1, bean2,beanHave,beanNo;
                                   // At least two report entries are required. The one whose srb
                                   // is exactly 0 becomes beanNo, the month shown as current, and
                                   // the other becomes beanHave, which supplies the ratios.
                                   // Example: bean1.srb 0.0 and bean2.srb 0.12 give beanHave
                                   // bean2; if neither is 0, bean1 is beanHave.
                                   bean1 = bean.getValue().getYearReport().get(0);
                                   bean2 = bean.getValue().getYearReport().get(1);
                                   if(0.0F == bean1.getSrb()){
                                       beanHave = bean2;
                                       beanNo = bean1;
                                   }else{
                                       beanHave = bean1;
                                       beanNo = bean2;
                                   }
                                   String data = beanNo.getDate();
                                   // A six-character date is split into its first four and last
                                   // two characters with 年 and 月 added; any other length leaves
                                   // both labels as they were.
                                   if(data.length() == 6){
                                       String year = data.substring(0,4);
                                       String month = data.substring(4,6);
                                       william_time_tv.setText(year + "年" + month + "月");
                                       william_time_tv_info.setText(year + "年" + month + "月 环比情况展示");
                                   }
                                   // Raw date strings are shown here without that formatting.
                                   before_time.setText(beanHave.getDate());
                                   current_time.setText(beanNo.getDate());
                                   // ChartHelper.setProgres turns each amount and the shared max
                                   // into a bar position.
                                   pb_sr_1.setProgress(chartHelper.setProgres(beanHave.getSr(),max));
                                   pb_sr_2.setProgress(chartHelper.setProgres(beanNo.getSr(),max));
                                   pb_zc_1.setProgress(chartHelper.setProgres(beanHave.getZc(),max));
                                   pb_zc_2.setProgress(chartHelper.setProgres(beanNo.getZc(),max));
                                   pb_sr_2.setProgress(chartHelper.setProgres(beanNo.getSr(),max));
                                   pb_ly_1.setProgress(chartHelper.setProgres(beanHave.getLr(),max));
                                   pb_ly_2.setProgress(chartHelper.setProgres(beanNo.getLr(),max));
                                   // The ratio's sign picks the colour: above 0 is green with the
                                   // green arrow, and 0 or below is red.
                                   if (beanHave.getSrb() > 0) {
                                       text_sr_arrow.setBackgroundResource(R.drawable.ic_pg_green_arrow);
                                       text_sr_bg.setBackgroundResource(R.drawable.ic_pg_green);
                                   } else {
                                       text_sr_bg.setBackgroundResource(R.drawable.ic_pg_red);
                                       text_sr_arrow.setBackgroundResource(R.drawable.ic_pg_red_arrow);
                                   }
                                   // The ratio times 100 is cut toward zero by the int cast and
                                   // the minus sign is stripped, so only the colour shows
                                   // direction. Example: srb -0.256 gives -25.6, then -25, then
                                   // "-25%", then "25%".
                                   String sr_numString = String.valueOf((int)(100 * beanHave.getSrb()) + "%");
                                   sr_numString = sr_numString.replace("-", "");
                                   text_sr_num.setText(sr_numString);

                                   if (beanHave.getZcb() > 0) {
                                       text_zc_arrow.setBackgroundResource(R.drawable.ic_pg_green_arrow);
                                       text_zc_bg.setBackgroundResource(R.drawable.ic_pg_green);
                                   } else {
                                       text_zc_bg.setBackgroundResource(R.drawable.ic_pg_red);
                                       text_zc_arrow.setBackgroundResource(R.drawable.ic_pg_red_arrow);
                                   }
                                   // Same percent rule as above, applied to zcb.
                                   String zc_numString = String.valueOf((int)(100 * beanHave.getZcb()) + "%" );
                                   zc_numString = zc_numString.replace("-", "");
                                   text_zc_num.setText(zc_numString);

                                   if (beanHave.getLrb() > 0) {
                                       text_lr_arrow.setBackgroundResource(R.drawable.ic_pg_green_arrow);
                                       text_lr_bg.setBackgroundResource(R.drawable.ic_pg_green);
                                   } else {
                                       text_lr_bg.setBackgroundResource(R.drawable.ic_pg_red);
                                       text_lr_arrow.setBackgroundResource(R.drawable.ic_pg_red_arrow);
                                   }
                                   // Same percent rule as above, applied to lrb.
                                   String lr_numString = String.valueOf((int)(100 * beanHave.getLrb())+ "%");
                                   lr_numString = lr_numString.replace("-", "");
                                   text_lr_num.setText(lr_numString);
                                   // Up to six year-list entries fill left_num1 to left_num6 in
                                   // order, each cut to an int (1234.9 shows "1234"). Extra
                                   // entries are skipped and a shorter list leaves the remaining
                                   // labels unchanged.
                                   if (null != bean.getValue().getYearList() && bean.getValue().getYearList().size() > 0) {
                                       for (int i = 0; i < bean.getValue().getYearList().size(); i++) {
                                           if (i == 0) {
                                               left_num1.setText(String.valueOf(new Double(bean.getValue().getYearList().get(i)).intValue()));
                                           } else if (1 == i) {
                                               left_num2.setText(String.valueOf(new Double(bean.getValue().getYearList().get(i)).intValue()));
                                           } else if (2 == i) {
                                               left_num3.setText(String.valueOf(new Double(bean.getValue().getYearList().get(i)).intValue()));
                                           } else if (3 == i) {
                                               left_num4.setText(String.valueOf(new Double(bean.getValue().getYearList().get(i)).intValue()));
                                           } else if (4 == i) {
                                               left_num5.setText(String.valueOf(new Double(bean.getValue().getYearList().get(i)).intValue()));
                                           } else if (5 == i) {
                                               left_num6.setText(String.valueOf(new Double(bean.getValue().getYearList().get(i)).intValue()));
                                           }
                                       }
                                   }
                               }
                           }
                        ,
                        new Consumer<Throwable>() {
                            // Errors, including exceptions from the success consumer, are
                            // swallowed and nothing is shown.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
    }
    @Override
    public void getJHXCPGDNum(String UserToken, String F_DIVIDE_ID) {
        // Parsed with fastjson; a null result or state false counts as failure, the same as a
        // network error.
        RequestData.getJHXCPGDNum(new ResponseCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                mView.getJHXCPGDNumFailed();
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                JHXCPGDNumBean jhxcpgdNumBean = JSON.parseObject(response, JHXCPGDNumBean.class);
                if (jhxcpgdNumBean != null && jhxcpgdNumBean.isState()) {
                    mView.getJHXCPGDNumSuccess(jhxcpgdNumBean);
                } else {
                    mView.getJHXCPGDNumFailed();
                }
            }
        });
    }
    @Override
    public void fetchCount() {
        // The nine keys are joined into one request so a single response carries all counters;
        // KF_ThreeBean fields are then read by name, so key order has no effect.
        List<String> countKeys = new ArrayList<>();
        countKeys.add("customer_complain_flow");
        countKeys.add("customer_repair_flow");
        countKeys.add("customer_enquiry_flow");
        countKeys.add("daliy_order_flow");
        countKeys.add("demand_order_flow");
        countKeys.add("hx_ext_customer_repair_flow");
        countKeys.add("hx_rectification_order_flow");
        countKeys.add("hx_temporary_flow");
        countKeys.add("customer_complain_flow_fz");
        fetchComplexCounterApi( countKeys);
    }
    /**
     * The body holds one query map with only operation LIKE and relation AND. Keys are joined with
     * commas and no trailing comma, because the comma is added only while i < size-1:
     * ["a","b","c"] gives "a,b,c".
     */
    private void fetchComplexCounterApi( List<String> countKeys) {
        Map<String, Object> params = new HashMap<>();
        List<Object> queries = new ArrayList<>();
        Map<String, String> query = new HashMap<>();
        query.put("operation", "LIKE");
        query.put("relation", "AND");
        queries.add(query);
        params.put("querys",queries);
        String json = HttpUtilApp.toJson(params);
        StringBuilder countKey = new StringBuilder();
        for (int i = 0; i < countKeys.size(); i++) {
            String key = countKeys.get(i);
            countKey.append(key);
            if(i < countKeys.size() - 1)
                countKey.append(",");
        }
        RequestData.fetchComplexCounterApi(countKey.toString(),json,new ResponseCallBack() {
            // On network error no view method is called, so the counts already on screen remain.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
            @Override
            public void onResponse(String response) {
                // The catch swallows everything, including NumberFormatException from parseInt. A
                // failure partway through leaves the counts already pushed to the view and skips
                // the rest.
                try{
                    KF_ThreeBean bean = JSON.parseObject(response, KF_ThreeBean.class);
                    if(bean == null || bean.getValue() == null)
                        return;

                    if (bean.isState()) {
                        // The complaint badge is the sum of two keys: "4" and "2" show 6, and a
                        // missing second key shows 4. An empty first key shows 0 even when the
                        // second has a value.
                        if (StringUtil.isNoEmpty(bean.getValue().getCustomer_complain_flow())) {
                            int count_ts = Integer.parseInt(bean.getValue().getCustomer_complain_flow());
                            if(StringUtil.isNoEmpty(bean.getValue().getCustomer_complain_flow_fz())){
                                int count_fz = Integer.parseInt(bean.getValue().getCustomer_complain_flow_fz());
                                count_ts = count_ts + count_fz;
                                mView.showKeHuTouSuCount(count_ts);
                            }else {
                                mView.showKeHuTouSuCount(count_ts);
                            }
                        } else {
                            mView.showKeHuTouSuCount(0);
                        }

                        // Empty or missing repair and enquiry counts show 0 instead of throwing.
                        if (StringUtil.isNoEmpty(bean.getValue().getCustomer_repair_flow())) {
                            int count_bx = Integer.parseInt(bean.getValue().getCustomer_repair_flow());
                            mView.showKeHuBaoXiuCount(count_bx);
                        } else {
                            mView.showKeHuBaoXiuCount(0);
                        }

                        if (StringUtil.isNoEmpty(bean.getValue().getCustomer_enquiry_flow())) {
                            int count_wx = Integer.parseInt(bean.getValue().getCustomer_enquiry_flow());
                            mView.showKeHuWenXunCount(count_wx);
                        } else {
                            mView.showKeHuWenXunCount(0);
                        }
                        // The five core counters have no empty check; Integer.parseInt of null or
                        // "" throws NumberFormatException, which is caught below, so showHeXin is
                        // skipped entirely.
                        int act1 = Integer.parseInt(bean.getValue().getDaliy_order_flow());
                        int act2 = Integer.parseInt(bean.getValue().getDemand_order_flow());
                        int act3 = Integer.parseInt(bean.getValue().getHx_ext_customer_repair_flow());
                        int act4 = Integer.parseInt(bean.getValue().getHx_rectification_order_flow());
                        int act5 = Integer.parseInt(bean.getValue().getHx_temporary_flow());
                        mView.showHeXin(act1,act2,act3,act4,act5);

                    }
                }catch (Exception e){}
            }
        });
    }
    @Override
    public void getCurrentUserMenu(String UserToken) {
        // The raw response string goes to the view unparsed; the view is expected to hand it back
        // into setMenuButton.
        RequestData.getCurrentUserMenu(new ResponseCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (mView == null) return;
                e.printStackTrace();
                mView.getCurrentUserMenuFailed();
            }

            @Override
            public void onResponse(String response) {
                if (mView == null) return;
                mView.getCurrentUserMenuSuccess(response);
            }
        });
    }

    /**
     * Builds the function grid and stores permission flags by plain substring search on the raw
     * response text, so an alias matches wherever its text appears in the JSON. Tiles appear in
     * the order they are added here.
     */
    public void   setMenuButton(LinearLayout   workll2, String response, MVPBaseActivity context, FuncsHomeLayout funcsHomeLayout, MenuListBean mMenuBean,String userId,String userAccount){
        List<FuncsItemBean> functionList = new ArrayList<>();
        // The create tile appears if either alias is present; the click bundle can carry both
        // "type" and "type1" when both are found.
        if (response.indexOf("hxcjgd") != -1 || response.indexOf("dclgdck") != -1)
            functionList.add(new FuncsItemBean(R.drawable.work_cjgd_new, "创建工单", "cjgd", 0, new OnActionClickListener() {

                @Override
                public void onClick() {
                    UMUtils.onEvent(context,"createOrder");
                    Bundle bundle = new Bundle();
                    if (response.indexOf("hxcjgd") != -1)
                        bundle.putString("type", "hxcjgd");
                    if (    response.indexOf("dclgdck") != -1)
                        bundle.putString("type1", "old");
                    // This bundle has no um_order_type entry, so readyGo logs no workOrderCount
                    // event for it.
                    readyGo(context, CreateWorkListsActivity.class, bundle);
                }
            }));
        if (response.indexOf("qd") != -1)
            functionList.add(new FuncsItemBean(R.drawable.work_qd_new, "抢单", "qd", 0, new OnActionClickListener() {

                @Override
                public void onClick() {
                    UMUtils.onEvent(context,"grabOrder");
                    GrabSheetActivity.start(context);
                }
            }));
        if (response.indexOf("gdlbck") != -1)
            functionList.add(new FuncsItemBean(R.drawable.work_gdlb_new, "工单列表", "gdlb", 0, new OnActionClickListener() {

                @Override
                public void onClick() {
                    UMUtils.onEvent(context,"orderList");
                    readyGo(context, WorkListsActivity.class);
                }
            }));
        if (response.indexOf("khbf") != -1)
            functionList.add(new FuncsItemBean(R.drawable.ic_head_pfgd_new, "客户拜访工单", "bfgd", 0, new OnActionClickListener() {

                @Override
                public void onClick() {
                    // Each stored value defaults to an empty string and is appended to the page's
                    // query string as is.
                    String token = SPUtil.getString(context, "UserToken", "");
                    String name = SPUtil.getString(context, "UserName", "");
                    String id = SPUtil.getString(context, "UserId", "");
                    PublicWebActivity.start(context
                            , Consts.commonBaseUrl + "h5-ext/visitOrder.html#/index?token=" + token + "&userId=" + id + "&userName=" + name);
                }
            }));
        // The scan tile is added for every user, whatever the permissions.
        functionList.add(new FuncsItemBean(R.drawable.work_sm_new, "扫码处理", "smcl", 0, new OnActionClickListener() {

            @Override
            public void onClick() {
                UMUtils.onEvent(context,"scanProcessing");
                readyGo(context, SimpleScannerActivity.class);
            }
        }));
        // Runs the analytics event and rewrites both flag strings every time the menu is set up
        // while either divide permission is present, not only on a click.
        if(response.indexOf("thirdCheckDivides")!=-1
                ||response.indexOf("qualityCheckDivides")!=-1){
            UMUtils.onEvent(context,"qualityInspection");
            // Third-check flags are joined with no separator; for example, Complain and ReAppeal
            // give "thirdCheckComplainthirdCheckReAppeal".
            String s="";
            if(response.indexOf("thirdCheckComplain")!=-1){
                s+="thirdCheckComplain";
            }
            if(response.indexOf("thirdCheckAudit")!=-1){
                s+="thirdCheckAudit";
            }
            if(response.indexOf("thirdCheckReAppeal")!=-1){
                s+="thirdCheckReAppeal";
            }
            // Written even when empty, replacing any value stored earlier.
            SPUtil.putString(context,"PLOTTHIRDCHECKAPPEAL",s);
            String s2="";
            // Each quality flag except the last is followed by '#'; Confirm plus ReAppeal gives
            // "qualityCheckConfirm#qualityCheckReAppeal".
            if(response.contains("qualityCheckConfirm")){
                s2+= "qualityCheckConfirm#";
            }
            if(response.contains("qualityCheckAppeal")){
                s2+= "qualityCheckAppeal#";
            }
            if(response.contains("qualityCheckCheck")){
                s2+= "qualityCheckCheck#";
            }
            if(response.contains("qualityCheckReview")){
                s2+= "qualityCheckReview#";
            }
            if(response.contains("qualityCheckItem")){
                s2+= "qualityCheckItem#";
            }
            if(response.contains("qualityCheckFinish")){
                s2+= "qualityCheckFinish#";
            }
            if(response.contains("qualityCheckComplain")){
                s2+= "qualityCheckComplain#";
            }
            if(response.contains("qualityCheckAudit")){
                s2+= "qualityCheckAudit#";
            }
            if(response.contains("qualityCheckReAppeal")){
                s2+= "qualityCheckReAppeal";
            }
            SPUtil.putString(context,"PLOTQUALITYCHECKAPPEAL",s2);
        }
        if (functionList.size() > 0) {
            // Grid layout is 2 rows by 4 columns, so eight tiles fill one page.
            workll2.setVisibility(View.VISIBLE);
            funcsHomeLayout.setRowsNum(2)
                    .setColumnsNum(4)
                    .setList(functionList);
        } else {
            funcsHomeLayout.build();
            workll2.setVisibility(View.GONE);
        }
        // Menu rows are queued for asynchronous database writes, so they may not be saved yet when
        // this method returns.
        saveMenuPermission(context,mMenuBean);
        // The same response is parsed again as a tree; only the first top-level value's children
        // are scanned.
        UserMenuBean userMenuBean = GsonHelper.fromJson(response, UserMenuBean.class);
        List<String> userAliasList = new ArrayList<>();
        if (userMenuBean != null
                && userMenuBean.getValue() != null && userMenuBean.getValue().size() > 0
                && userMenuBean.getValue().get(0).getChildren() != null) {
            // Cleared first so PLOTSELECTOUTTIME stays set only while an over_time_audit child is
            // in the current menu.
            ShareUtils.romoveShare(context, "PLOTSELECTOUTTIME");
            for (UserMenuBean.ValueBean.ChildrenBean childrenBean : userMenuBean.getValue().get(0).getChildren()) {
                // For these three aliases, each child alias is collected; internal_audit_appeal
                // also adds its own alias just below.
                if (TextUtils.equals(childrenBean.getAlias(), "nkgl")
                        || TextUtils.equals(childrenBean.getAlias(), "rectification")
                        || TextUtils.equals(childrenBean.getAlias(), "internal_audit_appeal")) {
                    for (UserMenuBean.ValueBean.ChildrenBean childrenBean2 : childrenBean.getChildren()) {
                        userAliasList.add(childrenBean2.getAlias());
                    }
                }
                if (TextUtils.equals(childrenBean.getAlias(), "internal_audit_appeal")) {
                    userAliasList.add("internal_audit_appeal");
                }
                if (TextUtils.equals(childrenBean.getAlias(), "auditReport")) {
                    userAliasList.add("auditReport");
                }
                if (TextUtils.equals(childrenBean.getAlias(), "sbReport")) {
                    userAliasList.add("sbReport");
                }
                if (TextUtils.equals(childrenBean.getAlias(), "auditIssuesReport")) {
                    userAliasList.add("auditIssuesReport");
                }
                if (TextUtils.equals(childrenBean.getAlias(), "reviewReport")) {
                    userAliasList.add("reviewReport");
                }
                if (TextUtils.equals(childrenBean.getAlias(), "over_time_audit")) {
                    ShareUtils.setShareString(context, "over_time_audit", "PLOTSELECTOUTTIME");
                }
            }
        }

        // Stored only when non-empty, so a menu with no matching aliases leaves the previous
        // TempDataManager list in place.
        if (userAliasList.size() > 0) {
            TempDataManager.getInstance().setMenuAliasList(userAliasList);
        }
    }

    public interface FetchCountCallback {
         /**
          * Receives a list of integer counts.
          */
         void call(List<Integer> counts);
    }

    /**
     * Attaches the bundle as extras and, when it holds a non-empty um_order_type, logs a
     * workOrderCount event with that type before the activity starts; a null bundle starts it with
     * no extras and no event.
     */
    protected void readyGo(Context context,Class<?> clazz, Bundle bundle) {
        final String UM_ORDER_TYPE = "um_order_type";
        Intent intent = new Intent(context, clazz);
        String orderType = "";
        if (bundle != null) {
            intent.putExtras(bundle);
            orderType = bundle.getString(UM_ORDER_TYPE);
        }
        if (!TextUtils.isEmpty(orderType)) {
            UMUtils.onEventObject(context, "workOrderCount", UMUtils.createMap("type", orderType));
        }
        context.startActivity(intent);
    }
    /**
     * Only the first value's children are saved, each through its own saveMenu call. If the first
     * child is null none are saved; a later null child reaches saveMenu, which skips it.
     */
    protected void  saveMenuPermission(Context context,MenuListBean mMenuBean){
        if(mMenuBean!=null && mMenuBean.getValue()!=null
                && mMenuBean.getValue().size()>0) {
            MenuListBean.ValueBean vv =mMenuBean.getValue().get(0);
            if(vv==null || vv.getChildren()==null){
                return;
            }
            List<MenuListBean.ValueBean.ChildrenBeanXX> vvv=vv.getChildren();

            if(vvv!=null && !vvv.isEmpty() && vvv.get(0)!=null){
                for(MenuListBean.ValueBean.ChildrenBeanXX  bean:vvv){
                    saveMenu(context,bean);
                }
            }
        }
    }
    public void saveMenu(Context context, MenuListBean.ValueBean.ChildrenBeanXX bean) {
        // Runs on an IO thread with no observeOn, so the empty success consumer also runs there;
        // the subscription is not kept, so nothing cancels it.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                if (bean != null) {
                    AppDefaultBean appDefaultBean = new AppDefaultBean();
                    appDefaultBean.setAlias(bean.getAlias());
                    appDefaultBean.setName(bean.getName());
                    // name#alias# pairs of all child and grandchild menu items
                    StringBuffer    itemAliasList=new StringBuffer();
                    // Two levels are flattened: a child "A"/"a" with a grandchild "B"/"b" gives
                    // "A#a#B#b#"; null entries are skipped.
                    if(bean.getChildren()!=null){
                        List<MenuListBean.ValueBean.ChildrenBeanXX.ChildrenBeanX> childrenBeanXList=bean.getChildren();
                        for (  MenuListBean.ValueBean.ChildrenBeanXX.ChildrenBeanX  beanX:childrenBeanXList){
                            if(beanX!=null){
                                itemAliasList.append(beanX.getName());
                                itemAliasList.append("#");
                                itemAliasList.append(beanX.getAlias());
                                itemAliasList.append("#");
                                if(beanX.getChildren()!=null && beanX.getChildren().size()>0){
                                    for(MenuListBean.ValueBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean childrenBeans:beanX.getChildren()){
                                        if(childrenBeans!=null){
                                            itemAliasList.append(childrenBeans.getName());
                                            itemAliasList.append("#");
                                            itemAliasList.append(childrenBeans.getAlias());
                                            itemAliasList.append("#");
                                        }

                                    }
                                }
                            }
                        }

                    }
                    // With no children the stored list is an empty string.
                    appDefaultBean.setItemAliasList(itemAliasList.toString());
                    // Each bean becomes one row through the audit DAO.
                    AppBaseDao.getInstance(context).appObjectAuditDao().saveData(appDefaultBean);
                }
                // Emits true even for a null bean; no onComplete follows, and the value is
                // ignored.
                emitter.onNext(true);
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean list) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Database or build errors are only printed.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Starts the activity with no extras and logs no analytics event, unlike the bundle overload.
     */
    protected void readyGo(Context context,Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }


}
