package com.bfy.adlibrary;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.bfy.adlibrary.impl.InterstitialCallback;

/**
 * Plain stand-in for the maker's ad SDK (not used here). With no network it has no ad to show: an
 * interstitial answers with an error and the banner stays empty. A test's own call sets hasAd, and
 * the interstitial then shows and closes.
 */
public class BFYAdMethod {
    public static boolean hasAd;
    public static boolean initialised;

    public static void initAd(Application application, String appId, boolean showLog, String option, boolean debug) {
        initialised = true;
    }

    public static boolean isNotInitAd() {
        return !initialised;
    }

    public static void showInterstitialAd(Activity activity, String server, String adJson, boolean showLoading,
                                          InterstitialCallback callback) {
        if (hasAd) {
            callback.onInterstitialSuccess();
            callback.onInterstitialClose();
        } else {
            callback.onInterstitialError(-1, "no ad");
        }
    }

    public static void showBannerAd(Activity activity, FrameLayout container) {
    }
}
