package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 两端对齐的单行文字：setAlingText 设置的文字按字平均分布在整个宽度上，setText 照常显示
 */
public class AlignTextView extends AppCompatTextView {
    private String alignText;

    public AlignTextView(Context context) {
        super(context);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 设置两端对齐的文字
    public void setAlingText(String text) {
        alignText = text;
        // The plain text keeps measuring and accessibility right; onDraw paints it spread out.
        super.setText(text, BufferType.NORMAL);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        alignText = null;
        super.setText(text, type);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (alignText == null || alignText.length() < 2) {
            super.onDraw(canvas);
            return;
        }
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float textWidth = paint.measureText(alignText);
        float gap = Math.max(0, (width - textWidth) / (alignText.length() - 1));
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f
                - (fm.ascent + fm.descent) / 2;
        float x = getPaddingLeft();
        for (int i = 0; i < alignText.length(); i++) {
            String c = String.valueOf(alignText.charAt(i));
            canvas.drawText(c, x, baseline, paint);
            x += paint.measureText(c) + gap;
        }
    }
}
