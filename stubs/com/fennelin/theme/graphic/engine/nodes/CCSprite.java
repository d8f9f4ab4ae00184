// Stand-in for the scene library's bitmap sprite base (the library itself can't be had).
package com.fennelin.theme.graphic.engine.nodes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.fennelin.theme.graphic.engine.types.CGPoint;

/** Holds a bitmap; doDraw places the matrix at the absolute position and draws nothing itself. */
public class CCSprite extends CCNode {
    protected Bitmap bitmap;
    protected Matrix matrix = new Matrix();
    /** position_ is the absolute position of the last draw. */
    protected Transformer transfromer = new Transformer();

    public static class Transformer {
        public final CGPoint position_ = new CGPoint();
    }

    public CCSprite(Context ctx, int resId) {
        super(ctx);
        setBitMap(resId);
    }

    public void setBitMap(int resId) {
        bitmap = getBitmap(resId);
        setContentSize(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public void doDraw(Canvas canvas) {
        CGPoint p = getAbsolutePosBeforeDraw();
        transfromer.position_.set(p.x, p.y);
        matrix.setTranslate(p.x, p.y);
    }
}
