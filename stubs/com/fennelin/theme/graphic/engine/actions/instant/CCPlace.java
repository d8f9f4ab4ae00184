// Stand-in for the scene library's jump action (the library itself can't be had).
package com.fennelin.theme.graphic.engine.actions.instant;

import com.fennelin.theme.graphic.engine.actions.interval.CCIntervalAction;
import com.fennelin.theme.graphic.engine.types.CGPoint;

/** Puts the node at the point at once. */
public class CCPlace extends CCIntervalAction {
    private final CGPoint point;

    private CCPlace(CGPoint point) {
        super(0);
        this.point = point;
    }

    public static CCPlace action(CGPoint point) {
        return new CCPlace(point);
    }

    @Override
    protected void update(float t) {
        target.setPosition(point);
    }
}
