/*
 * Adds two mode settings to PowerModeBean, so code reading a snapshot finds every setting on one
 * object.
 */
package com.powersaver.battery.core.model;

import power.saver.app.core.bean.PowerModeBean;

/**
 * The first-run settings snapshot that PowerModeBean writes, read back with the two settings it
 * does not store, which stay 0 and false.
 */
public class CreateModeBean extends PowerModeBean {
    public int touchSound;
    public boolean autoRotate;
}
