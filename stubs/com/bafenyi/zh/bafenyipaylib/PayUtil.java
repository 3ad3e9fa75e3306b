package com.bafenyi.zh.bafenyipaylib;

import android.app.Activity;
import android.app.Application;

/**
 * Plain stand-in for the maker's billing SDK (not used here). It answers unpaid: no pending order
 * is paid and no purchase goes through, unless a test's own call sets paid.
 */
public class PayUtil {
    public interface PayCallback {
        void onPaySuccess();
    }

    public static boolean paid;

    /** Reports a paid pending order. */
    public static void checkOrderForHome(Application application, Activity activity, String appId, String appSecret,
                                         String payAppId, String payAppSecret, String money, boolean showLoading,
                                         PayCallback callback) {
        if (paid) {
            callback.onPaySuccess();
        }
    }

    /** Buys the subscription at the given price. */
    public static void pay(Activity activity, String money, PayCallback callback) {
        if (paid) {
            callback.onPaySuccess();
        }
    }
}
