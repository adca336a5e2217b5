/*
 * Paints each colour in the list as a rounded square, filling row by row. The number of blocks per
 * row comes from the inner width, and the measured height grows with the number of rows.
 * setMatchColor stores the list and asks for both a new measure and a redraw, because the row
 * count can change.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.healtht.modules.practice.beans.MatchAnswerColorBean;

import java.util.ArrayList;

/**
 * 配色题答案：把一组颜色画成一排圆角色块，一行放不下时换行
 */
public class MatchColorAnswerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float blockSize;
    private final float gap;
    private final float corner;
    /**
     * May be null, in which case the view measures to its padding only and draws nothing; the list
     * is held by reference.
     */
    private ArrayList<MatchAnswerColorBean> colors;

    public MatchColorAnswerView(Context context) {
        this(context, null);
    }

    public MatchColorAnswerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchColorAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        blockSize = 24 * density;
        gap = 8 * density;
        corner = 4 * density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setMatchColor(ArrayList<MatchAnswerColorBean> colors) {
        this.colors = colors;
        requestLayout();
        invalidate();
    }

    private int perLine(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // n blocks fit when n*blockSize + (n-1)*gap is at most the available width, and adding one
        // gap to both sides solves for n. Example at density 2: block 48, gap 16 and 300px
        // available give 316/64 = 4.9, so 4 per row. The minimum of 1 keeps the divisions below
        // from dividing by zero.
        return Math.max(1, (int) ((available + gap) / (blockSize + gap)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the spec size in every mode; only the height depends on the content.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = colors == null ? 0 : colors.size();
        // Ceiling division, e.g. 9 colours at 4 per row make 3 lines.
        int lines = count == 0 ? 0 : (count + perLine(width) - 1) / perLine(width);
        // Gaps come only between lines: 3 lines of 48px blocks with 16px gaps are 3*48 + 2*16 =
        // 176px, plus padding.
        int height = (int) (lines * blockSize + Math.max(0, lines - 1) * gap) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (colors == null) {
            return;
        }
        int perLine = perLine(getWidth());
        for (int i = 0; i < colors.size(); i++) {
            // Item i goes to column i % perLine and row i / perLine.
            float left = getPaddingLeft() + (i % perLine) * (blockSize + gap);
            float top = getPaddingTop() + (i / perLine) * (blockSize + gap);
            rect.set(left, top, left + blockSize, top + blockSize);
            paint.setColor(colors.get(i).color);
            canvas.drawRoundRect(rect, corner, corner, paint);
        }
    }
}
