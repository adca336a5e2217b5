/*
 * Draws a filled circle centred in the view, with its diameter set by the shorter side of width
 * and height. Grey is the default colour, and setPointColor repaints with a new one.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 实心圆点，直径取宽高的短边
 */
public class RoundPointView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundPointView(Context context) {
        this(context, null);
    }

    public RoundPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        // Grey stays the colour until setPointColor is called.
        paint.setColor(Color.GRAY);
    }

    // 设置圆点颜色
    public void setPointColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the shorter side. A 20x30 view, for example, gets radius 10, centred at (10,15).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
