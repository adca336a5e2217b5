/*
 * Custom View that draws a full circular track, an arc covering progress out of max, and the
 * progress text centred in the circle. setProgress turns a percent string into the float used for
 * the arc and keeps the text for the label. Both setProgress and setMax call invalidate, so onDraw
 * runs again with the new values. Each constructor calls init, which builds all three paints once.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

/**
 * 圆环进度，中间显示百分比文字
 */
public class TextRoundProgress extends View {

    private Paint mRingPaint;
    private Paint mProgressPaint;
    private Paint mTextPaint;
    private RectF mRect = new RectF();
    private int max = 100;
    private float progress;
    private String progressText = "";

    public TextRoundProgress(Context context) {
        super(context);
        init(context);
    }

    public TextRoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // One stroke width, 4dp converted to pixels, serves both rings, because the progress paint
        // is copied from the ring paint below.
        float stroke = DisplayUtil.dp2px(context, 4);
        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(stroke);
        mRingPaint.setColor(Color.parseColor("#E5E5E5"));

        // The copy carries over anti-aliasing, the stroke style and the stroke width; only the
        // colour and the round cap differ.
        mProgressPaint = new Paint(mRingPaint);
        mProgressPaint.setColor(Color.parseColor("#FF8A3D"));
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextSize(DisplayUtil.dp2px(context, 12));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * A max of zero or less makes onDraw skip the progress arc and draw only the track and the
     * text.
     */
    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /**
     * @param progress 百分比数值，如"35.5"，空时按0
     */
    public void setProgress(String progress) {
        this.progress = StringUtils.parseFloat(progress);
        // A null or empty string shows "0%"; anything else is shown as given, followed by "%", so
        // "35.5" becomes "35.5%" even when the arc uses a different parsed value.
        this.progressText = (progress == null || progress.isEmpty() ? "0" : progress) + "%";
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle is inset by half the stroke width so that the stroke, which is centred on
        // the rectangle's edge, stays inside the view. With a 12px stroke the rectangle starts 6px
        // from each edge. A view that is not square draws an oval.
        float half = mRingPaint.getStrokeWidth() / 2;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(mRect, 0, 360, false, mRingPaint);
        if (max > 0) {
            // The arc starts at -90 degrees, the top, and sweeps 360 × min(progress, max) / max
            // degrees. Progress 35.5 with max 100 sweeps 127.8 degrees, and progress 150 is capped
            // to a full circle.
            canvas.drawArc(mRect, -90, 360 * Math.min(progress, max) / max, false, mProgressPaint);
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // The y value is the text baseline. Ascent is negative, so subtracting (ascent + descent)
        // / 2 moves the baseline down until the glyphs' middle sits on the view's centre. With
        // ascent -11 and descent 3, the baseline is 4px below the centre.
        canvas.drawText(progressText, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
