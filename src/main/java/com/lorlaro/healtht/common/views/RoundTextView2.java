/*
 * Pill-shaped button built on a text view. A plain colour background from the layout becomes a
 * GradientDrawable whose corner radius follows half the height. While pressed, the view dims to
 * 70% opacity and returns to full on release or cancel, unless show_click_state is false.
 */
package com.lorlaro.healtht.common.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 两端为半圆的纯色背景按钮，按下时变暗；show_click_state 为 false 时不显示按下效果
 */
public class RoundTextView2 extends AppCompatTextView {
    private final GradientDrawable bgDrawable = new GradientDrawable();
    /**
     * Public and mutable. Set it through setShow_click_state so the alpha is reset when the effect
     * is turned off.
     */
    public boolean show_click_state = true;

    public RoundTextView2(Context context) {
        this(context, null);
    }

    public RoundTextView2(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only a plain colour background is moved into the rounded drawable; other backgrounds are
        // left as they are.
        if (getBackground() instanceof ColorDrawable) {
            bgDrawable.setColor(((ColorDrawable) getBackground()).getColor());
            setBackground(bgDrawable);
        }
    }

    // 设置背景色
    public void setBackgroungColor(int color) {
        bgDrawable.setColor(color);
        setBackground(bgDrawable);
    }

    public void setShow_click_state(boolean show_click_state) {
        this.show_click_state = show_click_state;
        // Turning the effect off mid-press restores full opacity at once, because the release
        // branch will no longer run.
        if (!show_click_state) {
            setAlpha(1f);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the height as radius; a 48px tall view, for example, gets 24px corners.
        bgDrawable.setCornerRadius(h / 2f);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (show_click_state) {
            // The raw action is compared, so only single-pointer DOWN, UP and CANCEL change the
            // alpha.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setAlpha(0.7f);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    setAlpha(1f);
                    break;
            }
        }
        // The event still goes to TextView so clicks and listeners work as usual; the alpha change
        // is only visual.
        return super.onTouchEvent(event);
    }
}
