/*
 * Shows the property fee collection web page inside a ProgressBarWebView and turns messages from
 * that page into native navigation. onCreateView reads the user id and token from the "SP_PEOPLE"
 * preferences before calling initData. initData configures WebView storage, cache and client,
 * builds the page address with those values, loads it and registers the bridge handler names. An
 * htmlJumpToApp message carries JSON whose "key" selects a native screen, an ARouter path or an
 * in-app web page. gotoLogin sends the user back to login and onEvent records analytics, and both
 * run only when the host activity is a TabActivity.
 */
package com.example.shimaostaff.work;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.utils.LogUtils;
import com.ck.internalcontrol.utils.StringUtil;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.AfterSalesActivity;
import com.example.shimaostaff.activity.CenterStoreHouseActivity;
import com.example.shimaostaff.activity.RiskListsActivity;
import com.example.shimaostaff.activity.ThirdCheckDividesActivity;
import com.example.shimaostaff.ckaddpage.approval.ApprovalEntryActivity;
import com.example.shimaostaff.ckaddpage.meter.MeterReadListActivity;
import com.example.shimaostaff.ckaddpage.pos.BuildingListActivity;
import com.example.shimaostaff.ckaddpage.ui.InternRemarkEntryActivity;
import com.example.shimaostaff.ckaddpage.widget.OpenFileWebChromeClient;
import com.example.shimaostaff.login.LoginActivity;
import com.example.shimaostaff.mvp.MVPBaseFragment;
import com.example.shimaostaff.opendoor.OpenDoorListActivity;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.umeng.UMUtils;
import com.example.shimaostaff.view.MyApplication;
import com.example.shimaostaff.view.PublicWebActivity;
import com.example.shimaostaff.view.TabActivity;
import com.tamic.jswebview.browse.CallBackFunction;
import com.tamic.jswebview.browse.JsWeb.CustomWebViewClient;
import com.tamic.jswebview.browse.JsWeb.JsHandler;
import com.tamic.jswebview.view.ProgressBarWebView;

import java.util.ArrayList;
import java.util.Map;

