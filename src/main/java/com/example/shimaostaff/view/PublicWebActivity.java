/*
 * Hosts an H5 page in a ProgressBarWebView and serves as the native side of its JavaScript bridge.
 * initViews reads the launch extras, sets up the title bar and WebView, loads the URL, and then
 * registers a fixed list of handler names. Every call to those names arrives in one JsHandler,
 * which dispatches on the action string. Many actions start native screens, pickers or the camera,
 * and their results come back through onActivityResult. There, photos are compressed and uploaded,
 * and the resulting URL is pushed back into the page through javascript: calls such as returnPic1.
 * The fields imgPath, isSelectPic and selectPhotoFlag carry state from a pick request to its
 * result, and loadOne with isonRestart decides whether onResume reloads the page.
 */
package com.example.shimaostaff.view;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ck.internalcontrol.AppConfig;
import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.framehelper.gson.GsonHelper;
import com.ck.internalcontrol.ui.SelectPhotoDialog;
import com.ck.internalcontrol.utils.FileCheckUtils;
import com.ck.internalcontrol.utils.HttpUtilApp;
import com.ck.internalcontrol.utils.LogUtils;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.utils.UriUtil;
import com.ck.internalcontrol.utils.Util;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CreatBaoXiuActivity;
import com.example.shimaostaff.activity.CreateHeXinZGLSBillActivity;
import com.example.shimaostaff.activity.SendHeXinZGLSBillActivity;
import com.example.shimaostaff.bean.K2Bean;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.ckaddpage.bean.OpenTTBean;
import com.example.shimaostaff.ckaddpage.bean.OpenViewBean;
import com.example.shimaostaff.ckaddpage.bean.ShowSearchBean;
import com.example.shimaostaff.ckaddpage.pos.BuildingListActivity;
import com.example.shimaostaff.ckaddpage.ui.VerticalPDFViewActivity;
import com.example.shimaostaff.ckaddpage.utils.FileOpenUtil;
import com.example.shimaostaff.ckaddpage.utils.LocationManager;
import com.example.shimaostaff.ckaddpage.widget.OpenFileWebChromeClient;
import com.example.shimaostaff.creattousu.CreateTouSuActivity;
import com.example.shimaostaff.dialog.BottomShareDialog;
import com.example.shimaostaff.login.LoginActivity;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.FileCallBack;
import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;
import com.example.shimaostaff.opendoor.weight.DisplayUtil;
import com.example.shimaostaff.tools.FileUtils;
import com.example.shimaostaff.tools.Glide4Engine;
import com.example.shimaostaff.tools.ImageUtils;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.umeng.UMUtils;
import com.example.shimaostaff.xinhebill.billlist.XinHeListBillActivity;
import com.example.shimaostaff.xinhebill.desiredbill.XinHeDesiredBillActivity;
import com.example.shimaostaff.xinhebill.everyday.XinHeEveryDayBillActivity;
import com.example.shimaostaff.xinhebill.lsgz.XinHeLSGZBillActivity;
import com.example.shimaostaff.xinhebill.zgd.XinHeZGDBillActivity;
import com.google.gson.JsonSyntaxException;
import com.tamic.jswebview.browse.CallBackFunction;
import com.tamic.jswebview.browse.JsWeb.CustomWebViewClient;
import com.tamic.jswebview.browse.JsWeb.JsHandler;
import com.tamic.jswebview.view.ProgressBarWebView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Relies on BaseActivity for the setContentId and initViews hooks and for the showLoading,
 * dismissLoading and addSubscribe helpers called below.
 */
public class PublicWebActivity extends BaseActivity {
    private ProgressBarWebView mProgressBarWebView;

    /**
     * First URL loaded, read from the "webUrl" extra; it is also handed to
     * OpenFileWebChromeClient. It is null when the activity is started without that extra.
     */
    private String webUrl;

    @BindView(R.id.head_view)
    RelativeLayout headView;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;

    @BindView(R.id.headerTitle)
    TextView headerTitle;

    @BindView(R.id.backParent)
    RelativeLayout backParent;

    @BindView(R.id.iv_action)
    ImageView ivAction;

    @BindView(R.id.tv_action)
    TextView tv_action;

    /**
     * Optional headers from startWithHeader, used only for the initial loadUrl in initViews.
     */
    private Map<String, String> headers;

    /**
     * Chrome client whose public uploadMessage holds the pending file-chooser callback;
     * onActivityResult completes it for request codes 100 and 102 and then sets it to null so it
     * is answered only once.
     */
    private OpenFileWebChromeClient mOpenFileWebChromeClient;

    private BottomShareDialog dialog;

    /**
     * Absolute path of the image being handled. The camera methods set it before launching the
     * capture, and the gallery result sets it too. onActivityResult and upImg read it; upImg
     * compresses this path, not the Uri it is given.
     */
    private String imgPath;

    /**
     * Token read once in initViews and appended to the history page URL.
     */
    private String token;

    /**
     * Set when a getPic action opens the photo dialog; while it is true, onActivityResult sends
     * every result to the image branch and then clears it.
     */
    private boolean isSelectPic = false;

    /**
     * Becomes true on the first onPageFinished; until then onResume returns at once, so the resume
     * that follows creation never reloads.
     */
    private boolean loadOne = false;

    /**
     * Holds one of the RIGHT_ACTION_* values or HEXIN_REF; it decides what the right-hand title
     * icon does and whether onResume may reload after a leaflets round trip.
     */
    private String rightAction;

    public static final String RIGHT_ACTION_SHOW_SGAIXUAN = "show_action";

    public static final String RIGHT_ACTION_SHOW_HISTORY = "show_history";

    /**
     * Names passed to registerHandlers; OnHandler compares the incoming action string against
     * these same literals.
     */
    private ArrayList<String> mHandlerNames = new ArrayList<>();

    /**
     * 报修单信息
     */
    private String bxDkId;
    /**
     * Together with bxDkId and bxid, read only by the Transfer case of gotoHexinList, which
     * forwards them to SendHeXinZGLSBillActivity.
     */
    private String bxtaskId;
    private String bxid;
    private String title;
    /**
     * upDationDate and payType are read from the extras and returned unchanged in the result that
     * the onEventJson action sets.
     */
    private long upDationDate;
    private int payType;
    private String procInstId;
    /**
     * Set by the leaflets action so that returning from the rectification screen reloads the page
     * in onResume, then reset there.
     */
    private boolean isonRestart = false;

    /**
     * When rightAction equals this value, onResume skips the reload even after a leaflets round
     * trip.
     */
    public static final String HEXIN_REF = "hexin_ref";

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called with a non-Activity context, such as the one a
     * broadcast receiver gets; Android requires that flag when starting an activity from outside
     * an Activity.
     */
    public static void startFromRecevier(Context context, String url) {
        Intent intent = new Intent(context, PublicWebActivity.class);
        intent.putExtra("webUrl", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PublicWebActivity.class);
        intent.putExtra("webUrl", url);
        context.startActivity(intent);
    }

