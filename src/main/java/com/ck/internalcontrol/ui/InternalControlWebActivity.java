/*
 * Hosts a web page in a ProgressBarWebView and answers the page's JavaScript bridge calls by name:
 * it sets the title, dials numbers, opens an after-sale check screen, closes itself, and collects
 * photos. A photo request first picks a camera or gallery source in showPhotoDialog. The result
 * comes back to onActivityResult, keyed by request code. The image is then compressed with Luban
 * and either uploaded over OkHttp, with the server URL passed back through a returnPicN script
 * call, or handed straight to the page's pending file-input callback. The fields imgPath,
 * selectPhotoFlag and outputUri carry state across the gap between launching a camera or picker
 * and receiving its result, so each must be set before the matching activity is started.
 */
package com.ck.internalcontrol.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ck.internalcontrol.R;
import com.ck.internalcontrol.base.CkBaseActivity;
import com.ck.internalcontrol.bean.AfterSaleQuestionBean;
import com.ck.internalcontrol.bean.ComplaintMethodBean;
import com.ck.internalcontrol.request.RxCallBack;
import com.ck.internalcontrol.request.RxRequestCenter;
import com.ck.internalcontrol.ui.aftersales.QuestionContract;
import com.ck.internalcontrol.ui.aftersales.QuestionPresenter;
import com.ck.internalcontrol.utils.AndroidBug5497Workaround;
import com.ck.internalcontrol.utils.CommonFileUtils;
import com.ck.internalcontrol.utils.FileCheckUtils;
import com.ck.internalcontrol.utils.Glide4Engine;
import com.ck.internalcontrol.utils.HttpUtilApp;
import com.ck.internalcontrol.utils.StringUtil;
import com.ck.internalcontrol.utils.UriUtil;
import com.ck.internalcontrol.utils.Util;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamic.jswebview.browse.CallBackFunction;
import com.tamic.jswebview.browse.JsWeb.CustomWebViewClient;
import com.tamic.jswebview.browse.JsWeb.JsHandler;
import com.tamic.jswebview.view.ProgressBarWebView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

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

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Fills the QuestionContract.View and refresh-listener contracts with empty methods; the one
 * network query it makes goes through RxRequestCenter directly in getRentAndSaleKey.
 */
