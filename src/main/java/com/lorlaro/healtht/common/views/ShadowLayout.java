/*
 * Draws a soft shadow under the first child by filling a rounded rectangle with a blurred shadow
 * layer in onDraw. onDraw runs before the children are drawn, so the child paints over the fill
 * and only the blur around it shows. The constructor pads every side by the shadow radius so the
 * blur has room, and setShadowColor rebuilds the shadow layer and redraws.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 给子View画一圈圆角阴影的FrameLayout；阴影在内边距里，圆角为子View高度的一半
 */
public class ShadowLayout extends FrameLayout {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float shadowRadius;
    private int shadowColor = Color.parseColor("#40000000");

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Six density-independent pixels, so at density 3 this gives an 18 px blur radius and
        // padding and a downward offset of 6 px.
        shadowRadius = 6 * getResources().getDisplayMetrics().density;
        // A FrameLayout skips onDraw unless this flag is cleared, and the shadow is drawn there.
        setWillNotDraw(false);
        // Blurred shadow layers are drawn in software.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        int padding = (int) shadowRadius;
        setPadding(padding, padding, padding, padding);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(Color.TRANSPARENT);
        updatePaint();
    }

    // 设置阴影颜色
    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        updatePaint();
        invalidate();
    }

    private void updatePaint() {
        shadowPaint.setShadowLayer(shadowRadius, 0, shadowRadius / 3, shadowColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        rect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        // Half the child's height makes the ends fully round, so a 120 px tall child gets 60 px
        // corners.
        float corner = rect.height() / 2;
        // A solid fill under the child casts the shadow; the child covers the fill itself.
        shadowPaint.setColor(shadowColor);
        canvas.drawRoundRect(rect, corner, corner, shadowPaint);
    }
}
