/*
 * A single-line text view that shrinks its font until the text fits the width inside its padding.
 * The size read at construction is the ceiling, and every text change or width change restarts the
 * fit from that ceiling, so text can grow back after it was shrunk.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行显示的TextView，文字放不下时缩小字号直到放下（最小为原字号的一半）
 */
public class FitTextView extends AppCompatTextView {
    /**
     * Read once in the constructor from the XML or style size; the setTextSize calls that
     * refitText makes never change it.
     */
    private float maxTextSize;
    private final Paint testPaint = new Paint();

    public FitTextView(Context context) {
        this(context, null);
    }

    public FitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
        setSingleLine(true);
    }

    private void refitText(String text, int viewWidth) {
        // Before the first layout the width is 0, so fitting waits for onSizeChanged.
        if (viewWidth <= 0) {
            return;
        }
        int availableWidth = viewWidth - getPaddingLeft() - getPaddingRight();
        float size = maxTextSize;
        float minSize = maxTextSize / 2;
        testPaint.set(getPaint());
        testPaint.setTextSize(size);
        // Steps down 1px at a time; with a 40px start the loop stops at 20px even if the text
        // still overflows, so very long text is cut off rather than shrunk further.
        while (size > minSize && testPaint.measureText(text) > availableWidth) {
            size -= 1;
            testPaint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }
}
