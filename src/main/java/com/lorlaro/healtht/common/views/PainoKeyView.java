/*
 * Draws one numbered-notation note: a digit, an optional "#" to its left and up to two dots above
 * or below. Text and flags come from XML attributes in the constructor, from setTones or from the
 * single setters, and init builds the three paints from the colour and text size. onMeasure works
 * out the size and also sets textCenterX and textCenterY, which onDraw uses as the text origin, so
 * drawing relies on a prior measure pass. The setters only store values and call neither
 * invalidate nor requestLayout.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.healtht.R;

public class PainoKeyView extends View{
	Paint textPaint;
	/**
	 * Draws the "#" with the same colour and size as the digit.
	 */
	Paint jingPaint;
	Paint criclePaint;
	Paint.FontMetrics fontMetrics;
	String text;
	int textColor ;
	float textSize;
	/**
	 * Dot radius, also the unit of vertical spacing: onMeasure reserves 12 radii of height and the
	 * second dots sit 4 radii out.
	 */
	float radiu ;
	/**
	 * Left edge of the digit, since textPaint is left-aligned, not its centre; onMeasure sets it
	 * to half the width when a "#" is shown, else 0.
	 */
	float textCenterX;
	/**
	 * Baseline y of the digit, set in onMeasure.
	 */
	float textCenterY;

	boolean hasJing = false;
	boolean hasTopDian = false;
	boolean hasTopDian2 = false; // 1^
	boolean hasBottomDian1 = false;//1,
	boolean hasBottomDian2 = false;//1,,

	int tones;
	
	public PainoKeyView(Context context) {
		this(context, null);
	}
	
	public PainoKeyView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PainoKeyView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Attributes are read by index in the PainoKeyView styleable; the defaults are black, a 2
		// px radius and 15 px text.
		TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.PainoKeyView, defStyleAttr, 0);
		textColor = a.getColor(6, Color.BLACK);
		radiu = a.getDimension(5, 2);
		textSize = a.getDimension(7, 15);
		text = a.getString(4);
		hasJing = a.getBoolean(2, false);
		hasTopDian = a.getBoolean(3, false);
		hasBottomDian1 = a.getBoolean(0, false);
		hasBottomDian2 = a.getBoolean(1, false);
		
		a.recycle();

		init();
	}

	public void init() {
		textPaint = new Paint();
		textPaint.setColor(textColor);
		textPaint.setTextSize(textSize);
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Paint.Align.LEFT);
		
		jingPaint = new Paint();
		jingPaint.setColor(textColor);
		jingPaint.setTextSize(textSize);
		jingPaint.setAntiAlias(true);
		
		criclePaint = new Paint();
		criclePaint.setColor(textColor);
		criclePaint.setAntiAlias(true);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		Rect textBound = new Rect();
		// The "#" sits one radius plus its own width left of the digit, with its baseline raised
		// by half its height; with textCenterX 17, width 8 and radius 2, x = 7.
		jingPaint.getTextBounds("#", 0, 1, textBound);
		if (hasJing){
			//# 根据基线进行绘制
			canvas.drawText("#",textCenterX - textBound.width() - radiu, textCenterY - textBound.height()/2.0F, jingPaint);
		}
		
		textBound = new Rect();
		String str = text;
		textPaint.getTextBounds(str, 0, str.length(), textBound);
		canvas.drawText(str, textCenterX, textCenterY, textPaint);
		
		// fontMetrics.top is negative and bottom positive, so the top dot sits at the font's
		// highest reach above the baseline and the bottom dots below its lowest reach.
		fontMetrics = textPaint.getFontMetrics();
		float dianTopY = textCenterY + fontMetrics.top; //textPaint 的最上部
		float dianBottomY = textCenterY + fontMetrics.bottom; //textPaint 的最下部
		// textBound.left plus half the bound width is the horizontal centre of the drawn glyph, so
		// every dot lines up over the ink, not the advance box.
		if (hasBottomDian1) {
			canvas.drawCircle(textCenterX + textBound.width() / 2.0F + textBound.left, dianBottomY + radiu, radiu, criclePaint);
		}
		if (hasBottomDian2) {
			// The second lower dot sits 4 radii below the font bottom, 3 radii under the first
			// one.
			canvas.drawCircle(textCenterX + textBound.width() / 2.0F + textBound.left, dianBottomY + 4 * radiu, radiu, criclePaint);
		}
		if (hasTopDian){
			canvas.drawCircle(textCenterX + textBound.width() / 2.0F + textBound.left, dianTopY, radiu, criclePaint);
		}
		if (hasTopDian2){
			// The second upper dot is 4 radii above the first; setTones sets this flag only for
			// 72, together with hasTopDian.
			canvas.drawCircle(textCenterX + textBound.width() / 2.0F + textBound.left, dianTopY - 4 * radiu, radiu, criclePaint);
		}
		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// #遮挡音符 测量
		int width = 0;
		if(hasJing) {
			// The cast applies to the summed widths before doubling: digit 9.4 px plus "#" 8.2 px
			// gives (int)17.6 = 17, width 34 and textCenterX 17, so the digit starts mid-view with
			// room for the "#" on its left.
			width = (int)(textPaint.measureText(text) + jingPaint.measureText("#")) * 2;
			textCenterX = width/2.0F;
		}else {
			width = (int) textPaint.measureText(text);
			textCenterX = 0;
		}
		
		Rect textBound = new Rect();
		String str = text;
		// getTextBounds() 用于获取文本宽高
		textPaint.getTextBounds(str, 0, str.length(), textBound);
		
		// Example: digit bounds 11 px tall with radius 2 give height 35 and baseline 27, leaving
		// about 8 radii above the glyph for dots.
		int height = (int) (textBound.height() + 12*radiu);
		textCenterY = textBound.height() + 8*radiu;
		

		// Only EXACTLY overrides the computed size; AT_MOST keeps it even if it is larger than the
		// parent's limit.
		if (widthMode == View.MeasureSpec.EXACTLY) {
			// 确切的值：match_parent、具体的值（eg：100dp）
			width = widthSize;
		} else if (widthMode == View.MeasureSpec.AT_MOST || widthMode == View.MeasureSpec.UNSPECIFIED) {
			// wrap_content
		} else {
			width = 0;
		}

		if (heightMode == View.MeasureSpec.EXACTLY) {
			// 确切的值：match_parent、具体的值（eg：100dp）
			height = heightSize;
		} else if (heightMode == View.MeasureSpec.AT_MOST || heightMode == View.MeasureSpec.UNSPECIFIED) {

		} else {
			height = 0;
		}

		setMeasuredDimension(width, height);
		
	}
	
	public void setHasJing(boolean hasJing) {
		this.hasJing = hasJing;
	}

	public void setHasTopDian(boolean hasTopDian) {
		this.hasTopDian = hasTopDian;
	}

	public void setHasBottomDian1(boolean hasBottomDian1) {
		this.hasBottomDian1 = hasBottomDian1;
	}

	public void setHasBottomDian2(boolean hasBottomDian2) {
		this.hasBottomDian2 = hasBottomDian2;
	}

	public void setText(String text) {
		this.text = text;
	}
	
	public String getText(){
		return this.text;
	}

	/**
	 * Maps 36-47 to dots below, 48-59 to no dots, 60-71 to a dot above and 72 to two dots above.
	 * Each range of 12 gives seven digits plus five sharps. Other values show "0" with no marks.
	 * Flags are cleared first, so only the marks of the current note are drawn.
	 */
	public void setTones(int tones) {
		this.tones = tones;
		text = "0";
		hasJing = false;
		hasTopDian = false;
		hasTopDian2 = false;
		hasBottomDian1 = false;
		hasBottomDian2 = false;
		// Example: 66 sets text "4" with hasJing and hasTopDian, drawn as "#4" with one dot above.
		switch (tones){
			case 36://36-47：下加点
				text = "1";
				hasBottomDian1 = true;
				break;
			case 37:
				text = "1";
				hasJing = true;
				hasBottomDian1 = true;
				break;
			case 38:
				text = "2";
				hasBottomDian1 = true;
				break;
			case 39:
				text = "2";
				hasJing = true;
				hasBottomDian1 = true;
				break;
			case 40:
				text = "3";
				hasBottomDian1 = true;
				break;
			case 41:
				text = "4";
				hasBottomDian1 = true;
				break;
			case 42:
				text = "4";
				hasJing = true;
				hasBottomDian1 = true;
				break;
			case 43:
				text = "5";
				hasBottomDian1 = true;
				break;
			case 44:
				text = "5";
				hasJing = true;
				hasBottomDian1 = true;
				break;
			case 45:
				text = "6";
				hasBottomDian1 = true;
				break;
			case 46:
				text = "6";
				hasJing = true;
				hasBottomDian1 = true;
				break;
			case 47:
				text = "7";
				hasBottomDian1 = true;
				break;
			case 48: //48-59：不加点
				text = "1";
				break;
			case 49:
				text = "1";
				hasJing = true;
				break;
			case 50:
				text = "2";
				break;
			case 51:
				text = "2";
				hasJing = true;
				break;
			case 52:
				text = "3";
				break;
			case 53:
				text = "4";
				break;
			case 54:
				text = "4";
				hasJing = true;
				break;
			case 55:
				text = "5";
				break;
			case 56:
				text = "5";
				hasJing = true;
				break;
			case 57:
				text = "6";
				break;
			case 58:
				text = "6";
				hasJing = true;
				break;
			case 59:
				text = "7";
				break;
			case 60://60-71：上加点
				text = "1";
				hasTopDian = true;
				break;
			case 61:
				text = "1";
				hasTopDian = true;
				hasJing = true;
				break;
			case 62:
				text = "2";
				hasTopDian = true;
				break;
			case 63:
				text = "2";
				hasTopDian = true;
				hasJing = true;
				break;
			case 64:
				text = "3";
				hasTopDian = true;
				break;
			case 65:
				text = "4";
				hasTopDian = true;
				break;
			case 66:
				text = "4";
				hasTopDian = true;
				hasJing = true;
				break;
			case 67:
				text = "5";
				hasTopDian = true;
				break;
			case 68:
				text = "5";
				hasTopDian = true;
				hasJing = true;
				break;
			case 69:
				text = "6";
				hasTopDian = true;
				break;
			case 70:
				text = "6";
				hasTopDian = true;
				hasJing = true;
				break;
			case 71:
				text = "7";
				hasTopDian = true;
				break;
			case 72://上加两点
				text = "1";
				hasTopDian = true;
				hasTopDian2 = true;
				break;
		}

	}
}
