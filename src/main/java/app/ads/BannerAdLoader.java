/*
 * Places a banner in the calling activity's banner_container when ads are enabled and context is
 * set, choosing the network from adsModel's ad type. For "admob" it builds a banner view on the
 * gbanner unit, which the listener's e callback adds to the layout. The listener's c callback and
 * the "facebook" type both start MoPub with the fbanner unit and leave the view to
 * BannerInitListener. Any other ad type shows nothing, and context must be an Activity, since both
 * paths cast it to find the container.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.ilauncherforios13.controlcenterforios14.R;
import com.cyvanix.ios.iphonever2.SplashActivity;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubView;

import f.e.b.a.a.l_2;

public class BannerAdLoader {
    public Context context;
    public BannerAdLoader(Context context){
        this.context = context;
    }

    // Banner Ad Code

    public static MoPubView bannerView;

    public void showBanner(){
        if(context != null && SplashActivity.adsEnabled){
        // A null adsModel or ad type throws here and is only logged; exceptions raised later
        // inside the listener callbacks run outside this try.
        try {
            if (SplashActivity.adsModel.getMyadtype().equals("admob")) {
                e.t.a.A(context, new f.e.b.a.a.v.c_2() {
                    @Override
                    public void a(f.e.b.a.a.v.b_2 initializationStatus) {}
                });

                final f.e.b.a.a.h_2 adView = new f.e.b.a.a.h_2(context);

                // Set the ad size to the ad view.
                adView.setAdSize(f.e.b.a.a.f_2.a_4);

                adView.setAdUnitId(SplashActivity.adsModel.getGbanner());

                f.e.b.a.a.e_2.a builder = new f.e.b.a.a.e_2.a();
                f.e.b.a.a.e_2 adRequest = new f.e.b.a.a.e_2(builder);

                adView.a(adRequest);
                adView.setAdListener(new f.e.b.a.a.c_2() {
                    @Override
                    public void onAdClicked() {}
                    @Override
                    public void g() {}
                    @Override
                    public void b() {}

                    @Override
                    public void e() {
                        // The view joins the layout only here, once the listener's e callback
                        // runs; the cast needs an Activity whose layout has banner_container.
                        RelativeLayout relativeLayout = ((Activity)context).findViewById(R.id.banner_container);
                        relativeLayout.addView(adView);
                    }

                    @Override
                    public void c(l_2 error) {
                        // AdMob banner failed, fall back to a MoPub banner
                        SdkConfiguration.Builder sdkConfiguration = new SdkConfiguration.Builder(SplashActivity.adsModel.getFbanner());
                        MoPub.initializeSdk(context, sdkConfiguration.build(), new BannerInitListener(BannerAdLoader.this));
                    }
                });

            } else if (SplashActivity.adsModel.getMyadtype().equals("facebook")) {
                SdkConfiguration.Builder sdkConfiguration = new SdkConfiguration.Builder(SplashActivity.adsModel.getFbanner());
                MoPub.initializeSdk(context, sdkConfiguration.build(), new BannerInitListener(BannerAdLoader.this));
            }
        } catch (Exception e) {
            Log.e("error", "Something went wrong");
        }
    }
    }


}
