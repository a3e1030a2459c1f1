// Stand-in for RongCloud's demo util AMUtils (not served): number text formatting.
package cn.rongcloud.rtc.util;

public class AMUtils {

    /** Drops trailing zeros after the decimal point, then a trailing point: "12.50" -> "12.5", "3.0" -> "3". */
    public static String subZeroAndDot(String s) {
        if (s != null && s.indexOf('.') > 0) {
            s = s.replaceAll("0+$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }
}
