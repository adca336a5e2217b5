/*
 * Draws one filled, anti-aliased circle centred in the view; the colour and a fixed radius can be
 * changed at any time, and each setter triggers a redraw.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 实心圆点，居中画出；没有设置半径时直径取宽高的短边
 */
public class DotView extends View {
    /**
     * Shared by every draw; the constructor makes it a gray fill, and setDotColor recolours it.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 0 means the dot fills the shorter side of the view.
     */
    private float dotRadius;

    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
    }

    // 设置圆点颜色
    public void setDotColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    // 设置圆点半径（像素）
    public void setDotRadius(int radius) {
        dotRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of 0 or less falls back to half the shorter side, e.g. a 40x30 view gives
        // radius 15, so the circle touches the top and bottom edges.
        float radius = dotRadius > 0 ? dotRadius : Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
