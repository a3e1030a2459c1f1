/*
 * Serializes any request parameter object with GsonHelper and wraps the text as a request body
 * with the JSON media type in UTF-8.
 */
package com.ck.internalcontrol.framehelper.retrofit;

import com.ck.internalcontrol.framehelper.gson.GsonHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 把请求参数（Map、列表、实体或 JsonObject）转成 JSON 请求体。
 */
public class RequestBodyWrap {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody wrap(Object params) {
        return RequestBody.create(JSON, GsonHelper.toJson(params));
    }
}
