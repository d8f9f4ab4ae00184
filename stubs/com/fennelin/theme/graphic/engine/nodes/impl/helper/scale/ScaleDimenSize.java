// Stand-in for the scene library's design-size converter (the library itself can't be had).
package com.fennelin.theme.graphic.engine.nodes.impl.helper.scale;

import com.fennelin.theme.graphic.util.ImageUtil;

/** Turns a size in design units of the 720 wide screen into pixels. */
public class ScaleDimenSize {
    public float getDimenSize(float size) {
        return size * ImageUtil.SCALE;
    }
}
