/*
 * Interprets the grant results an activity receives after a request made through
 * RequestPermissions, reducing them to one all-or-nothing boolean.
 */
package com.example.shimaostaff.tools.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * <pre>
 *     desc   : 权限申请结果处理（单例），在页面的 onRequestPermissionsResult 里调用
 * </pre>
 */

public class RequestPermissionsResult implements IRequestPermissionsResult {

    private static final RequestPermissionsResult INSTANCE = new RequestPermissionsResult();

    private RequestPermissionsResult() {
    }

    public static RequestPermissionsResult getInstance() {
        return INSTANCE;
    }

    /**
     * @return 申请的权限全部授予时返回 true
     */
    @Override
    public boolean doRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults) {
        // An empty array arrives when the request was interrupted, so it counts as not granted
        // rather than as vacuously all granted.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
