/*
 * Wraps a built OkHttp Request and runs it on OkHttp's dispatcher. The body is read on the network
 * thread through the callback's parseNetworkResponse. Either deliverResponse or onError is then
 * posted to the main thread, exactly once per call.
 */
package com.example.shimaostaff.net.okhttp;

import com.example.shimaostaff.net.okhttp.callback.ResponseCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 一次待发送的请求。execute 异步发送，结果交回主线程：
 * 2xx 时把 callBack 读出的内容交给 onResponse；网络失败时 id 为 0，
 * 非 2xx 时 id 为 HTTP 状态码，读取或解析响应出错时 id 也为该响应的状态码。
 */
public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(final ResponseCallBack callBack) {
        // enqueue returns at once, and the Callback methods below run on a background thread,
        // which is why every outcome is passed through MAIN_HANDLER.
        OkHttpUtils.CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResult(call, e, 0, callBack);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A 404, for example, reaches onError with id 404 and an IOException that
                        // names the code.
                        sendFailResult(call, new IOException("request failed, response's code is : " + response.code()), response.code(), callBack);
                        return;
                    }
                    // Runs on the network thread, so a FileCallBack finishes writing its file
                    // before the main thread sees the path.
                    final String result = callBack.parseNetworkResponse(response);
                    OkHttpUtils.MAIN_HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.deliverResponse(result);
                        }
                    });
                } catch (Exception e) {
                    // Catches exceptions from parseNetworkResponse, such as a read failure partway
                    // through the body. Only successful responses get this far, so the id here is
                    // a 2xx code.
                    sendFailResult(call, e, response.code(), callBack);
                } finally {
                    // The body has already been read into result before this close, so closing
                    // here only releases the connection.
                    response.close();
                }
            }
        });
    }

    private void sendFailResult(final Call call, final Exception e, final int id, final ResponseCallBack callBack) {
        OkHttpUtils.MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(call, e, id);
            }
        });
    }
}
