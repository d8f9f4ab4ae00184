/*
 * Battery indicator that places its percent text beside the border image. Each update passes the
 * value to the battery provider and recomputes the text's x and y.
 */
package com.fennelin.ls.theme.liyifeng.sprites;

import android.content.Context;
import android.graphics.Rect;

import com.fennelin.theme.graphic.engine.nodes.impl.BatterySprite;

/** 用于动态调整 该电池保持不变，前面图片为方框 */
public class LiBatterySprite extends BatterySprite {
	private float marginLeft;
	public LiBatterySprite(Context ctx, int borderRes, int battery) {
		super(ctx, borderRes,battery);
		marginLeft = getDimenSize(12);
		drawBorderFirst = true;
	}

	@Override
	public void onBatteryChange(String percentStr, boolean isCharging) {
		super.batteryProvider.onBatteryChange(percentStr, isCharging);

		Rect textRect = new Rect();
		measureTxt(percentStr, textRect, textPaint.getPaint());

		// The text starts 12 scaled units to the right of the border image.
		percentX = position_.x + borderBitmap.getWidth() + marginLeft;

		// Adds the parent's y, so the sprite must already have a parent at the first update; with
		// a border 40 high and text 20 high the baseline lands 30 below the sprite's top.
		percentY = position_.y + getParent().getPositionRef().y
				+ (borderBitmap.getHeight() - textRect.height())
				/ 2 + textRect.height();
	}

}
