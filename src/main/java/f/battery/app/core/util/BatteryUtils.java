/*
 * Lets callers in this package read power profile items by key, and getPowerProfileValue falls
 * back to the display0 variant through getAveragePower.
 */
package f.battery.app.core.util;

import android.content.Context;

/** The power profile, read by com.powersaver's BatteryUtils. */
public class BatteryUtils extends com.powersaver.battery.core.util.BatteryUtils {
    public static double getPowerProfileValue(Context context, String key) {
        return getAveragePower(context, key);
    }
}
