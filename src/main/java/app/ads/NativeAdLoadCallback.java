/*
 * Keeps the NativeAdActivity it serves and declares no methods itself.
 */
package app.ads;

public class NativeAdLoadCallback implements f.e.b.a.a.z.b_2.c_2 {

    public final NativeAdActivity nativeActivity;

    public NativeAdLoadCallback(NativeAdActivity nativeActivity) {
        this.nativeActivity = nativeActivity;
    }

}
