// Stand-in for the scene library's image scale (the library itself can't be had).
package com.fennelin.theme.graphic.util;

import android.content.res.Resources;

public class ImageUtil {
    /** Screen width over the design width. */
    public static float SCALE = 1;

    public static void init(Resources res) {
        SCALE = res.getDisplayMetrics().widthPixels / (float) StandardUI.widthPixels;
    }
}
