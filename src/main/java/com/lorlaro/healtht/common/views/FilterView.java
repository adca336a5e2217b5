/*
 * An image view that darkens itself with a translucent black overlay while pressed and removes the
 * overlay when the finger lifts or the gesture is cancelled.
 */
package com.lorlaro.healtht.common.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按下时加一层半透明灰色滤镜的ImageView
 */
public class FilterView extends AppCompatImageView {

    public FilterView(Context context) {
        super(context);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // SRC_ATOP tints only the image's own pixels, so transparent areas of the drawable
                // stay clear.
                setColorFilter(Color.parseColor("#55000000"), PorterDuff.Mode.SRC_ATOP);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                clearColorFilter();
                break;
        }
        // Every event still goes on to the normal handling, so clicks and long presses work as on
        // a plain image view.
        return super.onTouchEvent(event);
    }
}
