package app.ads;

import android.util.Base64;

import f.e.d.d0.o;
import f.e.d.k_2;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import l.r;
import l.v;
import l.z;

public class RetrofitClient {

    /*
    * Base URL is kept Base64 encoded and decoded at runtime
    * */

    public static z retrofit = null;

    /**
     * Builds the client on the first call and caches it in the static field, so later calls return
     * that same instance.
     */
    public static z getRetrofit() throws UnsupportedEncodingException {

        if (retrofit == null) {
            // The checked UnsupportedEncodingException comes from decoding with the named "UTF-8"
            // charset, which is why this method declares it.
            byte data[] = Base64.decode("aHR0cHM6Ly9kZXpueXguY29tLw==", Base64.DEFAULT);
            String mainUrl = new String(data, "UTF-8");

            v platform = v.a;
            List converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();

            // Set Main Json Url
            j.v.a urlBuilder = new j.v.a();
            urlBuilder.c(null, mainUrl);
            j.v baseUrl = urlBuilder.a();
            List<String> pathSegments = baseUrl.g;
            // The base URL must end in a slash, because relative paths such as "json.php" would
            // otherwise replace its last segment.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }

            // Gson converter with default settings
            k_2 gson = new k_2(o.f, f.e.d.d_2.IDENTITY, Collections.emptyMap(), false, false, false, true, false, false,
                    false, f.e.d.z.DEFAULT, null, 2, 2, Collections.emptyList(), Collections.emptyList(),
                    Collections.emptyList());
            converterFactories.add(new l.e0.a.a(gson));

            j.z client = new j.z();
            Executor callbackExecutor = platform.a();
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            l.i_2 defaultCallAdapter = new l.i_2(callbackExecutor);
            adapterFactories.addAll(platform.b ? Arrays.asList(new l.e_2.a[]{l.g_2.a, defaultCallAdapter}) : Collections.singletonList(defaultCallAdapter));
            // Capacity is the added converter factories, plus l.c_2, plus one more when platform.b
            // is set.
            ArrayList allConverters = new ArrayList<>(converterFactories.size() + 1 + (platform.b ? 1 : 0));
            allConverters.add(new l.c_2());
            allConverters.addAll(converterFactories);
            allConverters.addAll(platform.b ? Collections.singletonList(r.a) : Collections.emptyList());
            retrofit = new z(client, baseUrl, Collections.unmodifiableList(allConverters), Collections.unmodifiableList(adapterFactories), callbackExecutor, false);
        }
        return retrofit;
    }

}
