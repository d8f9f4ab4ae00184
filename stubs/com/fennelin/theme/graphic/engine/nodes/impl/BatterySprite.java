// Stand-in for the scene library's battery sprite (the library itself can't be had).
package com.fennelin.theme.graphic.engine.nodes.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.fennelin.theme.graphic.engine.nodes.CCNode;
import com.fennelin.theme.graphic.engine.types.CGPoint;

/** A border and a battery image cut to the level's width, and the percent text at (percentX, percentY). */
public class BatterySprite extends CCNode {
    protected BatteryProvider batteryProvider = new BatteryProvider();
    protected TextPaintHolder textPaint = new TextPaintHolder();
    protected Bitmap borderBitmap;
    protected Bitmap batteryBitmap;
    /** Absolute point of the percent text's baseline start. */
    protected float percentX, percentY;
    protected boolean drawBorderFirst;

    public static class BatteryProvider {
        public String percentStr = "";
        public boolean isCharging;
        public int level;

        /** percentStr such as "57%". */
        public void onBatteryChange(String percentStr, boolean isCharging) {
            this.percentStr = percentStr;
            this.isCharging = isCharging;
            level = Integer.parseInt(percentStr.replaceAll("\\D", ""));
        }
    }

    public static class TextPaintHolder {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public Paint getPaint() {
            return paint;
        }
    }

    public BatterySprite(Context ctx, int borderRes, int batteryRes) {
        super(ctx);
        batteryBitmap = getBitmap(batteryRes);
        setBorderBitmap(borderRes);
        textPaint.getPaint().setColor(Color.WHITE);
        textPaint.getPaint().setTextSize(getDimenSize(30));
    }

    public Paint getTextPaint() {
        return textPaint.getPaint();
    }

    public void setBorderBitmap(int borderRes) {
        borderBitmap = getBitmap(borderRes);
        setContentSize(borderBitmap.getWidth(), borderBitmap.getHeight());
    }

    /** Keeps the level; the text goes right of the border, on its bottom. */
    public void onBatteryChange(String percentStr, boolean isCharging) {
        batteryProvider.onBatteryChange(percentStr, isCharging);
        CGPoint p = getAbsolutePosBeforeDraw();
        percentX = p.x + borderBitmap.getWidth();
        percentY = p.y + borderBitmap.getHeight();
    }

    @Override
    public void doDraw(Canvas canvas) {
        CGPoint p = getAbsolutePosBeforeDraw();
        if (drawBorderFirst) {
            canvas.drawBitmap(borderBitmap, p.x, p.y, paint);
        }
        int width = batteryBitmap.getWidth() * batteryProvider.level / 100;
        canvas.drawBitmap(batteryBitmap, new Rect(0, 0, width, batteryBitmap.getHeight()),
                new RectF(p.x, p.y, p.x + width, p.y + batteryBitmap.getHeight()), paint);
        if (!drawBorderFirst) {
            canvas.drawBitmap(borderBitmap, p.x, p.y, paint);
        }
        canvas.drawText(batteryProvider.percentStr, percentX, percentY, textPaint.getPaint());
    }
}
