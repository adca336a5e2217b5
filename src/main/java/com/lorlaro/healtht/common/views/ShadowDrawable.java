/*
 * Rounded-rectangle background with a drop shadow, built through Builder and usually applied with
 * setShadowDrawable. Each bounds change shrinks the drawing rectangle by shadowRadius on every
 * side, leaving that margin for the blur. draw paints the same rounded rectangle twice: first with
 * a transparent paint that carries only the shadow layer, then with the background colour on top.
 */
package com.lorlaro.healtht.common.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * 带阴影的圆角背景：阴影画在 shadowRadius 的边距里，圆角矩形背景在边距以内
 */
public class ShadowDrawable extends Drawable {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int shapeRadius;
    private final int shadowRadius;
    private RectF rect;

    private ShadowDrawable(int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        this.shapeRadius = shapeRadius;
        this.shadowRadius = shadowRadius;
        // The shadow paint's own colour is transparent so only its shadow layer shows; bgPaint
        // supplies the visible fill.
        shadowPaint.setColor(Color.TRANSPARENT);
        // Blur of radius shadowRadius, shifted by offsetX and offsetY, drawn in shadowColor.
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        bgPaint.setColor(bgColor);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Inset example: bounds 0,0,200,100 with shadowRadius 10 give a rectangle of 10,10,190,90,
        // leaving 10px on each side for the blur.
        rect = new RectF(left + shadowRadius, top + shadowRadius, right - shadowRadius, bottom - shadowRadius);
    }

    @Override
    public void draw(Canvas canvas) {
        // If bounds never came through this override, the rectangle is built from the current
        // bounds on the first draw.
        if (rect == null) {
            Rect b = getBounds();
            setBounds(b.left, b.top, b.right, b.bottom);
        }
        // Shadow first, fill second, so the fill covers the part of the shadow under the shape.
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, shadowPaint);
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, bgPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        shadowPaint.setAlpha(alpha);
        bgPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
        bgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the shadow and the corners outside the rounded shape are
        // see-through.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * 给View设置带阴影的圆角背景
     */
    public static void setShadowDrawable(View view, int bgColor, int shapeRadius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        ShadowDrawable drawable = new Builder()
                .setBgColor(bgColor)
                .setShapeRadius(shapeRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setOffsetX(offsetX)
                .setOffsetY(offsetY)
                .builder();
        // Below Android P, Paint shadow layers on shapes are drawn only in software, so the view
        // is switched to a software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        ViewCompat.setBackground(view, drawable);
    }

    public static class Builder {
        /**
         * Unset values default to a white fill with zero corner radius, zero shadow radius and no
         * offset, which gives square corners and no blur.
         */
        private int bgColor = Color.WHITE;
        private int shapeRadius;
        private int shadowColor = Color.parseColor("#4d000000");
        private int shadowRadius;
        private int offsetX;
        private int offsetY;

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setShapeRadius(int shapeRadius) {
            this.shapeRadius = shapeRadius;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        /**
         * Each call builds a new drawable, so one Builder can make several with different settings
         * in between.
         */
        public ShadowDrawable builder() {
            return new ShadowDrawable(bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY);
        }
    }
}
