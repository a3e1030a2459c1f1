/*
 * Keeps the GetPath(uri, context) argument order and passes the call straight to Util.getPath.
 */
package com.ck.internalcontrol.utils;

import android.content.Context;
import android.net.Uri;

/**
 * Uri 转本地文件路径，与 Util.getPath 相同。
 */
public class UriUtil {

    public static String GetPath(Uri uri, Context context) {
        return Util.getPath(context, uri);
    }
}