public class PayFragment extends MVPBaseFragment<WebViewContract.View, WebviewPresenter>
        implements WebViewContract.View  {
    private ProgressBarWebView mProgressBarWebView;
    private OpenFileWebChromeClient mOpenFileWebChromeClient;

    /**
     * The page address, which stays empty until initData assigns it just before loading.
     */
    private String webUrl="";
    private SharedPreferences sp;

    /**
     * Read once from preferences in onCreateView; an absent key yields an empty string, which ends
     * up as an empty userId or token in the URLs.
     */
    private String UserAccount;
    private String UserToken;
    private String UserName;
    private String UserId;
    /**
     * Bridge message names; each initData call appends the four names again, so it runs once per
     * created view.
     */
    private  ArrayList<String> mHandlerNames = new ArrayList<String>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, since the fragment manager attaches the returned view to the
        // container.
        View root = inflater.inflate(R.layout.fragment_webview, container, false);
        TextView tv_main_title=(TextView)root.findViewById(R.id.headerTitle);
        tv_main_title.setText("物业费收缴");
        mProgressBarWebView = root.findViewById(R.id.webview);
        // UserId and UserToken must be loaded here before initData puts them into the page
        // address.
        sp = getContext().getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        UserAccount = sp.getString("UserAccount", "");
        UserToken = sp.getString("UserToken", "");
        UserName = sp.getString("UserName", "");
        UserId = sp.getString("UserId", "");

        initData();
        return root;
    }

    /**
     * Contract callback that ignores the count on this screen.
     */
    @Override
    public void showLoading(int pendingApiCounter) {
    }
    public void initData(){
        // Settings and the web client are applied before loadUrl so the first load already uses
        // them; the app cache lives in the app cache directory and is capped at 8 * 1024 * 1024
        // bytes.
        mProgressBarWebView.getWebView().getSettings().setDomStorageEnabled(true);
        mProgressBarWebView.getWebView().getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = getActivity().getApplicationContext()
                .getCacheDir().getAbsolutePath();
        mProgressBarWebView.getWebView().getSettings().setAppCachePath(appCachePath);
        mProgressBarWebView.getWebView().getSettings().setAllowFileAccess(true);
        mProgressBarWebView.getWebView().getSettings().setAppCacheEnabled(true);
        mProgressBarWebView.setWebViewClient(new CustomWebViewClient(mProgressBarWebView.getWebView()) {
            @Override
            public String onPageError(String url) {
                return "";
            }

            @Override
            public Map<String, String> onPageHeaders(String url) {
                return null;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
       webUrl = Consts.commonBaseUrl+"h5-ext/operationCollectionRate.html#/operationCollectionRate?userId="+UserId+"&token="+UserToken;
        mProgressBarWebView.loadUrl(webUrl);
        // A page message reaches OnHandler only if its name is in this list.
        mHandlerNames.add("htmlJumpToApp");
        mHandlerNames.add("gotoLogin");
        mHandlerNames.add("back");
        mHandlerNames.add("onEvent");
        mProgressBarWebView.registerHandlers(mHandlerNames, new JsHandler() {


            @Override
            public void OnHandler(String handlerName, String response, CallBackFunction function) {

                LogUtils.i(handlerName + "OnHandler: " + response);
                // Runs before the switch and outside the try for every message, so a host other
                // than TabActivity throws on the cast; menuIds is a single string of menu codes
                // tested by substring below.
                TabActivity tabActivity = (TabActivity) getActivity();
                String menuIds = tabActivity.getUserMenu();
                switch (handlerName){
                    case "htmlJumpToApp":
                        try {
                            // response is parsed as JSON with "key" and an optional "url"; a parse
                            // failure, or a null object when its fields are read, goes to the
                            // catch and shows the raw response in a toast.
                            JSONObject jsonObject = JSON.parseObject(response);
                            String key = jsonObject.getString("key");
                            String url = jsonObject.getString("url");
                            // Keys match exactly and case-sensitively; an unmatched key falls
                            // through all branches without any message.
                            if ("h5".equals(key)) {
                                // With a null or empty url nothing is opened.
                                if(StringUtil.isNotEmpty(url)){

                                    // Credentials are added only for URLs on the same host and
                                    // scheme as commonBaseUrl; other URLs open as given.
                                    if(isAppHost(url)){
                                        if(url.contains("?")){
                                            url =url+"&userId="+UserId+"&token="+UserToken;
                                        }else {
                                            url =url+"?userId="+UserId+"&token="+UserToken;
                                        }
                                    }

                                    PublicWebActivity.start(getActivity(),url);
                                }
                            } else if ("appPos".equals(key)) {
                                UMUtils.onEvent(getActivity(),"miniPos");
                                BuildingListActivity.goTo(getActivity(), BuildingListActivity.class);
                            } else if ("appApprove".equals(key)) {
                                ApprovalEntryActivity.goTo(getActivity());
                            } else if ("appExamineManage".equals(key)) {
                                UMUtils.onEvent(getActivity(),"inspectionManagement");
                                Intent intent = new Intent(getActivity(), InternRemarkEntryActivity.class);
                                // Each flag is true if the code occurs anywhere in the menu
                                // string, so it also matches inside a longer code.
                                intent.putExtra("nkgl",menuIds.indexOf("nkgl")!=-1);
                                intent.putExtra("rectification",menuIds.indexOf("rectification")!=-1);
                                getActivity().startActivity(intent);
                            } else if ("appQualityInspection".equals(key)) {
                                Intent intent = new Intent(getActivity(), ThirdCheckDividesActivity.class);
                                intent.putExtra("select",true);
                                intent.putExtra("flagAgain","ty");
                                intent.putExtra("third",menuIds.indexOf("thirdCheckDivides")!=-1);
                                intent.putExtra("quality",menuIds.indexOf("qualityCheckDivides") != -1);
                                getActivity().startActivity(intent);
                            } else if ("appEngineerMeterRead".equals(key)) {
                                UMUtils.onEvent(getActivity(),"meterReading");
                                Intent intent = new Intent(getActivity(), MeterReadListActivity.class);
                                getActivity().startActivity(intent);
                            }else if ("appCentralWarehouse".equals(key)) {
                                UMUtils.onEvent(getActivity(),"centralWarehouse");
                                Intent intent = new Intent(getActivity(), CenterStoreHouseActivity.class);
                                // Both checks run independently: with both codes the intent gets
                                // type "sm" and type1 "sp", and with neither it gets no extras.
                                if(menuIds.indexOf("smcrk")!=-1){
                                    intent.putExtra("type","sm");
                                }
                                if(menuIds.indexOf("wdzycksp")!=-1){
                                    intent.putExtra("type1","sp");
                                }

                                getActivity().startActivity(intent);
                            }else if ("appRiskMatters".equals(key)) {
                                UMUtils.onEvent(getActivity(),"riskEvent");
                                Bundle bundle= new Bundle();
                                readyGo(getActivity(), RiskListsActivity.class,bundle);
                            } else if ("appRentSale".equals(key)) {
                                UMUtils.onEvent(getActivity(),"rentSale");
                                // Navigates by route path, so ARouter looks up the target activity
                                // at runtime rather than through a class reference.
                                ARouter.getInstance().build("/center/sale/list")
                                        .navigation();
                            }else if ("appAfterSalesWorkorder".equals(key)) {
                                UMUtils.onEvent(getActivity(),"afterSaleWorkOrder");
                                Bundle bundle= new Bundle();
                                readyGo(getActivity(), AfterSalesActivity.class,bundle);
                            }else if ("appEmployeeServiceHall".equals(key)) {
                                // Opens the self-service page from getK2Account; this key records
                                // no analytics event.
                                getK2Account(getActivity());
                            } else if ("appOpenTheDoor".equals(key)) {
                                UMUtils.onEvent(getActivity(),"accessControl");
                                Intent intent = new Intent(getActivity(), OpenDoorListActivity.class);
                                getActivity().startActivity(intent);
                            }
                        } catch (Exception e) {
                            ToastUtil.show("参数错误 " + response);
                        }
                        break;
                    case "gotoLogin":
                        // On an expired session the host activity is finished, then LoginActivity
                        // starts from the application context. That context is not an activity, so
                        // FLAG_ACTIVITY_NEW_TASK is needed, and CLEAR_TOP removes anything above
                        // an existing login screen.
                        ToastUtil.show("账户已过期，请重新登录");
                        getActivity().finish();
                        Intent intent2 = new Intent(MyApplication.get().getApplicationContext(), LoginActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.get().getApplicationContext().startActivity(intent2);
                        break;
                    case "onEvent":
                        // Here the raw response is the event id itself. "miniPosCode" is sent
                        // without parameters, and any other id is sent with the current user name
                        // as "account".
                        String eventId = response;
                        if (TextUtils.equals(eventId, "miniPosCode")) {
                            UMUtils.onEvent(getActivity(), eventId);
                        } else {
                            String account = MyApplication.get().userName();
                            UMUtils.onEventObject(getActivity(), eventId, UMUtils.createMap("account", account));
                        }
                        break;

                }

            }
        });
    }
    private static boolean isAppHost(String url) {
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(Consts.commonBaseUrl);
        return target.getHost() != null && target.getHost().equalsIgnoreCase(base.getHost())
                && target.getScheme() != null && target.getScheme().equalsIgnoreCase(base.getScheme());
    }

    /**
     * Consts.DEBUG selects the http test self-service address or the https production one, and the
     * page opens in PublicWebActivity.
     */
    public void  getK2Account(Context context){
        String serviceUrl = "";
        if (Consts.DEBUG) {
            serviceUrl = "http://selfservice-test.staffapp.example/#/home?h=app";
        } else {
            serviceUrl = "https://selfservice.staffapp.example/#/home?h=app";
        }

        PublicWebActivity.start(context , serviceUrl);
    }

}
