/*
 * Shows a web page, or a PDF, inside a full-screen activity that is opened through either start
 * overload, which passes the URL and an optional right-action flag as Intent extras. initViews
 * reads those extras, sets up the header action button, and configures the WebView's storage and
 * cache. It then sends URLs ending in "pdf" to QbSdk's file reader and loads every other URL in
 * the WebView. The WebView field is shared by the action button, onActivityResult, the back
 * handling and onDestroy, all of which call into the loaded page's JavaScript or history.
 */
package com.example.shimaostaff.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ck.internalcontrol.base.BaseActivity;
import com.ck.internalcontrol.utils.StringUtil;
import com.example.shimaostaff.R;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;

public class X5WebViewActivity extends BaseActivity {

    /**
     * When the rightAction extra equals this value, initViews shows the filter icon and wires it
     * to the page's showScreen function.
     */
    public static final String RIGHT_ACTION_SHOW_SGAIXUAN = "show_action";

    public static void start(Context context, String webUrl) {
        Intent starter = new Intent(context, X5WebViewActivity.class);
        starter.putExtra("webUrl", webUrl);
        context.startActivity(starter);
    }

    public static void start(Context context, String webUrl, String rightAction) {
        Intent starter = new Intent(context, X5WebViewActivity.class);
        starter.putExtra("webUrl", webUrl);
        starter.putExtra("rightAction", rightAction);
        context.startActivity(starter);
    }

    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.backParent)
    RelativeLayout backParent;
    @BindView(R.id.headerTitle)
    TextView headerTitle;
    @BindView(R.id.iv_action)
    ImageView ivAction;
    @BindView(R.id.head_view)
    RelativeLayout headView;
    private String webUrl;
    private String rightAction;

    @Override
    protected int setContentId() {
        return R.layout.activity_x5_web_view;
    }

    private WebView mProgressBarWebView;
    private ArrayList<String> mHandlerNames = new ArrayList<String>();

    @Override
    protected void initViews() {
        // Extras may be absent, for example when started without extras, so both fields stay null
        // until the empty-string defaults below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            webUrl = bundle.getString("webUrl");
            rightAction = bundle.getString("rightAction");
        }
        // The empty default keeps the endsWith check below from throwing on a missing URL.
        if (StringUtil.isEmpty(webUrl)) webUrl = "";
        if (StringUtil.isEmpty(rightAction)) rightAction = "";
        if(TextUtils.equals(rightAction, RIGHT_ACTION_SHOW_SGAIXUAN)){
            ivAction.setVisibility(View.VISIBLE);
            ivAction.setImageResource(R.drawable.ic_right_shaixuan);
            // The listener reads mProgressBarWebView only when clicked, and by then it has been
            // assigned a few lines below.
            ivAction.setOnClickListener(v->{
                String url = "javascript:showScreen()";
                mProgressBarWebView.loadUrl(url);
            });
        }

        mProgressBarWebView = (WebView) findViewById(R.id.webview);
        mProgressBarWebView.getSettings().setDomStorageEnabled(true);
        // 8 × 1024 × 1024 = 8,388,608 bytes of app cache.
        mProgressBarWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mProgressBarWebView.getSettings().setAppCachePath(appCachePath);
        mProgressBarWebView.getSettings().setAllowFileAccess(true);// 设置允许访问文件数据
        mProgressBarWebView.getSettings().setAppCacheEnabled(true);
        mProgressBarWebView.setWebChromeClient(new WebChromeClient());
        // The match is case-sensitive and needs no dot, so "a.PDF" goes to loadUrl while "xpdf"
        // goes to the file reader; in the reader branch the WebView loads nothing.
        if(webUrl.endsWith("pdf")) {
            HashMap<String, String> params = new HashMap<>();
            params.put("style","1");
            params.put("local","true");
            QbSdk.openFileReader(this, webUrl, params, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        }else {
            mProgressBarWebView.loadUrl(webUrl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact request/result code pair is handled, and any other result is ignored.
        if(requestCode == 0x0100 && resultCode == 0x0101){
            String result = "";
            if(data != null){
                result = data.getStringExtra("result");
            }
            // escape the scan result so it stays inside the JS string literal
            if (result != null) {
                // Backslashes must be doubled first; otherwise the backslash added before a quote
                // would itself be doubled, so "it's" becomes "it\'s" as intended.
                result = result.replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
            }
            // With no data the call is handleScanResult(''); a missing "result" extra leaves
            // result null, which concatenates as handleScanResult('null').
            String url = "javascript:handleScanResult('"+ result+ "')";
            mProgressBarWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history and closes the activity only when no earlier
        // page remains.
        if (mProgressBarWebView.canGoBack()) {
            mProgressBarWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the base class tears down the activity.
        mProgressBarWebView.destroy();
        super.onDestroy();
    }
}
