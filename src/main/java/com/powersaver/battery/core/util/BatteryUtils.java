/*
 * Reads battery figures from Android's hidden power profile by reflection. Each getter names a
 * PowerProfile method and passes its String arguments through powerProfile, which builds a fresh
 * profile on every call and unboxes the result as a double.
 */
package com.powersaver.battery.core.util;

import android.content.Context;

/** Reads the device's power profile (com.android.internal.os.PowerProfile). */
public class BatteryUtils {
    /** Battery capacity in mAh. */
    public static double getBatteryCapacity(Context context) {
        // A new PowerProfile is built on each call, and any reflection failure comes back as
        // IllegalStateException.
        return (double) powerProfile(context, "getBatteryCapacity");
    }

    /** Average current in mA of a power profile item, such as "screen.on". */
    public static double getAveragePower(Context context, String key) {
        double power = (double) powerProfile(context, "getAveragePower", key);
        // Newer profiles keep the screen items per display, as "screen.on.display0".
        return power != 0 ? power : (double) powerProfile(context, "getAveragePower", key + ".display0");
    }

    public static Object powerProfile(Context context, String method, String... args) {
        try {
            Class<?> type = Class.forName("com.android.internal.os.PowerProfile");
            Object profile = type.getConstructor(Context.class).newInstance(context);
            // Every argument is looked up as a String parameter, so only methods taking Strings
            // can be reached; no arguments finds the no-argument overload.
            Class<?>[] types = new Class<?>[args.length];
            java.util.Arrays.fill(types, String.class);
            return type.getMethod(method, types).invoke(profile, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
