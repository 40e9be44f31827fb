package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /*
    * Base URL is kept Base64 encoded and decoded at runtime
    * */

    public static Retrofit retrofit = null;

    /**
     * Unset by default; when set, the client is built on this base URL instead (a local server).
     */
    public static String localUrl;

    /**
     * Builds the client on the first call and caches it in the static field, so later calls return
     * that same instance.
     */
    public static Retrofit getRetrofit() throws UnsupportedEncodingException {

        if (retrofit == null) {
            // The checked UnsupportedEncodingException comes from decoding with the named "UTF-8"
            // charset, which is why this method declares it.
            byte data[] = Base64.decode("aHR0cHM6Ly9kZXpueXguY29tLw==", Base64.DEFAULT);
            String mainUrl = new String(data, "UTF-8");

            // Set Main Json Url, with a Gson converter with default settings
            retrofit = new Retrofit.Builder().baseUrl(localUrl != null ? localUrl : mainUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Answers on the main thread, as Retrofit does on Android
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
        }
        return retrofit;
    }

}
