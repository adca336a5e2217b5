/*
 * Draws a thin horizontal bar whose left part shows progress out of max, with the integer
 * percentage drawn in the gap between the done part and the remaining part. setProgress stores a
 * value, requests a redraw and tells the listener. onDraw then splits the width left over after
 * the text and its two gaps in proportion to progress.
 */
package com.lorlaro.healtht.common.views.numberprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.healtht.utils.DisplayUtil;

/**
 * 横向进度条, 百分比数字画在已完成和未完成两段之间, 例如 "25%".
 */
public class NumberProgressBar extends View {

    private int max = 100;
    private int progress = 0;

    private final int reachedColor = Color.parseColor("#0387FF");
    private final int unreachedColor = Color.parseColor("#CCCCCC");
    private final float reachedBarHeight;
    private final float unreachedBarHeight;
    private final float textOffset;

    private Paint reachedPaint;
    private Paint unreachedPaint;
    private Paint textPaint;
    private RectF reachedRect = new RectF();
    private RectF unreachedRect = new RectF();

    private OnProgressBarListener listener;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        reachedBarHeight = DisplayUtil.dp2px(context, 2);
        unreachedBarHeight = DisplayUtil.dp2px(context, 1);
        textOffset = DisplayUtil.dp2px(context, 3);

        reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        reachedPaint.setColor(reachedColor);
        unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unreachedPaint.setColor(unreachedColor);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(reachedColor);
        textPaint.setTextSize(DisplayUtil.dp2px(context, 10));
    }

    public int getProgress() {
        return progress;
    }

    /**
     * 0..max 之外的值不接受; 值有变化时才通知监听
     */
    public void setProgress(int progress) {
        if (progress < 0 || progress > max || progress == this.progress) {
            return;
        }
        this.progress = progress;
        invalidate();
        if (listener != null) {
            listener.onProgressChange(progress, max);
        }
    }

    public void setOnProgressBarListener(OnProgressBarListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height fits the taller of the text line and the thicker bar, plus vertical padding;
        // width takes the spec size as given.
        int height = (int) Math.max(textPaint.descent() - textPaint.ascent(), reachedBarHeight)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division truncates: progress 37 of max 200 gives 3700 / 200 = 18, shown as 18%.
        String text = progress * 100 / max + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // Width left for the two bar segments once the text and a gap on each side of it are taken
        // out.
        float available = right - left - textWidth - textOffset * 2;

        // Example: 300 px wide, no padding, text 30 px and gap 6 px give available 258. At
        // progress 50 of 100 the done bar ends at 129, the text starts at 135, and the rest runs
        // from 171 to 300.
        float reachedEnd = left + available * progress / max;
        if (progress > 0) {
            reachedRect.set(left, centerY - reachedBarHeight / 2, reachedEnd, centerY + reachedBarHeight / 2);
            canvas.drawRect(reachedRect, reachedPaint);
        }
        // At zero progress no done bar is drawn and the text sits at the left edge.
        float textStart = progress > 0 ? reachedEnd + textOffset : left;
        // Subtracting half of descent plus ascent moves the baseline so the glyphs are centred on
        // centerY.
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);

        float unreachedStart = textStart + textWidth + textOffset;
        // At progress equal to max the remaining part would start exactly at right, so it is
        // skipped.
        if (unreachedStart < right) {
            unreachedRect.set(unreachedStart, centerY - unreachedBarHeight / 2, right, centerY + unreachedBarHeight / 2);
            canvas.drawRect(unreachedRect, unreachedPaint);
        }
    }
}
