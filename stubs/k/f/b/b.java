// Stand-in for RxHttp's k.f.b.b (not served here): the cache modes.
package k.f.b;

public enum b {
    /**
     * Ask the network; read the cache only when the request fails.
     */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
