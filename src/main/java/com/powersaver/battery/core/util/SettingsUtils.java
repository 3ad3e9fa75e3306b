/*
 * Wraps system settings writes and Bluetooth toggles in static helpers. Every setter goes through
 * put, which writes one integer into Settings.System, and getBrightness falls back to 0 when the
 * value is unset.
 */
package com.powersaver.battery.core.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.provider.Settings;

/** Reads and writes the system settings that the power modes change. Writing needs WRITE_SETTINGS. */
public class SettingsUtils {
    public static int getBrightness(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
    }

    public static void setBrightness(Context context, int brightness) {
        put(context, Settings.System.SCREEN_BRIGHTNESS, brightness);
    }

    /** 0 manual, 1 automatic. */
    public static void setBrightnessMode(Context context, int mode) {
        put(context, Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
    }

    public static void setScreenOffTimeout(Context context, int seconds) {
        // The setting is stored in milliseconds, so 30 seconds is written as 30000; values above
        // 2147483 seconds overflow int.
        put(context, Settings.System.SCREEN_OFF_TIMEOUT, seconds * 1000);
    }

    /** 1 rotates with the device, 0 keeps the orientation. */
    public static void setAutoRotation(Context context, int rotation) {
        put(context, Settings.System.ACCELEROMETER_ROTATION, rotation);
    }

    public static void setRotationLocked(Context context, boolean locked) {
        // Locked maps to 0 and unlocked to 1, matching setAutoRotation's values.
        setAutoRotation(context, locked ? 0 : 1);
    }

    /** Vibration feedback: 1 on, 0 off. */
    public static void setVibration(Context context, int vibration) {
        put(context, Settings.System.HAPTIC_FEEDBACK_ENABLED, vibration);
    }

    /** Touch sounds: 1 on, 0 off. */
    public static void setTouchSound(Context context, int sound) {
        put(context, Settings.System.SOUND_EFFECTS_ENABLED, sound);
    }

    public static void openBluetooth() {
        // A device without Bluetooth has no default adapter, and then both methods do nothing.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.enable();
        }
    }

    public static void closeBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.disable();
        }
    }

    /**
     * Settings.System.putInt throws SecurityException when the app may not write settings, so
     * callers check access first, as the mode and settings tabs do with checkWriteSettings.
     */
    public static void put(Context context, String name, int value) {
        Settings.System.putInt(context.getContentResolver(), name, value);
    }
}
