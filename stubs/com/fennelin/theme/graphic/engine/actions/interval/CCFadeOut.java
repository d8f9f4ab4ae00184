// Stand-in for the scene library's fade-out (the library itself can't be had).
package com.fennelin.theme.graphic.engine.actions.interval;

/** Alpha from 255 to 0. */
public class CCFadeOut extends CCIntervalAction {
    private CCFadeOut(float duration) {
        super(duration);
    }

    public static CCFadeOut action_3(float duration) {
        return new CCFadeOut(duration);
    }

    @Override
    protected void update(float t) {
        target.setAlpha((int) (255 * (1 - t)));
    }
}
