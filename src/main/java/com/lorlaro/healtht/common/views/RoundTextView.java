/*
 * Text view with a pill-shaped solid background. A plain colour background from the layout is
 * moved into a GradientDrawable. Each size change sets the corner radius to half the height, so
 * the short ends become semicircles. setBackgroungColor recolours the same drawable.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 两端为半圆的纯色背景TextView；布局里的 android:background 纯色作为初始背景色
 */
public class RoundTextView extends AppCompatTextView {
    private final GradientDrawable bgDrawable = new GradientDrawable();

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        // Passes the framework text view style so the view looks like a normal TextView.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only a plain colour background is carried over. Any other background is kept as it is,
        // with square corners, until setBackgroungColor is called.
        if (getBackground() instanceof ColorDrawable) {
            bgDrawable.setColor(((ColorDrawable) getBackground()).getColor());
            setBackground(bgDrawable);
        }
    }

    // 设置背景色
    public void setBackgroungColor(int color) {
        // Also installs the rounded drawable, which replaces a non-colour background if there was
        // one.
        bgDrawable.setColor(color);
        setBackground(bgDrawable);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Corner radius of half the height makes the ends full semicircles; a 40px tall view, for
        // example, gets 20px corners.
        bgDrawable.setCornerRadius(h / 2f);
    }
}
