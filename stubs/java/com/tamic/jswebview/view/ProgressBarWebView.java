// Stand-in for tamic JsWebView (not served): a WebView with a NumberProgressBar on top and named JS handlers the page can call.
package com.tamic.jswebview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.tamic.jswebview.browse.CallBackFunction;
import com.tamic.jswebview.browse.JsWeb.CustomWebChromeClient;
import com.tamic.jswebview.browse.JsWeb.CustomWebViewClient;
import com.tamic.jswebview.browse.JsWeb.JsHandler;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The page calls window.WebViewJavascriptBridge.callHandler(name, data, callback) (installed by
 * CustomWebViewClient after each load). Names given to registerHandlers reach the JsHandler on
 * the main thread; its CallBackFunction hands a string back to the page's callback.
 */
public class ProgressBarWebView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<String> handlerNames = new ArrayList<>();
    private WebView webView;
    private NumberProgressBar progressBar;
    private JsHandler jsHandler;

    public ProgressBarWebView(Context context) {
        this(context, null);
    }

    public ProgressBarWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public ProgressBarWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new NativeBridge(), CustomWebViewClient.NATIVE_NAME);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        progressBar = new NumberProgressBar(context);
        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                getResources().getDisplayMetrics());
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight, Gravity.TOP));

        webView.setWebViewClient(new CustomWebViewClient(webView) {
            @Override
            public String onPageError(String url) {
                return "";
            }

            @Override
            public Map<String, String> onPageHeaders(String url) {
                return null;
            }
        });
        webView.setWebChromeClient(new CustomWebChromeClient(progressBar));
    }

    public WebView getWebView() {
        return webView;
    }

    public NumberProgressBar getProgressBar() {
        return progressBar;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> headers) {
        webView.loadUrl(url, headers);
    }

    public void setWebViewClient(WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public void setWebChromeClient(WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    /** Makes the given handler names callable from the page; each call goes to handler. */
    public void registerHandlers(List<String> names, JsHandler handler) {
        handlerNames.clear();
        if (names != null) {
            handlerNames.addAll(names);
        }
        jsHandler = handler;
    }

    /** Called by the page on the WebView's bridge thread; work moves to the main thread. */
    private class NativeBridge {
        @JavascriptInterface
        public void call(final String name, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (jsHandler == null || !handlerNames.contains(name)) {
                        return;
                    }
                    jsHandler.OnHandler(name, data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String response) {
                            if (callbackId == null || callbackId.isEmpty()) {
                                return;
                            }
                            final String js = "javascript:window.WebViewJavascriptBridge._respond("
                                    + JSONObject.quote(callbackId) + "," + JSONObject.quote(response == null ? "" : response) + ");";
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl(js);
                                }
                            });
                        }
                    });
                }
            });
        }
    }
}
