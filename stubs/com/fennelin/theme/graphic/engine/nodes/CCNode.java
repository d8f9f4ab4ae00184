// Stand-in for the scene library's node (the library itself can't be had): positions are relative
// to the parent, and each node draws at its absolute position on an untranslated Canvas.
package com.fennelin.theme.graphic.engine.nodes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.fennelin.theme.graphic.engine.actions.base.CCAction;
import com.fennelin.theme.graphic.engine.types.CGPoint;
import com.fennelin.theme.graphic.engine.types.CGSize;
import com.fennelin.theme.graphic.util.FontUtil;
import com.fennelin.theme.graphic.util.ScaleUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CCNode {
    protected Context ctx;
    protected DisplayMetrics dm;
    protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    protected CGPoint position_ = new CGPoint();
    protected CGSize contentSize_ = new CGSize();
    private final CGPoint startPosition_ = new CGPoint();
    // The surface thread visits while touches run actions, so both lists tolerate changes.
    private final List<CCNode> children = new CopyOnWriteArrayList<>();
    private final List<CCAction> actions = new CopyOnWriteArrayList<>();
    private CCNode parent;
    private boolean visible = true;
    private boolean drawBoundingRect;
    private long lastVisit;

    public CCNode(Context ctx) {
        this.ctx = ctx;
        dm = ctx.getResources().getDisplayMetrics();
    }

    public void setContentSize(float width, float height) {
        contentSize_.width = width;
        contentSize_.height = height;
    }

    public CGSize getContentSizeRef() {
        return contentSize_;
    }

    public CGSize getContentSize() {
        CGSize size = new CGSize();
        size.width = contentSize_.width;
        size.height = contentSize_.height;
        return size;
    }

    public void setPosition(float x, float y) {
        position_.set(x, y);
    }

    public void setPosition(CGPoint point) {
        setPosition(point.x, point.y);
    }

    public CGPoint getPositionRef() {
        return position_;
    }

    /** Sets the start, which resetPosition returns to, and moves there. */
    public void setStartPosition(float x, float y) {
        startPosition_.set(x, y);
        setPosition(x, y);
    }

    public CGPoint getStartPositionRef() {
        return startPosition_;
    }

    public void resetPosition() {
        setPosition(startPosition_);
    }

    /** Own position plus all parents'. */
    public CGPoint getAbsolutePosBeforeDraw() {
        CGPoint p = CGPoint.ccp(0, 0);
        for (CCNode n = this; n != null; n = n.parent) {
            p.set(p.x + n.position_.x, p.y + n.position_.y);
        }
        return p;
    }

    public void addChild(CCNode child) {
        child.parent = this;
        children.add(child);
    }

    public CCNode getParent() {
        return parent;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean getVisible() {
        return visible;
    }

    /** 0 to 255. */
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    /** Position and size in the parent's frame. */
    public RectF getBoundingBox() {
        return new RectF(position_.x, position_.y, position_.x + contentSize_.width,
                position_.y + contentSize_.height);
    }

    public void drawBoundingRect(boolean draw) {
        drawBoundingRect = draw;
    }

    /** Advances the actions by the time since the last visit, then draws this node and its children. */
    public void visit(Canvas canvas) {
        if (!visible) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        float dt = lastVisit == 0 ? 0 : (now - lastVisit) / 1000f;
        lastVisit = now;
        for (CCAction action : actions) {
            if (action.step(dt) >= 0) {
                actions.remove(action);
            }
        }
        doDraw(canvas);
        if (drawBoundingRect) {
            CGPoint p = getAbsolutePosBeforeDraw();
            Paint outline = new Paint();
            outline.setStyle(Paint.Style.STROKE);
            canvas.drawRect(p.x, p.y, p.x + contentSize_.width, p.y + contentSize_.height, outline);
        }
        for (CCNode child : children) {
            child.visit(canvas);
        }
    }

    public void doDraw(Canvas canvas) {
    }

    /** Offers the event to the children, last added first; true once one takes it. */
    public boolean onTouch(MotionEvent event) {
        for (int i = children.size() - 1; i >= 0; i--) {
            if (children.get(i).onTouch(event)) {
                return true;
            }
        }
        return false;
    }

    public void runAction(CCAction action) {
        action.start(this);
        actions.add(action);
    }

    public void stopAllActions() {
        actions.clear();
    }

    public void release() {
        for (CCNode child : children) {
            child.release();
        }
        children.clear();
        actions.clear();
    }

    public float getDimenSize(float size) {
        return ScaleUtil.getDefaultBaseDimenSize().getDimenSize(size);
    }

    public Bitmap getBitmap(int resId) {
        return ScaleUtil.getDefaultBaseBitmapDecoder().decode(ctx.getResources(), resId);
    }

    /** The font asset fonts/name.ttf. */
    public Typeface createFont(String name) {
        return FontUtil.getFont(ctx.getAssets(), name);
    }

    public Rect measureTxt(String text, Paint paint) {
        Rect rect = new Rect();
        measureTxt(text, rect, paint);
        return rect;
    }

    public void measureTxt(String text, Rect rect, Paint paint) {
        paint.getTextBounds(text, 0, text.length(), rect);
    }
}
