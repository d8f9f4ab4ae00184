/*
 * Implements the unlock bar as an image the user drags downward from its start position.
 * delegateTouch, fed by the owning node, records the press, moves the bar with the finger up to
 * half its own height, and on release either calls the director's unlock or animates the bar back.
 * isTouch and unlock carry the gesture state between events and are cleared by restoreUnlock.
 */
package com.fennelin.ls.theme.liyifeng.sprites;

import android.content.Context;
import android.view.MotionEvent;

import com.fennelin.theme.graphic.engine.actions.interval.CCMoveTo;
import com.fennelin.theme.graphic.engine.nodes.impl.CCBitmapSprite;
import com.fennelin.theme.graphic.engine.protocols.UnlockInterface;
import com.fennelin.theme.graphic.gl.GDirector;

public class UnlockSprite extends CCBitmapSprite implements UnlockInterface {
    private boolean unlock;   //代表解锁
    private GDirector gDirector;
    public boolean isTouch; //是否点击了
    private float downY, unlockDis, diffY, maxDis;

    public UnlockSprite(Context context, int resId, GDirector gDirector) {
        super(context, resId);
        this.gDirector = gDirector;
        unlockDis = getDimenSize(50);
        // Dragging stops at half the bar's height.
        maxDis = contentSize_.height / 2;
    }

    public boolean delegateTouch(MotionEvent event) {
        float y = event.getY();
        float cy;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // After a release that unlocks, the flag stays set, so new presses are refused
                // until restoreUnlockBar clears it.
                if (unlock) {
                    return false;
                }
                unlock = false;
                isTouch = true;
                downY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isTouch) {
                    // Only a release unlocks; a cancelled gesture puts the bar back.
                    if (unlock && event.getAction() == MotionEvent.ACTION_UP) {
                        gDirector.unlock();
                    } else {
                        restoreUnlockBarAnim();
                    }
                    break;
                }

                return false;
            case MotionEvent.ACTION_MOVE:
                if (isTouch) {
                    // Example with getDimenSize(10) at 10 and a start y of 300: pressing at 500
                    // and moving to 540 gives diffY 40, so the bar goes to 340; moving back to 505
                    // gives 5, so it goes to 305; moving up to 480 gives -20, and it stops at 300.
                    diffY = y - downY;
                    // The flag comes from the unclamped distance, before maxDis caps it.
                    unlock = diffY >= unlockDis;
                    if (diffY > maxDis) {
                        diffY = maxDis;
                    }
                    //超过10步后跟着移动
                    if (diffY > getDimenSize(10)) {
                        setPosition(getPositionRef().x, getStartPositionRef().y + diffY);
                    } else {
                        //未超过时往回移，但不低于起始位置
                        if (getPositionRef().y > getStartPositionRef().y) {
                            cy = getStartPositionRef().y + diffY;
                            if (cy < getStartPositionRef().y) {
                                cy = getStartPositionRef().y;
                            }
                            setPosition(getPositionRef().x, cy);
                        }
                    }
                    break;
                }

                return false;
            default:
                return false;
        }
        return true;
    }

    private void restoreUnlock() {
        isTouch = false;
        unlock = false;
        diffY = 0;
    }

    //回到开始位置
    private void restoreUnlockBarAnim() {
        restoreUnlock();
        // Animates back over 0.2 seconds from wherever the bar currently is.
        CCMoveTo to = CCMoveTo.action(0.2f, getStartPositionRef());
        runAction(to);
    }

    @Override
    public void restoreUnlockBar() {
        // Snaps back at once with no animation, unlike a released drag.
        restoreUnlock();
        setPosition(getStartPositionRef());
    }
}
