/*
 * Both methods forward to libraries: the paid state comes from ProUtil, and the ad settings string
 * comes from the config's named parameters.
 */
package f.battery.app.core.util;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;

import power.saver.app.core.util.ProUtil;

public class AdUtils {
    /** The paid state, kept by ProUtil. */
    public static boolean isVip() {
        return ProUtil.isPro();
    }

    /** The ad settings from the "adJson" config parameter. */
    public static String getAdInitOption() {
        return BFYConfig.getOtherParamsForKey("adJson", "");
    }
}
