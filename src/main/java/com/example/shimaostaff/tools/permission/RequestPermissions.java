/*
 * Checks each requested permission against the activity and asks the system only for those not yet
 * granted. The caller either proceeds at once on true or waits for the result callback keyed by
 * resultCode.
 */
package com.example.shimaostaff.tools.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 权限请求（单例）：已全部授予时直接返回 true，否则向系统申请未授予的权限
 * </pre>
 */

public class RequestPermissions implements IRequestPermissions {

    private static final RequestPermissions INSTANCE = new RequestPermissions();

    private RequestPermissions() {
    }

    public static RequestPermissions getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean requestPermissions(Activity activity, String[] permissions, int resultCode) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // An empty permissions array leaves denied empty, so the method returns true without
            // asking.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), resultCode);
        return false;
    }
}
