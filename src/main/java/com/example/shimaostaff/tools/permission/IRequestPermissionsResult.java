package com.example.shimaostaff.tools.permission;

import android.app.Activity;

/**
 * <pre>
 *     desc   : 权限结果回调接口
 * </pre>
 */

public interface IRequestPermissionsResult {

    /**
     * @return 如果处理结果，返回true；如果没有处理结果，返回false
     */
    boolean doRequestPermissionsResult(Activity activity, String[] permissions, int[] grantResults);

}
