package com.powersaver.battery.core.model;

/** The first-run settings snapshot, read from the JSON that PowerModeBean writes. */
public class CreateModeBean {
    public int vibrate;
    public int touchSound;
    public boolean bluetooth;
    /** In ms. */
    public int screenOffTimeout;
    public boolean autoRotate;
    public int brightness;
}
