package m.a.a;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in under the obfuscated name of EventBus; hands on to org.greenrobot:eventbus. EventBus
 * finds only its own @Subscribe by itself, so an index lists each class's @m_2 methods.
 */
public class c_2 {
    public static final c_2 DEFAULT = new c_2(EventBus.builder().addIndex(type -> {
        List<SubscriberMethodInfo> methods = new ArrayList<>();
        for (Method method : type.getDeclaredMethods()) {
            m_2 subscribe = method.getAnnotation(m_2.class);
            if (subscribe != null) {
                methods.add(new SubscriberMethodInfo(method.getName(), method.getParameterTypes()[0], subscribe.threadMode()));
            }
        }
        return methods.isEmpty() ? null : new SimpleSubscriberInfo(type, false, methods.toArray(new SubscriberMethodInfo[0]));
    }).build());

    public final EventBus bus;

    public c_2(EventBus bus) {
        this.bus = bus;
    }

    /** The default bus. */
    public static c_2 c() {
        return DEFAULT;
    }

    /** Post. */
    public void k(Object event) {
        bus.post(event);
    }

    /** Register. */
    public void o(Object subscriber) {
        bus.register(subscriber);
    }

    /** Unregister. */
    public void q(Object subscriber) {
        bus.unregister(subscriber);
    }
}
