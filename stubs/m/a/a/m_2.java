package m.a.a;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in under the obfuscated name of EventBus's @Subscribe; c_2 finds the methods it marks. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface m_2 {
    ThreadMode threadMode() default ThreadMode.POSTING;
}
