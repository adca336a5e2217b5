/*
 * Draws a row of page indicator bars for a ViewPager, with one light rounded bar per page and a
 * darker bar over the selected page that narrows while the user swipes. setViewPager registers
 * this view as the pager's listener and reads the page count, which sets both the measured width
 * and the number of bars drawn. onPageSelected stores the selected index and onPageScrolled stores
 * the swipe fraction. Both redraw, so onDraw moves and shrinks the highlight as the pager moves.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class BzaiCircleView extends View implements ViewPager.OnPageChangeListener {
    private static final double BZAI_CIRCLE = 0.552284749831;
    private Paint paint;
    private Paint mPaintCircle;
    private float radius;
    private int div;
    private float mc;
    /**
     * 当前正选中的页面
     */
    int mViewPagerIndex = 0;
    float precent = 0;

    public BzaiCircleView(Context context) {
        super(context);
        init(context, null);
    }

    public BzaiCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BzaiCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        radius = 50;
        div = 30;
        mc = (float) ((float) 50 * BZAI_CIRCLE);
        paint = new Paint();
        paint.setColor(Color.parseColor("#FF5231"));
        mPaintCircle = new Paint();
        mPaintCircle.setColor(Color.parseColor("#FF5231"));

        mPaintCircle.setStyle(Paint.Style.FILL);
        mPaintCircle.setStrokeWidth(3);// 设置线宽
        mPaintCircle.setAntiAlias(true);
        normalPaint = new Paint();
        normalPaint.setColor(Color.parseColor("#F0F0F0"));
        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setAntiAlias(true);
        selectPaint = new Paint();
        selectPaint.setColor(Color.parseColor("#C7C7C7"));
        selectPaint.setStyle(Paint.Style.FILL);
        selectPaint.setAntiAlias(true);
    }


    private int mCount;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each page gets a 40 px slot, so 5 pages measure 200 px wide; the height follows the
        // parent's spec.
        setMeasuredDimension((int) (float) (mCount * 40),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    Paint normalPaint;
    Paint selectPaint;

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mCount; i++) {
            RectF rect = new RectF();
            // Bar i is 20 px wide and sits 10 px into its slot, spanning 10 + 40i to 30 + 40i; it
            // fills the full view height.
            rect.left = 10 + i * 40;
            rect.top = 0;
            rect.right = rect.left + 20;
            rect.bottom = getHeight();

            /*  开始绘图  */
            canvas.drawRoundRect(rect, 4, 4, normalPaint);
        }
        RectF rect2 = new RectF();
        // At rest the highlight covers the whole 40 px slot, and it loses up to 10 px on each side
        // as precent nears 1. For index 1 with precent 0.5 it spans 45 to 75.
        rect2.left = mViewPagerIndex * 40 + precent * 10;
        rect2.top = 0;
        rect2.right = mViewPagerIndex * 40 + 40 - precent * 10;
        rect2.bottom = getHeight();
        /*  开始绘图  */
        canvas.drawRoundRect(rect2, 4, 4, selectPaint);
    }

    public void setViewPager(ViewPager viewpager) {
        viewpager.addOnPageChangeListener(this);
        // The count is read once, so the adapter must already be set on the pager. A later change
        // in page count is not picked up. requestLayout is needed because the measured width
        // depends on mCount.
        mCount = viewpager.getAdapter().getCount();
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // When the reported position equals the selected index, the swipe moves toward the next
        // page, so the offset is used as is. Otherwise position is the page to the left, and the
        // fraction is inverted. With index 2, a swipe back reports position 1 and offset 0.8,
        // giving precent 0.2.
        if (mViewPagerIndex == position) {
            precent = positionOffset;
        } else {
            precent = 1 - positionOffset;
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Only the index changes here; precent keeps its last value until the next scroll
        // callback.
        mViewPagerIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
