/*
 * Sends a text body with POST, using whatever media type was set.
 */
package com.example.shimaostaff.net.okhttp.builder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST 请求，请求体为一段文本；未设置 content 时请求体为空。
 */
public class PostStringBuilder extends OkHttpRequestBuilder {

    private String content;

    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        // A null content becomes an empty body. mediaType may stay null, which gives a body with
        // no declared content type.
        return builder.post(RequestBody.create(mediaType, content == null ? "" : content)).build();
    }
}
