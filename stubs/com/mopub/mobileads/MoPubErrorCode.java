// Stand-in for the MoPub SDK's error codes.
package com.mopub.mobileads;

/**
 * Why a load failed.
 */
public enum MoPubErrorCode {
    NO_FILL
}
