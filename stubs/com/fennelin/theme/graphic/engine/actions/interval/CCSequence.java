// Stand-in for the scene library's action sequence (the library itself can't be had).
package com.fennelin.theme.graphic.engine.actions.interval;

import com.fennelin.theme.graphic.engine.actions.base.CCAction;
import com.fennelin.theme.graphic.engine.nodes.CCNode;

/** Runs its actions one after another, each taking the time the one before left over. */
public class CCSequence extends CCAction {
    private final CCAction[] actions;
    private int current;

    private CCSequence(CCAction[] actions) {
        this.actions = actions;
    }

    public static CCSequence actions(CCAction... actions) {
        return new CCSequence(actions);
    }

    @Override
    public void start(CCNode target) {
        super.start(target);
        current = 0;
        actions[0].start(target);
    }

    @Override
    public float step(float dt) {
        while (current < actions.length) {
            dt = actions[current].step(dt);
            if (dt < 0) {
                return dt;
            }
            if (++current < actions.length) {
                actions[current].start(target);
            }
        }
        return dt;
    }
}
