package com.ck.internalcontrol;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.ck.internalcontrol";
  public static final String BUILD_TYPE = "uat";
  // Fields from default config.
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.1";
}
