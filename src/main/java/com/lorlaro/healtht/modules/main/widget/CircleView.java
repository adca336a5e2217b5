/*
 * Custom view that fills the largest circle fitting its bounds, centred, with one anti-aliased
 * paint. The colour starts grey and changes through setColor.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 图例用的实心圆点，颜色由setColor设置
 */
public class CircleView extends View {

    private Paint mPaint;

    public CircleView(Context context) {
        super(context);
        init();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.GRAY);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        // invalidate requests a redraw, so the new colour shows without any layout change.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius uses the shorter side: a 40x20 view draws a circle of radius 10 centred at
        // (20,10).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
    }
}
