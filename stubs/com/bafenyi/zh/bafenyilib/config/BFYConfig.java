package com.bafenyi.zh.bafenyilib.config;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for the maker's SDK (not used here): keeps the ids given to init. With no network
 * the server sends no other params and no ad server; a test's own call puts params in otherParams.
 */
public class BFYConfig {
    public static final Map<String, String> otherParams = new HashMap<>();
    public static String appId = "";
    public static String appSecret = "";

    public static void init(String appName, String packageName, String appId, String appSecret,
                            String versionName, String versionCode, String channel, Application application) {
        BFYConfig.appId = appId;
        BFYConfig.appSecret = appSecret;
    }

    public static String getOtherParamsForKey(String key, String defaultValue) {
        String value = otherParams.get(key);
        return value == null ? defaultValue : value;
    }

    public static String getAdServer() {
        return "";
    }

    public static String getStaticticalAppid() {
        return appId;
    }

    public static String getStatisticalAppSecret() {
        return appSecret;
    }
}
