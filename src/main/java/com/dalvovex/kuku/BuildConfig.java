package com.dalvovex.kuku;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalvovex.kuku.dswsz";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dashenglunhui_dslh";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "2.2.1";
}