    /**
     * The map travels as a Serializable extra, and initViews casts it back to Map<String, String>,
     * so the caller must pass a serializable map such as a HashMap.
     */
    public static void startWithHeader(Context context, String url, Map<String, String> headers) {
        Intent intent = new Intent(context, PublicWebActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("header", (Serializable) headers);
        context.startActivity(intent);
    }

    /**
     * rightAction selects the title-bar icon set up in initViews: RIGHT_ACTION_SHOW_SGAIXUAN,
     * RIGHT_ACTION_SHOW_HISTORY or HEXIN_REF.
     */
    public static void start(Context context, String url, String rightAction) {
        Intent intent = new Intent(context, PublicWebActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("rightAction", rightAction);
        context.startActivity(intent);
    }

    /**
     * procInstId is used only to build the history page URL when rightAction is
     * RIGHT_ACTION_SHOW_HISTORY.
     */
    public static void start(Context context, String url, String rightAction, String procInstId) {
        Intent intent = new Intent(context, PublicWebActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("rightAction", rightAction);
        intent.putExtra("procInstId", procInstId);
        context.startActivity(intent);
    }

    /**
     * The three bx ids are forwarded by gotoHexinList when the page asks for the Transfer list.
     */
    public static void start(Context context, String url, String rightAction, String bxDkId, String bxtaskId, String bxid) {
        Intent intent = new Intent(context, PublicWebActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("rightAction", rightAction);
        intent.putExtra("bxDkId", bxDkId);
        intent.putExtra("bxtaskId", bxtaskId);
        intent.putExtra("bxid", bxid);
        context.startActivity(intent);
    }

    @Override
    protected int setContentId() {
        return  R.layout.activity_web;
    }
    @Override
    protected void initViews() {
        AndroidWorkaround.assistActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            webUrl = bundle.getString("webUrl");
            rightAction = bundle.getString("rightAction");
            procInstId = bundle.getString("procInstId");

            headers = (Map<String, String>) bundle.getSerializable("header");
            bxDkId = bundle.getString("bxDkId");
            bxtaskId = bundle.getString("bxtaskId");
            bxid = bundle.getString("bxid");
            // None of the starters in this class put payType, upDationDate or title; getInt and
            // getLong return 0 and getString returns null when the key is absent.
            payType=bundle.getInt("payType");
            upDationDate=bundle.getLong("upDationDate");
            title=bundle.getString("title");

        }
        // This click and onBackPressed are the two paths that clear Consts.isContent, the shared
        // flag raised below for the Consts.matterNew page.
        backParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Consts.isContent =false;
                Log.i("TAG", " Tab页面是不是 onClick:  1115  backParent "+ Consts.isContent);

                finish();
            }
        });
        // Only when the start URL is the Consts.matterNew page does the activity record the
        // ITreporting event and raise Consts.isContent.
        if(Consts.matterNew.equals(webUrl)){
            //代办
            UMUtils.onEvent(this, "ITreporting");
            Consts.isContent =true;
            Log.i("TAG", " Tab页面是不是 onClick:  1115 "+ Consts.isContent);

        }
        token = SPUtil.getString(this, "UserToken", "");
        // The text action only becomes visible once onPageFinished sees the URL
        // Constants.toutuoguize. Tapping it loads Constants.toutuoguizeJumpUrl in the same
        // WebView.
        tv_action.setOnClickListener(v -> {
            String js = Constants.toutuoguizeJumpUrl;
            mProgressBarWebView.loadUrl(js);
        });

        // The filter icon widens itself to 70dp by changing its layout params in place. Its click
        // calls the page's own showScreen() function.
        if (TextUtils.equals(rightAction, RIGHT_ACTION_SHOW_SGAIXUAN))
        {
            ivAction.setVisibility(View.VISIBLE);
            ivAction.setImageResource(R.drawable.ic_right_shaixuan);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivAction.getLayoutParams();
            lp.width = DisplayUtil.dp2px(this, 70);
            ivAction.setOnClickListener(v -> {
                String js = "javascript:showScreen()";
                mProgressBarWebView.loadUrl(js);
            });

        }
        else if (TextUtils.equals(rightAction, RIGHT_ACTION_SHOW_HISTORY))
        {
            ivAction.setVisibility(View.VISIBLE);
            ivAction.setImageResource(R.drawable.lishi);
            // Opens the history page in this WebView, for example base +
            // "h5-ext/warning.html#/history?token=T&procInstId=P". A null procInstId is joined
            // into the URL as the text "null".
            ivAction.setOnClickListener(v -> {
                String js = Consts.commonBaseUrl+"h5-ext/warning.html#/history?token="+token+"&procInstId="+procInstId;
                mProgressBarWebView.loadUrl(js);
            });
        }

        mProgressBarWebView = (ProgressBarWebView) findViewById(R.id.webview);
        // Turns on DOM storage for page scripts and an app cache of 1024 * 1024 * 8 = 8,388,608
        // bytes in the app's cache directory, and allows file access.
        WebSettings ws = mProgressBarWebView.getWebView().getSettings();
        ws.setDomStorageEnabled(true);
        ws.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachDir = this.getApplicationContext().getCacheDir().getAbsolutePath();
        ws.setAppCachePath(appCachDir);
        ws.setAllowFileAccess(true);
        ws.setAppCacheEnabled(true);
        mProgressBarWebView.setWebViewClient(new CustomWebViewClient(mProgressBarWebView.getWebView()) {
            @Override
            public String onPageError(String url) {
                return "";
            }

            @Override
            public Map<String, String> onPageHeaders(String url) {
                return null;
            }

            // Runs after each finished page load, including later navigations inside the WebView.
            // It copies the page title to both the activity and the header, shows the rule action
            // only on Constants.toutuoguize, and marks loadOne.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setTitle(view.getTitle());
                headerTitle.setText(view.getTitle());
                if (Constants.toutuoguize.equals(url)) {
                    tv_action.setVisibility(View.VISIBLE);
                } else {
                    tv_action.setVisibility(View.GONE);
                }
                loadOne = true;
                if (Constants.toutuoguize.equals(url)) {

                    tv_action.setVisibility(View.VISIBLE);
                } else {

                    tv_action.setVisibility(View.GONE);
                }
            }

        });

