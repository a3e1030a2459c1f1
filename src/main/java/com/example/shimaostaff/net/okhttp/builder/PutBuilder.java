/*
 * Sends a RequestBody built by the caller with PUT.
 */
package com.example.shimaostaff.net.okhttp.builder;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * PUT 请求，请求体由调用方做好传入。
 */
public class PutBuilder extends OkHttpRequestBuilder {

    private RequestBody requestBody;

    public PutBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        // requestBody must be set before build(), because OkHttp requires a body for PUT and
        // rejects null here.
        return builder.put(requestBody).build();
    }
}
