// Stand-in for RongCloud's demo util UserUtils (not served): string checks.
package cn.rongcloud.rtc.util;

public class UserUtils {

    /** True when str is one or more ASCII digits. */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("[0-9]+");
    }
}
