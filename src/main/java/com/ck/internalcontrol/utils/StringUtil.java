/*
 * Static string helpers: shortening large numbers with a 万 suffix, turning seconds timestamps and
 * yyyy-MM-dd text into dates, emptiness and equality checks, and whitespace removal.
 */
package com.ck.internalcontrol.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtil {
    /**
     * 格式化带万字的字符串
     *
     * @param text
     * @return
     */
    public static String formatWanText(String text) {
        // Only values strictly above 10000 are rewritten: "25000" becomes 2.5 and then "2.5万", and
        // "20000" becomes 2.0, which is trimmed to "2万". "10000" and non-numeric text come back
        // unchanged.
        if (TextUtils.isEmpty(text))
            return "";
        try {
            Double result = Double.parseDouble(text);
            if (result > 10000) {
                result = result / 10000;
                return removeLast0(String.valueOf(result)) + "万";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * 移除末尾的0及多余的小数点.
     *
     * @param string
     * @return
     */
    private static String removeLast0(String string) {
        // Trailing zeros are removed first, then a dangling dot: "2.50" becomes "2.5", and "2.0"
        // becomes "2". The input is expected to contain a decimal point, as String.valueOf(double)
        // output does. "0" is stripped to nothing, the charAt call then throws, and the catch
        // returns "".
        if (string == null || string.length() == 0) {
            return "0";
        }
        try {
            while (string.charAt(string.length() - 1) == '0')
                string = string.substring(0, string.length() - 1);
            return string.charAt(string.length() - 1) == '.' ? string.substring(0, string.length() - 1) : string;
        } catch (Exception e) {
            return "";
        }
    }

    /*
     * 将时间戳转换为时间格式
     */
    public static String getDataTime(String s) {
        if (TextUtils.isEmpty(s))
            return "";
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The input is in seconds, so it is multiplied by 1000 for Date. Text that is not a long
        // throws NumberFormatException, which is not caught here. The output uses the device's
        // default time zone.
        Long lt = Long.parseLong(s) * 1000;
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /*
     * 将时间戳转换为时间格式，精确到几分
     *
     * */
    public static String getDataTimeWithMinute(String s) {
        if (TextUtils.isEmpty(s))
            return "";
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd   HH:mm");
        Long lt = Long.parseLong(s) * 1000;     //原本的时间戳是10位数的单位是秒，转换为毫秒单位是13位数
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /*
     * 根据传入的格式化字符串返回字符串的时间
     * */
    public static Date getData(String s) {
        if (TextUtils.isEmpty(s))
            return null;
        Date date = null;
        String dataStr = s;
        // SimpleDateFormat is lenient by default, so an out-of-range month or day rolls over
        // instead of failing; unparsable text prints the stack trace and yields null.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = dateFormat.parse(dataStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /*
     * 判断字符串是否不为空
     *
     * */
    public static boolean isNotEmpty(String msg) {
        // Unlike isEmpty below, this counts whitespace-only text as not empty, so "  " makes both
        // isNotEmpty and isEmpty true.
        return msg != null && !"".equals(msg);
    }

    /**
     * 功能描述: 判断一个字符串 是否为空
     *
     * @param str
     * @return
     */
    public static boolean isEmpty(String str) {
        return str == null || "".equals(str) || "".equals(str.trim());
    }

    /**
     * 功能描述: 判断一个字符串 是否不为空
     *
     * @param str
     * @return
     */
    public static boolean isNoEmpty(String str) {
        return str != null && !"".equals(str) && !"".equals(str.trim());
    }

    /**
     * 功能描述：判断两个字符串是否相等 只有当两者都不为空并且相同时为true 否则为false
     *
     * @param str1
     * @param str2
     * @return
     */
    public static boolean isEqualsNoEmpty(String str1, String str2) {
        // Both strings must contain non-whitespace, so two null or two whitespace-only strings
        // compare false.
        if ((isNoEmpty(str1)) && (isNoEmpty(str2))) {
            return str1.equals(str2);
        }
        return false;
    }

    public static String splitEmpty(String str) {
        if (TextUtils.isEmpty(str)) return "";
        String result = "";
        // Every whitespace run is removed, not collapsed: " a b  c " becomes "abc".
        result = TextUtils.join("", str.trim().split("\\s+"));
        return result;
    }
}
