/*
 * Builds and runs the lock-screen scene. The constructor sets up scaling and the surface view,
 * then fills one root layer with a background, a clock and battery panel, a people sprite with its
 * unlock bar, an animated dot row, a lock icon and, until the guide has been seen, a guide
 * overlay. One of five image sets is picked at random when the scene is built and again after each
 * unlock. Drawing and touches go through the root layer. Time, battery, missed-call and message
 * events are passed on to the child sprites.
 */
package com.fennelin.ls.theme.liyifeng;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.fennelin.ls.theme.liyifeng.sprites.DateTimeSprite;
import com.fennelin.ls.theme.liyifeng.sprites.GuideSprite;
import com.fennelin.ls.theme.liyifeng.sprites.PeopleSprite;
import com.fennelin.plugin.theme.container.service.impl.LockMissedMsg;
import com.fennelin.plugin.theme.container.service.impl.Weather;
import com.fennelin.theme.graphic.engine.actions.base.CCRepeatForever;
import com.fennelin.theme.graphic.engine.actions.interval.CCFrameTo;
import com.fennelin.theme.graphic.engine.nodes.CCNode;
import com.fennelin.theme.graphic.engine.nodes.FrameSprite;
import com.fennelin.theme.graphic.engine.nodes.impl.CCBitmapSprite;
import com.fennelin.theme.graphic.engine.nodes.impl.helper.scale.ScaleBitmapDecoder;
import com.fennelin.theme.graphic.engine.nodes.impl.helper.scale.ScaleDimenSize;
import com.fennelin.theme.graphic.gl.GDirector;
import com.fennelin.theme.graphic.gl.GSurfaceView;
import com.fennelin.theme.graphic.util.FontUtil;
import com.fennelin.theme.graphic.util.ImageUtil;
import com.fennelin.theme.graphic.util.ScaleUtil;
import com.fennelin.theme.graphic.util.StandardUI;
import com.fennelin.theme.graphic.util.debug.DebugHelper;

import java.util.List;
import java.util.Random;

public class LiyifengDirector extends GDirector {
	private boolean isRelease;
	private CCNode layer;
	private DateTimeSprite dateTimeSprite;
	private CCBitmapSprite bgSprite;
	/**
	 * Index of the image set used last; it starts at -1 so any first pick is accepted.
	 */
	private int lastIdx = -1;
	private int idx;
	/**
	 * Number of image variants; each li_*1..li_*5 group has consecutive ids in R, so for example
	 * R.drawable.li_bg1 + idx with idx in 0..4 picks one of them.
	 */
	private int MAX_LEN = 5;
	private PeopleSprite peopleSprite;
	private GuideSprite guideSprite;

	public LiyifengDirector(Context ctx) {
		super(ctx);
		ScaleUtil.setDefaultBaseBitmapDecoder(ScaleBitmapDecoder
				.getInstance()); // 初始化等比图片和尺寸转换
		ScaleUtil.setDefaultBaseDimenSize(new ScaleDimenSize());
		setDisplayFPS(DebugHelper.DEBUG);
		surfaceView = new GSurfaceView(ctx,true); // 初始化surfaceView
		attachInView(surfaceView);


		// Must run before the first getDimenSize call, because the override below multiplies by
		// ImageUtil.SCALE.
		ImageUtil.init(getResource());	//图片加载尺寸换成需要在前面
		float newHeight = getDimenSize(StandardUI.heightPixels);
		// Half of the amount by which the scaled design height exceeds the real screen; e.g. a
		// scaled height of 1340 on a 1280-pixel screen gives 30, and every sprite's y is shifted
		// up by it so the overflow is cut equally at top and bottom.
		float marginTop = (newHeight - dm.heightPixels) / 2;
		layer = new CCNode(ctx);
		layer.setContentSize(dm.widthPixels, dm.heightPixels);

		// Sets idx before any image id below is built from it.
		randomIdx();
		bgSprite = new CCBitmapSprite(ctx, R.drawable.li_bg1 + idx);
		bgSprite.setPosition(0, -marginTop); // 设置显示位置

		dateTimeSprite = new DateTimeSprite(ctx);
		dateTimeSprite.init(R.drawable.li_battery_bg1 + idx);
		dateTimeSprite.setPosition(0, getDimenSize(152) - marginTop);

		peopleSprite = new PeopleSprite(ctx,this, R.drawable.li_left1 + idx,
				R.drawable.li_top1 + idx, R.drawable.li_right1 + idx,
				R.drawable.li_bottom1 + idx);
		// Centred horizontally; its bottom edge is the anchor for the dot row and the lock icon
		// below.
		peopleSprite.setPosition(
				(dm.widthPixels - peopleSprite.getContentSizeRef().width) / 2,
				getDimenSize(373) - marginTop);
		peopleSprite.initPos();

		FrameSprite dotSprite = new FrameSprite(ctx, R.drawable.li_dot1,
				R.drawable.li_dot3);
		// Centred, 26 scaled units below the people sprite's bottom edge.
		dotSprite.setPosition(
				(dm.widthPixels - dotSprite.getContentSizeRef().width) / 2,
				peopleSprite.getPositionRef().y
						+ peopleSprite.getContentSizeRef().height + getDimenSize(26));
		// Loops forever from frame 0 to the last frame, taking 2 seconds per pass.
		dotSprite
				.runAction(CCRepeatForever.action(CCFrameTo.action(2f, 0,
						dotSprite.getLastFrameIdx())));

		CCBitmapSprite lockSprite = new CCBitmapSprite(ctx, R.drawable.li_lock);
		// Placed 36 scaled units below the dot row, so changing the people or dot sizes moves it
		// too.
		lockSprite.setPosition((dm.widthPixels - lockSprite
				.getContentSizeRef().width) / 2, dotSprite.getPositionRef().y
				+ dotSprite.getContentSizeRef().height + getDimenSize(36));

		layer.addChild(bgSprite);
		layer.addChild(dateTimeSprite);
		layer.addChild(dotSprite);
		layer.addChild(lockSprite);
		layer.addChild(peopleSprite);

        // The overlay is created only when the guide has not been shown; otherwise guideSprite
        // stays null, which onResume checks for.
        if(!hasShowGuide()) {
            guideSprite = new GuideSprite(ctx,peopleSprite.getUnlockCenterY());
            layer.addChild(guideSprite);
        }

		// Fills in the clock, date and weekday text right away.
		onTimeChange();
	}

