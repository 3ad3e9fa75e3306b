package com.powersaver.battery.core.model;

import com.google.gson.annotations.SerializedName;

/** The first-run settings snapshot, read from the JSON that PowerModeBean writes. */
public class CreateModeBean {
    /** Vibration. */
    @SerializedName("vibrate")
    public int a;
    /** Touch sound. */
    public int b;
    /** Bluetooth on. */
    @SerializedName("bluetooth")
    public boolean c;
    /** Screen-off timeout in ms. */
    @SerializedName("screenOffTimeout")
    public int d;
    /** Auto-rotate. */
    public boolean e;
    /** Brightness. */
    @SerializedName("brightness")
    public int f;
}
