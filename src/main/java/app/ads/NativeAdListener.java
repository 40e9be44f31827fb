/*
 * Listens on the "admob" native loader; when a request fails, it hands over to
 * loadingDialog.loadAd, the same path the "facebook" type uses.
 */
package app.ads;

import android.util.Log;

import f.e.b.a.a.l_2;

public class NativeAdListener extends f.e.b.a.a.c_2 {

    public final NativeAdActivity activity;
    public NativeAdListener(NativeAdActivity activity) {
        this.activity = activity;
    }

        @Override
        public void c(l_2 loadAdError) {
            // Called when an ad request failed.
            activity.loadingDialog.loadAd();
            Log.e("Native Ads error", "The previous native ad failed to load. Attempting to load another.");
        }

}
