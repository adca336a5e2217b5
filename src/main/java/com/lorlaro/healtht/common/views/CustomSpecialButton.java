/*
 * Centred text view with a rounded 4dp GradientDrawable background; setBackgroundColor recolours
 * that one drawable instead of putting in a flat colour.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 圆角标签按钮：setBackgroundColor 只改颜色，保留圆角
 */
public class CustomSpecialButton extends AppCompatTextView {
    private GradientDrawable bgDrawable;

    public CustomSpecialButton(Context context) {
        this(context, null);
    }

    public CustomSpecialButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CustomSpecialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        // A plain colour background from the layout is turned into the rounded form; any other
        // kind of drawable stays as it is.
        if (getBackground() instanceof ColorDrawable) {
            setBackgroundColor(((ColorDrawable) getBackground()).getColor());
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // The drawable is made on the first call and reused after that, so later calls only change
        // its colour.
        if (bgDrawable == null) {
            bgDrawable = new GradientDrawable();
            bgDrawable.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        }
        bgDrawable.setColor(color);
        setBackground(bgDrawable);
    }
}
