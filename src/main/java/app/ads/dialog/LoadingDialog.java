package app.ads.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Holds the loading dialog that NativeAdActivity builds and shows on context.
 */
public class LoadingDialog {
    public Context context;
    public AlertDialog dialog;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    /**
     * The MoPub side of a native ad: it has nothing to place, so the wait ends by dismissing the
     * dialog when it shows.
     */
    public void loadAd() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
