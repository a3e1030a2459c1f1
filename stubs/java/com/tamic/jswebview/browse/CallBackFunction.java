// Stand-in for tamic JsWebView (not served): answers a page's handler call.
package com.tamic.jswebview.browse;

public interface CallBackFunction {
    void onCallBack(String data);
}
