// Stand-in for the scene library's text label (the library itself can't be had).
package com.fennelin.theme.graphic.engine.nodes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.fennelin.theme.graphic.engine.types.CGPoint;

/** One line of white text; its position is the top left of the text unless gravity is 1. */
public class CCLabel extends CCNode {
    /** 1: the position is the text's left end on its baseline. */
    protected int gravity;
    private String text;
    private final Rect bounds = new Rect();

    public CCLabel(Context ctx, String text, Typeface font, float textSize) {
        super(ctx);
        this.text = text;
        paint.setColor(Color.WHITE);
        paint.setTypeface(font);
        setTextSize(textSize);
    }

    public void setTypeFace(Typeface font) {
        paint.setTypeface(font);
        setText(text);
    }

    public void setTextSize(float size) {
        paint.setTextSize(size);
        setText(text);
    }

    public Paint getPaintRef() {
        return paint;
    }

    /** The content size follows the measured text. */
    public void setText(String text) {
        this.text = text;
        measureTxt(text, bounds, paint);
        setContentSize(paint.measureText(text), bounds.height());
    }

    @Override
    public void doDraw(Canvas canvas) {
        CGPoint p = getAbsolutePosBeforeDraw();
        canvas.drawText(text, p.x, gravity == 1 ? p.y : p.y - bounds.top, paint);
    }
}
