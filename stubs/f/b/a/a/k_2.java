package f.b.a.a;

import com.blankj.utilcode.util.RomUtils;

/** Stand-in under the obfuscated name of utilcodex's RomUtils; hands on to com.blankj:utilcodex. */
public class k_2 {
    /** Whether the ROM is Meizu's. */
    public static boolean i() {
        return RomUtils.isMeizu();
    }
}
