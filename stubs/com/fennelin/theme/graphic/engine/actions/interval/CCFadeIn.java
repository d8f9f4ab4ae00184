// Stand-in for the scene library's fade-in (the library itself can't be had).
package com.fennelin.theme.graphic.engine.actions.interval;

/** Alpha from 0 to 255. */
public class CCFadeIn extends CCIntervalAction {
    private CCFadeIn(float duration) {
        super(duration);
    }

    public static CCFadeIn action_3(float duration) {
        return new CCFadeIn(duration);
    }

    @Override
    protected void update(float t) {
        target.setAlpha((int) (255 * t));
    }
}
