/*
 * Builds a lock-screen figure from four images (a top piece, left and right pieces and a drag-down
 * unlock bar), with phone and message reminder badges laid over the side pieces. The constructor
 * lays the pieces out; initPos must then run to build diamond-shaped hit areas in the same
 * coordinates as touch events, because onTouch and the debug overlay read them. onTouch hands
 * touches to the unlock bar once it is being dragged; otherwise it arms a side region on press and
 * opens call history or messages on release. Missed-call and missed-message callbacks update the
 * badges.
 */
package com.fennelin.ls.theme.liyifeng.sprites;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.fennelin.ls.theme.liyifeng.R;
import com.fennelin.plugin.theme.container.callback.request.StartActRequest;
import com.fennelin.plugin.theme.container.service.MissedCallListener;
import com.fennelin.plugin.theme.container.service.MissedMsgListener;
import com.fennelin.plugin.theme.container.service.impl.LockMissedMsg;
import com.fennelin.theme.graphic.engine.nodes.CCNode;
import com.fennelin.theme.graphic.engine.nodes.impl.CCBitmapSprite;
import com.fennelin.theme.graphic.engine.protocols.UnlockInterface;
import com.fennelin.theme.graphic.gl.GDirector;
import com.fennelin.theme.graphic.util.MathUtil;
import com.fennelin.theme.graphic.util.debug.DebugHelper;

import java.util.List;

public class PeopleSprite extends CCNode implements UnlockInterface, MissedCallListener, MissedMsgListener {
    /**
     * Set by a press inside the left or right region while that badge is visible; cleared on
     * release or cancel, or when a move leaves the region.
     */
    private boolean touchLeft, touchRight;
    private UnlockSprite unlockSprite;   //解锁
    private GDirector director;
    private CCBitmapSprite topSprite;

    private CCBitmapSprite leftSprite;
    private CCBitmapSprite rightSprite;

    private PointF[] leftPoints;
    private PointF[] rightPoints;
    private PointF[] bottomPoints;

    private LiReminderSprite phoneSprite;
    private LiReminderSprite msgSprite;

    /**
     * Y of the bottom diamond's centre, set by initPos.
     */
    float unlockCenterY;

    public PeopleSprite(Context context, GDirector director, int left, int top, int right, int bottom) {
        super(context);
        this.director = director;

        //上块
        topSprite = new CCBitmapSprite(context, top);
        // The pieces overlap by 22 units, so the node is twice the top image's size minus that
        // overlap on each axis.
        float overlap = getDimenSize(22);
        // Example: a 200-wide top image with an overlap of 22 gives a width of 378, and the top
        // image is then centred at x = (378 - 200) / 2 = 89.
        setContentSize(topSprite.getContentSizeRef().width * 2f - overlap,
                topSprite.getContentSizeRef().height * 2f - overlap);
        topSprite.setPosition((contentSize_.width - topSprite.getContentSizeRef().width) / 2f, 0);

        leftSprite = new CCBitmapSprite(context, left); //左边的精灵
        leftSprite.setPosition(0, getDimenSize(134));

        rightSprite = new CCBitmapSprite(context, right); //右边的
        // The right piece starts where the left one ends, less the overlap, at the same height.
        rightSprite.setPosition(leftSprite.getContentSizeRef().width - overlap,
                leftSprite.getPositionRef().y);

        //最下边的图
        unlockSprite = new UnlockSprite(context, bottom, director);
        // Bar starts under the top image, overlapping it by the same amount.
        unlockSprite.setStartPosition(topSprite.getPositionRef().x,
                topSprite.getContentSizeRef().height - overlap);

        phoneSprite = new LiReminderSprite(context, R.drawable.li_phone_bg, R.drawable.li_phone);
        // Each badge sits at the origin of its side piece, and onTouch checks that badge's
        // visibility before that side can respond.
        phoneSprite.setPosition(leftSprite.getPositionRef());

        msgSprite = new LiReminderSprite(context, R.drawable.li_msg_bg, R.drawable.li_msg);
        msgSprite.setPosition(rightSprite.getPositionRef());

        addChild(topSprite);
        addChild(leftSprite);
        addChild(rightSprite);
        addChild(unlockSprite);
        addChild(msgSprite);
        addChild(phoneSprite);

        if (DebugHelper.DEBUG) {
            addChild(new DebugSprite(context));
        }
    }

