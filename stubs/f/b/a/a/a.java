package f.b.a.a;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/** Stand-in under the obfuscated name of utilcodex's ActivityUtils; hands on to com.blankj:utilcodex. */
public class a {
    /** The activity on top of the stack. */
    public static Activity a() {
        return ActivityUtils.getTopActivity();
    }
}
