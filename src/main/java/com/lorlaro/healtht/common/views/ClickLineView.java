/*
 * Draws RedLine items as segments, or as dots for type 3, and lets the user drag the one nearest a
 * touch, painting it in the thicker orange paint. On ACTION_DOWN the item's coordinates are saved
 * in its j* fields. Each ACTION_MOVE then sets new coordinates from those saved values plus the
 * total finger offset, and moveLine clamps them to the canvas. The objects given to setRedLines
 * are changed in place, so the caller holds the dragged positions.
 */
package com.lorlaro.healtht.common.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * 拖线题画布：画出红线（type 1、2 为线段，type 3 为一个点），可拖动到正确位置。
 * type 1 只能左右移动，type 2 只能上下移动，type 3 可任意移动；都限制在 maxXP × maxYP 内。
 * 拖动直接改 RedLine 的坐标；setCanDrag(false) 时只显示
 */
public class ClickLineView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Largest finger distance in pixels at which an item can be picked up: 20dp, e.g. 60px at
     * density 3.
     */
    private final float touchSlop;
    private final float pointRadius;
    private ArrayList<RedLine> redLines;
    private int maxXP;
    private int maxYP;
    private boolean canDrag = true;
    /**
     * Item under drag, or null; onDraw also uses it to choose the highlight paint.
     */
    private RedLine dragLine;
    private float downX;
    private float downY;

    public ClickLineView(Context context) {
        this(context, null);
    }

    public ClickLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = 20 * density;
        pointRadius = 5 * density;
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(3 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        selectPaint.setColor(Color.parseColor("#FF8A00"));
        selectPaint.setStrokeWidth(4 * density);
        selectPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMaxXP(int maxXP) {
        this.maxXP = maxXP;
    }

    public void setMaxYP(int maxYP) {
        this.maxYP = maxYP;
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    public void setRedLines(ArrayList<RedLine> redLines) {
        this.redLines = redLines;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (redLines == null) {
            return;
        }
        for (RedLine redLine : redLines) {
            Paint paint = redLine == dragLine ? selectPaint : linePaint;
            if (redLine.type == 3) {
                canvas.drawCircle(redLine.startX, redLine.startY, pointRadius, paint);
            } else {
                canvas.drawLine(redLine.startX, redLine.startY, redLine.stopX, redLine.stopY, paint);
            }
        }
    }

    /**
     * Distance from (x, y) to the line's segment, or to its point for type 3.
     */
    private float distance(RedLine line, float x, float y) {
        if (line.type == 3) {
            return (float) Math.hypot(x - line.startX, y - line.startY);
        }
        float dx = line.stopX - line.startX;
        float dy = line.stopY - line.startY;
        float lengthSquared = dx * dx + dy * dy;
        // t is where the touch projects onto the segment, as a fraction of its length; a
        // zero-length segment measures from its start point.
        float t = lengthSquared == 0 ? 0 : ((x - line.startX) * dx + (y - line.startY) * dy) / lengthSquared;
        // Clamping t to 0..1 measures to the nearer end when the projection falls outside the
        // segment. Example: segment (0,0)-(10,0) and touch (15,4) give t 1.5, clamped to 1, so the
        // distance is hypot(5,4) ≈ 6.4.
        t = Math.max(0, Math.min(1, t));
        return (float) Math.hypot(x - (line.startX + t * dx), y - (line.startY + t * dy));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canDrag || redLines == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragLine = null;
                // Starting at touchSlop means only items within the slop qualify; because the test
                // uses <=, ties go to the later item in the list.
                float nearest = touchSlop;
                for (RedLine redLine : redLines) {
                    float d = distance(redLine, x, y);
                    if (d <= nearest) {
                        nearest = d;
                        dragLine = redLine;
                    }
                }
                // Returning false on ACTION_DOWN means this view gets no more events from the
                // gesture.
                if (dragLine == null) {
                    return false;
                }
                // The j* fields keep where the line was when the drag began.
                dragLine.jStartX = dragLine.startX;
                dragLine.jStartY = dragLine.startY;
                dragLine.jStopX = dragLine.stopX;
                dragLine.jStopY = dragLine.stopY;
                downX = x;
                downY = y;
                // Keeps parents such as scroll containers from taking the gesture away during a
                // drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragLine != null) {
                    // Offsets are measured from the down point, not from the last move, and are
                    // added to the saved j* positions. Type 1 drops the vertical part and type 2
                    // the horizontal part.
                    moveLine(dragLine, dragLine.type == 2 ? 0 : x - downX, dragLine.type == 1 ? 0 : y - downY);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragLine = null;
                invalidate();
                return true;
        }
        return false;
    }

    private void moveLine(RedLine line, float dx, float dy) {
        // A bound of 0 or less falls back to the view's own width or height.
        int maxX = maxXP > 0 ? maxXP : getWidth();
        int maxY = maxYP > 0 ? maxYP : getHeight();
        if (line.type == 3) {
            line.startX = Math.max(0, Math.min(maxX, line.jStartX + dx));
            line.startY = Math.max(0, Math.min(maxY, line.jStartY + dy));
            return;
        }
        // Both ends move together and the segment stays whole inside the canvas.
        float minX = Math.min(line.jStartX, line.jStopX);
        float maxLineX = Math.max(line.jStartX, line.jStopX);
        float minY = Math.min(line.jStartY, line.jStopY);
        float maxLineY = Math.max(line.jStartY, line.jStopY);
        // Clamping dx to the range from -minX to maxX - maxLineX keeps both ends within 0..maxX.
        // Example: ends at x 20 and 80 with maxX 100 turn a dx of 50 into 20, and a dx of -30 into
        // -20.
        dx = Math.max(-minX, Math.min(maxX - maxLineX, dx));
        dy = Math.max(-minY, Math.min(maxY - maxLineY, dy));
        line.startX = line.jStartX + dx;
        line.stopX = line.jStopX + dx;
        line.startY = line.jStartY + dy;
        line.stopY = line.jStopY + dy;
    }
}
