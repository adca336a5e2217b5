/*
 * Draws a circular progress ring: a faint full track, a white arc growing clockwise from the top
 * by the current percentage, and the whole percent as text in the centre. setProgerss clamps the
 * value to 0..100 and either sets it at once or animates from the current value over 200 ms. Any
 * running animation is cancelled first, so only one animator writes progress at a time, and the
 * animator is also cancelled when the view leaves the window.
 */
package com.lorlaro.healtht.common.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形加载进度，中间显示百分比
 */
public class LodingCircleView extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Kept as a float so animation frames draw a smooth arc; the text truncates it to a whole
     * number.
     */
    private float progress;
    private ValueAnimator animator;

    public LodingCircleView(Context context) {
        this(context, null);
    }

    public LodingCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LodingCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Widths and text size are given in dp and converted with the display density, e.g. 3dp
        // becomes 9px at density 3.
        float density = getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(3 * density);
        bgPaint.setColor(Color.parseColor("#55FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(3 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置进度 0-100，anim 为 true 时从当前进度过渡到新进度
     */
    public void setProgerss(int progress, boolean anim) {
        // Example: -5 becomes 0 and 130 becomes 100.
        float target = Math.max(0, Math.min(100, progress));
        if (animator != null) {
            animator.cancel();
        }
        if (anim) {
            // Starts from this.progress, which may be a value left mid-way by the animation just
            // cancelled, so the arc carries on without jumping.
            animator = ValueAnimator.ofFloat(this.progress, target);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    LodingCircleView.this.progress = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            this.progress = target;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = progressPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // The oval is the centred square on the shorter side, inset by one stroke width on each
        // side; e.g. a 100x80 view with a 9px stroke gives an oval from 19..81 across and 9..71
        // down.
        float left = (getWidth() - size) / 2 + stroke;
        float top = (getHeight() - size) / 2 + stroke;
        oval.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        canvas.drawArc(oval, 0, 360, false, bgPaint);
        // A start of -90 degrees puts the arc's start at the top; 25% sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, progressPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting the mean of ascent and descent centres the glyphs on
        // the view's vertical middle.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        canvas.drawText((int) progress + "%", getWidth() / 2f, baseline, textPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
