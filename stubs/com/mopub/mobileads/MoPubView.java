// Stand-in for the MoPub SDK's banner view: no ads, it stays empty.
package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A banner view that stays empty.
 */
public class MoPubView extends FrameLayout {
    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * No fill: shows nothing.
     */
    public void loadAd() {
    }
}