    /**
     * Draws the corners of the three hit areas as small circles so they can be lined up with the
     * art; it is only added when DebugHelper.DEBUG is set.
     */
    class DebugSprite extends CCNode {
        public DebugSprite(Context context) {
            super(context);
        }

        @Override
        public void doDraw(Canvas canvas) {
            super.doDraw(canvas);

            for (PointF f : leftPoints) {
                canvas.drawCircle(f.x, f.y, 5, DebugHelper.getInstance().bluePaint);
            }
            for (PointF point : rightPoints) {
                canvas.drawCircle(point.x, point.y, 5, DebugHelper.getInstance().debugPaint);
            }

            for (PointF f : bottomPoints) {
                canvas.drawCircle(f.x, f.y, 5, DebugHelper.getInstance().yellowPaint);
            }
        }
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        boolean handle = true;

        // While the bar is being dragged every event goes to it, so a drag that passes over the
        // side regions never arms them.
        if (unlockSprite.isTouch) {
            return unlockSprite.delegateTouch(event);
        }

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Regions are tested in the order phone, message, bottom, so where they overlap
                // the earlier one wins.
                if (phoneSprite.getVisible() && MathUtil.isPointIn(x, y, leftPoints)) {
                    touchLeft = true;
                    return handle;
                }
                if (msgSprite.getVisible() && MathUtil.isPointIn(x, y, rightPoints)) {
                    touchRight = true;
                    return handle;
                }
                if (MathUtil.isPointIn(x, y, bottomPoints)) {
                    return unlockSprite.delegateTouch(event);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Acts only if a region was armed and still is; a release after the finger has
                // left the region does nothing here.
                if (touchLeft || touchRight) {
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        // A cancelled gesture only clears the armed press below.
                    } else if (touchLeft) {
                        director.startAct(StartActRequest.OPEN_PHONEHISTORY);
                    } else if (touchRight) {
                        director.startAct(StartActRequest.OPEN_SMS);
                    }
                    touchLeft = false;
                    touchRight = false;
                    return handle;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Leaving the region disarms it for the rest of the gesture, since only a DOWN can
                // arm it again.
                if (touchLeft) {
                    touchLeft = MathUtil.isPointIn(x, y, leftPoints);
                } else if (touchRight) {
                    touchRight = MathUtil.isPointIn(x, y, rightPoints);
                }
                break;
        }
        // Returns true only while a side region stays armed, so presses outside every region and
        // moves after disarming report false.
        handle = touchLeft || touchRight;

        return handle;
    }

    public void initPos() {
        float radius = getDimenSize(130);
        // Adding position_ puts the points in the same space as the event coordinates, so this has
        // to run after the node is positioned.
        float startX = leftSprite.getPositionRef().x + position_.x + getDimenSize(16);
        float startY = leftSprite.getPositionRef().y + position_.y + getDimenSize(7);
        leftPoints = getPoints(startX, startY, radius);
        rightPoints = getPoints(rightSprite.getPositionRef().x + getDimenSize(18) + position_.x, startY, radius);
        startY = unlockSprite.getPositionRef().y + getDimenSize(9) + position_.y;
        // startY is the top of the bottom diamond's box, so adding the radius gives its centre.
        unlockCenterY = startY + radius;
        bottomPoints = getPoints(getDimenSize(151) + position_.x, startY, radius);
    }

    private PointF[] getPoints(float startX, float startY, float radius) {
        // Corners of a diamond inscribed in the 2r square whose top-left is (startX, startY), in
        // the order left, top, right, bottom: with (0, 0) and r = 130 they are (0, 130), (130, 0),
        // (260, 130), (130, 260).
        return new PointF[]{new PointF(startX, startY + radius),
                new PointF(startX + radius, startY),
                new PointF(startX + 2 * radius, startY + radius),
                new PointF(startX + radius, startY + 2 * radius)
        };
    }

    @Override
    public void restoreUnlockBar() {
        unlockSprite.restoreUnlockBar();
    }

    /***
     * 换图
     */
    public void changeImg(int left, int top, int right, int bottom) {
        leftSprite.setBitMap(left);
        topSprite.setBitMap(top);
        rightSprite.setBitMap(right);
        unlockSprite.setBitMap(bottom);
    }

    @Override
    public void missedMsg(List<LockMissedMsg.MsgBean> list) {
        // A null list counts as zero missed messages.
        msgSprite.onChange(list != null ? list.size() : 0);
    }

    @Override
    public void missedCall(int count) {
        phoneSprite.onChange(count);
    }

    public float getUnlockCenterY() {
        return unlockCenterY;
    }
}
