package com.briroza.platform.framework.core.okhttp.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

/**
 * 请求回调。parseNetworkResponse 在网络线程把响应转成结果，其余方法都在主线程调用：
 * 发送前 onBefore，成功 onResponse（其中抛出的 JSONException 转交 onError），失败 onError，最后 onAfter。
 */
public abstract class Callback<T> {

    public void onBefore(Request request) {
    }

    public void onAfter() {
    }

    /**
     * 进度，0 到 1
     */
    public void inProgress(float progress) {
    }

    public abstract T parseNetworkResponse(Response response) throws IOException;

    /**
     * 网络失败时 e 为连接异常；服务器返回非 2xx 时 e 的 message 是响应体文本
     */
    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response) throws JSONException;
}
