package f.b.a.a;

import com.blankj.utilcode.util.BrightnessUtils;

/** Stand-in under the obfuscated name of utilcodex's BrightnessUtils; hands on to com.blankj:utilcodex. */
public class e_2 {
    /** The screen brightness from the system settings. */
    public static int a() {
        return BrightnessUtils.getBrightness();
    }
}
