package com.example.shimaostaff.ckaddpage;

/**
 * The central-warehouse endpoints, declared in com.ck.internalcontrol.request.CenterHosueApi.
 */
public interface CenterHosueApi extends com.ck.internalcontrol.request.CenterHosueApi {
}
