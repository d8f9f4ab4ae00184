// Stand-in for the scene library's debug switch (the library itself can't be had).
package com.fennelin.theme.graphic.util.debug;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class DebugHelper {
    public static final boolean DEBUG = false;
    private static final DebugHelper INSTANCE = new DebugHelper();
    public final Paint bluePaint = paint(Color.BLUE);
    public final Paint debugPaint = paint(Color.RED);
    public final Paint yellowPaint = paint(Color.YELLOW);

    private static Paint paint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        return paint;
    }

    public static DebugHelper getInstance() {
        return INSTANCE;
    }

    /** The canvas to draw a frame on. */
    public static Canvas getCanvas(Canvas canvas) {
        return canvas;
    }
}
