/*
 * Finishes the shared builder as a GET request with no body.
 */
package com.example.shimaostaff.net.okhttp.builder;

import okhttp3.Request;

/**
 * GET 请求
 */
public class GetBuilder extends OkHttpRequestBuilder {

    @Override
    protected Request buildRequest(Request.Builder builder) {
        return builder.get().build();
    }
}
