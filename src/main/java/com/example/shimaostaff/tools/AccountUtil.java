package com.example.shimaostaff.tools;

import com.example.shimaostaff.bean.LoginBean;

/**
 * 当前登录账号：登录成功（账号密码登录或引导页自动登录）后保存的登录结果，进程内共用。
 */
public class AccountUtil {

    /**
     * 最近一次登录返回的数据，未登录时为 null
     */
    public static LoginBean loginBean;
}
