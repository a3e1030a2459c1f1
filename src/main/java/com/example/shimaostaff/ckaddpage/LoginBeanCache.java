/*
 * Saves and restores the logged-in LoginBean through SPUtil. Both methods build the preference key
 * the same way, by passing the same fixed name and key through AESUtils.encrypt, so getLoginBean
 * reads what saveLoginBean wrote.
 */
package com.example.shimaostaff.ckaddpage;

import android.content.Context;

import com.ck.internalcontrol.utils.AESUtils;
import com.example.shimaostaff.bean.LoginBean;

public class LoginBeanCache {
    private static final String SP_BEAN_KEY = "login_bean_info";
    private static final String AES_KEY = "AES_KEY_PLACEHOLDER";

    public static void saveLoginBean(Context context, LoginBean bean){
        SPUtil.saveBean2Sp(context,bean, AESUtils.encrypt(SP_BEAN_KEY, AES_KEY));
    }

    public static LoginBean getLoginBean(Context context){
        return (LoginBean) SPUtil.getBeanFromSp(context, AESUtils.encrypt(SP_BEAN_KEY, AES_KEY));
    }
}
