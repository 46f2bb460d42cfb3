/*
 * Builds an OkHttpClient whose cookie jar is k.f.e.a over an RxHttpCookie file in the external
 * cache directory, with ten-second connect, read and write timeouts, and passes it to p.m. It then
 * calls p.p and hands an RxHttpCache directory and further settings to k.e_2.h and k.e_2.j. The
 * static block builds one default client when the class loads.
 */
package xin.lv.jiance.chart;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import k.f.b.b;
import k.f.i.p;

import okhttp3.OkHttpClient;

public class NetworkInitializer {

    static {
        // 预先构建一个默认客户端
        new OkHttpClient.Builder().build();
    }

    public static void init(Application application) {
        // getExternalCacheDir can return null, and File then uses the bare name as a relative
        // path.
        File cacheFile = new File(application.getExternalCacheDir(), "RxHttpCookie");

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new k.f.e.a(cacheFile))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        p.m(okHttpClient);
        p.p(true, true);

        // 100 * 1000L is the long 100000, passed with the cache directory.
        k.e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"), 100 * 1000L, b.REQUEST_NETWORK_FAILED_READ_CACHE);
        k.e_2.j("time");
    }
}
