// Stand-in for the scene library's time text (the library itself can't be had).
package com.fennelin.theme.graphic.engine.nodes.impl;

import android.content.Context;

import com.fennelin.theme.graphic.engine.nodes.CCLabel;

public class TimeSprite extends CCLabel {
    public TimeSprite(Context ctx) {
        super(ctx, "", null, 0);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
}
