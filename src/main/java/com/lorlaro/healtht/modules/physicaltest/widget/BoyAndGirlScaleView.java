/*
 * Draws one horizontal bar split by sex: the boys' share of the bean's total fills a blue
 * rectangle from the left edge, and the girls' share fills a pink rectangle ending at the right
 * edge. setData stores the bean and requests a redraw. onDraw then scales both counts against the
 * padded width saved by onSizeChanged. Until a bean is set, nothing is drawn.
 */
package com.lorlaro.healtht.modules.physicaltest.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.healtht.modules.physicaltest.bean.BoyAndGirlScaleBean;

/**
 * desc : 男女生数量的横向比例条形图
 */

public class BoyAndGirlScaleView extends View {

    //控件总宽度  处理paddingleft right属性
    private int mTotalWidth;
    //控件总高度  处理paddingtop bottom属性
    private int mTotalHeight;


    private Paint blue_paint;
    private Paint red_paint;
    private BoyAndGirlScaleBean boyAndGirlScaleBean;

    public BoyAndGirlScaleView(Context context) {
        super(context);
        init(context);
    }

    public BoyAndGirlScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {

        blue_paint = new Paint();
        blue_paint.setAntiAlias(true);//设置画笔为抗锯齿
        blue_paint.setColor(Color.parseColor("#FF5B8FF9"));


        red_paint = new Paint();
        red_paint.setAntiAlias(true);//设置画笔为抗锯齿
        red_paint.setColor(Color.parseColor("#FFFF9292"));


    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (boyAndGirlScaleBean != null) {
            // Despite its name this holds the total count, the divisor for both shares; because it
            // is a float, the divisions below do not truncate.
            float num_boy = boyAndGirlScaleBean.totle_num;
            // Example: a total of 40, 10 boys and a 400 px width give a blue bar 100 px wide.
            float width_boy = boyAndGirlScaleBean.boy_num * mTotalWidth / num_boy;

            RectF smallrec = new RectF(0, 0, width_boy, mTotalHeight);
            canvas.drawRect(smallrec, blue_paint);


            float width_girl = boyAndGirlScaleBean.girl_num * mTotalWidth / num_boy;

            // The girls' bar is anchored to the right, so 30 girls of 40 span 100 to 400 px. The
            // two bars meet exactly only when boys plus girls equals the total; otherwise a gap is
            // left or pink is drawn over blue in the middle.
            RectF smallrec_2 = new RectF(mTotalWidth - width_girl, 0, mTotalWidth, mTotalHeight);
            canvas.drawRect(smallrec_2, red_paint);

        }
    }

    /**
     * 设置数据
     *
     * @param boyAndGirlScaleBean
     */
    public void setData(BoyAndGirlScaleBean boyAndGirlScaleBean) {
        this.boyAndGirlScaleBean = boyAndGirlScaleBean;
        // postInvalidate queues the redraw on the UI thread, so setData may be called from a
        // background thread.
        postInvalidate();
    }
}
