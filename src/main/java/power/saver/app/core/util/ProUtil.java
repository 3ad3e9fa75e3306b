/*
 * Reads and writes one boolean under the key "isPro" in SPUtils' default instance. An unset key
 * reads as false, so a fresh install counts as unpaid.
 */
package power.saver.app.core.util;

import com.blankj.utilcode.util.SPUtils;

/** The paid state, stored in the default preferences. */
public class ProUtil {
    public static boolean isPro() {
        return SPUtils.getInstance().getBoolean("isPro", false);
    }

    public static void setPro(boolean pro) {
        SPUtils.getInstance().put("isPro", pro);
    }
}
