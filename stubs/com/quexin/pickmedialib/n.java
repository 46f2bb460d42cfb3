// Stand-in for the media picker library's result, com.quexin.pickmedialib.n (not served here):
// the picked URIs.
package com.quexin.pickmedialib;

import android.net.Uri;

import java.util.List;

public class n {

    private final List<Uri> uris;

    n(List<Uri> uris) {
        this.uris = uris;
    }

    /**
     * True when something was picked.
     */
    public boolean d() {
        return !uris.isEmpty();
    }

    public List<Uri> b() {
        return uris;
    }
}
