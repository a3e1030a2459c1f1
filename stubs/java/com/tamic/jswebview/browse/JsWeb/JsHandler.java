// Stand-in for tamic JsWebView (not served): receives the page's calls to registered handler names.
package com.tamic.jswebview.browse.JsWeb;

import com.tamic.jswebview.browse.CallBackFunction;

public interface JsHandler {
    void OnHandler(String handlerName, String data, CallBackFunction function);
}
