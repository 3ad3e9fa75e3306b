/*
 * Carries an int type chosen by the poster; being a BatteryRefreshEvent, it also reaches handlers
 * of that parent type.
 */
package com.powersaver.battery.core.model;

import f.battery.app.core.event.BatteryRefreshEvent;

/** Posted by the power-saving page; as a BatteryRefreshEvent it reaches the home page. */
public class RefreshEvent extends BatteryRefreshEvent {
    public int type;

    public RefreshEvent(int type) {
        this.type = type;
    }
}
