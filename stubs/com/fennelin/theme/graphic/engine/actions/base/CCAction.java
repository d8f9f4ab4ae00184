// Stand-in for the scene library's action base (the library itself can't be had).
package com.fennelin.theme.graphic.engine.actions.base;

import com.fennelin.theme.graphic.engine.nodes.CCNode;

/** A change of a node over time, advanced by the seconds that pass between its node's visits. */
public abstract class CCAction {
    protected CCNode target;

    public void start(CCNode target) {
        this.target = target;
    }

    /** Advances by dt seconds; returns the seconds left over once it has ended, or less than 0 while it runs. */
    public abstract float step(float dt);
}
