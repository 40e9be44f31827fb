package launcher.widget;

import android.content.Intent;
import android.view.View;

import com.cyvanix.ios.iphonever2.FloatingWidgetService;

public class OpenSettingsListener implements View.OnClickListener {
    public final FloatingWidgetService service;

    public OpenSettingsListener(FloatingWidgetService service) {
        this.service = service;
    }

    /**
     * The menu closes before anything starts. If the security settings screen cannot be opened,
     * the general settings screen is tried instead.
     */
    public void onClick(View view) {
        this.service.closeMenu();
        try {
            this.service.startActivity(new Intent("android.settings.SECURITY_SETTINGS").addFlags(268435456));
        } catch (Exception unused) {
            Intent intent = new Intent("android.settings.SETTINGS");
            intent.addFlags(268435456);
            this.service.startActivity(intent);
        }
    }
}
