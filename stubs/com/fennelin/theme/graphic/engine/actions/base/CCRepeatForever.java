// Stand-in for the scene library's endless repeat (the library itself can't be had).
package com.fennelin.theme.graphic.engine.actions.base;

import com.fennelin.theme.graphic.engine.nodes.CCNode;

/** Restarts its action each time it ends; never ends itself. */
public class CCRepeatForever extends CCAction {
    private final CCAction action;

    private CCRepeatForever(CCAction action) {
        this.action = action;
    }

    public static CCRepeatForever action(CCAction action) {
        return new CCRepeatForever(action);
    }

    @Override
    public void start(CCNode target) {
        super.start(target);
        action.start(target);
    }

    @Override
    public float step(float dt) {
        float left = action.step(dt);
        if (left >= 0) {
            action.start(target);
            action.step(left);
        }
        return -1;
    }
}
