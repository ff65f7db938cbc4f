package com.garrilio.accumulate;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.garrilio.accumulate";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final boolean LOG_DEBUG = false;
    public static final int VERSION_CODE = 55;
    public static final String VERSION_NAME = "5.5";
    public static final String SERVER_URL = "http://127.0.0.1:18086/";
}
