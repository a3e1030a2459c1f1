// Stand-in for tamic JsWebView (not served): WebViewClient that installs the page-side JS bridge and asks the app for headers and error pages.
package com.tamic.jswebview.browse.JsWeb;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

/**
 * After each page load the page gets window.WebViewJavascriptBridge with
 * callHandler(name, data, callback), registerHandler and init; callHandler reaches the
 * JsHandler given to ProgressBarWebView.registerHandlers.
 */
public abstract class CustomWebViewClient extends WebViewClient {

    /** Name of the Java object the bridge script calls. */
    public static final String NATIVE_NAME = "JsWebViewNative";

    /**
     * In this bridge, registerHandler and init do nothing, so the page cannot register handlers
     * for Java to call. In the JsBridge script, registerHandler stores the handler and init starts
     * message delivery.
     */
    static final String BRIDGE_SCRIPT = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var cbs={},seq=0;"
            + "var bridge={"
            + "callHandler:function(name,data,cb){"
            + "var id='';if(typeof cb==='function'){id='cb_'+(++seq);cbs[id]=cb;}"
            + "if(typeof data==='function'){cbs[id='cb_'+(++seq)]=data;data='';}"
            + "var s=(data===undefined||data===null)?'':(typeof data==='string'?data:JSON.stringify(data));"
            + "window." + NATIVE_NAME + ".call(String(name),s,id);},"
            + "registerHandler:function(name,fn){},"
            + "init:function(fn){},"
            + "_respond:function(id,data){var cb=cbs[id];if(cb){delete cbs[id];cb(data);}}"
            + "};"
            + "window.WebViewJavascriptBridge=bridge;"
            + "var ev=document.createEvent('Events');ev.initEvent('WebViewJavascriptBridgeReady');"
            + "ev.bridge=bridge;document.dispatchEvent(ev);"
            + "})();";

    protected final WebView webView;

    public CustomWebViewClient(WebView webView) {
        this.webView = webView;
    }

    /** Returns the address to show instead of a page that failed to load; empty shows nothing. */
    public abstract String onPageError(String url);

    /** Returns headers to load a followed link with; null or empty lets the WebView follow it. */
    public abstract Map<String, String> onPageHeaders(String url);

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.loadUrl("javascript:" + BRIDGE_SCRIPT);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Map<String, String> headers = onPageHeaders(url);
        if (headers != null && !headers.isEmpty()) {
            view.loadUrl(url, headers);
            return true;
        }
        return false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        String replacement = onPageError(failingUrl);
        if (!TextUtils.isEmpty(replacement)) {
            view.loadUrl(replacement);
        }
    }
}
