package f.b.a.a;

import com.blankj.utilcode.util.SPUtils;

/** Stand-in under the obfuscated name of utilcodex's SPUtils; hands on to com.blankj:utilcodex. */
public class l_2 {
    public final SPUtils sp;

    public l_2(SPUtils sp) {
        this.sp = sp;
    }

    /** The default preferences. */
    public static l_2 b() {
        return new l_2(SPUtils.getInstance());
    }

    public boolean a(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int f(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public String h(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void j(String key, int value) {
        sp.put(key, value);
    }

    public void n(String key, String value) {
        sp.put(key, value);
    }

    public void p(String key, boolean value) {
        sp.put(key, value);
    }
}
