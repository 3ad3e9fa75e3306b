/*
 * Sets up app-wide state when the process starts. attachBaseContext installs MultiDex before
 * anything else runs. onCreate stores the static instance, initialises the utility library and
 * calls n_2.h0. It then configures the app SDK, crash reporting and the ad SDK, in that order.
 */
package com.telvidor.azt9v.l9a71.app;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.bugly.crashreport.CrashReport;

import f.battery.app.core.util.AdUtils;

import g.b.n_2;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    public static MyApplication instance;
    /**
     * Shared static lists; this class only creates them empty and never reads or writes them.
     */
    public static List<Integer> intValues = new ArrayList<>();
    public static List<String> stringValues = new ArrayList<>();

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(context);//快速分包
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs before the AppUtils calls below, which read the app name, package and version
        // through this utility library.
        Utils.init(this);
        n_2.h0(this);
        BFYConfig.init(AppUtils.getAppName(), AppUtils.getAppPackageName(), "YOUR_BFY_APP_ID", "YOUR_BFY_APP_SECRET",
                AppUtils.getAppVersionName(), String.valueOf(AppUtils.getAppVersionCode()), "qh360", this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // The ad app id is the app's name with "_android" appended.
        BFYAdMethod.initAd(this, AppUtils.getAppName() + "_android", true, AdUtils.getAdInitOption(), false);
    }
}
