package com.example.shimaostaff.view;

import android.app.Activity;

import com.ck.internalcontrol.utils.AndroidBug5497Workaround;

/**
 * 本包网页页面使用的名字，做法同 {@link AndroidBug5497Workaround}。
 */
public class AndroidWorkaround {

    public static void assistActivity(Activity activity) {
        AndroidBug5497Workaround.assistActivity(activity);
    }
}
