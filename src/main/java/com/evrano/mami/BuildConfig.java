package com.evrano.mami;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.evrano.mami";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "appchina";
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "1.0.1";
    public static final String BUGLY_APPID = "YOUR_BUGLY_APP_ID";
    public static final boolean OFFICIAL_HOST = true;
}
