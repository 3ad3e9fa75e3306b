/*
 * Gives callers in this package one place to ask whether ads are off.
 */
package com.powersaver.battery.core.util;

import power.saver.app.core.util.ProUtil;

public class AdUtils {
    /** The paid state, kept by ProUtil. */
    public static boolean isAdFree() {
        return ProUtil.isPro();
    }
}
