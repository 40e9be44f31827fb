// Stand-in for the MoPub SDK's initialisation listener.
package com.mopub.common;

/**
 * Told when initialisation finished.
 */
public interface SdkInitializationListener {
    void onInitializationFinished();
}
