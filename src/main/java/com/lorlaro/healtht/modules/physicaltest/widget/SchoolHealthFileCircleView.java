/*
 * Draws a ring chart of PhyscialCircleBean slices with callout labels, an optional legend row and
 * two centered texts. init converts the dp sizes to pixels and builds every Paint once, and
 * onSizeChanged records the padded size used to place the legend. setData stores the list, its
 * size and the two center strings, then requests a redraw. onDraw does nothing until setData has
 * supplied a non-empty list; it then paints a full background ring, one colored arc with leader
 * line and label per bean whose value is above zero, the legend and finally the center texts,
 * carrying mStartAngle from slice to slice after resetting it to -90.
 */
package com.lorlaro.healtht.modules.physicaltest.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialCircleBean;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.List;

public class SchoolHealthFileCircleView extends View {
    /**
     * 画笔
     */
    private Paint mPaint;
    /**
     * 填充圆点的画笔
     */
    Paint circlePaint;
    /**
     * 控件总宽度（去除padding后）
     */
    private int mTotalWidth;
    /**
     * 控件总高度（去除padding后）
     */
    private int mTotalHeight;
    /**
     * 扇形的半径
     */
    private float mOuterRadius;
    /**
     * Current arc start in degrees; -90 points straight up, and since canvas angles grow clockwise
     * each drawn slice advances it by its own sweep.
     */
    private float mStartAngle=-90f;
    private Paint black_15sp_paint;
    private Paint grey_12sp_paint;
    private Paint black_12sp_paint;
    private Paint round_rect_paint;
    private Paint blue_15sp_paint;
    Paint pathpaint;
    /**
     * Ring thickness in pixels (26dp); the stroke is centered on the arc path, so half of it lies
     * inside the radius and half outside.
     */
    private int stroke_white ;
    float dp_30;
    float dp_20;
    float dp_15;
    float dp_13;
    float dp_10;
    float dp_5;
    float dp_3;
    private float mEnterRadius;
    private List<PhyscialCircleBean> circleBeanList;
    /**
     * Cached list size from setData; onDraw loops to this count rather than the live list size.
     */
    private int length;
    float text_15_h;
    /**
     * Half the ascent of the 18dp bold paint, used to push the status text below center.
     */
    float pianyi;
    private String totle_score;
    private String totle_status;
    /**
     * 是否显示小圆点
     */
    public boolean show_status = true;
    private float centerX;
    private float centerY;
    public SchoolHealthFileCircleView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Every dp constant is converted once here so onDraw works purely in pixels.
        stroke_white = DisplayUtil.dp2px(context, 26);
        dp_30=DisplayUtil.dp2px(context,30);
        dp_20=DisplayUtil.dp2px(context,20);
        dp_15=DisplayUtil.dp2px(context,15);
        dp_13=DisplayUtil.dp2px(context,dp_13);
        dp_10=DisplayUtil.dp2px(context,10);
        dp_5 = DisplayUtil.dp2px(context, 5);
        dp_3 = DisplayUtil.dp2px(context, 3);

        // 将画笔初始化
        mPaint = new Paint();
        // 设置画笔是否抗锯齿
        mPaint.setAntiAlias(true);
        // 设置画笔是实心还是空心
        mPaint.setStyle(Paint.Style.STROKE);
        // 设置空心的边框宽度
        mPaint.setStrokeWidth(stroke_white);


        // 将画笔初始化
        circlePaint = new Paint();
        // 设置画笔是否抗锯齿
        circlePaint.setAntiAlias(true);
        // 设置画笔是实心还是空心
        circlePaint.setStyle(Paint.Style.FILL);

        black_15sp_paint = new Paint();
        // 设置画笔是否抗锯齿
        black_15sp_paint.setAntiAlias(true);
        // 设置画笔字体的大小
        black_15sp_paint.setTextSize(DisplayUtil.dp2px(context,18));
        black_15sp_paint.setColor(Color.parseColor("#333333"));
        black_15sp_paint.setTextAlign(Paint.Align.CENTER);
        black_15sp_paint.setFakeBoldText(true);

        blue_15sp_paint = new Paint();
        // 设置画笔是否抗锯齿
        blue_15sp_paint.setAntiAlias(true);
        // 设置画笔字体的大小
        blue_15sp_paint.setTextSize(DisplayUtil.dp2px(context,11));
        blue_15sp_paint.setColor(Color.parseColor("#8C8C8C"));
        blue_15sp_paint.setTextAlign(Paint.Align.CENTER);
        blue_15sp_paint.setFakeBoldText(true);

        black_12sp_paint = new Paint();
        // 设置画笔是否抗锯齿
        black_12sp_paint.setAntiAlias(true);
        // 设置画笔字体的大小
        black_12sp_paint.setTextSize(DisplayUtil.dp2px(context,12));
        black_12sp_paint.setColor(Color.parseColor("#333333"));

