// Stand-in for the scene library's pulsing lock icon (the library itself can't be had).
package com.fennelin.theme.graphic.engine.nodes.impl;

import android.content.Context;

import com.fennelin.theme.graphic.engine.actions.base.CCRepeatForever;
import com.fennelin.theme.graphic.engine.actions.interval.CCFadeIn;
import com.fennelin.theme.graphic.engine.actions.interval.CCFadeOut;
import com.fennelin.theme.graphic.engine.actions.interval.CCSequence;

public class LockSprite extends CCBitmapSprite {
    public LockSprite(Context ctx, int resId) {
        super(ctx, resId);
    }

    /** Fades out and back in, once a second each way, forever. */
    public void startAnim() {
        runAction(CCRepeatForever.action(CCSequence.actions(CCFadeOut.action_3(1f), CCFadeIn.action_3(1f))));
    }
}
