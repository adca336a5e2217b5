package com.lorlaro.healtht;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorlaro.healtht";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "flavors";
  public static final int VERSION_CODE = 163;
  public static final String VERSION_NAME = "1.6.3";
  public static final int db_version = 163;
  public static final boolean LOG_DEBUG = false;
}