public class InternalControlWebActivity extends CkBaseActivity<QuestionContract.View, QuestionPresenter> implements QuestionContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.zr_wd_view)
    ImageView zr_wd_view;
    @BindView(R.id.titleName)
    TextView titleName;

    @BindView(R.id.flGDWebRight)
    LinearLayout flGDWebRight;
    /**
     * Bridge handler names registered with the web view; the JsHandler below is invoked only for
     * names in this list.
     */
    private ArrayList<String> mHandlerNames;

    private ProgressBarWebView mProgressBarWebView;
    private String webUrl;
    /**
     * After-sale process instance id from the launching intent; the history icon uses it and does
     * nothing while it is empty.
     */
    private String procinstid;
    private OpenFileWebChromeClient mOpenFileWebChromeClient;
    /**
     * Absolute path of the image to compress. takePhoto* set it before launching the camera and
     * the Matisse result overwrites it, because upImg compresses this path rather than its Uri
     * argument.
     */
    private String imgPath;
    private Uri outputUri;
    /**
     * Which returnPicN slot (1 to 3) a gallery pick fills, since the Matisse result only comes
     * back under request code 150 and carries no flag.
     */
    private int selectPhotoFlag = 0;

    /**
     * Launches the page with only the URL, so no process id is set and the history icon stays
     * inert.
     */
    public static void start(Context context, String webUrl) {
        Intent starter = new Intent(context, InternalControlWebActivity.class);
        starter.putExtra("webUrl", webUrl);
        context.startActivity(starter);
    }

    /**
     * Adds the gd_code and gd_key extras alongside the URL.
     */
    public static void start(Context context, String webUrl, String code, String access_token) {
        Intent starter = new Intent(context, InternalControlWebActivity.class);
        starter.putExtra("webUrl", webUrl);
        starter.putExtra("gd_code", code);
        starter.putExtra("gd_key", access_token);
        context.startActivity(starter);
    }

    /**
     * Full launcher; proInstId supplied here is what initView reads first for the history
     * navigation.
     */
    public static void start(Context context, String webUrl, String code, String access_token, boolean show, String proInstId) {
        Intent starter = new Intent(context, InternalControlWebActivity.class);
        starter.putExtra("webUrl", webUrl);
        starter.putExtra("gd_code", code);
        starter.putExtra("gd_key", access_token);
        starter.putExtra("isShowBill", show);
        starter.putExtra("proInstId", proInstId);
        context.startActivity(starter);

    }

    @Override
    protected int setContentId() {
        return R.layout.activity_internalcontrol_web;
    }

    @Override
    protected void initView() {
        mHandlerNames = new ArrayList<>();
        // Makes the status and navigation bars transparent with layout drawn underneath, which
        // needs the Lollipop window APIs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        // Binding must happen before ivBack, zr_wd_view and titleName are touched below, or they
        // would still be null.
        ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back through the page's own history first and closes the activity only
                // once nothing is left to go back to.
                if (mProgressBarWebView.getWebView().canGoBack()) {
                    mProgressBarWebView.getWebView().goBack();
                } else {
                    finish();
                }
            }
        });
        AndroidBug5497Workaround.assistActivity(this);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // Every start overload puts extras, so getExtras returns a bundle for launches made
        // through them.
        Bundle b = getIntent().getExtras();
        webUrl = b.getString("webUrl");
        // Prefers the proInstId extra and falls back to procinstid; with neither present the value
        // is null and the history click returns early.
        procinstid = b.getString("proInstId", b.getString("procinstid"));
        // Only the questionnaire route shows the history icon; on other pages it keeps its layout
        // visibility.
        if (webUrl.contains("afterWorkOrder.html#/questionnaire")) {
            zr_wd_view.setBackgroundResource(R.drawable.ic_after_sale_install);
            zr_wd_view.setVisibility(View.VISIBLE);
        }


        mProgressBarWebView = (ProgressBarWebView) findViewById(R.id.login_progress_webview);
        // DOM storage plus an 8 MB application cache under the app cache directory let the page
        // keep local state between loads.
        mProgressBarWebView.getWebView().getSettings().setDomStorageEnabled(true);
        mProgressBarWebView.getWebView().getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mProgressBarWebView.getWebView().getSettings().setAppCachePath(appCachePath);
        mProgressBarWebView.getWebView().getSettings().setAllowFileAccess(true);
        mProgressBarWebView.getWebView().getSettings().setAppCacheEnabled(true);
        mProgressBarWebView.setWebViewClient(new CustomWebViewClient(mProgressBarWebView.getWebView()) {

            @Override
            public String onPageError(String url) {
                return "";
            }


            @Override
            public Map<String, String> onPageHeaders(String s) {
                return null;
            }

            // Copies the loaded page's document title into the activity title after the base
            // client has done its own finish handling.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setTitle(view.getTitle());
            }
        });
        // Opens the after-sale API history screen for the current process id through ARouter.
        zr_wd_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(procinstid)) {
                    return;
                }
                ARouter.getInstance().build("/center/aftersale/apihistory")
                        .withString("procinstid", procinstid).navigation();
            }
        });


        // The chrome client drives the progress bar and holds the uploadMessage callback that
        // request code 7 and upImg1 later complete.
        mOpenFileWebChromeClient = new OpenFileWebChromeClient(this, mProgressBarWebView.getProgressBar());
        mProgressBarWebView.setWebChromeClient(mOpenFileWebChromeClient);

        mProgressBarWebView.loadUrl(webUrl);

        // Each name must be present here for the page to be able to call it; branches in the
        // handler for names not listed are never reached.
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
        mHandlerNames.add("onEvent");
        mHandlerNames.add("onEventJson");
        mHandlerNames.add("pointEvent");
        mHandlerNames.add("downloadFile");
        mHandlerNames.add("onEvent");
        mHandlerNames.add("getPic1");
        mHandlerNames.add("getPic2");
        mHandlerNames.add("getPic3");


        // All bridge calls land in one callback and are dispatched by comparing handlerName; the
        // CallBackFunction reply is never invoked here.
        mProgressBarWebView.registerHandlers(mHandlerNames, new JsHandler() {
            @Override
            public void OnHandler(String handlerName, String data, CallBackFunction function) {
                Log.e("ck--", "收到H5方法：" + handlerName + ":" + data);
                // getPic1, getPic2 and getPic3 map to flags 1, 2 and 3, which later choose
                // returnPic1, returnPic2 or returnPic3 on the page.
                if (handlerName.equals("getPic1")) {
                    showPhotoDialog(1);
                } else if (handlerName.equals("gotoLogin")) {

                } else if (handlerName.equals("getPic2")) {
                    showPhotoDialog(2);
                } else if (handlerName.equals("getPic3")) {
                    showPhotoDialog(3);
                } else if (handlerName.equals("back")) {
                    doFinish();
                } else if (handlerName.equals("chooseFinished")) {
                    // Returns the page's data to the caller under pgd_fzr with result code 1, then
                    // closes.
                    Intent intent = new Intent();
                    intent.putExtra("pgd_fzr", data);
                    setResult(1, intent);
                    finish();
                } else if (handlerName.equals("startScanner")) {

                } else if (handlerName.equals("targetPaiOrder") || handlerName.equals("inspectionDetails")) {
                    return;
                } else if (handlerName.equals("setTitle")) {
                    // String.valueOf turns a null payload into the text "null" rather than
                    // throwing.
                    titleName.setText(String.valueOf(data));
                } else if (handlerName.equals("openView")) {

                } else if (handlerName.equals("showBill")) {

                } else if (handlerName.equals("makePhoneCall")) {
                    // Opens the dialer prefilled rather than placing the call; for example, data
                    // "123" becomes the URI tel:123. A device without a dialer raises
                    // ActivityNotFoundException, which is only logged.
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri telUri = Uri.parse("tel:" + data);
                        intent.setData(telUri);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }

                } else if (handlerName.equals("askLocation")) {
                } else if (handlerName.equals("onEvent")) {
                    try {
                        // Expects a JSON payload such as
                        // {"type":"postSalebillDetail","instid":"42"}; a missing type or instid
                        // key throws JSONException, which is logged, and nothing else happens.
                        JSONObject jsonObject = new JSONObject(data);
                        String type = jsonObject.getString("type");
                        final String instid = jsonObject.getString("instid");
                        if (type.equals("postSalebillDetail")) {
                            // Posts to the UI thread before starting the query and the screen
                            // navigation that may follow it.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getRentAndSaleKey(InternalControlWebActivity.this, "sale_orderStatus", instid);
                                }
                            });

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        //指明WRITE_EXTERNAL_STORAGE是用来写文件的
        int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Asks for storage write access at startup; the camera and compression steps write image
        // files to disk.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

    }

    /**
     * Offers camera or gallery for one of the three photo slots; cancelling does nothing, so no
     * activity result follows.
     */
    public void showPhotoDialog(final int flag) {
        SelectPhotoDialog photoDialog = new SelectPhotoDialog(this);
        photoDialog.setOnSelecPhotoListener(new SelectPhotoDialog.OnSelecPhotoListener() {
            @Override
            public void onSelectCamera() {
                // Each camera variant differs only in its request code, which onActivityResult
                // turns back into the slot tag.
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

    /**
     * Saves the flag before launching, because onActivityResult must read it once the picker
     * returns under request code 150.
     */
    private void chooseImage(int flag) {
        selectPhotoFlag = flag;
        // Allows up to four images to be selected, but onActivityResult reads only the first
        // returned Uri.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .captureStrategy(
                        new CaptureStrategy(true, "com.jsf.piccompresstest"))
                .capture(false)
                .countable(true)
                .maxSelectable(4)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(150);

    }


    public void doFinish() {
        finish();
    }

    /**
     * imgPath must be set before the camera launches, because the camera result intent is not read
     * and the file location comes only from this field.
     */
    public void takePhoto() {
        Intent takeIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        File file = FileCheckUtils.takePhotoPath(this);
        imgPath = file.getAbsolutePath();
        startActivityForResult(FileCheckUtils.takePhoto(this, takeIntent, file), 1);
    }

    public void takePhoto2() {
        Intent takeIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        File file = FileCheckUtils.takePhotoPath(this);
        imgPath = file.getAbsolutePath();
        startActivityForResult(FileCheckUtils.takePhoto(this, takeIntent, file), 2);
    }

    public void takePhoto3() {
        Intent takeIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        File file = FileCheckUtils.takePhotoPath(this);
        imgPath = file.getAbsolutePath();
        startActivityForResult(FileCheckUtils.takePhoto(this, takeIntent, file), 3);
    }

    /**
     * Request code 6 routes the captured file to upImg1, which feeds the page's file input rather
     * than uploading it.
     */
    public void gotoPhoto() {
        Intent takeIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        File file = FileCheckUtils.takePhotoPath(this);
        imgPath = file.getAbsolutePath();
        startActivityForResult(FileCheckUtils.takePhoto(this, takeIntent, file), 6);
    }

    /**
     * The request-code branches below are separate if blocks, not an else chain, so the order
     * matters only in that each one tests its own code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //Matisse相册选择
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery pick: resolves the first Uri to a file path and uploads it into the slot saved
        // in selectPhotoFlag.
        if (requestCode == 150 && resultCode == RESULT_OK && data != null) {
            List<Uri> uris = Matisse.obtainResult(data);
            if (!uris.isEmpty()) {
                String pathqq = UriUtil.GetPath(uris.get(0), this);
                // upImg compresses imgPath, so this assignment is what makes the picked file, not
                // an earlier camera path, the one uploaded.
                imgPath = pathqq;
                File outPutFile = new File(pathqq);
                outputUri = Uri.fromFile(outPutFile);
                //此方法实现上传照片功能
                upImg(outputUri, selectPhotoFlag);

            }
        }

        // Runs whatever the resultCode is; a cancelled capture still passes a non-empty imgPath on
        // to upImg1.
        if (6 == requestCode) {
            if (StringUtil.isEmpty(imgPath)) return;
            upImg1(imgPath,0);
        }

        //主要逻辑是处理h5界面input上传照片
        if (7 == requestCode) {
            // With no result data the pending file chooser is completed with null and cleared, so
            // the page is not left waiting on the callback.
            if (data == null) {
                mOpenFileWebChromeClient.uploadMessage.onReceiveValue(null);
                mOpenFileWebChromeClient.uploadMessage = null;
                return;
            }

            String pathqq = "";
            List<Uri> uris = Matisse.obtainResult(data);
            if (uris != null && uris.size() > 0) {
                // Uris carrying the capture authority string are resolved through Util with the
                // mq_external_cache segment removed; other Uris are looked up in MediaStore.
                if (uris.get(0).toString().contains("com.jsf.piccompresstest") || uris.get(0).toString().contains("com.jsf.piccompresstest")) {
                    pathqq = Util.getFilePathForUri(this, uris.get(0)).replace("/mq_external_cache", "");
                } else {
                    pathqq = getRealPathFromURI(this, uris.get(0));
                }
                //此方法实现上传照片功能
                upImg1(pathqq,0);
            }

        }

        // Camera captures for the three photo slots are uploaded only on success; the slot number
        // equals the request code, for example request code 2 leads to returnPic2.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://首次上传
                    File outPutFile = new File(imgPath);
                    outputUri = Uri.fromFile(outPutFile);
                    upImg(outputUri, 1);
                    break;
                case 2://首次上传
                    File outPutFile2 = new File(imgPath);
                    outputUri = Uri.fromFile(outPutFile2);
                    upImg(outputUri, 2);
                    break;
                case 3://首次上传
                    File outPutFile3 = new File(imgPath);
                    outputUri = Uri.fromFile(outPutFile3);
                    upImg(outputUri, 3);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same back rule as the on-screen back arrow: page history first, then normal activity
        // back handling.
        if (mProgressBarWebView.getWebView().canGoBack()) {
            mProgressBarWebView.getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the WebView before the activity's own teardown.
        mProgressBarWebView.getWebView().destroy();
        super.onDestroy();
    }


    /**
     * Reads the MediaStore DATA column for the Uri; returns null when the query yields no row.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            res = cursor.getString(column_index);
        }
        cursor.close();
        return res;
    }

    /**
     * Compresses imgPath and uploads the result. The uri argument is read only in onError, as a
     * fallback source for the raw bytes.
     */
    public void upImg(final Uri uri, final int tag) {
        Luban.with(this)
                .load(imgPath)                     // 传人要压缩的图片列表
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(CommonFileUtils.getCachePath(this))//压缩后目录
                .filter(new CompressionPredicate() {         // 设置压缩过滤.
                    @Override
                    public boolean apply(String path) {

                        // Empty paths and GIFs are skipped by the compressor.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //压缩监听器
                    @Override
                    public void onStart() {
                        // TODO 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        //这里压缩成功
                        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
                        String userToken = sp.getString("UserToken", "");
                        MediaType type = MediaType.parse("multipart/form-data");

                        // Sends the compressed bytes as one multipart part named file with a fixed
                        // file name, whatever the original name was.
                        RequestBody fileBody = RequestBody.create(type, readFile(file));
                        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                .addFormDataPart("file", "testImage.jpeg", fileBody)
                                .build();
                        final Request request = new Request.Builder()
                                .url(Util.upload)
                                .addHeader("ContentType", "multipart/form-data")
                                .addHeader("Authorization", "Bearer " + userToken)
                                .post(requestBody)
                                .build();
                        // Enqueued asynchronously; a network failure is ignored, so the page gets
                        // no reply in that case.
                        HttpUtilApp.getClient().newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                String responsestr = response.body().string();
                                try {
                                    // The response's value field is itself a JSON string. For
                                    // example, value "{\"filePath\":\"a/b.jpg\"}" yields fileId =
                                    // Util.baseUrl + "media/a/b.jpg".
                                    JSONObject json2 = new JSONObject(responsestr);
                                    String value2 = json2.getString("value");
                                    final JSONObject json = new JSONObject(value2);
                                    final String fileId = Util.baseUrl + "media/" + json.getString("filePath");
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Slots 1 and 2 receive the media URL; slot 3 receives
                                            // the parsed value object's JSON text instead.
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
                        //这里是压缩失败
                        SharedPreferences sp = getSharedPreferences("SP_PEOPLE", MODE_PRIVATE);
                        String userToken = sp.getString("UserToken", "");
                        MediaType type = MediaType.parse("multipart/form-data");

                        // Compression failed, so the original image bytes are read through the
                        // content resolver; an unreadable Uri ends the upload silently.
                        byte[] bytes = getBytes(getApplicationContext(), uri);
                        if (bytes == null) {
                            return;
                        }
                        // Same request shape as the success path, with the uncompressed bytes in
                        // place of the compressed file.
                        RequestBody fileBody = RequestBody.create(type, bytes);
                        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                .addFormDataPart("file", "testImage.jpeg", fileBody)
                                .build();
                        final Request request = new Request.Builder()
                                .url(Util.upload)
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
                                    // Same two-level response parse as the success path; a body
                                    // without value or filePath is logged as a JSONException and
                                    // nothing reaches the page.
                                    JSONObject json2 = new JSONObject(responsestr);
                                    String value2 = json2.getString("value");
                                    final JSONObject json = new JSONObject(value2);
                                    final String fileId = Util.baseUrl + "media/" + json.getString("filePath");
                                    // WebView calls must run on the UI thread, not the OkHttp callback thread
                                    runOnUiThread(new Runnable() {
                                        @Override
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

                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }

                            }
                        });

                    }
                }).launch();    //启动压缩

    }

    /**
     * Loads the whole file into one array sized from its length; any exception is logged and null
     * is returned.
     */
    public static byte[] readFile(File file) {
        byte[] data = null;
        RandomAccessFile rf = null;
        try {
            rf = new RandomAccessFile(file, "r");
            data = new byte[(int) rf.length()];
            rf.readFully(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(rf);
        }
        return data;
    }

    /**
     * Close failures are logged and swallowed so they cannot mask the read result.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the resolver gives no stream or opening or reading throws an IOException.
     */
    public static byte[] getBytes(Context context, Uri uri) {
        try {
            InputStream stream = context.getContentResolver().openInputStream(uri);
            return stream != null ? getBytes(stream) : null;
        } catch (IOException e) {

        }
        return null;
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1; a 2500-byte stream is read as
     * 1024, 1024 and 452 bytes.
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
     * Fetches the options list for the given key. Only a non-empty list opens the show-check
     * screen, with instid and the list in the bundle and request code 0; an empty list or a
     * failure does nothing.
     */
    private void getRentAndSaleKey(Context context, String key, final String instid) {
        RxRequestCenter.queryData(context, RxRequestCenter.api2(false).getRentAndSaleKey(key), new RxCallBack<List<ComplaintMethodBean>>() {
            @Override
            public void onSuccess(List<ComplaintMethodBean> bean) {
                if (bean != null && bean.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("instid", instid);
                    // The cast needs the returned list to implement Serializable, or it throws
                    // ClassCastException at this point.
                    bundle.putSerializable("orderstatus", (Serializable) bean);
                    ARouter.getInstance().build("/center/aftersale/showcheck").with(bundle).navigation(InternalControlWebActivity.this, 0);
                }
            }

            @Override
            public void onFailed(String e) {

            }
        });
    }

    /**
     * Presenter callbacks required by QuestionContract.View; they do nothing in this activity.
     */
    @Override
    public void getRentAndSaleKeySuccess(List<ComplaintMethodBean> bean, String type) {

    }

    @Override
    public void getRentAndSaleKeyError() {

    }

    @Override
    public void getListSuccess(AfterSaleQuestionBean bean) {

    }

    @Override
    public void getListError() {

    }

    /**
     * Refresh and load-more callbacks from the listener interface also do nothing here.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }


    /**
     * Compresses the image at pathqq and hands the resulting file Uri to the page's pending file
     * chooser; nothing is uploaded from here.
     */
    public void upImg1(String pathqq,final int tag) {
        Luban.with(this)
                .load(pathqq)                     // 传人要压缩的图片列表
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(CommonFileUtils.getCachePath(this))//压缩后目录
                .filter(new CompressionPredicate() {         // 设置压缩过滤.
                    @Override
                    public boolean apply(String path) {

                        // The same skip rule as upImg: empty paths and GIFs are left uncompressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //压缩监听器
                    @Override
                    public void onStart() {
                        // TODO 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        //这里压缩成功
                        if (file != null){
                            // Completing and then nulling uploadMessage lets the page open its
                            // file input again.
                            mOpenFileWebChromeClient.uploadMessage.onReceiveValue(new Uri[]{Uri.fromFile(file)});
                            mOpenFileWebChromeClient.uploadMessage = null;

                        }else {
                            mOpenFileWebChromeClient.uploadMessage.onReceiveValue(null);
                            mOpenFileWebChromeClient.uploadMessage = null;

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure still completes the chooser, with null, so the
                        // pending file input is released.
                        mOpenFileWebChromeClient.uploadMessage.onReceiveValue(null);
                        mOpenFileWebChromeClient.uploadMessage = null;

                    }
                }).launch();    //启动压缩

    }

}
