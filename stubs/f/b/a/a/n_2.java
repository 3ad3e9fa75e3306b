package f.b.a.a;

import com.blankj.utilcode.util.SizeUtils;

/** Stand-in under the obfuscated name of utilcodex's SizeUtils; hands on to com.blankj:utilcodex. */
public class n_2 {
    /** dp to px. */
    public static int a(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
