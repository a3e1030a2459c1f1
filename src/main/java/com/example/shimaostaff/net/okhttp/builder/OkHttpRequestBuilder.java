/*
 * Collects the url, tag and headers through chained setters. build() copies them onto an OkHttp
 * Request.Builder, lets the subclass choose the method and body, and wraps the result in a
 * RequestCall.
 */
package com.example.shimaostaff.net.okhttp.builder;

import com.example.shimaostaff.net.okhttp.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 各请求方式构建器的共同部分：地址、标记、请求头；build() 时由子类给出请求方法和请求体。
 */
public abstract class OkHttpRequestBuilder {

    protected String url;

    protected Object tag;

    /**
     * Keeps headers in insertion order. Adding the same key twice keeps only the last value, so
     * each name is sent at most once.
     */
    protected Map<String, String> headers = new LinkedHashMap<>();

    public OkHttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public OkHttpRequestBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public OkHttpRequestBuilder addHeader(String key, String val) {
        headers.put(key, val);
        return this;
    }

    public RequestCall build() {
        // url must be set before build(), because OkHttp's Request.Builder rejects a null url.
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        return new RequestCall(buildRequest(builder));
    }

    protected abstract Request buildRequest(Request.Builder builder);
}
