/*
 * Helpers that report whether Wi-Fi is connected and switch Bluetooth on or off. isWifiConnected
 * reads the static appContext, so that field must be set before the call.
 */
package launcher.widget;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.hardware.Camera;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class DeviceToggles {

    public static DeviceToggles instance;

    public Camera camera;
    public static Context appContext;

    public DeviceToggles() {
    }

    public boolean isWifiConnected() {
        WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            // A network id of -1 means the radio is on but not joined to any network, so only an
            // enabled and joined adapter counts as connected.
            if (connectionInfo.getNetworkId() != -1) {
                return true;
            }
        }
        return false;
    }

    public void setBluetoothEnabled(boolean enabled) {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        boolean isEnabled = defaultAdapter.isEnabled();
        // enable or disable is only called when the requested state differs from the current one;
        // asking for the current state does nothing.
        if (enabled && !isEnabled) {
            defaultAdapter.enable();
        } else if (!enabled && isEnabled) {
            defaultAdapter.disable();
        }
    }
}
