/*
 * Click listener that closes the widget menu and opens the security settings screen, or the main
 * settings screen if that start throws.
 */
package launcher.widget;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.cyvanix.ios.iphonever2.FloatingWidgetService;

public class OpenSettingsListener implements View.OnClickListener {
    public final FloatingWidgetService service;

    public OpenSettingsListener(FloatingWidgetService service) {
        this.service = service;
    }

    public void onClick(View view) {
        this.service.closeMenu();
        try {
            // NEW_TASK is required because the intent is started from a service context rather
            // than an activity.
            this.service.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception unused) {
            // Reached when the security screen cannot be started, for example when no activity
            // handles that action on the device.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.service.startActivity(intent);
        }
    }
}
