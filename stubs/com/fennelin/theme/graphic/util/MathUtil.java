// Stand-in for the scene library's geometry helper (the library itself can't be had).
package com.fennelin.theme.graphic.util;

import android.graphics.PointF;

public class MathUtil {
    /** Whether (x, y) lies inside the polygon, by counting the edges that a ray to the right crosses. */
    public static boolean isPointIn(float x, float y, PointF[] polygon) {
        boolean inside = false;
        for (int i = 0, j = polygon.length - 1; i < polygon.length; j = i++) {
            PointF a = polygon[i], b = polygon[j];
            if ((a.y > y) != (b.y > y) && x < a.x + (y - a.y) * (b.x - a.x) / (b.y - a.y)) {
                inside = !inside;
            }
        }
        return inside;
    }
}
