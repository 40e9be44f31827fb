/*
 * Click listener that collapses the floating widget and, unless MainActivity.activityVisible is
 * true, brings MainActivity to the front.
 */
package launcher.widget;

import android.content.Intent;
import android.view.View;

import com.cyvanix.ios.iphonever2.FloatingWidgetService;
import com.cyvanix.ios.iphonever2.MainActivity;

public class OpenAppClickListener implements View.OnClickListener {
    public final FloatingWidgetService service;

    public OpenAppClickListener(FloatingWidgetService service) {
        this.service = service;
    }

    public void onClick(View view) {
        service.expandedView.setVisibility(View.GONE);
        FloatingWidgetService.collapsedView.setVisibility(View.VISIBLE);
        if (!MainActivity.activityVisible) {
            try {
                Intent intent = new Intent(this.service, MainActivity.class);
                // SINGLE_TOP and REORDER_TO_FRONT reuse an existing MainActivity rather than
                // stacking a new one. NEW_TASK is needed because the start comes from a service.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }
}
