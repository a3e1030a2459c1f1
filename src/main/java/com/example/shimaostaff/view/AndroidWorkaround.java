package com.example.shimaostaff.view;

/**
 * 本包网页页面使用的名字，做法同 {@link com.example.shimaostaff.tools.AndroidWorkaround}。
 */
public class AndroidWorkaround {

    public static void assistActivity(android.app.Activity activity) {
        com.example.shimaostaff.tools.AndroidWorkaround.assistActivity(activity);
    }
}
