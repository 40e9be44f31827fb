/*
 * Loads a native ad behind a non-cancelable loading dialog, choosing the network from adsModel's
 * ad type. It extends Activity but is built with a plain Context, kept in context and handed to
 * LoadingDialog. For "admob" it builds a loader on the gnative unit, registers
 * NativeAdLoadCallback and NativeAdListener, then sends a request. For "facebook" it hands over to
 * LoadingDialog.loadAd, which NativeAdListener also calls when the "admob" request fails.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.view.LayoutInflater;

import app.ads.dialog.LoadingDialog;

import com.cyvanix.ios.iphonever2.SplashActivity;
import com.mopub.mobileads.R;

import f.e.b.a.e.a.dm;
import f.e.b.a.e.a.ep;
import f.e.b.a.e.a.f00;
import f.e.b.a.e.a.fp;
import f.e.b.a.e.a.gm;
import f.e.b.a.e.a.h30;
import f.e.b.a.e.a.il;
import f.e.b.a.e.a.im;
import f.e.b.a.e.a.ol;
import f.e.b.a.e.a.ro;
import f.e.b.a.e.a.so;
import f.e.b.a.e.a.zm;

public class NativeAdActivity extends Activity{

    public f.e.b.a.a.z.b_2 nativeAdBuilder;
    public LoadingDialog loadingDialog;
    public Context context;

    public NativeAdActivity(Context context) {
        this.context = context;
        loadingDialog = new LoadingDialog(context);
    }

    public void loadNativeAd(){
        if(SplashActivity.adsEnabled) {
            // Show the loading dialog
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(loadingDialog.context);
            dialogBuilder.setView(((LayoutInflater) loadingDialog.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.custom_dialog, null));
            dialogBuilder.setCancelable(false);
            loadingDialog.dialog = dialogBuilder.create();
            loadingDialog.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.dialog.show();
            if(SplashActivity.adsModel.getMyadtype().equals("admob")) {
                e.t.a.h(context, "context cannot be null");
                gm adClientProvider = im.a.c;
                f00 adapterCreator = new f00();
                zm adLoaderBuilder = (zm) new dm(adClientProvider, context, SplashActivity.adsModel.getGnative(), adapterCreator).d(context, false);
                // A registration that throws RemoteException is only logged, and the load goes on
                // without that listener.
                try {
                    adLoaderBuilder.X2(new h30(new NativeAdLoadCallback(NativeAdActivity.this)));
                } catch (RemoteException e) {
                    f.e.b.a.b.i.d_2.E2("Failed to add google native ad listener", e);
                }

                try {
                    adLoaderBuilder.d1(new il(new NativeAdListener(NativeAdActivity.this)));
                } catch (RemoteException e) {
                    f.e.b.a.b.i.d_2.E2("Failed to set AdListener.", e);
                }

                f.e.b.a.a.d_2 adLoader;
                // If building throws, a loader over new ep and fp objects is used instead, so the
                // load call below still has a loader.
                try {
                    adLoader = new f.e.b.a.a.d_2(context, adLoaderBuilder.b(), ol.a);
                } catch (RemoteException e) {
                    f.e.b.a.b.i.d_2.t2("Failed to build AdLoader.", e);
                    adLoader = new f.e.b.a.a.d_2(context, new ep(new fp()), ol.a);
                }

                ro requestBuilder = new ro();
                requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                so adRequest = new so(requestBuilder);
                try {
                    adLoader.c.S(adLoader.a_4.a(adLoader.b, adRequest));
                } catch (RemoteException e) {
                    f.e.b.a.b.i.d_2.t2("Failed to load ad.", e);
                }

            } else if (SplashActivity.adsModel.getMyadtype().equals("facebook")) {
                loadingDialog.loadAd();
            } else {
                // no loader for any other type, so the dialog goes at once
                loadingDialog.dialog.dismiss();
            }
        }
    }
}
