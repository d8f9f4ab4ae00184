// Stand-in for the scene library's drawing surface (the library itself can't be had).
package com.fennelin.theme.graphic.gl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/** While its surface exists, a thread draws the director's frames about 60 times a second. */
public class GSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    GDirector director;
    private volatile Thread thread;

    public GSurfaceView(Context ctx, boolean transparent) {
        super(ctx);
        if (transparent) {
            setZOrderOnTop(true);
            getHolder().setFormat(PixelFormat.TRANSPARENT);
        }
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        director.onSurfaceCreated(this);
        thread = new Thread(this, "GSurfaceView");
        thread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Thread running = thread;
        thread = null;
        try {
            running.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void run() {
        while (thread == Thread.currentThread()) {
            Canvas canvas = getHolder().lockCanvas();
            if (canvas != null) {
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                director.drawFrame(canvas);
                getHolder().unlockCanvasAndPost(canvas);
            }
            SystemClock.sleep(16);
        }
    }
}
