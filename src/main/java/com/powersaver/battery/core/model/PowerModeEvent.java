/*
 * Carries the number of the applied power mode to EventBus subscribers, such as the mode tab.
 */
package com.powersaver.battery.core.model;

/** A power mode (1 create, 2 smart, 3 long standby, 4 sleep) has been applied. */
public class PowerModeEvent {
    public int mode;

    public PowerModeEvent(int mode) {
        this.mode = mode;
    }
}
