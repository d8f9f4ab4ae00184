// Stand-in for the scene library's font cache (the library itself can't be had).
package com.fennelin.theme.graphic.util;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class FontUtil {
    private static final Map<String, Typeface> FONTS = new HashMap<>();

    /** The asset fonts/name.ttf, loaded once. */
    public static synchronized Typeface getFont(AssetManager assets, String name) {
        Typeface font = FONTS.get(name);
        if (font == null) {
            font = Typeface.createFromAsset(assets, "fonts/" + name + ".ttf");
            FONTS.put(name, font);
        }
        return font;
    }

    public static synchronized void clear() {
        FONTS.clear();
    }
}
