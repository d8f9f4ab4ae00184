// Stand-in for the scene library's director (the library itself can't be had): what the container
// talks to. It draws through its GSurfaceView and takes the view's touches.
package com.fennelin.theme.graphic.gl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.provider.CallLog;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.view.View;

import com.fennelin.plugin.theme.container.callback.request.StartActRequest;
import com.fennelin.theme.graphic.engine.protocols.UnlockInterface;

public abstract class GDirector implements View.OnTouchListener, UnlockInterface {
    private static final String PREFS = "gdirector", KEY_GUIDE = "hasShowGuide";
    protected Context ctx;
    protected DisplayMetrics dm;
    public GSurfaceView surfaceView;
    /** Whether an unlock has ever happened, kept in SharedPreferences. */
    protected boolean hasShowGuide;
    private Paint fpsPaint;
    private long fpsSince;
    private int frames, fps;

    public GDirector(Context ctx) {
        this.ctx = ctx;
        dm = ctx.getResources().getDisplayMetrics();
        hasShowGuide = prefs().getBoolean(KEY_GUIDE, false);
    }

    private SharedPreferences prefs() {
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The frame rate is drawn on each frame while set. */
    public void setDisplayFPS(boolean display) {
        if (display) {
            fpsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fpsPaint.setColor(Color.RED);
            fpsPaint.setTextSize(30);
        } else {
            fpsPaint = null;
        }
    }

    /** The view draws this director's frames and sends it its touches. */
    public void attachInView(GSurfaceView view) {
        view.director = this;
        view.setOnTouchListener(this);
    }

    void drawFrame(Canvas canvas) {
        doDraw(canvas);
        if (fpsPaint != null) {
            frames++;
            long now = SystemClock.uptimeMillis();
            if (now - fpsSince >= 1000) {
                fps = frames;
                frames = 0;
                fpsSince = now;
            }
            canvas.drawText(fps + " fps", 10, 40, fpsPaint);
        }
    }

    public Resources getResource() {
        return ctx.getResources();
    }

    protected float getDimenSize(float size) {
        return size;
    }

    public void onResume() {
        hasShowGuide = prefs().getBoolean(KEY_GUIDE, false);
    }

    /** The lock screen is done: the guide counts as seen and the Activity finishes. */
    public void unlock() {
        hasShowGuide = true;
        prefs().edit().putBoolean(KEY_GUIDE, true).apply();
        if (ctx instanceof Activity) {
            ((Activity) ctx).finish();
        }
    }

    /** Opens the call log or the messaging app. */
    public void startAct(int request) {
        Intent intent = request == StartActRequest.OPEN_SMS
                ? Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MESSAGING)
                : new Intent(Intent.ACTION_VIEW, CallLog.Calls.CONTENT_URI);
        ctx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public abstract void doDraw(Canvas canvas);

    public abstract void onSurfaceCreated(SurfaceView surfaceView);

    public abstract void release();
}
