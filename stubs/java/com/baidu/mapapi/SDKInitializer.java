// Stand-in for Baidu map SDK's SDKInitializer (map service not rebuilt).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx;
    }
}
