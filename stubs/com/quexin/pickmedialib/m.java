// Stand-in for the media picker library's request, com.quexin.pickmedialib.m (not served here):
// what may be picked and how many.
package com.quexin.pickmedialib;

public class m {

    String type = "*/*";
    int maxCount = 1;

    /**
     * Images only.
     */
    public void q() {
        type = "image/*";
    }

    public void r(int count) {
        maxCount = count;
    }
}
