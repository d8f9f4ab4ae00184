/*
 * Two-step unlock tutorial overlay. A lock icon with an animation sits near the bottom of the
 * screen. A touch down on it starts step one, which shows a dimmed background, a fading label and
 * an arrow that keeps sliding down from the unlock bar's centre. The next touch down anywhere
 * resets everything and sets step back to 0. While showGuide is true, the overlay claims every
 * touch, so sprites below get none.
 */
package com.fennelin.ls.theme.liyifeng.sprites;

import android.content.Context;
import android.view.MotionEvent;

import com.fennelin.ls.theme.liyifeng.R;
import com.fennelin.theme.graphic.engine.actions.base.CCRepeatForever;
import com.fennelin.theme.graphic.engine.actions.instant.CCPlace;
import com.fennelin.theme.graphic.engine.actions.interval.CCFadeIn;
import com.fennelin.theme.graphic.engine.actions.interval.CCFadeOut;
import com.fennelin.theme.graphic.engine.actions.interval.CCMoveTo;
import com.fennelin.theme.graphic.engine.actions.interval.CCSequence;
import com.fennelin.theme.graphic.engine.nodes.CCLabel;
import com.fennelin.theme.graphic.engine.nodes.CCNode;
import com.fennelin.theme.graphic.engine.nodes.impl.CCBitmapSprite;
import com.fennelin.theme.graphic.engine.nodes.impl.CCColorSprite;
import com.fennelin.theme.graphic.engine.nodes.impl.LockSprite;
import com.fennelin.theme.graphic.engine.types.CGPoint;

public class GuideSprite extends CCNode {
	/**
	 * True while step one is showing; onTouch uses it to claim touches.
	 */
	public boolean showGuide;
	private CCBitmapSprite arrowSprite;
	private LockSprite lockSprite;
	private CCColorSprite bgSprite;
	static final int bgColor = 0x99000000;
	private CCLabel stepOneTxtSprite;
	/**
	 * 0 when idle and 1 during step one; updateStep switches between the two.
	 */
	private int step;

	public GuideSprite(Context ctx,float unlockCenterY) {
		super(ctx);
		float txtSize = getDimenSize(30);
		paint.setTextSize(txtSize);
		lockSprite = new LockSprite(ctx, R.drawable.li_guide_lock);
		// The lock icon sits 34 scaled units above the bottom of the screen and 70 from the left.
		float lockY = dm.heightPixels - lockSprite.getContentSize().height - getDimenSize(34);
		lockSprite.setPosition(getDimenSize(70),lockY);
		lockSprite.startAnim();
		arrowSprite = new CCBitmapSprite(ctx,R.drawable.li_guide_arrow);
		// The arrow starts centred at the given unlock-bar y and stays invisible at alpha 0 until
		// step one.
		arrowSprite.setStartPosition((dm.widthPixels - arrowSprite.getContentSizeRef().width)/2,unlockCenterY);
		arrowSprite.setAlpha(0);

		stepOneTxtSprite = new CCLabel(ctx,"向下滑动解锁", null, txtSize);
		// The label is centred, 40 scaled units above the arrow's start.
		stepOneTxtSprite.setStartPosition((dm.widthPixels - stepOneTxtSprite.getContentSizeRef().width) / 2,
				arrowSprite.getStartPositionRef().y - getDimenSize(40));
		stepOneTxtSprite.setAlpha(0);

		bgSprite = new CCColorSprite(ctx, bgColor);
		// Hidden until step one dims the screen behind the guide.
		bgSprite.setVisible(false);
		addChild(bgSprite);
		addChild(arrowSprite);
		addChild(stepOneTxtSprite);
		addChild(lockSprite);
	}

	@Override
	public boolean onTouch(MotionEvent event) {
		// A hidden overlay returns false at once, so it claims no touch.
		if(!getVisible()){
			return false;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				float x = event.getX();
				float y = event.getY();
				// While the guide shows, any touch down moves to the next step; otherwise only a
				// touch inside the lock icon's bounds starts it.
				if (showGuide || lockSprite.getBoundingBox().contains(x, y)) {
					updateStep();
				}
				break;
		}
		// Evaluated after updateStep: the touch that starts the guide is consumed, while the touch
		// that ends it clears showGuide and goes on to super.onTouch.
		return showGuide || super.onTouch(event);
	}

	private void updateStep() {
		step++;
		if (step == 1) {
			bgSprite.setVisible(true);
			showGuide = true;
			// Each loop fades in over 1s, moves down 50 scaled units over 1s, fades out over 1s,
			// then jumps back to the start so every pass begins at the same place.
			CCSequence sequence = CCSequence.actions(
					CCFadeIn.action_3(1f),
					CCMoveTo.action(1f, CGPoint.ccp(arrowSprite.getStartPositionRef().x,
							arrowSprite.getStartPositionRef().y + getDimenSize(50))),
					CCFadeOut.action_3(1f),
					CCPlace.action(arrowSprite.getStartPositionRef()));
			arrowSprite.runAction(CCRepeatForever.action(sequence));
			stepOneTxtSprite.runAction(CCFadeIn.action_3(1f));
		} else {
			// The second step undoes step one: it stops the loops, restores the start position and
			// hides the arrow, the label and the background.
			arrowSprite.stopAllActions();
			arrowSprite.resetPosition();
			arrowSprite.setAlpha(0);

			stepOneTxtSprite.stopAllActions();
			stepOneTxtSprite.setAlpha(0);

			bgSprite.setVisible(false);
			showGuide = false;
			step = 0;
		}
	}
}
