package com.example.shimaostaff;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.telriza.shimapstaff";
  public static final String BUILD_TYPE = "uat";
  public static final int VERSION_CODE = 249;
  public static final String VERSION_NAME = "2.4.9";
  // Field from build type: uat
  public static final String baseEnterGuardUrl = "https://door-test.example/";
  // Field from build type: uat
  public static final String baseUrl = "https://cloud-uat.example/";
  // Field from build type: uat
  public static final String centerHouseUrl = "http://meter-test.example/service/top/";
}
