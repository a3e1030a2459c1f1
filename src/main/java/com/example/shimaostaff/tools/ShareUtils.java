/*
 * Wraps one private SharedPreferences file named mao_share with static helpers that store, read,
 * remove and clear string values. Each write is committed synchronously before the method returns.
 */
package com.example.shimaostaff.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class ShareUtils {

    private static final String NAME = "mao_share";

    //保存string的数据
    public static void setShareString(Context context,String info,String key){
        if(context == null){
            return;
        }
        if (TextUtils.isEmpty(key)){
            return;
        }
        if (TextUtils.isEmpty(info)){
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key,info);
        editor.commit();
    }
    //获取当结果
    public static String getShareString(Context context,String key){
        if(context == null){
            return "null";
        }
        if (TextUtils.isEmpty(key)){
            return "null";
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        String str=sharedPreferences.getString(key,null);
        return str;
    }

    //移除指定的键值对
    public static void romoveShare(Context context,String key){
        if(context == null){
            return;
        }
        if (TextUtils.isEmpty(key)){
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.commit();
    }


    //清除所有数据
    public static void clearShare(Context context){
        if(context == null){
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }


}