	@Override
	protected float getDimenSize(float size) {
		return super.getDimenSize(size) * ImageUtil.SCALE;
	}

    @Override
    public void onResume() {
        super.onResume();
        if(guideSprite != null){
            guideSprite.setVisible(!hasShowGuide());
        }
    }

    @Override
    public void unlock() {
        super.unlock();
        changeImg();
    }

    @Override
    public void onSurfaceCreated(SurfaceView surfaceView) {
    }

    /**
     * Reads the hasShowGuide flag inherited from GDirector.
     */
    boolean hasShowGuide() {
		return hasShowGuide;
	}

	@Override
	public void doDraw(Canvas canvas) {
		try {
			Canvas drawCanvas = DebugHelper.getCanvas(canvas);
			layer.visit(drawCanvas);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Swaps the battery border, the people images and the background to a newly picked set; any
	 * Throwable is printed, and sprites updated before the failure keep their new images while
	 * later ones keep the old.
	 */
	private void changeImg() {
		try {
			randomIdx();
			int bg = R.drawable.li_bg1 + idx;
			int battery = R.drawable.li_battery_bg1 + idx;
			int left = R.drawable.li_left1 + idx;
			int right = R.drawable.li_right1 + idx;
			int top = R.drawable.li_top1 + idx;
			int bottom = R.drawable.li_bottom1 + idx;
			dateTimeSprite.setBorderBitmap(battery);
			peopleSprite.changeImg(left, top, right, bottom);
			bgSprite.setBitMap(bg);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Picks idx in 0..MAX_LEN-1 that differs from the previous pick: a repeat is bumped by one and
	 * wrapped, e.g. lastIdx 4 and a draw of 4 gives 5, which wraps to 0.
	 */
	private void randomIdx() {
		Random random = new Random();
		idx = random.nextInt(MAX_LEN);
		if (idx == lastIdx) {
			idx++;
			if (idx >= MAX_LEN) {
				idx = 0;
			}
		}
		lastIdx = idx;
	}

	public void missedCall(int count) {
		peopleSprite.missedCall(count);
	}

	public void missedMsg(List<LockMissedMsg.MsgBean> beans) {
		peopleSprite.missedMsg(beans);
	}

	/**
	 * The body is empty, so weather changes do not alter the scene.
	 */
	public void onWeatherChange(Weather weather) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		// isRelease is checked first, so no touch reaches the layer after release() has set it to
		// null.
		return !isRelease && layer.onTouch(e);
	}

	@Override
	public void release() {
		try {
			// Marked first so onTouch stops forwarding; errors during teardown are ignored, and
			// the finally block still drops layer and ctx.
			isRelease = true;
			layer.release();
			FontUtil.clear();
		} catch (Exception e) {
		} finally {
			layer = null;
			ctx = null;
			System.gc();
		}
	}

	@Override
	public void restoreUnlockBar() {
		peopleSprite.restoreUnlockBar();
	}

	public void onBatteryChange(String percentStr, boolean isCharging) {
		dateTimeSprite.onBatteryChange(percentStr, isCharging);
	}

	/**
	 * Refreshes the clock, date and weekday text; the constructor also calls it once.
	 */
	public void onTimeChange() {
		dateTimeSprite.setDate();
	}


}
