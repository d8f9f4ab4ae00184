// Stand-in for the scene library's unlock protocol (the library itself can't be had).
package com.fennelin.theme.graphic.engine.protocols;

public interface UnlockInterface {
    /** Puts the unlock bar back at its start. */
    void restoreUnlockBar();
}
