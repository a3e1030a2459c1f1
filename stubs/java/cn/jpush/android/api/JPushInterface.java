// Stand-in for JPush's JPushInterface (push service not rebuilt): no push connection, so the device never gets a registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Does nothing in this stub, whereas JPush's init starts its push service.
     */
    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    /** Empty until the push service registers the device, which never happens here. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
