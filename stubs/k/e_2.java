// Stand-in for RxHttp's k.e_2 (not served here): the cache settings NetworkInitializer makes,
// the cache directory, its size and mode, and the request parameters left out of cache keys.
package k;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import k.f.b.b;

public class e_2 {

    private static File cacheDir;
    private static long maxSize;
    private static b cacheMode;
    private static final Set<String> excludedKeys = new HashSet<>();

    public static void h(File dir, long size, b mode) {
        cacheDir = dir;
        maxSize = size;
        cacheMode = mode;
    }

    public static void j(String key) {
        excludedKeys.add(key);
    }
}
