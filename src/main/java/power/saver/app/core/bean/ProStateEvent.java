/*
 * Carries a single paid flag, which it hands straight to the VipStateEvent constructor; it adds no
 * state of its own.
 */
package power.saver.app.core.bean;

import f.battery.app.core.event.VipStateEvent;

/** Posted on payment; as a VipStateEvent it reaches the home page. */
public class ProStateEvent extends VipStateEvent {
    public ProStateEvent(boolean isPro) {
        super(isPro);
    }
}
