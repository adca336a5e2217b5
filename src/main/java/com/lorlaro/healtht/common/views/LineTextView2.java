/*
 * Draws short strings in two columns, row by row: even indices go at the left padding, and odd
 * indices go 10dp plus columnOffset to the right. setText splits one string into single
 * characters, while setTexts takes a list; both build the paint, take the row height from the
 * first item's glyph bounds, and then request layout and a redraw. onMeasure turns the item count
 * into a row count, and onDraw re-applies the fixed padding through init() before drawing.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorlaro.healtht.R;

import java.util.List;

public class LineTextView2 extends TextView {
	
	private TextPaint textPaint;
	
	private String[] texts;
	private Context context;
	
	private int viewWidth;
	private int viewHight;
	
	private int innerSpace;//两列之间间隔的像素
	
	private int num;
	private String str;
	/**
	 * The text size is in dp, converted with dip2px rather than scaled as sp.
	 */
	private int textSize = 15; 
	
	/**
	 * This stays 0 after setText and becomes the width of a sample label after setTexts, which
	 * pushes the right column past it.
	 */
	private int columnOffset = 0;
	
	private int oneWidth;
	private int oneHight;

	public LineTextView2(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public LineTextView2(Context context, AttributeSet attrs) {
		super(context,attrs);
		this.context = context;
		init();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		init();

		drawText(canvas);

	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int mHeight = measure(heightMeasureSpec);
		// The width is taken as the spec size whatever the spec's mode.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mHeight);
	}
	
	// two items per row, the height grows with the number of rows
	private int measure(int measureSpec) {
		int result = 0;
		if (num <= 2) {
			result = oneHight + getPaddingTop() + getPaddingBottom();
		} else if (num > 4 && num <= 6) {
			result = 3 * (oneHight + getPaddingTop() + getPaddingBottom());
		} else if (num > 2 && num <= 4) {
			result = 2 * (oneHight + getPaddingTop() + getPaddingBottom());
		}else if (num > 6 && num <= 8) {
			result = 4 * (oneHight + getPaddingTop() + getPaddingBottom());
		}else if (num > 8 && num <= 10) {
			result = 5 * (oneHight + getPaddingTop() + getPaddingBottom());
		}else if (num > 10 && num <= 12) {
			result = 6 * (oneHight + getPaddingTop() + getPaddingBottom());
		}else{
			result = 7 * (oneHight + getPaddingTop() + getPaddingBottom());
		}

		return result;
	}

	private void drawText(Canvas canvas) {

		if (num == 0) {
            return;
        }

		//交叉间隔，奇数靠左，偶数靠右
		innerSpace = dip2px(getContext(), 10);

		// line is the total vertical padding (10dp), so each row step is the glyph height plus
		// 5dp. Item i's baseline sits at rowHeight × (i/2 + 1); for example, i = 3 is on the
		// second row at 2 × rowHeight.
		int line = viewHight - oneHight;
		int rowHeight = oneHight + line / 2;
		for (int i = 0; i < num; i++) {
			int y = rowHeight * (i / 2 + 1);
			if (i % 2 == 0) {
				canvas.drawText(texts[i], getPaddingLeft(), y , textPaint);
			} else if (i % 2 == 1) {
				canvas.drawText(texts[i], getPaddingLeft() + innerSpace +columnOffset, y , textPaint);
			}
		}
		
	}

	private void init() {
		// This forces 10dp top and right padding over any padding from XML; measure and drawText
		// depend on these values.
		setPadding(0, dip2px(context, 10), dip2px(context, 10), 0);
		viewWidth = this.getWidth();
		viewHight = oneHight + this.getPaddingBottom() + this.getPaddingTop();
	}

	public void setText(String text) {

		if (text == null) {
            return;
        }
		textPaint = new TextPaint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(context.getResources()
				.getColor(R.color.black));
		textPaint.setTextSize(dip2px(context, textSize));
		

		str = text;
		num = str.length();
		oneWidth = measureFirstChar("汉").width();
		// Row height comes from the first character of the string, or a sample glyph when it is empty.
		oneHight = measureFirstChar(num > 0 ? str : "汉").height();

		texts = new String[num];
		for (int i = 0; i < num; i++) {
			// Each character becomes its own item, so the count of items equals the string length.
			texts[i] = str.substring(i, i + 1);
		}

		requestLayout();
		invalidate();
	}

	public void setTexts(List<String> titles) {

		if (titles == null || titles.size() == 0) {
            return;
        }
		textPaint = new TextPaint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(context.getResources()
				.getColor(R.color.black));
		textPaint.setTextSize(dip2px(context, textSize));

		num = titles.size();
		oneWidth = measureFirstChar("汉").width();
		oneHight = measureFirstChar(titles.get(0)).height();

		texts = titles.toArray(new String[0]);
		// The offset is the measured width of a sample label, so each right-column item starts
		// after room for such a label.
		columnOffset = (int) textPaint.measureText("选择题：22题");
		requestLayout();
		invalidate();
	}

	/**
	 * The new size is applied at once only for text set through setText; list text picks it up at
	 * the next setTexts call.
	 */
	public void setTestSize(int size) {
		textSize = size;
		if(str != null) {
            setText(str);
        }
	}
	
	public Rect measureFirstChar(String text) {
		Rect rect = new Rect();
		// Only the first character is measured, so the text must be non-empty, and the paint must
		// already exist from setText or setTexts.
		textPaint.getTextBounds(text, 0, 1, rect);
		return rect;
	}

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel instead of truncating.
		return (int) (dpValue * scale + 0.5f);
	}

}
