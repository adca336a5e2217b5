/*
 * Image view that clips its drawing to a rounded rectangle the size of the view, with an 8 dp
 * corner radius, before the normal image drawing runs.
 */
package com.lorlaro.healtht.common.views.roundView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lorlaro.healtht.utils.DisplayUtil;

/**
 * 四个角为圆角 (8dp) 的图片, 用于首页广告轮播.
 */
public class RoundAngelImageView extends AppCompatImageView {

    private final float radius;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundAngelImageView(Context context) {
        this(context, null);
    }

    public RoundAngelImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = DisplayUtil.dp2px(context, 8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw from the current size, so a resized view keeps
        // matching corners.
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Restoring to the saved count removes the clip once the image is drawn.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
