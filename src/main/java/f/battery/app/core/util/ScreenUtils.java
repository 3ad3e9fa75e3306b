package f.battery.app.core.util;

import com.powersaver.battery.core.util.SettingsUtils;

/** The screen brightness, read by SettingsUtils.getBrightness. */
public class ScreenUtils extends SettingsUtils {
}
