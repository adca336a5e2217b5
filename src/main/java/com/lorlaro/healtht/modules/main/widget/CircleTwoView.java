/*
 * Draws a ring outline by filling a circle in the border colour and then a white circle 1 dp
 * smaller on top, which leaves a 1 dp rim. setColor changes only the rim colour and redraws. Both
 * centre coordinates and the radius come from the width, so the circle fits a view that is square
 * or taller than it is wide.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.healtht.utils.DisplayUtil;

public class CircleTwoView extends View {
    private static final double BZAI_CIRCLE = 0.552284749831;
    private Paint paint;
    private Paint mPaintCircle;
    private float radius;
    private int div;
    private float mc;
    private int mCount;
    float dp_1;

    public CircleTwoView(Context context) {
        super(context);
        init(context, null);
    }

    public CircleTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleTwoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        radius = 50;
        div = 30;
        // dp_1 is the rim thickness in pixels for the current screen density.
        dp_1 = DisplayUtil.dp2px(context, 1);
        mc = (float) (radius * BZAI_CIRCLE);
        paint = new Paint();
        paint.setColor(Color.parseColor("#FF5231"));
        mPaintCircle = new Paint();
        mPaintCircle.setColor(Color.parseColor("#FF5231"));

        mPaintCircle.setStyle(Paint.Style.FILL);
        mPaintCircle.setStrokeWidth(3);// 设置线宽
        mPaintCircle.setAntiAlias(true);
        normalPaint = new Paint();
        // This is the rim colour until setColor replaces it.
        normalPaint.setColor(Color.parseColor("#F0F0F0"));
        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setAntiAlias(true);
        selectPaint = new Paint();
        // The white inner disc covers everything but the rim.
        selectPaint.setColor(Color.parseColor("#ffffff"));
        selectPaint.setStyle(Paint.Style.FILL);
        selectPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    Paint normalPaint;
    Paint selectPaint;

    @Override
    protected void onDraw(Canvas canvas) {
        // 外圈为边框色，内圈缩进 dp_1 绘制白色
        canvas.drawCircle(getWidth() / 2.0F, getWidth() / 2.0F, getWidth() / 2.0F, normalPaint);
        // This circle must be drawn after the border circle so it covers all but the outer dp_1 of
        // it.
        canvas.drawCircle(getWidth() / 2.0F, getWidth() / 2.0F, getWidth() / 2.0F - dp_1, selectPaint);
    }

    /**
     * 通过设置颜色的颜色值
     *
     * @param color 整数类型的颜色值
     */
    public void setColor(int color) {
        // Only the rim paint changes; the white inner disc stays as it is.
        normalPaint.setColor(color);
        invalidate();
    }
}
