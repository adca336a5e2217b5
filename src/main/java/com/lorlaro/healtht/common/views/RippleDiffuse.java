/*
 * Image view that draws expanding, fading circles behind its image while an animation runs.
 * showWaveAnimation starts an endless 2s linear ValueAnimator, stores its 0-to-1 value in fraction
 * and requests a redraw on each frame. onDraw turns that fraction into WAVE_COUNT rings evenly
 * spaced in phase. cancelWaveAnimation stops the animator and clears the rings, and it also runs
 * on detach.
 */
package com.lorlaro.healtht.common.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 播放时图片周围向外扩散的水波纹
 */
public class RippleDiffuse extends AppCompatImageView {
    private static final int WAVE_COUNT = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float fraction;

    public RippleDiffuse(Context context) {
        this(context, null);
    }

    public RippleDiffuse(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleDiffuse(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#3F80F6"));
    }

    // 开始水波纹
    public void showWaveAnimation() {
        // Cancelling first means repeated starts leave only one animator running.
        cancelWaveAnimation();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    // 停止水波纹
    public void cancelWaveAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        fraction = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rings are drawn only while an animator exists, so after cancel just the image shows.
        if (animator != null) {
            float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
            float minRadius = maxRadius / 2;
            for (int i = 0; i < WAVE_COUNT; i++) {
                // Each ring is offset by a third of a cycle and wraps at 1. At fraction 0.5 the
                // rings sit 0.5, 0.833 and 0.167 of the way from half the radius out to the full
                // radius.
                float f = (fraction + i / (float) WAVE_COUNT) % 1f;
                // Alpha falls from 120 to 0 as a ring grows, so each ring fades out as it reaches
                // the edge.
                paint.setAlpha((int) (120 * (1 - f)));
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, minRadius + (maxRadius - minRadius) * f, paint);
            }
        }
        // super.onDraw comes last so the image is painted over the rings.
        super.onDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator when the view leaves the window, so it stops invalidating a
        // detached view.
        cancelWaveAnimation();
        super.onDetachedFromWindow();
    }
}
