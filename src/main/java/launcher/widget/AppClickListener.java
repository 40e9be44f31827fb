/*
 * Handles a tap on an app cell. It first calls showInterstitial on the adapter's itemCallback,
 * then works out what to launch from the cell's package and label. For the package "system", some
 * labels map to a launcher category, some to a ready-made intent and some to a real package name,
 * while "Assistive" starts the floating widget and returns. Every other path falls through to the
 * package's launch intent.
 */
package launcher.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import com.cyvanix.ios.iphonever2.FloatingWidgetService;

/**
 * Counts the click towards the interstitial, then opens the app: a user app by its package, a fixed
 * entry (package "system") by its label. A missing app is ignored.
 */
public class AppClickListener implements View.OnClickListener {
    public final AppsAdapter adapter;
    public final String label;
    public final int position;

    public AppClickListener(AppsAdapter adapter, String label, int position) {
        this.adapter = adapter;
        this.label = label;
        this.position = position;
    }

    public void onClick(View view) {
        adapter.itemCallback.showInterstitial();
        Context context = adapter.appContext;
        // The item is read by position at the moment of the click, so it is whatever sits at that
        // index in adapter.items then.
        String packageName = adapter.items.get(position).packageName;
        String category = null;
        Intent intent = null;
        try {
            // A "system" label with no matching case keeps the package "system" and goes on to the
            // launch-intent lookup below.
            if (packageName.equals("system")) {
                switch (label) {
                    case "Photos": category = Intent.CATEGORY_APP_GALLERY; break;
                    case "Music": category = Intent.CATEGORY_APP_MUSIC; break;
                    case "Maps": category = Intent.CATEGORY_APP_MAPS; break;
                    case "Mail": category = Intent.CATEGORY_APP_EMAIL; break;
                    case "Safari": category = Intent.CATEGORY_APP_BROWSER; break;
                    case "App Store": category = Intent.CATEGORY_APP_MARKET; break;
                    case "Camera": intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA); break;
                    case "Clock": intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS); break;
                    case "YouTube": packageName = "com.google.android.youtube"; break;
                    case "Facebook": packageName = "com.facebook.katana"; break;
                    case "Messenger": packageName = "com.facebook.orca"; break;
                    case "Instagram": packageName = "com.instagram.android"; break;
                    case "Assistive":
                        // only with the overlay permission, as in MainActivity, but without its FloatingServiceState.enabled check
                        if (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context)) {
                            FloatingServiceState.enabled = true;
                            context.startService(new Intent(context, FloatingWidgetService.class));
                        }
                        return;
                }
            }
            if (category != null) {
                // makeMainSelectorActivity builds a MAIN intent whose selector carries the
                // category, so any app that declares it can answer. For example, "Photos" reaches
                // a gallery app.
                intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, category);
            } else if (intent == null) {
                // getLaunchIntentForPackage gives null for a package with no launcher activity.
                // The call to addFlags on that null then throws, and the catch below drops the
                // click.
                intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            }
            // The context need not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // startActivity throws ActivityNotFoundException when no app handles the intent, and
            // the empty catch swallows that as well.
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
