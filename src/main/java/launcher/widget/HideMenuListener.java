/*
 * Click listener that calls closeMenu on its floating widget service, the same action
 * CloseWidgetListener performs.
 */
package launcher.widget;

import android.view.View;

import com.cyvanix.ios.iphonever2.FloatingWidgetService;

public class HideMenuListener implements View.OnClickListener {
    public final FloatingWidgetService service;

    public HideMenuListener(FloatingWidgetService service) {
        this.service = service;
    }

    public void onClick(View view) {
        this.service.closeMenu();
    }
}
