/*
 * Drives full-screen ads: showInterstitial shows one every configured number of calls and covers
 * the wait with a non-cancelable loading dialog. Loading tries the ginter unit first; when that
 * fails, initMoPubSdk switches the shared adNetwork to "facebook", MoPubInitListener calls
 * loadMoPubInterstitial, and this class listens to the MoPub ad. The ad fields are static, so
 * every instance shares them. SplashActivity.splashAdState ties both networks to the splash: the
 * first ad loaded while it is 0 shows at once and sets it to 1, and dismissal or failure moves it
 * to 2 and opens MyStartActivity once.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.cyvanix.ios.iphonever2.MyStartActivity;
import com.cyvanix.ios.iphonever2.SplashActivity;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.R;

import f.e.b.a.a.l_2;

public class InterstitialAdManager implements MoPubInterstitial.InterstitialAdListener {
    public Context context;
    public AlertDialog dialog;
    public InterstitialAdManager(Context context) {
        this.context = context;
    }

    // Interstitial Ad Code

    public static MoPubInterstitial interstitial;
    /**
     * Set by a successful load and cleared on load failure or by AdFullScreenCallback, so non-null
     * means an ad is ready to show.
     */
    public static f.e.b.a.a.x.a admobInterstitial;

    public void showInterstitial(){
        if(SplashActivity.adsEnabled) {
            // An ad is shown only once the counter reaches the configured value
            if(SplashActivity.adsModel.getCounter() == SplashActivity.adCounter) {
                if (context != null) {
                    LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View customDialog = li.inflate(R.layout.custom_dialog, null);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                    dialogBuilder.setView(customDialog);
                    dialogBuilder.setCancelable(false);
                    dialog = dialogBuilder.create();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                }
                    // loadAdmobInterstitial sets "admob" on success and initMoPubSdk sets
                    // "facebook".
                    if (SplashActivity.adNetwork.equals("admob")) {
                        if (admobInterstitial != null) {
                            SplashActivity.adCounter = 1;
                            admobInterstitial.d((Activity) context);
                            Handler handler = new Handler();
                            Runnable runnable = new Runnable() {
                                public void run() {
                                    dismissLoadingDialog();
                                }
                            };
                            handler.postDelayed(runnable, 2000);
                        } else {
                            // No ad is ready, so a load starts for a later call and the dialog
                            // closes at once.
                            loadAdmobInterstitial();
                            dismissLoadingDialog();
                        }
                    } else if (SplashActivity.adNetwork.equals("facebook")) {
                        if (interstitial != null && interstitial.isReady()) {
                            SplashActivity.adCounter = 1;
                            if (interstitial.isReady()) {
                                interstitial.show();
                            }
                            Handler handler = new Handler();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoadingDialog();
                                }
                            };
                            handler.postDelayed(runnable, 2000);
                        } else {
                            dismissLoadingDialog();
                        }
                    }

            } else {
                SplashActivity.adCounter++;
            }
        }
    }

    public final void loadAdmobInterstitial() {

        f.e.b.a.a.e_2.a builder = new f.e.b.a.a.e_2.a();
        f.e.b.a.a.e_2 adRequest = new f.e.b.a.a.e_2(builder);

        f.e.b.a.a.x.a.a(context, SplashActivity.adsModel.getGinter(), adRequest, new f.e.b.a.a.x.b_2() {
            @Override
            public void a(l_2 adError) {
                // A failed load moves every later show to MoPub, since initMoPubSdk changes
                // adNetwork.
                admobInterstitial = null;
                initMoPubSdk();
            }

            @Override
            public void b(Object loaded) {
                f.e.b.a.a.x.a ad = (f.e.b.a.a.x.a) loaded;
                admobInterstitial = ad;
                SplashActivity.adNetwork = "admob";
                if (SplashActivity.splashAdState == 0) {
                    SplashActivity.splashAdState = 1;
                    admobInterstitial.d((Activity) context);
                }
                // The callback opens MyStartActivity after a splash ad and reloads after each
                // dismissal.
                ad.b(new AdFullScreenCallback(InterstitialAdManager.this));
            }
        });
    }

    public final void initMoPubSdk() {
        // Set before initialization, so showInterstitial already takes the MoPub branch and only
        // closes the dialog until an ad is ready.
        SplashActivity.adNetwork = "facebook";
        SdkConfiguration.Builder sdkConfiguration = new SdkConfiguration.Builder(SplashActivity.adsModel.getFinter());
        MoPub.initializeSdk(context, sdkConfiguration.build(), new MoPubInitListener(InterstitialAdManager.this));
    }

    public final void loadMoPubInterstitial() {
        interstitial = new MoPubInterstitial((Activity) context, SplashActivity.adsModel.getFinter());
        interstitial.setInterstitialAdListener(InterstitialAdManager.this);
        interstitial.load();
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        if (SplashActivity.splashAdState == 0) {
            SplashActivity.splashAdState = 1;
            if (InterstitialAdManager.interstitial.isReady()) {
                InterstitialAdManager.interstitial.show();
            }
        }
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        // A failed load while the splash waits in state 0 jumps to 2 and opens MyStartActivity so
        // the splash does not hang; nothing retries here.
        if (SplashActivity.splashAdState == 0) {
            SplashActivity.splashAdState = 2;
            context.startActivity(new Intent(context, MyStartActivity.class));
        }
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        dismissLoadingDialog();
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        if (SplashActivity.splashAdState == 1) {
            SplashActivity.splashAdState = 2;
            context.startActivity(new Intent(context, MyStartActivity.class));
        }
        // Preloads the next MoPub ad so a later showInterstitial finds one ready.
        loadMoPubInterstitial();
    }

    public void dismissLoadingDialog(){
        // Called from the timer, the shown callbacks and the no-ad branches; the checks make extra
        // calls do nothing, and any exception is only logged.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Log.e("error", "Loading Dialog Not Working");
        }
    }

}