        // An explicit title extra is shown only until the first onPageFinished, which replaces
        // headerTitle with the page's own title.
        if(StringUtil.isNotEmpty(title)){
            headerTitle.setText(title);
        }
        // The chrome client drives the progress bar and keeps the file-chooser callback that
        // onActivityResult later completes.
        mOpenFileWebChromeClient = new OpenFileWebChromeClient(this,
                mProgressBarWebView.getProgressBar(),webUrl);
        mProgressBarWebView.setWebChromeClient(mOpenFileWebChromeClient);

        //有header时带header加载
        if (headers != null) {
            mProgressBarWebView.loadUrl(webUrl, headers);
        } else {
            mProgressBarWebView.loadUrl(webUrl);
        }

        // Each name added here must match a branch in OnHandler below; returnPic and
        // returnK2AccountInfo are also the page functions this activity calls back through
        // loadUrl.
        mHandlerNames.add("htmlJumpToApp");
        mHandlerNames.add("gotoLogin");
        mHandlerNames.add("back");
        mHandlerNames.add("startScanner");
        mHandlerNames.add("setTitle");
        mHandlerNames.add("openView");
        mHandlerNames.add("backPosHome");
        mHandlerNames.add("showSearch");
        mHandlerNames.add("showBill");
        mHandlerNames.add("showHistory");
        mHandlerNames.add("makePhoneCall");
        mHandlerNames.add("askLocation");
        mHandlerNames.add("billShowWx");
        mHandlerNames.add("onEvent"); //设置埋点参数
        mHandlerNames.add("onEventJson"); //设置埋点参数
        mHandlerNames.add("pointEvent"); //设置埋点参数
        mHandlerNames.add("downloadFile"); //下载文件
        mHandlerNames.add("toOrderList"); //合心工单列表
        mHandlerNames.add("leaflets"); //创建整改工单
        mHandlerNames.add("getPic1"); //合心

        mHandlerNames.add("getPic2"); //合心
        mHandlerNames.add("getPic3"); //合心

        mHandlerNames.add("returnPic1"); //合心
        mHandlerNames.add("returnPic2"); //合心
        mHandlerNames.add("returnPic3"); //合心

        mHandlerNames.add("getK2AccountInfo"); //k2获取登录帐号
        mHandlerNames.add("returnK2AccountInfo"); //k2获取登录帐号
        mHandlerNames.add("openBillByType"); //打开指定类型工单

