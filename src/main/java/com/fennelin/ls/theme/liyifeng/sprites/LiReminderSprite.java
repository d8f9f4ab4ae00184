/*
 * Badge that shows a count next to an icon over a background image; while the count is zero or
 * negative it is hidden and draws nothing. onChange stores the count and caches the text's
 * absolute coordinates, which doDraw then uses.
 */
package com.fennelin.ls.theme.liyifeng.sprites;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.fennelin.theme.graphic.engine.nodes.CCSprite;
import com.fennelin.theme.graphic.engine.types.CGPoint;

public class LiReminderSprite extends CCSprite {
	private Bitmap iconBitmap;
	private Paint txtPaint;
	private float marginLeft;
	private float marginTop;
	private float txtMarginLeft;
	private float txtX;
	private float txtY;
	private int num;
	public LiReminderSprite(Context ctx, int bg, int icon) {
		super(ctx, bg);
		iconBitmap = getBitmap(icon);
		txtPaint = new Paint(paint);
		txtPaint.setColor(Color.WHITE);
		txtPaint.setTextSize(getDimenSize(32));
		marginLeft = getDimenSize(120);
		marginTop = getDimenSize(120);
		txtMarginLeft = getDimenSize(16);

	}

	@Override
	public void doDraw(Canvas canvas) {
		if(num <= 0){
			return;
		}
		super.doDraw(canvas);
		canvas.drawBitmap(bitmap, matrix, paint);
		// The icon is drawn 120 scaled units right of and below the sprite's position.
		canvas.drawBitmap(iconBitmap,transfromer.position_.x + marginLeft,transfromer.position_.y + marginTop,null);
		canvas.drawText(num+"",txtX,txtY,txtPaint);
	}
	public void onChange(int num) {
		this.num = num;
		// The coordinates are cached from the absolute position at this call, so the sprite must
		// already be placed; the text sits 16 scaled units right of the icon.
		Rect rect = measureTxt(num+"",txtPaint);
		CGPoint absPoint = getAbsolutePosBeforeDraw();
		txtX = absPoint.x + marginLeft + iconBitmap.getWidth() + txtMarginLeft;
		// Centres the text on the icon by its baseline: with an icon 40 high and text 20 high, the
		// baseline is marginTop + 30 below the sprite's top.
		txtY = absPoint.y + marginTop + rect.height() + (iconBitmap.getHeight() - rect.height())/2.0F;
		setVisible(num > 0);
	}
}
