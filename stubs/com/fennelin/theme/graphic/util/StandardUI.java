// Stand-in for the scene library's design screen (the library itself can't be had).
package com.fennelin.theme.graphic.util;

/** The screen that the design units are drawn for. */
public class StandardUI {
    public static final int widthPixels = 720;
    public static final int heightPixels = 1280;
}
