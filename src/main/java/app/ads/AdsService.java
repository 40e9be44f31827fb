package app.ads;

import com.cyvanix.ios.iphonever2.Utils.AdsModelClass;

import l.f0.t;

public interface AdsService {
    /**
     * Fetches json.php under the base URL with the package query parameter.
     */
    @l.f0.f_2("json.php")
    l.d_2<AdsModelClass> fetchAds(
         @t("package") String package_id
    );
}
