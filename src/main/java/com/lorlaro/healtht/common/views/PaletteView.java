/*
 * Drawing board. Finger strokes are drawn as smoothed quadratic paths onto an off-screen bitmap,
 * and onDraw only copies that bitmap to the screen. When a stroke ends, copies of its path and
 * paint are appended to the history list. undo drops the last entry and replays the rest onto a
 * cleared bitmap. The bitmap is created on the first move once the view has a size, and touches
 * are ignored until setCanDraw(true).
 */
package com.lorlaro.healtht.common.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 画板：手指画线，笔画先画在缓存位图上；每一笔记录为 DrawingInfo，撤销时按记录重画缓存位图。
 * setCanDraw(false) 时不响应触摸
 */
public class PaletteView extends View {
    private Paint mPaint;
    /**
     * Stroke in progress. It is reset on each finger down and again after the stroke is saved.
     */
    private Path mPath;
    /**
     * Previous touch point, used as the control point of the next curve segment.
     */
    private float mLastX;
    private float mLastY;
    private Bitmap mBufferBitmap;
    private Canvas mBufferCanvas;
    /**
     * Stroke history, oldest first. It stays null until the first stroke is saved or a list is set
     * from outside.
     */
    private List<DrawingInfo> mDrawingList;
    private boolean canDraw = false;
    private final int mPenSize;

    public PaletteView(Context context) {
        this(context, null);
    }

    public PaletteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaletteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 3dp in pixels, for example 9px at density 3.0. The cast drops any fraction.
        mPenSize = (int) (3 * getResources().getDisplayMetrics().density);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mPenSize);
        mPaint.setColor(Color.WHITE);
    }

    /**
     * 一笔的记录：路径和画笔
     */
    public static class DrawingInfo {
        Path path;
        Paint paint;

        void draw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Only strokes drawn afterwards take the new colour, because each saved stroke keeps its own
     * copy of the paint.
     */
    public void setPenColor(int color) {
        mPaint.setColor(color);
    }

    public void setCanDraw(boolean canDraw) {
        this.canDraw = canDraw;
    }

    /**
     * Returns the live bitmap itself, so later strokes keep changing it.
     */
    public Bitmap getmBufferBitmap() {
        return mBufferBitmap;
    }

    /**
     * Puts back a buffer taken with getmBufferBitmap, e.g. after the view was rebuilt.
     */
    public void setmBufferBitmap(Bitmap bufferBitmap) {
        mBufferBitmap = bufferBitmap;
        // A new Canvas wraps the given bitmap so later strokes land on it, which needs a mutable
        // bitmap. Passing null clears both fields.
        mBufferCanvas = bufferBitmap == null ? null : new Canvas(bufferBitmap);
    }

    public List<DrawingInfo> getmDrawingList() {
        return mDrawingList;
    }

    /**
     * Keeps the given list itself. Nothing is redrawn here, so the bitmap reflects this history
     * only after the next undo.
     */
    public void setmDrawingList(List<DrawingInfo> drawingList) {
        mDrawingList = drawingList;
    }

    private void initBuffer() {
        // Before layout the size is 0 and createBitmap would throw, so no buffer is made and a
        // later move tries again.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        mBufferBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        mBufferCanvas = new Canvas(mBufferBitmap);
    }

    public boolean canUndo() {
        return mDrawingList != null && mDrawingList.size() > 0;
    }

    // 撤销最后一笔
    public void undo() {
        if (canUndo()) {
            // Removes the newest stroke, then rebuilds the bitmap from the strokes that remain.
            mDrawingList.remove(mDrawingList.size() - 1);
            reDraw();
        }
    }

    // 清空画板
    public void clear() {
        // With no bitmap yet, the call does nothing and the history is left as it is.
        if (mBufferBitmap != null) {
            if (mDrawingList != null) {
                mDrawingList.clear();
            }
            mBufferBitmap.eraseColor(Color.TRANSPARENT);
            invalidate();
        }
    }

    private void reDraw() {
        if (mBufferBitmap == null) {
            return;
        }
        // Erasing to transparent is what removes the undone stroke. The remaining strokes are then
        // painted oldest first, so overlaps come out as before.
        mBufferBitmap.eraseColor(Color.TRANSPARENT);
        for (DrawingInfo drawingInfo : mDrawingList) {
            drawingInfo.draw(mBufferCanvas);
        }
        invalidate();
    }

    private void saveDrawingPath() {
        if (mDrawingList == null) {
            mDrawingList = new ArrayList<>();
        }
        DrawingInfo info = new DrawingInfo();
        // The path and paint are copied because mPath is reset right after saving and mPaint may
        // get a new colour. Storing the live objects would change old strokes.
        info.path = new Path(mPath);
        info.paint = new Paint(mPaint);
        mDrawingList.add(info);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn at the origin with no paint. Nothing shows until the first move creates the
        // bitmap.
        if (mBufferBitmap != null) {
            canvas.drawBitmap(mBufferBitmap, 0, 0, null);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for ACTION_DOWN means this view gets no more events of that gesture, so
        // parent views can handle it.
        if (!canDraw) {
            return false;
        }
        final float x = event.getX();
        final float y = event.getY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;
                if (mPath == null) {
                    mPath = new Path();
                }
                // One Path is reused. reset clears the previous stroke before the new one starts
                // at the touch point.
                mPath.reset();
                mPath.moveTo(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The curve runs to the midpoint of the last and current points, using the last
                // point as control. For example, last (10,10) and now (20,30) give control (10,10)
                // and end (15,20), which smooths the line.
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                if (mBufferBitmap == null) {
                    initBuffer();
                }
                if (mBufferCanvas != null) {
                    // The whole path so far is painted again on each move, not just the newest
                    // segment.
                    mBufferCanvas.drawPath(mPath, mPaint);
                }
                invalidate();
                mLastX = x;
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A stroke enters the history only when a bitmap exists, which takes at least one
                // move.
                if (mBufferBitmap != null) {
                    saveDrawingPath();
                }
                mPath.reset();
                return true;
        }
        return false;
    }
}
