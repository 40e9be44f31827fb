/*
 * Click listener that closes the floating widget's menu by calling closeMenu on the service it was
 * built with.
 */
package launcher.widget;

import android.view.View;

import com.cyvanix.ios.iphonever2.FloatingWidgetService;

public class CloseWidgetListener implements View.OnClickListener {
    public final FloatingWidgetService service;

    public CloseWidgetListener(FloatingWidgetService service) {
        this.service = service;
    }

    public void onClick(View view) {
        service.closeMenu();
    }
}
