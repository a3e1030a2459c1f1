/*
 * Holds one built OkHttp Request and sends it asynchronously through the shared client, turning
 * the result into the module's callback sequence. For each call, onBefore runs once on the calling
 * thread, then onResponse or onError runs on the main thread, followed by onAfter.
 */
package com.briroza.platform.framework.core.okhttp;

import android.util.Log;

import com.briroza.platform.framework.core.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

/**
 * 一次待发送的请求。execute 异步发送：onBefore 在调用线程执行，其余回调交回主线程。
 * 2xx 响应由 callback.parseNetworkResponse 转换后交给 onResponse；
 * 非 2xx 时以响应体文本为 message 交给 onError；每次请求最后调用 onAfter。
 */
public class RequestCall {

    private final Request request;

    /**
     * Zero or less means the shared client's read timeout is used.
     */
    private long readTimeOut;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * 本次请求的读超时，毫秒
     */
    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        OkHttpClient client = utils.getOkHttpClient();
        // For example, readTimeOut(30000) makes a one-off client copy with a 30-second read
        // timeout, leaving the shared client unchanged.
        if (readTimeOut > 0) {
            client = client.newBuilder().readTimeout(readTimeOut, TimeUnit.MILLISECONDS).build();
        }
        // Logs only the method and URL, never headers or body.
        if (utils.getDebugTag() != null) {
            Log.d(utils.getDebugTag(), request.method() + " " + request.url());
        }
        callback.onBefore(request);
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Any status outside 200 to 299 becomes an error whose message is the response
                    // body text, which is empty when there is no body.
                    if (!response.isSuccessful()) {
                        String body = response.body() == null ? "" : response.body().string();
                        sendFail(call, new IOException(body), callback);
                        return;
                    }
                    // Runs on the OkHttp thread, so the body is read before the finally block
                    // closes the response; only the parsed result is passed to the main thread.
                    final T result = callback.parseNetworkResponse(response);
                    utils.getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                callback.onResponse(result);
                            } catch (JSONException e) {
                                callback.onError(call, e);
                            }
                            callback.onAfter();
                        }
                    });
                } catch (Exception e) {
                    sendFail(call, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Posts onError and then onAfter together, so the callback sees the same order as on success.
     */
    private <T> void sendFail(final Call call, final Exception e, final Callback<T> callback) {
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e);
                callback.onAfter();
            }
        });
    }
}
