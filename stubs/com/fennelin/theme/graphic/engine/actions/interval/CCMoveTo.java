// Stand-in for the scene library's move action (the library itself can't be had).
package com.fennelin.theme.graphic.engine.actions.interval;

import com.fennelin.theme.graphic.engine.nodes.CCNode;
import com.fennelin.theme.graphic.engine.types.CGPoint;

/** Moves the node in a straight line from where it is to the point. */
public class CCMoveTo extends CCIntervalAction {
    private final CGPoint to;
    private final CGPoint from = new CGPoint();

    private CCMoveTo(float duration, CGPoint to) {
        super(duration);
        this.to = to;
    }

    public static CCMoveTo action(float duration, CGPoint to) {
        return new CCMoveTo(duration, to);
    }

    @Override
    public void start(CCNode target) {
        super.start(target);
        from.set(target.getPositionRef().x, target.getPositionRef().y);
    }

    @Override
    protected void update(float t) {
        target.setPosition(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t);
    }
}
