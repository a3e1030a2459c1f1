package com.briroza.platform.framework.core.okhttp.builder;

import okhttp3.Request;

/**
 * GET 请求，参数已拼在地址里
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    protected Request buildRequest(Request.Builder builder) {
        return builder.get().build();
    }
}
