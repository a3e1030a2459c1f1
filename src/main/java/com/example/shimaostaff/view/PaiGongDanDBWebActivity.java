/*
 * Hosts a web page inside a progress-bar WebView and acts as the native side of its JavaScript
 * bridge, turning named calls from the page into native screens, camera or album picks, image
 * uploads, file downloads, dialing, scanning and location lookups. The static start methods pack
 * the page URL and optional work order extras into the Intent; onCreate reads them, configures the
 * WebView, loads the URL and registers the handler names. A photo goes from showPhotoDialog to a
 * camera or Matisse activity, then through onActivityResult to upImg, whose upload reply is pushed
 * back into the page with loadUrl on a javascript: URL. The imgPath field carries the image path
 * between those steps, and selectPhotoFlag records which of the three picture slots an album pick
 * serves. When both gd_code and gd_key are given, queryApprovalDetailList decides whether the top
 * action icon opens an approval detail page.
 */
package com.example.shimaostaff.view;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.ck.internalcontrol.base.PaigongdanDbBaseActivity;
import com.ck.internalcontrol.bean.JH_H5CJBean;
import com.ck.internalcontrol.framehelper.gson.GsonHelper;
import com.ck.internalcontrol.ui.SelectPhotoDialog;
import com.ck.internalcontrol.utils.FileCheckUtils;
import com.ck.internalcontrol.utils.HttpUtilApp;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.utils.UriUtil;
import com.example.shimaostaff.Consts;
import com.example.shimaostaff.R;
import com.example.shimaostaff.activity.CreateHeXinZGLSBillActivity;
import com.example.shimaostaff.activity.CreateSendOrderActivity2;
import com.example.shimaostaff.activity.XunChaGongDanDetailActivity;
import com.example.shimaostaff.bean.ApprovalDetailBean;
import com.example.shimaostaff.checkworkordersdetail.CheckBillDetailActivity;
import com.example.shimaostaff.ckaddpage.SPUtil;
import com.example.shimaostaff.ckaddpage.bean.OpenViewBean;
import com.example.shimaostaff.ckaddpage.ui.PDFViewActivity;
import com.example.shimaostaff.ckaddpage.utils.FileOpenUtil;
import com.example.shimaostaff.ckaddpage.utils.LocationManager;
import com.example.shimaostaff.login.LoginActivity;
import com.example.shimaostaff.net.Constants;
import com.example.shimaostaff.net.RequestData;
import com.example.shimaostaff.net.okhttp.callback.FileCallBack;
import com.example.shimaostaff.tools.FileUtils;
import com.example.shimaostaff.tools.Glide4Engine;
import com.example.shimaostaff.tools.ToastUtil;
import com.example.shimaostaff.tools.umeng.UMUtils;
import com.example.shimaostaff.xinhebill.billlist.XinHeListBillActivity;
import com.example.shimaostaff.xinhebill.desiredbill.XinHeDesiredBillActivity;
import com.example.shimaostaff.xinhebill.everyday.XinHeEveryDayBillActivity;
import com.example.shimaostaff.xinhebill.lsgz.XinHeLSGZBillActivity;
import com.example.shimaostaff.xinhebill.zgd.XinHeZGDBillActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.tamic.jswebview.browse.CallBackFunction;
import com.tamic.jswebview.browse.JsWeb.CustomWebChromeClient;
import com.tamic.jswebview.browse.JsWeb.CustomWebViewClient;
import com.tamic.jswebview.browse.JsWeb.JsHandler;
import com.tamic.jswebview.view.ProgressBarWebView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PaiGongDanDBWebActivity extends PaigongdanDbBaseActivity {
    /**
     * Wrapper whose inner WebView is configured and loaded in onCreate; every push of data back
     * into the page goes through its loadUrl with a javascript: URL.
     */
    private ProgressBarWebView mProgressBarWebView;
    /**
     * Absolute path of the image to upload. takePhoto sets it before the camera starts, or the
     * album branch of onActivityResult sets it, and upImg then reads it, so it must be assigned
     * before any upload runs.
     */
    private String imgPath;
    /**
     * File URI of the same image as imgPath, rebuilt on every result; upImg reads it only when
     * compression fails and the raw bytes are uploaded instead.
     */
    private Uri outputUri;
    /**
     * MIME type given to every uploaded image part.
     */
    private static String mImageType = "multipart/form-data";
    private String webUrl;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.fl_gongdan_web_right)
    LinearLayout flGDWebRight;

    @BindView(R.id.iv_top_action)
    ImageView ivTopAction;

    @BindView(R.id.iv_top_action_again)
    ImageView ivTopActionAgain;

    /**
     * Process instance id from the Intent, inserted into the paid repair page URL by the
     * jumpToRepairBill handler and by the bill icon that showBill reveals.
     */
    private String proInstId;

    /**
     * Simplest launch: only the page URL is passed, so no approval lookup runs and proInstId stays
     * null.
     */
    public static void start(Context context, String webUrl) {
        Intent starter = new Intent(context, PaiGongDanDBWebActivity.class);
        starter.putExtra("webUrl", webUrl);
        context.startActivity(starter);
    }

    /**
     * Launch for callers that want a result; the chooseFinished handler answers with result code 1
     * and the chosen data in the pgd_fzr extra.
     */
    public static void startActivityForResult(Activity context, String webUrl,int code) {
        Intent starter = new Intent(context, PaiGongDanDBWebActivity.class);
        starter.putExtra("webUrl", webUrl);
        context.startActivityForResult(starter,code);
    }

    /**
     * Work order code and key from the Intent; the approval lookup in onCreate runs only when both
     * are non-empty, and the code is also appended to the approval detail URL.
     */
    private String gd_code = "";
    private String gd_key = "";

    /**
     * Passing a code and key makes onCreate query the approval details, which can reveal the top
     * action icon.
     */
    public static void start(Context context, String webUrl, String gd_code, String gd_key) {
        Intent starter = new Intent(context, PaiGongDanDBWebActivity.class);
        starter.putExtra("webUrl", webUrl);
        starter.putExtra("gd_code", gd_code);
        starter.putExtra("gd_key", gd_key);
        context.startActivity(starter);
    }


    /**
     * Adds proInstId, which the paid repair URL built by jumpToRepairBill and showBill depends on.
     */
    public static void start(Context context, String webUrl, String gd_code, String gd_key,String proInstId) {
        Intent starter = new Intent(context, PaiGongDanDBWebActivity.class);
        starter.putExtra("webUrl", webUrl);
        starter.putExtra("gd_code", gd_code);
        starter.putExtra("gd_key", gd_key);
        starter.putExtra("proInstId", proInstId);
        context.startActivity(starter);
    }

    /**
     * isShowBill travels in the Intent and is read back in onCreate with false as its default.
     */
    public static void start(Context context, String webUrl, String gd_code, String gd_key, boolean isShowBill, String proInstId) {
        Intent starter = new Intent(context, PaiGongDanDBWebActivity.class);
        starter.putExtra("webUrl", webUrl);
        starter.putExtra("gd_code", gd_code);
        starter.putExtra("gd_key", gd_key);
        starter.putExtra("isShowBill", isShowBill);
        starter.putExtra("proInstId", proInstId);
        context.startActivity(starter);
    }


    //隐藏虚拟按键
    protected void hideBottomUIMenu() {
        // Between Honeycomb and KitKat, both bounds excluded (API 12 to 18), the decor view
        // visibility is set to GONE; from KitKat on, the navigation and status bars are hidden
        // with the sticky immersive flag, so a swipe shows them only briefly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Lollipop and above the translucent flags are cleared and the layout extends under the
        // status and navigation bars, which are then drawn transparent;
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the two color calls to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // ButterKnife.bind must follow setContentView so the back arrow, title and action views
        // exist; every later step relies on those bound fields.
        setContentView(R.layout.activity_public_web);
        ButterKnife.bind(this);
        AndroidWorkaround.assistActivity(this);
        // The back arrow steps back through the WebView history first and closes the screen only
        // when there is no page left to go back to.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mProgressBarWebView.getWebView().canGoBack()) {
                    mProgressBarWebView.getWebView().goBack();
                } else {
                    finish();
                }
            }
        });
        // Installing a VmPolicy built with no detections replaces the process-wide VM policy, so
        // file URI exposure is not reported under it.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // Every start method puts at least webUrl, so the extras bundle is present; gd_code,
        // gd_key and proInstId stay null when a shorter start method was used.
        Bundle bundle = getIntent().getExtras();
        webUrl = bundle.getString("webUrl");
        gd_code = bundle.getString("gd_code");
        gd_key = bundle.getString("gd_key");
        boolean isShowBill = bundle.getBoolean("isShowBill", false);
        proInstId = bundle.getString("proInstId");
        // TextUtils.isEmpty treats null and empty alike, so the lookup needs both values present
        // and non-blank in length.
        if (!TextUtils.isEmpty(gd_code) && !TextUtils.isEmpty(gd_key)) {
            queryApprovalDetailList();
        }
        mProgressBarWebView = (ProgressBarWebView) findViewById(R.id.login_progress_webview);
        //设置可以支持localStorage
        mProgressBarWebView.getWebView().getSettings().setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes (8 MiB) of application cache, stored under the app
        // cache directory set on the next lines.
        mProgressBarWebView.getWebView().getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mProgressBarWebView.getWebView().getSettings().setAppCachePath(appCachePath);
        mProgressBarWebView.getWebView().getSettings().setAllowFileAccess(true);
        mProgressBarWebView.getWebView().getSettings().setAppCacheEnabled(true);
        // Compatibility mode lets an HTTPS page load some HTTP subresources on Lollipop and later
        // instead of having them blocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mProgressBarWebView.getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of web contents is switched on only for builds whose application
            // info carries FLAG_DEBUGGABLE.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        mProgressBarWebView.setWebViewClient(new CustomWebViewClient(mProgressBarWebView.getWebView()) {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // The toolbar title follows the page title once loading finishes, in addition to
                // onReceivedTitle below; a later setTitle call from the page can override it.
                titleName.setText(webView.getTitle());
            }

            @Override
            public Map<String, String> onPageHeaders(String s) {
                return null;
            }

            @Override
            public String onPageError(String s) {
                return "";
            }
        });
        // Load progress is shown on the wrapper's own progress bar, and the title is refreshed as
        // soon as the page reports one.
        mProgressBarWebView.setWebChromeClient(new CustomWebChromeClient(mProgressBarWebView.getProgressBar()) {
            @Override
            public void onReceivedTitle(WebView view, String title) {

                titleName.setText(view.getTitle());
                super.onReceivedTitle(view, title);
            }
        });
        mProgressBarWebView.loadUrl(webUrl);
        //注册处理响应js中的方法回调，一行代码搞定，监听
        mHandlerNames.add("gotoLogin");
        mHandlerNames.add("getPic1");
        mHandlerNames.add("getPic2");
        mHandlerNames.add("getPic3");
        mHandlerNames.add("returnPic1");
        mHandlerNames.add("returnPic2");
        mHandlerNames.add("returnPic3");
        mHandlerNames.add("back");
        mHandlerNames.add("chooseFinished");
        mHandlerNames.add("targetPaiOrder");
        mHandlerNames.add("inspectionDetails");
        mHandlerNames.add("setTitle");
        mHandlerNames.add("startScanner");
        mHandlerNames.add("openView");
        mHandlerNames.add("showBill");
        mHandlerNames.add("makePhoneCall");
        mHandlerNames.add("askLocation");
        mHandlerNames.add("toOrderList");
        mHandlerNames.add("leaflets");
        mHandlerNames.add("downloadFile");
        mHandlerNames.add("jumpToRepairBill");
        // Only names added to mHandlerNames are handed over here; each one is then dispatched by
        // the if-else chain in OnHandler that compares against the same strings.
        mProgressBarWebView.registerHandlers(mHandlerNames, new JsHandler() {
            @Override
            public void OnHandler(String handlerName, String responseData, CallBackFunction callBack) {
                if (handlerName.equals("getPic1")) {

                }
                // Every bridge call is logged with its name and raw payload before dispatch.
                Log.e("ck--", "收到H5方法：" + handlerName + ":" + responseData);
                // The leaflets payload is forwarded unparsed as the msg extra of the rectification
                // bill creation screen.
                if (handlerName.equals("leaflets")) {
                    Intent intent = new Intent(PaiGongDanDBWebActivity.this, CreateHeXinZGLSBillActivity.class);
                    intent.putExtra("title", "创建-整改工单");
                    intent.putExtra("msg", responseData);
                    startActivity(intent);
                } else if (handlerName.equals("toOrderList")) {
                    // The payload is a list key such as daily or repair, which gotoHexinList maps
                    // to a list screen.
                    gotoHexinList(responseData);
                } else if (handlerName.equals("getPic1")) {
                    // getPic1 to getPic3 share showPhotoDialog; the number decides which returnPic
                    // function in the page later receives the upload result.
                    showPhotoDialog(1);

                } else if (handlerName.equals("gotoLogin")) {
                    // This screen closes first; the login screen is started from the application
                    // context, which requires FLAG_ACTIVITY_NEW_TASK, and CLEAR_TOP removes
                    // activities above an existing login instance.
                    ToastUtil.show("账户已过期，请重新登录");
                    finish();
                    Intent intent2 = new Intent(MyApplication.get().getApplicationContext(), LoginActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.get().getApplicationContext().startActivity(intent2);

                } else if (handlerName.equals("getPic2")) {
                    showPhotoDialog(2);
                } else if (handlerName.equals("getPic3")) {
                    showPhotoDialog(3);
                } else if (handlerName.equals("downloadFile")) {
                    downloadFile(responseData);
                } else if (handlerName.equals("back")) {
                    // An empty payload just closes the screen; any other payload is treated as a
                    // file URL and downloaded while the screen stays open.
                    if (StringUtil.isEmpty(responseData)) {
                        finish();
                    } else {
                        downloadFile(responseData);
                    }
                } else if (handlerName.equals("chooseFinished")) {//选择人员回调
                    // Result code 1 with the chosen person data in pgd_fzr goes back to a caller
                    // that launched through startActivityForResult, then the screen closes.
                    Intent intent = new Intent();
                    intent.putExtra("pgd_fzr", responseData);
                    setResult(1, intent);
                    finish();
                } else if (handlerName.equals("targetPaiOrder")) {
                    // The payload is mapped onto JH_H5CJBean; only the first entry of the
                    // sub-speciality list is forwarded, and both its name and id stay empty
                    // strings when that list is empty.
                    JH_H5CJBean bean = JSON.parseObject(responseData, JH_H5CJBean.class);
                    String Sub_jhgdzy = "";
                    String Sub_jhgdzy_id = "";
                    if (bean.getSub_jhgdzyb().size() > 0) {
                        Sub_jhgdzy = bean.getSub_jhgdzyb().get(0).getF_RES_NAME();
                        Sub_jhgdzy_id = bean.getSub_jhgdzyb().get(0).getId_();
                    }
                    Intent intent3 = new Intent(PaiGongDanDBWebActivity.this, CreateSendOrderActivity2.class);
                    //分期
                    intent3.putExtra("F_DIVIDE_ID", bean.getF_DIVIDE_ID());
                    intent3.putExtra("F_DIVIDE_NAME", bean.getF_DIVIDE_NAME());
                    //业态CODE
                    intent3.putExtra("F_TX_CODE", bean.getF_TX_CODE());
                    //业态ID
                    intent3.putExtra("F_TX_ID", bean.getF_TX_ID());
                    intent3.putExtra("F_TX_NAME", bean.getF_TX_NAME());
                    //任务分类编码
                    intent3.putExtra("F_RES_ID", bean.getF_RES_ID() == null ? "" : bean.getF_RES_ID());
                    //任务分类
                    intent3.putExtra("F_RES_NAME", bean.getF_RES_NAME());
                    //子专业
                    intent3.putExtra("Sub_jhgdzyb", Sub_jhgdzy);
                    //子专业id
                    intent3.putExtra("Sub_jhgdzyb_id", Sub_jhgdzy_id);
                    //项目ID
                    intent3.putExtra("F_PROJECT_ID", bean.getF_PROJECT_ID());
                    //项目名称
                    intent3.putExtra("F_PROJECT_NAME", bean.getF_PROJECT_NAME());
                    //任务id
                    intent3.putExtra("taskId", bean.getF_ID());
                    //单号
                    intent3.putExtra("F_ORIGINAL_CODE", bean.getF_ORDER_NO());
                    //类型
                    intent3.putExtra("F_ORIGINAL_TYPE", "1");
                    // The order creation screen replaces this one, so finish follows
                    // startActivity.
                    startActivity(intent3);
                    finish();

                } else if (handlerName.equals("inspectionDetails")) {//巡检工单
                    JSONObject object;
                    try {
                        // optString returns an empty string for a missing key, so only a payload
                        // that is not a JSON object reaches the catch below.
                        object = new JSONObject(responseData);
                        String getF_type_id = object.optString("F_type_id");//巡检类型
                        String whetherEnd = object.optString("whetherEnd");
                        String xjProInsId = object.optString("xjProInsId");
                        String proInsId = object.optString("proInsId");
                        String taskIdStr = "";

                        // Only whetherEnd equal to 1 reads taskIdStr; in every other case it stays
                        // empty.
                        if (whetherEnd != null && whetherEnd.equals("1")) {
                            taskIdStr = object.optString("taskIdStr");
                        } else {
                            proInsId = object.optString("proInsId");
                        }
                        String bb = object.optString("fPlanWorkOrderCode");

                        // The three check type ids go to CheckBillDetailActivity; any other type,
                        // an empty one included, opens XunChaGongDanDetailActivity with the id and
                        // proInsId fields.
                        if ("public_check".equals(getF_type_id) || "bulid_check".equals(getF_type_id)
                                || "service_check".equals(getF_type_id)) {
                            // With whetherEnd equal to 1 the detail is keyed by taskIdStr and the
                            // boolean flag is true; otherwise it is keyed by xjProInsId with
                            // false, and the remaining arguments match.
                            if (whetherEnd != null && whetherEnd.equals("1")) {
                                CheckBillDetailActivity.start(PaiGongDanDBWebActivity.this,
                                        true,
                                        taskIdStr,
                                        "2",
                                        getF_type_id,
                                        true,
                                        "1",
                                        bb,
                                        "zyxcgd",
                                        proInsId,
                                        whetherEnd,
                                        xjProInsId, taskIdStr);
                            } else {
                                CheckBillDetailActivity.start(PaiGongDanDBWebActivity.this,
                                        true,
                                        xjProInsId,
                                        "2",
                                        getF_type_id,
                                        false,
                                        "1",
                                        bb,
                                        "zyxcgd",
                                        proInsId,
                                        whetherEnd,
                                        xjProInsId, taskIdStr);
                            }
                        } else {
                            XunChaGongDanDetailActivity.start(PaiGongDanDBWebActivity.this, object.optString("id"), "", "", "1", object.optString("proInsId"),"zyxcgd");

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                } else if (handlerName.equals("setTitle")) {
                    // String.valueOf turns a null payload into the text null rather than throwing.
                    titleName.setText(String.valueOf(responseData));
                } else if (handlerName.equals("startScanner")) {
                    // onActivityResult passes a scan result back to the page when request code 256
                    // returns with result code 257.
                    SimpleScannerActivity.goToForResult(PaiGongDanDBWebActivity.this, "type_for_pos");
                } else if (handlerName.equals("jumpToRepairBill")) {
                    // The paid repair page receives the process instance id and the stored user
                    // token as query parameters and opens in a new instance of this activity.
                    String url = Consts.commonBaseUrl + "h5-ext/paidRepair.html#/?proInsId=" + proInstId + "&token=" + SPUtil.getString(PaiGongDanDBWebActivity.this, "UserToken", "");
                    PaiGongDanDBWebActivity.start(PaiGongDanDBWebActivity.this, url);
                } else if (handlerName.equals("openView")) {
                    try {
                        // A payload Gson cannot parse is caught below. A URL ending in .pdf opens
                        // the in-app PDF viewer on Lollipop and later and the file opener before
                        // that; any other URL opens in a new instance of this activity.
                        OpenViewBean mOpenViewBean = GsonHelper.fromJson(responseData, OpenViewBean.class);
                        if (mOpenViewBean != null) {
                            if (mOpenViewBean.getUrl().endsWith(".pdf")) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    PDFViewActivity.start(PaiGongDanDBWebActivity.this, mOpenViewBean.getUrl(), mOpenViewBean.getTitle());
                                } else {
                                    FileOpenUtil.openFile(PaiGongDanDBWebActivity.this, mOpenViewBean.getUrl());
                                }
                            } else {
                                PaiGongDanDBWebActivity.start(PaiGongDanDBWebActivity.this, mOpenViewBean.getUrl());
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                } else if (handlerName.equals("showBill")) {
                    // Only the exact string 1 shows the bill icon and wires its click to the paid
                    // repair page; any other payload, null included, hides it.
                    if (TextUtils.equals(responseData, "1")) {
                        ivTopActionAgain.setVisibility(View.VISIBLE);
                        ivTopActionAgain.setImageResource(R.drawable.ic_top_bill_entry);
                        ivTopActionAgain.setOnClickListener(v -> {
                            String url = Consts.commonBaseUrl + "h5-ext/paidRepair.html#/?proInsId=" + proInstId + "&token=" + SPUtil.getString(PaiGongDanDBWebActivity.this, "UserToken", "");
                            PaiGongDanDBWebActivity.start(PaiGongDanDBWebActivity.this, url);
                        });
                    } else {
                        ivTopActionAgain.setVisibility(View.GONE);
                    }
                } else if (handlerName.equals("makePhoneCall")) {
                    try {
                        // ACTION_DIAL only fills in the number in the dialer and needs no call
                        // permission; a device with no dialer throws ActivityNotFoundException,
                        // which is caught and logged.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + responseData);
                        intent.setData(data);
                        startActivity(intent);
                    }catch (ActivityNotFoundException e){
                        e.printStackTrace();
                    }

                } else if (handlerName.equals("askLocation")) {
                    // The address arrives asynchronously and is passed to the page's
                    // respondsLocation as a quoted JavaScript string, so quotes or line breaks in
                    // it cannot end the literal early; a null address becomes the text null.
                    LocationManager.getInstance().start(PaiGongDanDBWebActivity.this, new LocationManager.OnAddressListener() {
                        @Override
                        public void onLocation(String address) {
                            String url = "javascript:respondsLocation(" + toJsStringLiteral(String.valueOf(address)) + ")";
                            mProgressBarWebView.loadUrl((url));
                        }
                    });
                }else if (handlerName.equals("onEvent")){
                    // miniPosCode is reported as a bare event; every other event id is reported
                    // with the current user name under the account key.
                    String eventId = responseData;
                    if (TextUtils.equals(eventId, "miniPosCode")) {
                        UMUtils.onEvent(PaiGongDanDBWebActivity.this, eventId);
                    } else {
                        String userName = MyApplication.get().userName();
                        UMUtils.onEventObject(PaiGongDanDBWebActivity.this, eventId, UMUtils.createMap("account", userName));
                    }
                }
            }
        });
        // Storage write permission is requested after the page is set up; this request code 1
        // belongs to the permission callback, which is separate from the camera request code 1
        // seen in onActivityResult.
        int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Offers camera or album for picture slot flag; a flag other than 1 to 3 starts no camera, and
     * cancelling does nothing.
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
                // The album path stores the flag in selectPhotoFlag because the Matisse result
                // does not carry it back.
                chooseImage(flag);
            }

            @Override
            public void onCancel() {

            }
        });
        photoDialog.show();
    }

    /**
     * Picture slot for the pending album pick, read when request code 150 returns.
     */
    private int selectPhotoFlag = 0;

    private void chooseImage(int flag) {
        selectPhotoFlag = flag;
        // One image at most, no camera entry in the picker, result delivered under request code
        // 150.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .captureStrategy(new CaptureStrategy(true, "com.jsf.piccompresstest"))
                .capture(false)//是否启动 相机
                .countable(true)
                .maxSelectable(1)//最大选择数
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(150);
    }

    public void doFinish() {
        finish();
    }


    /**
     * imgPath is set before the camera starts because the camera writes to that file and the
     * returned Intent is not read for the path; request code 1 marks slot 1.
     */
    public void takePhoto() {
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File takePhotoPath = FileCheckUtils.takePhotoPath(this);
        imgPath = takePhotoPath.getAbsolutePath();
        intentCamera = FileCheckUtils.takePhoto(this, intentCamera, takePhotoPath);
        startActivityForResult(intentCamera, 1);
    }

    /**
     * Same as takePhoto but returns under request code 2, so the upload answers returnPic2.
     */
    public void takePhoto2() {
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File takePhotoPath = FileCheckUtils.takePhotoPath(this);
        imgPath = takePhotoPath.getAbsolutePath();
        intentCamera = FileCheckUtils.takePhoto(this, intentCamera, takePhotoPath);
        startActivityForResult(intentCamera, 2);
    }

    /**
     * Same as takePhoto but returns under request code 3, so the upload answers returnPic3 with
     * the parsed server JSON instead of a URL.
     */
    public void takePhoto3() {
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File takePhotoPath = FileCheckUtils.takePhotoPath(this);
        imgPath = takePhotoPath.getAbsolutePath();
        intentCamera = FileCheckUtils.takePhoto(this, intentCamera, takePhotoPath);
        startActivityForResult(intentCamera, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册
        if (requestCode == 150 && resultCode == RESULT_OK && data != null) {
            // Only the first selected URI is used; it is converted to a file path that replaces
            // imgPath and is uploaded for the slot saved in selectPhotoFlag. An empty selection
            // returns before any upload.
            List<Uri> uris = Matisse.obtainResult(data);
            if (uris.isEmpty()) {
                return;
            }
            Uri uri = uris.get(0);
            String aaa = UriUtil.GetPath(uri, this);
            imgPath = aaa;
            File outPutFile = new File(imgPath);
            outputUri = Uri.fromFile(outPutFile);
            upImg(outputUri, selectPhotoFlag);
        }

        // The camera already wrote the photo to imgPath, so the URI is rebuilt from that path and
        // uploaded for the slot equal to the request code; request 150 matches none of these
        // codes.
        if (resultCode == RESULT_OK) {
            //拍照
            if (requestCode == 1) {
                File source = new File(imgPath);
                File outPutFile = new File(imgPath);
                outputUri = Uri.fromFile(outPutFile);
                upImg(outputUri, 1);

            }
            if (requestCode == 2) {
                File source = new File(imgPath);
                File outPutFile = new File(imgPath);
                outputUri = Uri.fromFile(outPutFile);
                upImg(outputUri, 2);

            }
            if (requestCode == 3) {
                File source = new File(imgPath);
                File outPutFile = new File(imgPath);
                outputUri = Uri.fromFile(outPutFile);
                upImg(outputUri, 3);

            }
        }
        // A missing Intent sends an empty string; the value is quoted by toJsStringLiteral before
        // being run as handleScanResult in the page.
        if (requestCode == 256 && resultCode == 257) {
            String resultValue = "";
            if (data != null){
                resultValue = data.getStringExtra("result");
            }
            String url = "javascript:handleScanResult(" + toJsStringLiteral(String.valueOf(resultValue)) + ")";
            mProgressBarWebView.loadUrl((url));
        }
    }

    private static String toJsStringLiteral(String value) {
        return JSONObject.quote(value)
                .replace("%", "\\u0025")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /**
     * Uploads the file at the given path without compression, authorized with the token from
     * MyApplication, and on the main thread hands the resulting media URL to returnPic1. A failed
     * call does nothing, and a reply that is not the expected JSON is only logged.
     */
    private void uploadImg(String imgPath) {

        File file = new File(imgPath);
        MediaType fileType = MediaType.parse(mImageType);
        RequestBody fileBody = RequestBody.create(fileType, file);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "testImage.jpeg", fileBody)
                .build();
        Request request = new Request.Builder()
                .url(Constants.upload)
                .addHeader("ContentType", "multipart/form-data")
                .addHeader("Authorization", "Bearer " + MyApplication.get().userToken())
                .post(requestBody)
                .build();
        client1.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The reply is JSON whose value field is itself a JSON string holding filePath;
                // the media URL is commonBaseUrl plus media/ plus filePath, so a filePath of
                // a/b.jpg gives commonBaseUrl + media/a/b.jpg.
                String responsestr = response.body().string();
                try {
                    JSONObject jsonobj = new JSONObject(responsestr);
                    String value = jsonobj.getString("value");
                    JSONObject json = new JSONObject(value);
                    String fileId = Consts.commonBaseUrl + "media/" + json.getString("filePath");
                    // OkHttp runs this callback on a background thread, while WebView calls have
                    // to be made on the main thread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            mProgressBarWebView.loadUrl("javascript: returnPic1('" + fileId + "')");
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });

    }

    /**
     * Same flow as uploadImg for slot 2, but authorized with the userToken field, which only
     * queryApprovalDetailList assigns.
     */
    private void uploadImg2(String imgPath) {
        File file = new File(imgPath);
        MediaType fileType = MediaType.parse(mImageType);
        RequestBody fileBody = RequestBody.create(fileType, file);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "testImage.jpeg", fileBody)
                .build();
        Request request = new Request.Builder()
                .url(Constants.upload)
                .addHeader("ContentType", "multipart/form-data")
                .addHeader("Authorization", "Bearer " + userToken)
                .post(requestBody)
                .build();
        client1.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responsestr = response.body().string();
                try {
                    JSONObject jsonobj = new JSONObject(responsestr);
                    String value = jsonobj.getString("value");
                    JSONObject json = new JSONObject(value);
                    String fileId = Consts.commonBaseUrl + "media/" + json.getString("filePath");
                    runOnUiThread(new Runnable() {
                        public void run() {
                            mProgressBarWebView.loadUrl("javascript: returnPic2('" + fileId + "')");
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    private void uploadImg3(String imgPath) {
        File file = new File(imgPath);
        MediaType fileType = MediaType.parse(mImageType);
        RequestBody fileBody = RequestBody.create(fileType, file);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "testImage.jpeg", fileBody)
                .build();
        Request request = new Request.Builder()
                .url(Constants.upload)
                .addHeader("ContentType", "multipart/form-data")
                .addHeader("Authorization", "Bearer " + userToken)
                .post(requestBody)
                .build();
        client1.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responsestr = response.body().string();
                try {
                    JSONObject jsonobj = new JSONObject(responsestr);
                    String value = jsonobj.getString("value");
                    JSONObject json = new JSONObject(value);
                    // Slot 3 sends the whole parsed value object to returnPic3 as JSON text
                    // instead of a media URL.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            mProgressBarWebView.loadUrl("javascript: returnPic3('" + json + "')");
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Requests the camera permission under request code 2 when it is not yet granted; when it is
     * granted, or below Marshmallow where there are no runtime permissions, it goes straight to
     * getphoto. When a rationale should be shown, one request is also sent before the grant check.
     */
    private void requestCameraPermission(int index) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
                } else {
                    getphoto(index);
                }
            } else {
                getphoto(index);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);

                } else {
                    getphoto(index);
                }
            } else {
                getphoto(index);
            }
        }
    }

    /**
     * Maps slot index 1 to 3 to the matching camera launcher; any other value does nothing.
     */
    private void getphoto(int index) {
        if (index == 1) {
            takePhoto();
        } else if (index == 2) {
            takePhoto2();
        } else if (index == 3) {
            takePhoto3();
        }
    }

    /**
     * Returns null when the URI cannot be opened; BitmapFactory also returns null for data it
     * cannot decode.
     */
    public Bitmap decodeUriAsBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * Compresses the image at imgPath, not at uri, into the cache directory and uploads the
     * output; tag picks the page callback. Images of 100 KB or less are left as they are, since
     * ignoreBy is in kilobytes.
     */
    public void upImg(Uri uri, int tag) {
        Luban.with(this)
                .load(imgPath)
                .ignoreBy(100)
                .setTargetDir(FileUtils.getCachePath(this))
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning false here keeps GIFs and empty paths from being compressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
                        // The token is read from SP_PEOPLE on each upload, so the current token is
                        // sent even if it changed after this screen opened.
                        String userToken = sp.getString("UserToken", "");
                        MediaType fileType = MediaType.parse(mImageType);
                        RequestBody fileBody = RequestBody.create(fileType, FileUtils.readFile(file));
                        RequestBody requestBody = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("file", "testImage.jpeg", fileBody)
                                .build();
                        Request request = new Request.Builder()
                                .url(Constants.upload)
                                .addHeader("ContentType", "multipart/form-data")
                                .addHeader("Authorization", "Bearer " + userToken)
                                .post(requestBody)
                                .build();
                        // Shared client from HttpUtilApp; the reply is parsed as in uploadImg and
                        // routed by tag, with slots 1 and 2 receiving the media URL and slot 3 the
                        // parsed value object.
                        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {

                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                String responsestr = response.body().string();
                                try {
                                    JSONObject jsonobj = new JSONObject(responsestr);
                                    String value = jsonobj.getString("value");
                                    JSONObject json = new JSONObject(value);
                                    String fileId = Consts.commonBaseUrl + "media/" + json.getString("filePath");
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            // A tag outside 1 to 3 matches no case, so nothing is
                                            // sent to the page.
                                            switch (tag) {
                                                case 1:
                                                    mProgressBarWebView.loadUrl("javascript: returnPic1('" + fileId + "')");
                                                    break;
                                                case 2:
                                                    mProgressBarWebView.loadUrl("javascript: returnPic2('" + fileId + "')");
                                                    break;
                                                case 3:
                                                    mProgressBarWebView.loadUrl("javascript: returnPic3('" + json + "')");
                                                    break;
                                            }

                                        }
                                    });

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
                        // Fallback when compression fails: the original bytes are read through uri
                        // instead of the compressed file, and the request and reply handling match
                        // onSuccess.
                        String userToken = sp.getString("UserToken", "");
                        MediaType fileType = MediaType.parse(mImageType);
                        RequestBody fileBody = RequestBody.create(fileType, FileUtils.getBytes(getApplicationContext(), uri));
                        RequestBody requestBody = new MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("file", "testImage.jpeg", fileBody)
                                .build();
                        Request request = new Request.Builder()
                                .url(Constants.upload)
                                .addHeader("ContentType", "multipart/form-data")
                                .addHeader("Authorization", "Bearer " + userToken)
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
                                    JSONObject jsonobj = new JSONObject(responsestr);
                                    String value = jsonobj.getString("value");
                                    JSONObject json = new JSONObject(value);
                                    String fileId = Consts.commonBaseUrl + "media/" + json.getString("filePath");
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            switch (tag) {
                                                case 1:
                                                    mProgressBarWebView.loadUrl("javascript: returnPic1('" + fileId + "')");
                                                    break;
                                                case 2:
                                                    mProgressBarWebView.loadUrl("javascript: returnPic2('" + fileId + "')");
                                                    break;
                                                case 3:
                                                    mProgressBarWebView.loadUrl("javascript: returnPic3('" + json + "')");
                                                    break;
                                            }
                                        }
                                    });
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }
                }).launch();

    }

    /**
     * Reads a whole file into one array sized from its length; the result is null when the file
     * cannot be opened or sized, and the file is closed in every case through closeQuietly.
     */
    public static byte[] readFile(File file) {
        RandomAccessFile rf = null;
        byte[] data = null;
        try {
            rf = new RandomAccessFile(file, "r");
            data = new byte[(int) rf.length()];
            rf.readFully(data);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            closeQuietly(rf);
        }
        return data;
    }

    /**
     * Closes without throwing: null is ignored and a failing close is only logged.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Returns null when opening fails with an IOException, when the resolver gives no stream, or
     * when reading fails.
     */
    public static byte[] getBytes(Context context, Uri uri) {
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream != null) {
                return getBytes(inputStream);
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1; a 2500-byte stream, for
     * example, can take reads of 1024, 1024 and 452 bytes, since read may return fewer bytes than
     * the buffer holds.
     */
    public static byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;


        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * Set, together with userToken, only by queryApprovalDetailList.
     */
    private SharedPreferences sp;
    private String userToken;
    private final OkHttpClient client2 = new OkHttpClient();
    /**
     * Client for uploadImg, uploadImg2 and uploadImg3; upImg and the approval lookup use the
     * HttpUtilApp client instead.
     */
    private final OkHttpClient client1 = new OkHttpClient();
    /**
     * Bridge handler names, filled in onCreate before registerHandlers runs.
     */
    private ArrayList<String> mHandlerNames = new ArrayList<>();

    /**
     * Posts the work order code and key as a JSON body, then on the main thread shows the top
     * action icon only when the reply state is true and its value list is non-empty; a network
     * failure or any other reply hides it.
     */
    private void queryApprovalDetailList() {
        sp = getSharedPreferences("SP_PEOPLE", Context.MODE_PRIVATE);
        userToken = sp.getString("UserToken", "");
        JsonObject object = new JsonObject();
        object.addProperty("code", gd_code);
        object.addProperty("key", gd_key);
        MediaType MedJSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MedJSON, object.toString());
        Request request = new Request.Builder()
                .url(Constants.queryApprovalDetailUrl)
                .addHeader("Authorization", "Bearer " + userToken)
                .post(requestBody)
                .build();
        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    if (ivTopAction != null) {
                        ivTopAction.setVisibility(View.GONE);
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String json = response.body().string();

                    Gson g = new Gson();
                    ApprovalDetailBean detailBean = g.fromJson(json, ApprovalDetailBean.class);
                    // An empty body makes Gson return null, and the lookup stops without changing
                    // the icon.
                    if(detailBean == null){
                        return;
                    }
                    // post runs the update on the main thread, since this callback runs on an
                    // OkHttp thread.
                    ivTopAction.post(new Runnable() {
                        @Override
                        public void run() {
                            if (detailBean.isState() && detailBean.getValue() != null) {
                                if (detailBean.getValue().size() > 0) {
                                    ivTopAction.setVisibility(View.VISIBLE);
                                    // The value list is serialized back to JSON and placed in the
                                    // URL as it is, along with the token, user id and work order
                                    // code; tapping the icon opens that page in a new instance of
                                    // this activity.
                                    String value = new Gson().toJson(detailBean.getValue());
                                    String url = Constants.approvalDetailWebUrl + "value=" + value + "&userToken=" + userToken + "&userId=" + MyApplication.get().userId()+"&code="+gd_code;
                                    ivTopAction.setOnClickListener(view ->{
                                        PaiGongDanDBWebActivity.start(PaiGongDanDBWebActivity.this,url);
                                        } );
                                } else {
                                    ivTopAction.setVisibility(View.GONE);
                                }
                            } else {
                                ivTopAction.setVisibility(View.GONE);
                            }
                        }
                    });
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    public void downloadFile(String mUrl) {
        // On Marshmallow and above the storage permissions are requested; the subscription only
        // shows a toast on denial, and the download below starts without waiting for the answer.
        // The disposable goes to addSubscribe.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.setLogging(true);
            Disposable d = rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (!aBoolean) {
                            ToastUtil.show("请先授予相关权限");
                            return;
                        }
                    });
            addSubscribe(d);
        }
        String outFilePath = FileUtils.getSdPath();
        // A non-empty URL shorter than 3 characters, such as ab, is dropped.
        if (StringUtil.isNotEmpty(mUrl) && mUrl.length() < 3) {
            return;
        }

        // The file name is the last path segment: a URL ending in /docs/report.pdf is saved as
        // report.pdf in the directory from getSdPath.
        String[] path = mUrl.split("/");
        String outFileName = path[path.length - 1];
        // The download runs only when both the URL and the output directory are present; the
        // loading indicator is dismissed on either outcome, and an empty response string counts as
        // a failure.
        if (StringUtil.isNotEmpty(mUrl) && StringUtil.isNotEmpty(outFilePath)) {
            showLoading(false);
            RequestData.getRequestFile(mUrl, new FileCallBack(outFilePath, outFileName) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Both callbacks switch to the main thread before touching the loading view
                    // and toasts.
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

    /**
     * Maps the toOrderList payload to a list screen, passing KeHuFalg 0 and type h5 in every case;
     * both rectification and Rectification open the rectification list, and any other value opens
     * nothing.
     */
    private void gotoHexinList(String responseData) {
        Bundle bundle;
        switch (responseData) {
            case "daily":
                bundle = new Bundle();
                bundle.putInt("KeHuFalg", 0);
                bundle.putString("type", "h5");
                readyGo(XinHeEveryDayBillActivity.class, bundle);//日常工单
                break;
            case "rectification":
                bundle = new Bundle();
                bundle.putInt("KeHuFalg", 0);
                bundle.putString("type", "h5");
                readyGo(XinHeZGDBillActivity.class, bundle);//整改工单
                break;

            case "Rectification":
                bundle = new Bundle();
                bundle.putInt("KeHuFalg", 0);
                bundle.putString("type", "h5");
                readyGo(XinHeZGDBillActivity.class, bundle);
                break;
            case "demand":
                bundle = new Bundle();
                bundle.putInt("KeHuFalg", 0);
                bundle.putString("type", "h5");
                readyGo(XinHeDesiredBillActivity.class, bundle);//需求工单
                break;
            case "repair":
                bundle = new Bundle();
                bundle.putInt("KeHuFalg", 0);
                bundle.putString("type", "h5");
                readyGo(XinHeListBillActivity.class, bundle);//应急报修
                break;
            case "temporary":
                bundle = new Bundle();
                bundle.putInt("KeHuFalg", 0);
                bundle.putString("type", "h5");
                readyGo(XinHeLSGZBillActivity.class, bundle);//临时工作工单
                break;
        }

    }

    /**
     * Starts cls with the extras of bun copied into the Intent; a null bundle starts it without
     * extras.
     */
    protected void readyGo(Class<?> cls, Bundle bun) {
        Intent intent = new Intent(this, cls);
        if (bun != null) {
            intent.putExtras(bun);
        }
        startActivity(intent);
    }
}
