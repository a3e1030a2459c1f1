/*
 * Delegates entirely to AndroidBug5497Workaround.assistActivity, so the activity's behaviour is
 * whatever that method sets up.
 */
package com.example.shimaostaff.tools;

import android.app.Activity;

import com.ck.internalcontrol.utils.AndroidBug5497Workaround;

/**
 * 全屏/沉浸式页面里软键盘弹出时让内容区缩到键盘以上，在 setContentView 之后调用。
 * 做法同 {@link AndroidBug5497Workaround}。
 */
public class AndroidWorkaround {

    public static void assistActivity(Activity activity) {
        AndroidBug5497Workaround.assistActivity(activity);
    }
}
