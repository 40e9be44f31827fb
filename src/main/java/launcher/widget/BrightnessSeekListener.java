/*
 * Writes an int received from the vertical seek bar as the system screen brightness. If the app
 * may not change system settings, it opens the screen where the user can grant that instead. The
 * other two callbacks do nothing.
 */
package launcher.widget;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.cyvanix.ios.iphonever2.MainActivity;

public class BrightnessSeekListener implements BoxedVertical.a {
    public final MainActivity activity;

    public BrightnessSeekListener(MainActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    public void b(BoxedVertical boxedVertical, int value) {
        // Below API 23 no runtime grant is needed; from 23 on, Settings.System.canWrite must be
        // true before putInt may be called.
        if (Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(this.activity)) {
            Settings.System.putInt(this.activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value);
            return;
        }
        // ask the user for permission to modify system settings
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The package: URI makes the settings screen open on this app's own entry. The value from
        // this call is not applied and is not kept for after the grant.
        intent.setData(Uri.parse("package:" + this.activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }

    public void a(BoxedVertical boxedVertical) {
    }

    public void c(BoxedVertical boxedVertical) {
    }
}
