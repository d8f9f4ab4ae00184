// Stand-in for the scene library's bitmap sprite (the library itself can't be had).
package com.fennelin.theme.graphic.engine.nodes.impl;

import android.content.Context;
import android.graphics.Canvas;

import com.fennelin.theme.graphic.engine.nodes.CCSprite;

public class CCBitmapSprite extends CCSprite {
    public CCBitmapSprite(Context ctx, int resId) {
        super(ctx, resId);
    }

    @Override
    public void doDraw(Canvas canvas) {
        super.doDraw(canvas);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
