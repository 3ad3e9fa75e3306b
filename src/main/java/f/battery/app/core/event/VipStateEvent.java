/*
 * Carries the new paid state as isVip for subscribers to react to.
 */
package f.battery.app.core.event;

/** The paid state has changed. */
public class VipStateEvent {
    public boolean isVip;

    public VipStateEvent(boolean isVip) {
        this.isVip = isVip;
    }
}
