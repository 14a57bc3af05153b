package com.brivevex.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brivevex.app";
  public static final String BUILD_TYPE = "release";
  public static final int CONFIG_VERSION = 14;
  public static final boolean IS_SHOW_LOG = false;
  public static final String API_BASE_URL = "https://api.shop-center.example/";
  public static final int VERSION_CODE = 82;
  public static final String VERSION_NAME = "4.3.29";
  public static final String API_EVOUCHER_URL = "https://e-voucher.shop-center.example/";
}
