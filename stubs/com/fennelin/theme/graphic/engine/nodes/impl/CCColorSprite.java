// Stand-in for the scene library's colour layer (the library itself can't be had).
package com.fennelin.theme.graphic.engine.nodes.impl;

import android.content.Context;
import android.graphics.Canvas;

import com.fennelin.theme.graphic.engine.nodes.CCNode;

/** Fills the screen with one ARGB colour. */
public class CCColorSprite extends CCNode {
    public CCColorSprite(Context ctx, int argb) {
        super(ctx);
        paint.setColor(argb);
        setContentSize(dm.widthPixels, dm.heightPixels);
    }

    @Override
    public void doDraw(Canvas canvas) {
        canvas.drawPaint(paint);
    }
}
