// Stand-in for the scene library's size type (the library itself can't be had).
package com.fennelin.theme.graphic.engine.types;

public class CGSize {
    public float width, height;
}
