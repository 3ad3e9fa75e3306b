/*
 * Static, stateless readers of current device state. Each one asks a system service or the
 * settings provider directly, and returns a default when the value is missing. Nothing here writes
 * a setting.
 */
package power.saver.app.core.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;

/** Reads the device settings that create mode saves. */
public class SystemSettingUtil {
    public static boolean getWifiState(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }

    public static boolean getMobileDataState(Context context) {
        // The key is read by its raw name. A missing entry counts as off, and so does any value
        // other than 1.
        return Settings.Global.getInt(context.getContentResolver(), "mobile_data", 0) == 1;
    }

    /** In ms. */
    public static int getScreenOffTimeout(Context context) {
        // Falls back to 30000 ms when the setting is absent.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);
    }

    public static int getVibrateState(Context context) {
        // Returns the raw integer, or 0 when absent, rather than a boolean.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 0);
    }

    public static boolean getBluetoothState() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no Bluetooth adapter reports off instead of throwing.
        return adapter != null && adapter.isEnabled();
    }
}
