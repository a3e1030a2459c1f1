/*
 * Holds process-wide settings and the keys used to store user data. The server base addresses come
 * from build values unless a JVM system property replaces them. The preference file name and the
 * key names for stored user data are fixed constants.
 */
package com.example.shimaostaff;

public class Consts {

    public static boolean no_low_power = false;


    public static boolean DEBUG = BuildConfig.DEBUG;
    /**
     * System.getProperty returns the build value when the property is not set.
     */
    public static String baseUrl = System.getProperty("baseUrl", BuildConfig.baseUrl);
    public static String centerHouseUrl = System.getProperty("baseUrl", BuildConfig.centerHouseUrl);
    public static String baseEnterGuardUrl = System.getProperty("baseUrl", BuildConfig.baseEnterGuardUrl);
    public static String VERSION_NAME = BuildConfig.VERSION_NAME;
    /**
     * These copy baseUrl once, when the class is initialised, so assigning baseUrl later does not
     * change them.
     */
    public static String commonBaseUrl = baseUrl;
    public static String commonSmshibin = baseUrl;
    public static String matterNew = "";
    public static boolean isContent = false;


    public static final String SP_KEY_NOTIFICATION = "SP_KEY_NOTIFICATION";
    public static final String SP_NAME = "SP_PEOPLE";
    public static final String SP_KEY_USER_ID = "UserId";
    public static final String SP_KEY_USER_TOKEN = "UserToken";
    public static final String SP_KEY_USER_ACCOUNT = "UserAccount";
    public static final String SP_KEY_USER_PASSWORD = "UserPassword";
    public static final String SP_KEY_USER_ISFIRSTSTART = "UserIsFirstStart";
    public static final String SP_KEY_USER_MOBILE = "SP_KEY_USER_MOBILE";

    public static final String SP_KEY_USER_NAME = "UserName";

}
