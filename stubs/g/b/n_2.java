package g.b;

import android.content.Context;

/**
 * Plain stand-in for the obfuscated Realm init (Realm.init): Realm's native library does not load
 * on the JVM, and nothing in the app reads or writes a Realm database, so there is nothing to open.
 */
public class n_2 {
    /**
     * Empty here, while Realm.init loads Realm's native code.
     */
    public static void h0(Context context) {
    }
}
