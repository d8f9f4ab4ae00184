// Stand-in for the scene library's locale helper (the library itself can't be had).
package com.fennelin.theme.graphic.util;

import java.util.Locale;

public class LocalUtil {
    /** The device locale where it is Chinese, else the fallback. */
    public static Locale getLocal(Locale fallback) {
        Locale locale = Locale.getDefault();
        return "zh".equals(locale.getLanguage()) ? locale : fallback;
    }
}
