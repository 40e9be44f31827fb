/*
 * Serves as the Dexter callback for a multi-permission request. Once the check completes, it turns
 * Wi-Fi off when DeviceToggles reports a connection and on otherwise, and sets the activity's
 * Wi-Fi tile to the matching background. The report is not inspected, so the toggle runs the same
 * way whatever the grant outcome. DeviceToggles.appContext must be set before the callback fires.
 */
package launcher.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;

import com.ilauncherforios13.controlcenterforios14.R;
import com.cyvanix.ios.iphonever2.MainActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class WifiPermissionListener implements MultiplePermissionsListener {
    public final MainActivity activity;

    @SuppressLint({"NewApi"})
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // toggle Wi-Fi and update the tile background
        if (activity.deviceController.isWifiConnected()) {
            ((WifiManager) DeviceToggles.appContext.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
            // Wi-Fi has just been turned off, so the tile shows the unselected background.
            activity.wifiLayout
                    .setBackground(activity
                            .getResources()
                            .getDrawable(R.drawable.layout_widget_unselected_bg));
        } else {
            ((WifiManager) DeviceToggles.appContext.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
            // A radio that is on but not joined to a network counts as not connected, so it lands
            // here: setWifiEnabled(true) changes nothing and the tile shows as selected.
            activity.wifiLayout
                    .setBackground(activity
                            .getResources()
                            .getDrawable(R.drawable.layout_widget_selected_bg));
        }
    }

    /**
     * The rationale callback does nothing with the token.
     */
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
    }

    public WifiPermissionListener(MainActivity activity) {
        this.activity = activity;
    }
}
