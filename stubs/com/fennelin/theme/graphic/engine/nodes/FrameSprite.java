// Stand-in for the scene library's frame animation sprite (the library itself can't be had).
package com.fennelin.theme.graphic.engine.nodes;

import android.content.Context;
import android.graphics.Bitmap;

import com.fennelin.theme.graphic.engine.nodes.impl.CCBitmapSprite;

/** Its frames are the drawables with ids firstRes to lastRes; it draws the current one. */
public class FrameSprite extends CCBitmapSprite {
    private final Bitmap[] frames;

    public FrameSprite(Context ctx, int firstRes, int lastRes) {
        super(ctx, firstRes);
        frames = new Bitmap[lastRes - firstRes + 1];
        frames[0] = bitmap;
        for (int i = 1; i < frames.length; i++) {
            frames[i] = getBitmap(firstRes + i);
        }
    }

    public int getLastFrameIdx() {
        return frames.length - 1;
    }

    public void setFrame(int idx) {
        bitmap = frames[idx];
    }
}
