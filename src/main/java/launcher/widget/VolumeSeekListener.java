/*
 * Applies values from the vertical seek bar to audio stream volumes. The int passed to b sets the
 * ring stream and shows the system volume UI; a sets the notification stream from the bar's
 * current value, without UI. The activity argument is not kept.
 */
package launcher.widget;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

import android.media.AudioManager;

import com.cyvanix.ios.iphonever2.MainActivity;

public class VolumeSeekListener implements BoxedVertical.a {
    public final AudioManager audioManager;

    public VolumeSeekListener(MainActivity activity, AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    public void a(BoxedVertical boxedVertical) {
        audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, boxedVertical.getValue(), 0);
    }

    public void b(BoxedVertical boxedVertical, int value) {
        audioManager.setStreamVolume(AudioManager.STREAM_RING, value, AudioManager.FLAG_SHOW_UI);
    }

    public void c(BoxedVertical boxedVertical) {
    }
}