        grey_12sp_paint = new Paint();
        // 设置画笔是否抗锯齿
        grey_12sp_paint.setAntiAlias(true);
        // 设置画笔字体的大小
        grey_12sp_paint.setTextSize(DisplayUtil.dp2px(context,12));
        grey_12sp_paint.setColor(Color.parseColor("#8C8C8C"));

        round_rect_paint = new Paint();
        // 设置画笔是否抗锯齿
        round_rect_paint.setAntiAlias(true);
        round_rect_paint.setColor(Color.parseColor("#DBEEFF"));

        pathpaint = new Paint();
        // 设置画笔是否抗锯齿
        pathpaint.setAntiAlias(true);
        // 设置画笔是实心还是空心
        pathpaint.setStyle(Paint.Style.STROKE);
        // 设置空心的边框宽度
        pathpaint.setStrokeWidth(DisplayUtil.dp2px(context,1.5f));
        CornerPathEffect cornerPathEffect = new CornerPathEffect(DisplayUtil.dp2px(context,3));
        //  设置画笔拐角效果
        pathpaint.setPathEffect(cornerPathEffect);

        // text_15_h is the full line height of the 18dp score paint (descent minus the negative
        // ascent); pianyi takes half of the ascent alone.
        Paint.FontMetrics fontMetrics = black_15sp_paint.getFontMetrics();
        text_15_h=(fontMetrics.descent - fontMetrics.ascent);
        pianyi = (0-fontMetrics.ascent)/2;

    }


    public SchoolHealthFileCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 计算控件的实际宽度
        mTotalWidth = w - this.getPaddingLeft() - this.getPaddingRight();
        // 计算控件的实际高度
        mTotalHeight = h - this.getPaddingTop() - this.getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(circleBeanList==null||length<=0){
            return;
        }
        // Radius is a quarter of the smaller view side plus 5dp: for a 400x300 px view, centerX is
        // 200 and centerY 150, so the radius is 75 px plus dp_5.
        centerX= getWidth()/2f;
        centerY= getHeight()/2f;
        if(centerX<centerY){
            mOuterRadius=centerX/2;
        }else {
            mOuterRadius=centerY/2;
        }

        mOuterRadius=mOuterRadius+dp_5;
        // Inner edge radius, used only to lift the score text toward the upper inner part of the
        // ring.
        mEnterRadius = mOuterRadius - stroke_white;
        float sweepAngle;
        mStartAngle=-90f;
        float total_wid=0;
        int earn_color=0;
        // First pass counts nonzero slices, which decides whether gaps are drawn, and sums a width
        // estimate per legend item: dot diameter, 5dp spacing, text width and 20dp.
        for (int i = 0; i < length; i++) {
            PhyscialCircleBean physcialCircleBean = circleBeanList.get(i);
            if(physcialCircleBean.value>0){
                earn_color++;
            }
            float textWidth = grey_12sp_paint.measureText(physcialCircleBean.status);
            total_wid=total_wid+dp_3*2+dp_5+textWidth+dp_20;
        }
        // The estimate is trimmed by 30dp before centering the legend; the advance actually
        // applied per item later is text width plus 25dp.
        total_wid=total_wid-dp_30;

        RectF rectF = new RectF(centerX - mOuterRadius,
                centerY - mOuterRadius,
                centerX + mOuterRadius,
                centerY + mOuterRadius);
        // 创建扇形路径
        Path path = new Path();
        // Full 360-degree background track drawn beneath the colored slices.
        path.addArc(rectF, mStartAngle, 360f);
        mPaint.setColor(Color.parseColor("#FAFBFC"));
        canvas.drawPath(path, mPaint);
        for (int i = 0; i < length; i++) {
            PhyscialCircleBean physcialCircleBean = circleBeanList.get(i);
            // Zero-valued beans get neither arc nor label but still appear in the legend.
            if(physcialCircleBean.value==0){
                continue;
            }

            // 创建扇形路径
            Path path1 = new Path();
            // 总成绩占比
            double total_bili = physcialCircleBean.value;

            // value is read as a percentage: 25 gives 90 degrees, so values summing to 100 close
            // the ring exactly.
            sweepAngle = (float) (360 * total_bili / 100);

            Log.e("sweepAngle",sweepAngle+"角度");
            // With two or more nonzero slices each arc is shortened by one degree to leave a
            // visible gap, and Math.max keeps a slice under one degree from getting a negative
            // sweep; a lone slice is drawn at full sweep.
            if(earn_color>1){
                path1.addArc(rectF, mStartAngle, Math.max(0, sweepAngle-1));
            }else {
                path1.addArc(rectF, mStartAngle, sweepAngle);
            }


            // 画笔颜色

            mPaint.setColor(physcialCircleBean.color);
            canvas.drawPath(path1, mPaint);

            // Mid-angle of the slice, start plus half the sweep: start -90 with sweep 90 gives
            // -45, the upper right. mStartAngle is advanced only after this because the midpoint
            // needs the slice's own start.
            float mSweepAngle = (sweepAngle + mStartAngle * 2) / 2;
            double angle = mSweepAngle * Math.PI / 180;
            mStartAngle = mStartAngle + sweepAngle;

            // The leader line runs from the ring radius at the mid-angle out to a point 20dp
            // further away.
            float startx = (float) (centerX+ mOuterRadius * Math.cos(angle));
            float stopY = (float) (centerY + mOuterRadius * Math.sin(angle));
            float value_x = (float) (centerX + (mOuterRadius + dp_20) * Math.cos(angle));
            float value_y ;
            // Slices narrower than 10 degrees have their label point nudged by 20 px: upward when
            // the midpoint is in [0,90), the lower right since y grows downward, and downward
            // otherwise.
            if(sweepAngle<10){
                if(mSweepAngle>=0&&mSweepAngle<90){
                    value_y = (float) (centerY + (mOuterRadius + dp_20) * Math.sin(angle))-20;

                }else {
                    value_y = (float) (centerY + (mOuterRadius + dp_20) * Math.sin(angle))+20;
                }
            }else {
                value_y = (float) (centerY + (mOuterRadius + dp_20) * Math.sin(angle));
            }

            black_12sp_paint.measureText(physcialCircleBean.status_text);
            Paint.FontMetrics fontMetrics1 = black_12sp_paint.getFontMetrics();
            float pianyi2 = (0-fontMetrics1.ascent);
            pathpaint.setColor(physcialCircleBean.color);
            Path path3 = new Path();
            path3.moveTo(startx, stopY);
            path3.lineTo(value_x, value_y);
            float value_x1 ;
            // Mid-angles in [-90,90) lie on the right half, so the line bends 15dp right and
            // left-aligned text starts 24dp past value_x; otherwise the line bends 15dp left and
            // right-aligned text ends at that bend.
            if(mSweepAngle>=-90&&mSweepAngle<90){
                black_12sp_paint.setTextAlign(Paint.Align.LEFT);
                value_x1 = value_x+dp_15+dp_3+dp_3*2;
                path3.lineTo(value_x+dp_15, value_y);
            }else {
                black_12sp_paint.setTextAlign(Paint.Align.RIGHT);
                value_x1 = value_x-dp_15;
                path3.lineTo(value_x1, value_y);
            }

            circlePaint.setColor(physcialCircleBean.color);
            canvas.drawPath(path3, pathpaint);
            // The status_text baseline sits half an ascent below the line so the text straddles
            // it; rate, when non-empty, goes one ascent below as a second line.
            canvas.drawText(physcialCircleBean.status_text, value_x1,value_y+pianyi2/2,black_12sp_paint);

            if (!TextUtils.isEmpty(physcialCircleBean.rate)) {
                canvas.drawText(physcialCircleBean.rate, value_x1, value_y + pianyi2, black_12sp_paint);
            }
        }

        if(show_status){
            float total_start_x;
            // The legend row starts so the width estimate is centered within mTotalWidth, which is
            // set only once onSizeChanged has run.
            total_start_x = (mTotalWidth-total_wid)/2;
            for (int i = 0; i < length; i++) {
                PhyscialCircleBean physcialCircleBean = circleBeanList.get(i);
                circlePaint.setColor(physcialCircleBean.color);
                float textWidth = grey_12sp_paint.measureText(physcialCircleBean.status);
                Paint.FontMetrics fontMetrics1 = grey_12sp_paint.getFontMetrics();
                float pianyi2 = (0-fontMetrics1.ascent);
                // Dot of 3dp radius centered half an ascent above the text baseline, which lies
                // 5dp above the padded height; the text starts 5dp right of the dot center.
                canvas.drawCircle(total_start_x,mTotalHeight-dp_5-pianyi2/2,dp_3,circlePaint);
                canvas.drawText(physcialCircleBean.status,total_start_x+dp_5,mTotalHeight-dp_5,grey_12sp_paint);
                total_start_x=total_start_x+textWidth+dp_20+dp_5;
            }
        }



        // The score is centered horizontally, raised by half the inner radius and lowered by half
        // a line height; the status text sits just below center.
        canvas.drawText(totle_score, centerX, centerY - mEnterRadius / 2 + text_15_h/2, black_15sp_paint);
        canvas.drawText(totle_status, centerX, centerY+ dp_15/2+pianyi, blue_15sp_paint);

    }

    /**
     * The list must be non-null because its size is read right away; postInvalidate lets this be
     * called from a non-UI thread.
     */
    public void setData(List<PhyscialCircleBean> physcialCircleBeanList, String totle_score, String totle_status) {
        this.circleBeanList = physcialCircleBeanList;
        length = circleBeanList.size();
        this.totle_score=totle_score;
        this.totle_status=totle_status;
        postInvalidate();
    }

    public boolean is_health=false;


}
