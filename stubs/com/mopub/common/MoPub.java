// Stand-in for the MoPub SDK's entry point: initialisation only.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Initialises the MoPub SDK.
 */
public class MoPub {
    /**
     * The listener hears that initialisation finished later, on the main thread, as from a real SDK.
     */
    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationFinished);
    }
}
