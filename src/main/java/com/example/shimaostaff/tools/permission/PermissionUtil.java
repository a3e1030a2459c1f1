package com.example.shimaostaff.tools.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 权限相关常量与检查
 * </pre>
 */

public class PermissionUtil {

    /**
     * 申请权限用的请求码
     */
    public static final int ResultCode1 = 100;

    /**
     * permissions 中尚未授予的那些
     */
    public static List<String> getDeniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