        // Every registered action arrives here with its raw payload string. The first if/else
        // chain covers htmlJumpToApp, openBillByType and onEventJson. The independent ifs after it
        // handle the rest. Only an empty openBillByType type and getK2AccountInfo return early.
        mProgressBarWebView.registerHandlers(mHandlerNames, new JsHandler() {
            @Override
            public void OnHandler(String action, String jsondata, CallBackFunction callBack) {
                LogUtils.i( action+ "OnHandler: " + jsondata);
                Log.i( action, "OnHandler: eeeeeeeee  " + jsondata);
                // htmlJumpToApp is accepted but does nothing.
                if (action.equals("htmlJumpToApp")) {

                } else if (action.equals("openBillByType")) {
                    try {
                        // The payload is parsed with fastjson, whose getString returns null for
                        // absent keys. Any exception in this block, including malformed JSON, ends
                        // in the catch toast that echoes the payload.
                        JSONObject jsonObject = JSON.parseObject(jsondata);
                        String type=jsonObject.getString("type");
                        String visitOrderId=jsonObject.getString("visitOrderId");
                        String bx_dk=jsonObject.getString("bx_dk");
                        String bx_dk_id = jsonObject.getString("bx_dk_id");
                        String bx_mobile = jsonObject.getString("bx_mobile");
                        String bx_user = jsonObject.getString("bx_user");
                        String dk_code = jsonObject.getString("dk_code");
                        String ts_mobile = jsonObject.getString("ts_mobile");
                        String ts_user = jsonObject.getString("ts_user");

                        String ts_dk = jsonObject.getString("ts_dk");
                        String ts_dk_id = jsonObject.getString("ts_dk_id");
                        String bxID = jsonObject.getString("ID_");
                        String bxProInstId = jsonObject.getString("proc_inst_id_");//流程实例id
                        String tsProInstId = jsonObject.getString("F_ts_code");
                        String bx_cate_lv1 = jsonObject.getString("bx_cate_lv1");
                        String bx_code = jsonObject.getString("bx_code");
                        String taskNodeId = jsonObject.getString("taskNodeId");
                        String F_ts_dk_id = jsonObject.getString("F_ts_dk_id");
                        String taskId = jsonObject.getString("taskId");

                        // For example, type "gotoTS" opens CreateTouSuActivity with the ts_*
                        // fields and dk_code, while an unknown type such as "X" only shows a toast
                        // with the raw payload.
                        if (StringUtil.isEmpty(type)) {
                            ToastUtil.show("参数错误 " + jsondata);
                            return;
                        } else if ("gotoBX".equals(type)) {
                            Intent intent = new Intent(PublicWebActivity.this, CreatBaoXiuActivity.class);
                            intent.putExtra("title", "创建-报修工单");
                            intent.putExtra("visitOrderId", visitOrderId);
                            intent.putExtra("bx_dk", bx_dk);
                            intent.putExtra("bx_dk_id", bx_dk_id);
                            intent.putExtra("bx_mobile", bx_mobile);
                            intent.putExtra("bx_user", bx_user);
                            intent.putExtra("dk_code", dk_code);
                            startActivity(intent);
                        } else if ("gotoTS".equals(type)) {
                            Intent intent = new Intent(PublicWebActivity.this, CreateTouSuActivity.class);
                            intent.putExtra("title", "客户投诉");
                            intent.putExtra("visitOrderId", visitOrderId);
                            intent.putExtra("ts_mobile", ts_mobile);
                            intent.putExtra("ts_user", ts_user);
                            intent.putExtra("ts_dk", ts_dk);
                            intent.putExtra("ts_dk_id", ts_dk_id);
                            intent.putExtra("dk_code", dk_code);
                            startActivity(intent);
                        } else if ("BXDetail".equals(type)) {
                            // Builds, for example, ticketHtmlUrl +
                            // "repair/commonDetail?id=I&proInstId=P&userToken=T". A fixed category
                            // value switches the page to run/runOrder. A missing bx_cate_lv1
                            // throws inside the try and ends in the parameter-error toast.
                            String ticketHtmlUrl = Constants.ticketHtmlUrl + "repair/commonDetail";
                            if (bx_cate_lv1.equals("跑腿服务")) {
                                ticketHtmlUrl = Constants.ticketHtmlUrl + "run/runOrder";
                            }

                            Uri.Builder uriBuilder = Uri.parse(ticketHtmlUrl).buildUpon();
                            uriBuilder.appendQueryParameter("id", bxID);
                            uriBuilder.appendQueryParameter("proInstId", bxProInstId);
                            uriBuilder.appendQueryParameter("userToken", MyApplication.get().userToken());
                            PaiGongDanDBWebActivity.start(PublicWebActivity.this, uriBuilder.toString(), bx_code, "customer_repair_flow");
                        } else if ("TSDetail".equals(type)) {

                            // houseFlag is passed as 0, so tsDetail always picks the residential
                            // variant of each page, and F_ts_code becomes the code shown by
                            // PaiGongDanDBWebActivity.
                            tsDetail(taskNodeId, 0, F_ts_dk_id, taskId, bxProInstId, tsProInstId);
                        } else {
                            ToastUtil.show("详情参数=== " + jsondata);
                        }

                    } catch (Exception e) {
                        ToastUtil.show("参数错误 " + jsondata);
                    }
                } else if (action.equals("onEventJson")) {
                    // Sends result code 99 carrying the raw JSON plus payType and upDationDate,
                    // then closes. A caller sees this result only if it started the activity for a
                    // result.
                    Intent intent=new Intent();
                    intent.putExtra("json",jsondata);
                    intent.putExtra("payType",payType);
                    intent.putExtra("upDationDate",upDationDate);
                    setResult(99,intent);
                    finish();
                }


                if (action.equals("downloadFile")) {
                    downloadFile(jsondata);
                }
                // An empty payload closes the screen. Any other payload is treated as a download
                // URL, and the screen stays open.
                if (action.equals("back")) {
                    if (StringUtil.isEmpty(jsondata)) {
                        finish();
                    } else {
                        downloadFile(jsondata);
                    }
                }

                if (action.equals("pointEvent")) {
                    try {

                        // If params prints as "{}" or as two characters or fewer, only the event
                        // id is sent. Otherwise params such as {"page":"home"} are read into a Map
                        // and sent as event attributes.
                        OpenTTBean ttBean = GsonHelper.fromJson(jsondata, OpenTTBean.class);

                        if ("{}".equals(ttBean.getParams().toString()) || ttBean.getParams().toString().length() <= 2) {
                            UMUtils.onEvent(PublicWebActivity.this, ttBean.getEventId());


                        } else {
                            Map paramsMap = GsonHelper.fromJson(ttBean.getParams().toString(), Map.class);
                            UMUtils.onEventObject(PublicWebActivity.this, ttBean.getEventId(), paramsMap);

                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                }

                // The getPic number becomes the camera request code, or selectPhotoFlag for the
                // gallery, and later selects which returnPicN page function receives the upload
                // result.
                if (action.equals("getPic1")) {
                    isSelectPic = true;
                    showPhotoDialog(1);

                }
                if (action.equals("getPic2")) {
                    isSelectPic = true;
                    showPhotoDialog(2);

                }

                // The payload is the account id; the return skips every remaining action check.
                if (action.equals("getK2AccountInfo")) {

                    getk2Accout(jsondata);
                    return;
                }

                if (action.equals("getPic3")) {
                    isSelectPic = true;
                    showPhotoDialog(3);
                }

                if (action.equals("leaflets")) {
                    // Setting isonRestart makes onResume reload the page after the rectification
                    // screen closes, unless rightAction is HEXIN_REF.
                    isonRestart = true;
                    Intent intent = new Intent(PublicWebActivity.this, CreateHeXinZGLSBillActivity.class);
                    intent.putExtra("title", "创建-整改工单");
                    intent.putExtra("msg", jsondata);
                    PublicWebActivity.this.startActivity(intent);
                }
                if (action.equals("toOrderList")) {


                    // The payload names the bill list to open, for example "daily" or "Transfer";
                    // see gotoHexinList.
                    gotoHexinList(jsondata);
                }

                if (action.equals("gotoLogin")) {
                    ToastUtil.show("账户已过期，请重新登录");
                    // This screen finishes first. The login screen is then started from the
                    // application context, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
                    // required; CLEAR_TOP removes activities above an existing LoginActivity in
                    // that task.
                    finish();
                    Intent intent = new Intent(MyApplication.get().getApplicationContext(), LoginActivity.class);

                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.get().getApplicationContext().startActivity(intent);

                }
                if (action.equals("startScanner")) {
                    UMUtils.onEvent(PublicWebActivity.this, "miniPosScan");
                    SimpleScannerActivity.goToForResult(PublicWebActivity.this, "type_for_pos");
                }
                if (action.equals("setTitle")) {
                    // Shows the payload as given; String.valueOf turns a null payload into the
                    // text "null".
                    headerTitle.setText(String.valueOf(jsondata));
                }
                if (action.equals("openView")) {
                    try {

                        // URLs ending in ".pdf" (case-sensitive, so ".PDF" takes the web branch)
                        // open in VerticalPDFViewActivity on API 21 and above, after a storage
                        // permission request on API 23 and above. Below API 21 they go to
                        // FileOpenUtil. Other URLs open in a new PublicWebActivity.
                        OpenViewBean bean = GsonHelper.fromJson(jsondata, OpenViewBean.class);
                        if (bean != null) {
                            if (bean.getUrl().endsWith(".pdf")) {
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        RxPermissions rxPermissions = new RxPermissions(PublicWebActivity.this); // where this is an Activity instance
                                        rxPermissions.setLogging(true);
                                        Disposable subscribe = rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .subscribe((Boolean aBoolean) -> {
                                                    if (!aBoolean) {
                                                        ToastUtil.show("请先授予相关权限");
                                                        return;
                                                    }


                                                });
                                        addSubscribe(subscribe);
                                    }
                                    VerticalPDFViewActivity.start(PublicWebActivity.this, bean.getUrl(), bean.getTitle());
                                } else {
                                    FileOpenUtil.openFile(PublicWebActivity.this, bean.getUrl());
                                }


                            } else {
                                PublicWebActivity.start(PublicWebActivity.this, bean.getUrl());
                            }

                        }

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }


                }

                if (action.equals("showSearch")) {
                    try {

                        // Show 0 hides the right icon. Any other value turns it into a search
                        // button that reads the token at click time and opens bean.getUrl() +
                        // "?token=" + token in a new PublicWebActivity.
                        ShowSearchBean bean = GsonHelper.fromJson(jsondata, ShowSearchBean.class);
                        if (bean != null) {
                            if (bean.getShow() == 0) {
                                ivAction.setVisibility(View.GONE);
                            } else {
                                ivAction.setVisibility(View.VISIBLE);
                                ivAction.setImageResource(R.drawable.ic_search_white);
                                ivAction.setOnClickListener(v -> {
                                    String token = SPUtil.getString(PublicWebActivity.this, "UserToken", "");
                                    PublicWebActivity.start(PublicWebActivity.this, bean.getUrl() + "?token=" + token);
                                });
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }


                }

                // Opens BuildingListActivity without finishing this screen, so back returns here.
                if (action.equals("backPosHome")) {
                    Intent intent = new Intent(PublicWebActivity.this, BuildingListActivity.class);
                    startActivity(intent);
                }
                if (action.equals("showHistory")) {
                    // Only the exact payload "1" shows the right icon; "0", "true" or null hide
                    // it. The click action stays whatever initViews or showSearch last set.
                    if (TextUtils.equals(jsondata, "1")) {
                        ivAction.setVisibility(View.VISIBLE);
                    } else {
                        ivAction.setVisibility(View.GONE);
                    }
                }
                if (action.equals("makePhoneCall")) {
                    try {
                        // ACTION_DIAL only fills in the dialer, for example with "tel:12345", so
                        // no call is placed and no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri
                                .parse("tel:" + jsondata);
                        intent.setData(data);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                if (action.equals("askLocation")) {
                    // The address from LocationManager is passed back to the page's
                    // respondsLocation function.
                    LocationManager.getInstance().start(PublicWebActivity.this, new LocationManager.OnAddressListener() {
                        @Override
                        public void onLocation(String address) {
                            String js = "javascript:respondsLocation('" + address + "')";
                            mProgressBarWebView.loadUrl(js);
                        }
                    });

                }

                if (action.equals("billShowWx")) {
                    UMUtils.onEvent(PublicWebActivity.this, "miniPosCallable");
                    // The payload is the order id used to build the mini program page path in
                    // launchWXMini.
                    launchWXMini(String.valueOf(jsondata));
                }

                if (action.equals("onEvent")) {
                    String eventId = jsondata;
                    // "miniPosCode" is recorded as a bare event. Every other id gets the current
                    // user name attached under "account".
                    if (TextUtils.equals(eventId, "miniPosCode")) {
                        UMUtils.onEvent(PublicWebActivity.this, eventId);
                    } else {
                        String userName = MyApplication.get().userName();
                        UMUtils.onEventObject(PublicWebActivity.this, eventId, UMUtils.createMap("account", userName));
                    }
                }


            }
        });

    }

    /**
     * 小程序账单链接
     *
     * @param orderId
     */
    public void launchWXMini(String orderId) {
        // The target path is the configured share path plus the URL-encoded order id. The method
        // returns with a toast before building anything if the messaging app is not installed.
        String path = AppConfig.getWXMiniSharePath() + Util.toURLEncoded(orderId);
        // 将该app注册到微信
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxapi.registerApp("YOUR_WX_APP_ID");
        if (!wxapi.isWXAppInstalled()) {
            ToastUtil.show("抱歉，您尚未安装微信！");
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        // changeDebugTag derives this type from Consts.commonBaseUrl.
        miniProgramObj.miniprogramType = changeDebugTag();// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = AppConfig.WXMiniId;     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "账单";                    // 小程序消息title
        msg.description = "移动pos催缴";               // 小程序消息desc

        // The thumbnail is a screenshot of this activity, converted to bytes by ImageUtils.
        Bitmap bmp = ImageUtils.getActivityShotBitmap(this);
        msg.thumbData = ImageUtils.bmpToByteArray(bmp);  // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is the current thread's CPU time in milliseconds and only labels
        // this request.
        req.transaction = String.valueOf(SystemClock.currentThreadTimeMillis());
        req.message = msg;
        // WXSceneSession sends the card into a chat that the user picks.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        wxapi.sendReq(req);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (isSelectPic) {

            if (resultCode == RESULT_OK) {
                // Codes 1 to 3 come from takePhoto, takePhoto2 and takePhoto3, which wrote the
                // photo to imgPath. A cancelled capture uploads nothing but still clears
                // isSelectPic below.
                if (requestCode == 1) {
                    File outPutFile = new File(imgPath);
                    outputUri = Uri.fromFile(outPutFile);
                    upImg(outputUri, 1);
                }
                if (requestCode == 2) {
                    File outPutFile = new File(imgPath);
                    outputUri = Uri.fromFile(outPutFile);
                    upImg(outputUri, 2);
                }
                if (requestCode == 3) {
                    File outPutFile = new File(imgPath);
                    outputUri = Uri.fromFile(outPutFile);
                    upImg(outputUri, 3);
                }

                // Code 150 is the gallery result. The first Uri is turned into a file path and
                // stored in imgPath, because upImg compresses imgPath; selectPhotoFlag recalls
                // which getPic slot asked.
                if (requestCode == 150) {
                    if (data != null) {

                        List<Uri> uriList = Matisse.obtainResult(data);
                        if (!uriList.isEmpty()) {
                            String url = UriUtil.GetPath(uriList.get(0), this);
                            imgPath = url;
                            File outPutFile = new File(url);
                            outputUri = Uri.fromFile(outPutFile);
                            upImg(outputUri, selectPhotoFlag);


                        }

                    }

                }
            }
            isSelectPic = false;
            return;
        }
        if (requestCode == 0x100 && resultCode == 0x101) {
            // A result with no data gives "" and calls handleScanResult(""). A result such as a"b
            // is passed as the literal "a\"b".
            String result = "";
            if (data != null) {
                result = data.getStringExtra("result");
            }
            // 以JS字符串字面量传入，避免扫码内容被当作脚本执行
            String js = "javascript:handleScanResult(" + JSON.toJSONString(result) + ")";
            mProgressBarWebView.loadUrl(js);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == 100) {
                // parseResult yields the chosen Uris, or null on cancel. Either is delivered, so
                // the page's file input gets its answer. The callback is then nulled so it is used
                // only once.
                if (null == mOpenFileWebChromeClient.uploadMessage)
                    return;
                mOpenFileWebChromeClient.uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                mOpenFileWebChromeClient.uploadMessage = null;
            } else if (requestCode == 102) {
                // Code 102 comes from takePhotoTow; the PNG it wrote at imgPath is handed to the
                // page's file input as a single file Uri.
                ValueCallback<Uri[]> valueCallback = mOpenFileWebChromeClient.uploadMessage;
                if (mOpenFileWebChromeClient.uploadMessage != null) {
                     if(TextUtils.isEmpty(imgPath)){
                         return;
                     }
                     if(!new File(imgPath).exists()){
                         return;
                     }
                    Uri uri = Uri.fromFile(new File(imgPath));

                    Uri[] uris = new Uri[]{uri};
                    mOpenFileWebChromeClient.uploadMessage.onReceiveValue(uris);
                    mOpenFileWebChromeClient.uploadMessage = null;
                } else {
                    Toast.makeText(getBaseContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // loadOne blocks the resume that follows creation. After that, a reload happens only once
        // per leaflets round trip, because isonRestart is reset before reloading.
        if (!loadOne) {
            return;
        }
        if (isonRestart) {
            isonRestart = false;
            if (mProgressBarWebView != null) {
                if (!HEXIN_REF.equals(rightAction)) {
                    mProgressBarWebView.getWebView().reload();
                }

            }

        }
    }


    @Override
    public void onBackPressed() {
        // Steps back through the WebView's history first; only on the first page does back clear
        // Consts.isContent and close the screen.
        if (mProgressBarWebView.getWebView().canGoBack())
            mProgressBarWebView.getWebView().goBack();
        else {
            Consts.isContent =false;
            Log.i("TAG", " Tab页面是不是 onClick:  1114 onBackPressed "+ Consts.isContent);

            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        Log.i("TAG", " Tab页面是不是 onClick:  1113 "+ Consts.isContent);

        super.onStop();
    }

    @Override
    public void onDestroy() {
            Log.i("TAG", " Tab页面是不是 onClick:  1112 "+ Consts.isContent);


        // Cookies are cleared before destroy because removeAllCookie reads the WebView's context.
        removeAllCookie();
        mProgressBarWebView.getWebView().destroy();
        super.onDestroy();
    }

    /**
     * For example, a base URL containing "uat" or "test" yields 2, and any other base URL yields
     * 0; 1 is never returned.
     */
    private static int changeDebugTag() {
        int i = 0;
        if (Consts.commonBaseUrl.contains("test")) {
            i = 2;

        } else if (Consts.commonBaseUrl.contains("uat")) {
            i = 2;
        }

        return i;
    }

    /**
     * Saves the file named by the URL's last path segment under FileUtils.getSdPath() and shows
     * the saved path in a toast. On API 23 and above it first starts a storage permission request.
     */
    public void downloadFile(String mUrl) {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(PublicWebActivity.this); // where this is an Activity instance
            rxPermissions.setLogging(true);
            Disposable subscribe = rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe((Boolean aBoolean) -> {
                        if (!aBoolean) {
                            ToastUtil.show("请先授予相关权限");
                            return;
                        }


                    });
            addSubscribe(subscribe);

        }

        String outFilePath = FileUtils.getSdPath();
        String outFileName;
        // A null URL, an empty URL or one shorter than three characters is ignored before any
        // request is made.
        if (StringUtil.isEmpty(mUrl) || mUrl.length() < 3) {
            return;
        }
        String[] strings = mUrl.split("/");
        outFileName = strings[strings.length - 1];

        if (StringUtil.isNotEmpty(mUrl) && StringUtil.isNotEmpty(outFilePath)) {
            // The loading view is dismissed in both callbacks. They post to the UI thread first
            // because they touch views. An empty response string counts as a failure.
            showLoading(false);
            RequestData.getRequestFile(mUrl, new FileCallBack(outFilePath, outFileName) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    runOnUiThread(() -> {
                        dismissLoading();
                        ToastUtil.show("网络错误，请重试");

                    });

                }

                @Override
                public void onResponse(String response) {
                    runOnUiThread(() -> {
                        dismissLoading();
                        if (StringUtil.isEmpty(response)) {
                            ToastUtil.show("网络错误，请重试");
                        } else {
                            ToastUtil.show("下载成功，文件地址：" + response);
                        }
                    });

                }
            });
        }


    }

    private void gotoHexinList(String where) {
        // Matching is case-sensitive, apart from the two rectification spellings. Every list gets
        // KeHuFalg 0 and type "h5", and an unknown value opens nothing.
        switch (where) {
            case "repair":
                //报修
                Bundle bundle = new Bundle();
                bundle.putInt("KeHuFalg", 0);
                bundle.putString("type", "h5");
                readyGo(XinHeListBillActivity.class, bundle);
                break;
            case "Rectification":
            case "rectification":
                // 整改工单
                Bundle bundle2 = new Bundle();
                bundle2.putInt("KeHuFalg", 0);
                bundle2.putString("type", "h5");
                readyGo(XinHeZGDBillActivity.class, bundle2);
                break;
            case "demand":
                //服务
                Bundle bundle3 = new Bundle();
                bundle3.putInt("KeHuFalg", 0);
                bundle3.putString("type", "h5");

                readyGo(XinHeDesiredBillActivity.class, bundle3);
                break;
            case "temporary":
                //临时工单
                Bundle bundle4 = new Bundle();
                bundle4.putInt("KeHuFalg", 0);
                bundle4.putString("type", "h5");
                readyGo(XinHeLSGZBillActivity.class, bundle4);
                break;
            case "daily":
                //日常
                Bundle bundle5 = new Bundle();
                bundle5.putInt("KeHuFalg", 0);
                bundle5.putString("type", "h5");
                readyGo(XinHeEveryDayBillActivity.class, bundle5);
                break;
            case "Transfer":
                //转派
                Bundle bundle6 = new Bundle();
                bundle6.putInt("KeHuFalg", 0);
                bundle6.putString("type", "h5");
                bundle6.putString("Transfer", "Transfer");
                bundle6.putString("diKuaiId", bxDkId);
                bundle6.putString("taskId", bxtaskId);
                bundle6.putString("ztType", "zp");
                bundle6.putString("id", bxid);
                readyGo(SendHeXinZGLSBillActivity.class, bundle6);
                finish();
                break;

            default:

                break;
        }
    }

    /**
     * 通过类名启动Activity，并且传递参数,带title参数
     */
    private void readyGo(Class<?> cls, String title, String typeName, String visitOrderId) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("title", title);
        intent.putExtra("visitOrderId", visitOrderId);
        startActivity(intent);
    }

    /**
     * 通过类名启动Activity，并且传递参数
     */
    protected void readyGo(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }


    /**
     * The flag from getPic1 to getPic3 picks the matching camera method and request code. The
     * gallery option passes the flag to chooseImage, because that result always returns under 150.
     */
    public void showPhotoDialog(int flag) {

        SelectPhotoDialog photoDialog = new SelectPhotoDialog(this);
        photoDialog.setOnSelecPhotoListener(new SelectPhotoDialog.OnSelecPhotoListener() {

            @Override
            public void onSelectCamera() {

                if (1 == flag) {
                    takePhoto();
                } else if (2 == flag) {
                    takePhoto2();
                } else if (3 == flag) {
                    takePhoto3();
                }

            }

            @Override
            public void onSelectPhoto() {
                chooseImage(flag);
            }

            @Override
            public void onCancel() {

            }
        });
        photoDialog.show();
    }

    public void takePhoto() {
        // imgPath is set before launching the camera so that onActivityResult can find the file
        // under request code 1. FileCheckUtils returns the capture intent that is started, built
        // with that file.
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File fileUri = FileCheckUtils.takePhotoPath(PublicWebActivity.this);
        imgPath = fileUri.getAbsolutePath();
        takeIntent = FileCheckUtils.takePhoto(PublicWebActivity.this, takeIntent,
                fileUri);
        startActivityForResult(takeIntent, 1);
    }

    public void takePhoto2() {
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File fileUri = FileCheckUtils.takePhotoPath(PublicWebActivity.this);
        imgPath = fileUri.getAbsolutePath();
        takeIntent = FileCheckUtils.takePhoto(PublicWebActivity.this, takeIntent,
                fileUri);
        startActivityForResult(takeIntent, 2);
    }

    /**
     * Writes a PNG path and uses request code 102, whose result goes to the WebView file chooser
     * rather than to upImg.
     */
    public void takePhotoTow() {
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File fileUri = FileCheckUtils.takePhotoPathPNG(PublicWebActivity.this);
        imgPath = fileUri.getAbsolutePath();
        takeIntent = FileCheckUtils.takePhoto(PublicWebActivity.this, takeIntent,
                fileUri);
        startActivityForResult(takeIntent, 102);
    }

    public void takePhoto3() {
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File fileUri = FileCheckUtils.takePhotoPath(PublicWebActivity.this);
        imgPath = fileUri.getAbsolutePath();
        takeIntent = FileCheckUtils.takePhoto(PublicWebActivity.this, takeIntent,
                fileUri);
        startActivityForResult(takeIntent, 3);
    }

    /**
     * Last file Uri built in onActivityResult. Inside upImg, the parameter of the same name hides
     * this field.
     */
    private Uri outputUri;
    /**
     * Slot number saved by chooseImage and read when the gallery result arrives under request code
     * 150.
     */
    private int selectPhotoFlag;
    /**
     * Luban compresses the file at imgPath into the cache directory. Files up to 100 KB are left
     * as they are, and empty paths and .gif files are kept out of compression. Success uploads the
     * compressed file; an error uploads the original bytes read through the outputUri parameter.
     * Both send the result to the returnPic function for tag.
     */
    public void upImg(final Uri outputUri, final int tag) {

        Luban.with(PublicWebActivity.this).load(imgPath).ignoreBy(100).setTargetDir(FileUtils.getCachePath(this))
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // Both upload paths send one multipart part named "file" with the filename
                // testImage.jpeg. They authorise it with a Bearer token read from the SP_PEOPLE
                // preferences.
                SharedPreferences sharedPreferences = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
                final String UserToken = sharedPreferences.getString("UserToken", "");
                final MediaType MEDIA_TYPE= MediaType.parse("multipart/form-data");
                byte[] fileByte = readFile(file);
                RequestBody fileBody = RequestBody.create(MEDIA_TYPE, fileByte);
                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", "testImage.jpeg", fileBody)
                        .build();
                Request request = new Request.Builder()
                        .url(Constants.upload)
                        .addHeader("ContentType", "multipart/form-data")
                        .addHeader("Authorization", "Bearer " + UserToken)
                        .post(requestBody)
                        .build();
                // OkHttp runs the callbacks on a background thread; onFailure does nothing, so the
                // page is not called back.
                HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responsestr = response.body().string();
                        try {

                            // The response's "value" is itself a JSON string and is parsed a
                            // second time. For example, filePath "img/a.jpg" becomes commonBaseUrl
                            // + "media/img/a.jpg".
                            String string = JSON.parseObject(responsestr).getString("value");
                            JSONObject jsonObject=JSON.parseObject(string);
                            final String fileId = Consts.commonBaseUrl + "media/" + jsonObject.getString("filePath");

                            // WebView calls must run on the UI thread, hence the hop before
                            // loadUrl.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    switch (tag){
                                        case 1:

                                            mProgressBarWebView.loadUrl("javascript: returnPic1('"
                                                    + fileId + "')");
                                            break;
                                        case 2:
                                            mProgressBarWebView.loadUrl("javascript: returnPic2('"
                                                    + fileId + "')");
                                            break;
                                        // Slot 3 is given the whole value object as text rather
                                        // than the built media URL.
                                        case 3:
                                            mProgressBarWebView.loadUrl("javascript: returnPic3('"
                                                    + jsonObject + "')");
                                            break;
                                    }

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
            }

            @Override
            public void onError(Throwable e) {

                SharedPreferences sharedPreferences = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
                final String UserToken = sharedPreferences.getString("UserToken", "");
                final MediaType MEDIA_TYPE = MediaType.parse("multipart/form-data");
                // Fallback when compression fails: the original content is read through the
                // content resolver and uploaded the same way.
                RequestBody fileBody = RequestBody.create(MEDIA_TYPE, getBytes(getApplicationContext(), outputUri));
                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", "testImage.jpeg", fileBody)
                        .build();
                Request request = new Request.Builder()
                        .url(Constants.upload)
                        .addHeader("ContentType", "multipart/form-data")
                        .addHeader("Authorization", "Bearer " + UserToken)
                        .post(requestBody)
                        .build();
                HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responsestr = response.body().string();
                        try {
                            String string = JSON.parseObject(responsestr).getString("value");
                            JSONObject jsonObject=JSON.parseObject(string);
                            final String fileId = Consts.commonBaseUrl + "media/" + jsonObject.getString("filePath");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    switch (tag){
                                        case 1:

                                            mProgressBarWebView.loadUrl("javascript: returnPic1('"
                                                    + fileId + "')");
                                            break;
                                        case 2:
                                            mProgressBarWebView.loadUrl("javascript: returnPic2('"
                                                    + fileId + "')");
                                            break;
                                        case 3:
                                            mProgressBarWebView.loadUrl("javascript: returnPic3('"
                                                    + jsonObject + "')");
                                            break;
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).launch();

    }

    /**
     * Returns null when the stream cannot be opened or reading fails. openInputStream throws
     * FileNotFoundException, which the IOException catch covers.
     */
    public static byte[] getBytes(Context context, Uri fileUri){
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(fileUri);
            if(inputStream == null) return  null;
            return  getBytes(inputStream);
        }catch (IOException ex){
            return  null;
        }
    }
    /**
     * Copies the stream in 1024-byte chunks until read returns -1. For example, 2500 bytes arrive
     * as 1024, 1024 and 452. The caller owns the stream.
     */
    public static byte[] getBytes(InputStream is) throws IOException{
        int len;
        int size = 1024;
        byte[] buf;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        buf = new byte[size];
        while ((len = is.read(buf, 0, size)) != -1)
            bos.write(buf, 0, len);
        buf = bos.toByteArray();
        return buf;
    }
    /**
     * Allocates an array the size of the file and fills it with readFully. Returns null if the
     * file cannot be opened. The finally block closes the file whether reading worked or not.
     */
    public static byte[] readFile(File file){
        RandomAccessFile rf = null;
        byte[] data=null;
        try {
            try {
                rf = new RandomAccessFile(file, "r");
                data = new byte[(int) rf.length()];
                rf.readFully(data);
            } catch (Exception exception) {
               exception.printStackTrace();
            }
        }finally {
            closeQuietly(rf);
        }

        return data;
    }
    /**
     * Accepts null and prints any exception from close instead of throwing it.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception runtimeException) {
            runtimeException.printStackTrace();
        }
    }

    /**
     * Opens the Matisse picker for one image, with half-scale Glide thumbnails. The flag is saved
     * first because the result returns under the fixed request code 150.
     */
    private void chooseImage(int flag) {
        selectPhotoFlag = flag;

        Matisse.from(PublicWebActivity.this)
                .choose(MimeType.ofImage())
                .captureStrategy(new CaptureStrategy(true, "com.jsf.piccompresstest"))
                .capture(false)
                .countable(true)
                .maxSelectable(1) //最大图片数
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.5f)
                .imageEngine(new Glide4Engine())
                .forResult(150);
    }


    private void removeAllCookie() {

        // CookieManager is shared by the whole process, so this removes session and persistent
        // cookies for every WebView in the app, then syncs through CookieSyncManager.
        CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(mProgressBarWebView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true); // 允许Cookie
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        cookieSyncMngr.sync();
    }

    /**
     * 获取k2工号
     *
     * @param id
     */
    private void getk2Accout(String id) {

        if(StringUtil.isEmpty(id)){
            ToastUtil.show("k2账号异常");
            return;
        }
        RequestData.getRequest(Constants.getK2Account + id, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.show("k2账号异常");
            }

            @Override
            public void onResponse(String response) {
                if(StringUtil.isEmpty(response)){
                    ToastUtil.show("k2账号异常");
                    return;
                }
                K2Bean k2Bean = GsonHelper.fromJson(response, K2Bean.class);
                if (k2Bean != null && k2Bean.getValue() != null) {
                    mProgressBarWebView.loadUrl("javascript: returnK2AccountInfo('"
                            + GsonHelper.toJson(k2Bean.getValue()) + "')");
                } else {
                    ToastUtil.show("k2账号异常");
                }
            }
        });
    }


