/*
 * Retrofit GET of json.php, sending the package name as the package query parameter.
 */
package app.ads;

import com.cyvanix.ios.iphonever2.Utils.AdsModelClass;

import retrofit2.http.Query;

public interface AdsService {
    @retrofit2.http.GET("json.php")
    retrofit2.Call<AdsModelClass> fetchAds(
         @Query("package") String packageName
    );
}
