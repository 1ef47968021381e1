package welrelia.com.oa.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

public class SDCardUtil {
    /**
     * Reads the current Wi-Fi connection's MAC address through the application context.
     */
    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo().getMacAddress();
    }
}
