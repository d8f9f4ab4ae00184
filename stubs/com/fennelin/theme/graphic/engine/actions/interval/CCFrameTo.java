// Stand-in for the scene library's frame animation (the library itself can't be had).
package com.fennelin.theme.graphic.engine.actions.interval;

import com.fennelin.theme.graphic.engine.nodes.FrameSprite;

/** Steps a FrameSprite from one frame to another, each frame an equal share of the time. */
public class CCFrameTo extends CCIntervalAction {
    private final int from, to;

    private CCFrameTo(float duration, int from, int to) {
        super(duration);
        this.from = from;
        this.to = to;
    }

    public static CCFrameTo action(float duration, int from, int to) {
        return new CCFrameTo(duration, from, to);
    }

    @Override
    protected void update(float t) {
        ((FrameSprite) target).setFrame(Math.min(to, from + (int) ((to - from + 1) * t)));
    }
}
