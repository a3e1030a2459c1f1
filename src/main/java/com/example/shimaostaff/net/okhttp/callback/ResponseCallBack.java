/*
 * Splits each response between two threads: parseNetworkResponse runs where the call completes,
 * and deliverResponse runs where the result is posted. The flag lets one callback class tell its
 * requests apart.
 */
package com.example.shimaostaff.net.okhttp.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求回调，方法都在主线程调用。
 * onError 的 id：网络失败为 0，服务器返回非 2xx 时为 HTTP 状态码。
 * 响应先交给 onResponse(response)，再交给 onResponse(response, flag)；flag 为 setFlag 设置的请求标识，
 * 未设置时为 null。按标识区分结果的调用方重写后一个。
 */
public abstract class ResponseCallBack {

    private String flag;

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response);

    /**
     * Empty by default, so subclasses that ignore flags never need to override it.
     */
    public void onResponse(String response, String flag) {

    }

    /**
     * 在网络线程读出响应内容，默认为响应体文本。
     */
    public String parseNetworkResponse(Response response) throws IOException {
        // string() reads the whole body into memory, and a body can be read only once.
        return response.body().string();
    }

    public void deliverResponse(String response) {
        // The one-argument form always runs first, then the flagged form with whatever flag was
        // last set.
        onResponse(response);
        onResponse(response, flag);
    }
}
