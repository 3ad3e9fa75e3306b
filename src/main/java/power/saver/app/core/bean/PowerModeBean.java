/*
 * Plain data holder for one snapshot of device settings, with public fields and no logic. vibrate
 * and brightness keep the raw integer setting values.
 */
package power.saver.app.core.bean;

/** The device settings saved on first launch, stored as JSON under "createMode". */
public class PowerModeBean {
    public boolean wifi;
    public boolean mobileData;
    /** In ms. */
    public int screenOffTimeout;
    public int vibrate;
    public boolean bluetooth;
    public int brightness;
}
