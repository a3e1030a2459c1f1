package com.example.shimaostaff.tools.permission;

import android.app.Activity;

/**
 * <pre>
 *     desc   : 权限请求接口
 * </pre>
 */

public interface IRequestPermissions {

    /**
     * 检查并申请权限
     *
     * @param activity    发起申请的页面，结果回到它的 onRequestPermissionsResult
     * @param permissions 需要的权限
     * @param resultCode  申请时用的请求码
     * @return 全部已授予返回 true；否则申请其中未授予的并返回 false
     */
    boolean requestPermissions(Activity activity, String[] permissions, int resultCode);

}
