// Stand-in for the scene library's defaults (the library itself can't be had).
package com.fennelin.theme.graphic.util;

import com.fennelin.theme.graphic.engine.nodes.impl.helper.scale.ScaleBitmapDecoder;
import com.fennelin.theme.graphic.engine.nodes.impl.helper.scale.ScaleDimenSize;

/** The decoder and size converter that every node's getBitmap and getDimenSize use. */
public class ScaleUtil {
    private static ScaleBitmapDecoder bitmapDecoder = ScaleBitmapDecoder.getInstance();
    private static ScaleDimenSize dimenSize = new ScaleDimenSize();

    public static void setDefaultBaseBitmapDecoder(ScaleBitmapDecoder decoder) {
        bitmapDecoder = decoder;
    }

    public static ScaleBitmapDecoder getDefaultBaseBitmapDecoder() {
        return bitmapDecoder;
    }

    public static void setDefaultBaseDimenSize(ScaleDimenSize size) {
        dimenSize = size;
    }

    public static ScaleDimenSize getDefaultBaseDimenSize() {
        return dimenSize;
    }
}
