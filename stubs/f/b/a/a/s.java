package f.b.a.a;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/** Stand-in under the obfuscated name of utilcodex's Utils; hands on to com.blankj:utilcodex. */
public class s {
    public static void b(Application application) {
        Utils.init(application);
    }
}
