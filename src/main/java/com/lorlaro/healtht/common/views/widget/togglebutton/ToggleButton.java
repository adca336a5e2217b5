/*
 * Draws a switch whose look follows spotPosition from 0 (off) to 1 (on), while toggleOn holds the
 * logical state. A click calls toggle, which calls toggleOn or toggleOff. Those and the silent
 * setters all go through setToggle, which sets the state and then either animates spotPosition
 * over 200 ms or jumps straight to it. onDraw blends the colours and places the knob from that
 * single value.
 */
package com.lorlaro.healtht.common.views.widget.togglebutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮: 点击切换并通知 OnToggleChanged. toggleOn/toggleOff 带滑动动画并通知,
 * setToggleOn/setToggleOff 直接显示结果不通知 (用于初始化).
 * is_on 由使用者自己维护, 按钮不改它.
 */
public class ToggleButton extends View {

    public boolean is_on = false;

    /**
     * The logical state; spotPosition may lag behind it while the animation runs.
     */
    private boolean toggleOn = false;
    //滑块位置 0 (关) .. 1 (开)
    private float spotPosition = 0;

    private final int onColor = Color.parseColor("#4CD864");
    private final int offBorderColor = Color.parseColor("#DADBDA");
    private final int offColor = Color.WHITE;
    private final int spotColor = Color.WHITE;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private ValueAnimator animator;

    private OnToggleChanged listener;

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    private void toggle() {
        if (toggleOn) {
            toggleOff();
        } else {
            toggleOn();
        }
    }

    public void toggleOn() {
        setToggle(true, true);
        if (listener != null) {
            // The listener is told even when the button was already on.
            listener.onToggle(toggleOn);
        }
    }

    public void toggleOff() {
        setToggle(false, true);
        if (listener != null) {
            listener.onToggle(toggleOn);
        }
    }

    public void setToggleOn() {
        setToggle(true, false);
    }

    public void setToggleOff() {
        setToggle(false, false);
    }

    private void setToggle(boolean on, boolean animate) {
        toggleOn = on;
        if (animator != null) {
            // Cancelling first stops an older animation from writing spotPosition after the new
            // target is set.
            animator.cancel();
        }
        float target = on ? 1 : 0;
        if (animate && isAttachedToWindow()) {
            // Starting from the current position lets a reversal midway continue from where the
            // knob is.
            animator = ValueAnimator.ofFloat(spotPosition, target);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    spotPosition = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            spotPosition = target;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults to 50 by 30 dp, which the parent's spec may override.
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2f;
        // Example: a 150 by 90 px view gives radius 45 and border 6.
        float border = h / 15f;

        //底色: 关时灰边白底, 开时整块绿色, 随滑块位置过渡
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blend(offBorderColor, onColor, spotPosition));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float inner = (1 - spotPosition);
        if (inner > 0) {
            paint.setColor(offColor);
            // The white face shrinks toward the centre as the knob moves. At spotPosition 0.5 the
            // horizontal inset is 6 + 69 times 0.5 = 40.5 px, and at 1 the face is skipped.
            float insetX = border + (w / 2f - border) * (1 - inner);
            float insetY = border + (h / 2f - border) * (1 - inner);
            rect.set(insetX, insetY, w - insetX, h - insetY);
            canvas.drawRoundRect(rect, radius - border, radius - border, paint);
        }

        //滑块
        float spotRadius = radius - border;
        // The knob centre runs from radius to w minus radius, which is 45 to 105 px in the
        // example.
        float cx = radius + (w - 2 * radius) * spotPosition;
        paint.setColor(offBorderColor);
        // A grey disc half a border wider is drawn first, leaving a thin ring around the white
        // knob.
        canvas.drawCircle(cx, radius, spotRadius + border / 2, paint);
        paint.setColor(spotColor);
        canvas.drawCircle(cx, radius, spotRadius, paint);
    }

    private static int blend(int from, int to, float ratio) {
        // Blends linearly per channel: ratio 0 returns from and 1 returns to. Alpha is dropped, so
        // the result is opaque.
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * ratio);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * ratio);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * ratio);
        return Color.rgb(r, g, b);
    }
}
