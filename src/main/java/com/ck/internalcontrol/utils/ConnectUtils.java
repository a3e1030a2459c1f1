/*
 * Maps an organisation check-level code to its Chinese display label; null or empty input yields
 * an empty string, and any unrecognised code falls back to the same label as ORG_XiangMu.
 */
package com.ck.internalcontrol.utils;

import android.text.TextUtils;

public class ConnectUtils {

    public static String getNameNyCheckLevel(String checkLevel) {
        String name = "";
        if (TextUtils.isEmpty(checkLevel)) {
            return name;
        }
        switch (checkLevel) {
            case "ORG_QuYu":
                name = "区域";
                break;
            case "ORG_ChengQu":
                name = "城市公司";
                break;
            case "ORG_XiangMu":
                name = "项目";
                break;
            case "ORG_PianQu":
                name = "片区";
                break;
            default:
                name = "项目";
                break;
        }
        return name;
    }
}
