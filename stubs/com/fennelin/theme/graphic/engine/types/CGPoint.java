// Stand-in for the scene library's point type (the library itself can't be had).
package com.fennelin.theme.graphic.engine.types;

public class CGPoint {
    public float x, y;

    public static CGPoint ccp(float x, float y) {
        CGPoint p = new CGPoint();
        p.set(x, y);
        return p;
    }

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
