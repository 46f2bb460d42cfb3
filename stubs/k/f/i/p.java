// Stand-in for RxHttp's k.f.i.p (not served here): the global settings NetworkInitializer makes,
// the OkHttpClient the app's requests use and the debug switches.
package k.f.i;

import okhttp3.OkHttpClient;

public class p {

    private static OkHttpClient client;
    private static boolean debug;
    private static boolean debugAll;

    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void p(boolean debugOn, boolean debugAllOn) {
        debug = debugOn;
        debugAll = debugAllOn;
    }
}
