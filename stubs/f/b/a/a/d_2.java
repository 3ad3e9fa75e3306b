package f.b.a.a;

import com.blankj.utilcode.util.AppUtils;

/** Stand-in under the obfuscated name of utilcodex's AppUtils; hands on to com.blankj:utilcodex. */
public class d_2 {
    /** The app's name. */
    public static String a() {
        return AppUtils.getAppName();
    }

    /** The package name. */
    public static String c() {
        return AppUtils.getAppPackageName();
    }

    /** The version code. */
    public static int d() {
        return AppUtils.getAppVersionCode();
    }

    /** The version name. */
    public static String f() {
        return AppUtils.getAppVersionName();
    }
}
