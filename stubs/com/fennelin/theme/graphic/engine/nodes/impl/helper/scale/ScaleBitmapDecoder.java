// Stand-in for the scene library's scaling bitmap decoder (the library itself can't be had).
package com.fennelin.theme.graphic.engine.nodes.impl.helper.scale;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fennelin.theme.graphic.util.ImageUtil;

/** Decodes a drawable unscaled by density and scales it by ImageUtil.SCALE. */
public class ScaleBitmapDecoder {
    private static final ScaleBitmapDecoder INSTANCE = new ScaleBitmapDecoder();

    public static ScaleBitmapDecoder getInstance() {
        return INSTANCE;
    }

    public Bitmap decode(Resources res, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ImageUtil.SCALE),
                Math.round(bitmap.getHeight() * ImageUtil.SCALE), true);
        // Drawn at its own pixel size on any canvas.
        scaled.setDensity(Bitmap.DENSITY_NONE);
        return scaled;
    }
}
