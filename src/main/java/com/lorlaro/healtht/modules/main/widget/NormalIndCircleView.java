/*
 * Draws a row of small dots, one per ViewPager page, and marks the current page with a larger,
 * darker dot. setViewPager registers the view as the pager's page listener and reads the page
 * count once. onMeasure derives the width from that count and keeps the height given by the
 * layout. onDraw places the dots using both values, and onPageSelected moves the marked dot and
 * redraws.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorlaro.healtht.utils.DisplayUtil;

public class NormalIndCircleView extends View implements ViewPager.OnPageChangeListener {
    int mViewPagerIndex = 0;
    float precent = 0;
    private int mCount;
    private Paint paint;
    private Paint mPaintCircle;
    Paint normalPaint;
    Paint selectPaint;
    private float radius;
    private int div;
    private float mc;
    private static final double BZAI_CIRCLE = 0.552284749831;

    public NormalIndCircleView(Context context) {
        super(context);
        init(context, null);
    }


    public NormalIndCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NormalIndCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Pixel sizes are converted from dp once in init, so drawing needs no conversion.
     */
    int dp_1_5;
    int dp_2;
    int dp_4;
    int dp_5;
    int dp_8;
    int dp_9;
    int dp_10;


    private void init(Context context, AttributeSet attrs) {

        //dp
        dp_1_5 = DisplayUtil.dp2px(context, 1.5f);
        dp_2 = DisplayUtil.dp2px(context, 2f);
        dp_4 = DisplayUtil.dp2px(context, 4f);
        dp_5 = DisplayUtil.dp2px(context, 5f);
        dp_8 = DisplayUtil.dp2px(context, 8f);
        dp_9 = DisplayUtil.dp2px(context, 9f);
        dp_10 = DisplayUtil.dp2px(context, 10f);
        //半径
        radius = 50;
        div = 30;
        mc = (float) (radius * BZAI_CIRCLE);
        paint = new Paint();
        paint.setColor(Color.parseColor("#FF5231"));
        mPaintCircle = new Paint();
        mPaintCircle.setColor(Color.parseColor("#FF5231"));
        mPaintCircle.setStyle(Paint.Style.FILL);
        mPaintCircle.setStrokeWidth(3);
        mPaintCircle.setAntiAlias(true);
        normalPaint = new Paint();
        normalPaint.setColor(Color.parseColor("#D8D8D8"));
        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setAntiAlias(true);

        selectPaint = new Paint();
        selectPaint.setColor(Color.parseColor("#676B6C"));
        selectPaint.setStyle(Paint.Style.FILL);
        selectPaint.setAntiAlias(true);


    }

    float mhight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dots sit 9dp apart and the largest dot needs 4dp, so 3 pages give 2 × 9 + 4 = 22dp of
        // width, and zero pages give zero width.
        float width = mCount > 0 ? dp_9 * (mCount - 1) + dp_4 : 0;

        // The height is kept for onDraw, which centers the dots vertically; before the first
        // measure it is 0.
        mhight = getDefaultSize(getSuggestedMinimumHeight(),
                heightMeasureSpec);
        setMeasuredDimension((int) width, getDefaultSize(getSuggestedMinimumHeight(),
                heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {

        //先画普通的

        for (int i = 0; i < mCount; i++) {
            // Centers start at 2dp so the 2dp-radius selected dot touches the left edge. For 3
            // pages the centers are 2, 11 and 20dp, and a selected last dot ends at 22dp, exactly
            // the measured width.
            canvas.drawCircle(dp_9 * i + dp_2, mhight / 2.0f, dp_1_5, normalPaint);

        }
        //再画选择的
        canvas.drawCircle(dp_9 * mViewPagerIndex + dp_2, mhight / 2.0f, dp_2, selectPaint);
    }

    /**
     * 关联viewpager
     *
     * @param viewPager
     */
    public void setViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(this);
        // The pager must already have an adapter. The count is read only here, so a later change
        // in page count appears only after another call. requestLayout is needed because the width
        // depends on the count.
        mCount = viewPager.getAdapter().getCount();
        requestLayout();
        invalidate();
    }


    public int getmViewPagerIndex() {
        return mViewPagerIndex;
    }

    /**
     * Does not redraw; the new index appears at the next invalidate.
     */
    public void setmViewPagerIndex(int mViewPagerIndex) {
        this.mViewPagerIndex = mViewPagerIndex;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

        if (mViewPagerIndex == i) {
            precent = v;
        } else {
            precent = 1 - v;
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int i) {
        // The marked dot jumps to the new page when it is selected rather than following the
        // scroll.
        mViewPagerIndex = i;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
