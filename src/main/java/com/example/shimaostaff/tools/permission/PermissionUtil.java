package com.example.shimaostaff.tools.permission;

/**
 * <pre>
 *     desc   : 权限相关常量
 * </pre>
 */

public class PermissionUtil {

    /**
     * 申请权限用的请求码
     */
    public static final int ResultCode1 = 100;
}
