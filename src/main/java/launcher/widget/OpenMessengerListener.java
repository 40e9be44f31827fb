/*
 * Click listener that closes the widget menu and then starts the app with the hard-coded package
 * name, using that package's launch intent.
 */
package launcher.widget;

import android.view.View;

import com.cyvanix.ios.iphonever2.FloatingWidgetService;

public class OpenMessengerListener implements View.OnClickListener {
    public final FloatingWidgetService service;

    public OpenMessengerListener(FloatingWidgetService service) {
        this.service = service;
    }

    public void onClick(View view) {
        this.service.closeMenu();
        // getLaunchIntentForPackage returns null when the package has no launch entry. Any
        // exception from the start is swallowed, so the tap then only closes the menu.
        try {
            this.service.startActivity(this.service.getPackageManager().getLaunchIntentForPackage("com.facebook.orca"));
        } catch (Exception unused) {
        }
    }
}