    /**
     * Picks the complaint page from the task node and builds its URL. For example, node "Handle"
     * with houseFlag 0 gives ticketHtmlUrl + "complants/complaints_dispose". Only Confirm and
     * Analysis add orgId. A null or unknown node falls back to the details page.
     */
    private void tsDetail(String taskNodeId, int houseFlag, String F_ts_dk_id, String taskId, String proInsId, String F_ts_code) {
        Uri.Builder uriBuilder;
        String url = Constants.ticketHtmlUrl;
        if (taskNodeId != null) {
            switch (taskNodeId) {
                case "Confirm":
                    //确认环节
                    uriBuilder = Uri.parse(url + "complants/compainOrder").buildUpon();
                    uriBuilder.appendQueryParameter("orgId", F_ts_dk_id);
                    break;
                case "Analysis":
                    //分析环节
                    uriBuilder = Uri.parse(url + "complants/customecomplaints").buildUpon();
                    uriBuilder.appendQueryParameter("orgId", F_ts_dk_id);
                    break;
                case "Handle":
                    //处理环节
                    uriBuilder = Uri.parse(url + (houseFlag == 0 ? "complants/complaints_dispose" : "complants/complaints_dispose_non_residence")).buildUpon();
                    break;
                case "Response":
                    //答复环节
                    uriBuilder = Uri.parse(url + (houseFlag != 0 ? "complants/complaints_answer_non_residence" : "complants/complaints_answer")).buildUpon();
                    break;
                case "wait_response":
                    //答复环节
                    uriBuilder = Uri.parse(url + (houseFlag != 0 ? "complants/complaints_answer_non_residence" : "complants/complaints_answer")).buildUpon();
                    break;
                case "HandleAfterReturn":
                    //流转处理环节
                    uriBuilder = Uri.parse(url + "complants/applyCloseComplaintOrder").buildUpon();
                    break;
                case "ReturnVisit":
                    //回访环节
                    uriBuilder = Uri.parse(url + (houseFlag != 0 ? "complants/complaints_details_non_residence" : "complants/complaints_details")).buildUpon();
                    break;
                case "RaiseLv1":
                    //投诉审批环节
                    uriBuilder = Uri.parse(url + (houseFlag != 0 ? "complants/timeout_approval_non_residence" : "complants/timeoutApproval")).buildUpon();
                    break;
                case "RaiseLv2":
                    uriBuilder = Uri.parse(url + (houseFlag != 0 ? "complants/timeout_approval_non_residence" : "complants/timeoutApproval")).buildUpon();
                    break;
                case "RaiseLv3":
                    uriBuilder = Uri.parse(url + (houseFlag != 0 ? "complants/timeout_approval_non_residence" : "complants/timeoutApproval")).buildUpon();
                    break;
                case "RaiseLv21":
                    uriBuilder = Uri.parse(url + (houseFlag != 0 ? "complants/timeout_approval_non_residence" : "complants/timeoutApproval")).buildUpon();
                    break;
                case "RaiseLv22":
                    uriBuilder = Uri.parse(url + (houseFlag != 0 ? "complants/timeout_approval_non_residence" : "complants/timeoutApproval")).buildUpon();
                    break;
                case "RaiseLv23":
                    uriBuilder = Uri.parse(url + (houseFlag != 0 ? "complants/timeout_approval_non_residence" : "complants/timeoutApproval")).buildUpon();
                    break;
                default:
                    //投诉详情H5地址
                    uriBuilder = Uri.parse(url + (houseFlag != 0 ? "complants/complaints_details_non_residence" : "complants/complaints_details")).buildUpon();
                    break;

            }

        } else {
            //投诉详情H5地址
            uriBuilder = Uri.parse(url + (houseFlag != 0 ? "complants/complaints_details_non_residence" : "complants/complaints_details")).buildUpon();
        }

        // Every URL then gets the same fixed parameters, visitType "1" among them, before
        // PaiGongDanDBWebActivity opens it under the complaint flow key.
        uriBuilder.appendQueryParameter("nodeId", taskNodeId);
        uriBuilder.appendQueryParameter("userId", MyApplication.get().userId());
        uriBuilder.appendQueryParameter("taskId", taskId);
        uriBuilder.appendQueryParameter("userToken", MyApplication.get().userToken());
        uriBuilder.appendQueryParameter("proInstId", proInsId);
        uriBuilder.appendQueryParameter("visitType", "1");
        PaiGongDanDBWebActivity.start(PublicWebActivity.this, uriBuilder.build().toString(), F_ts_code, "customer_complain_flow");
    }
}
