/*
 * Draws an animated ring chart in which each item of a data list gets a coloured arc sized by its
 * share of the summed values, plus an optional leader line, dot and text label pointing outward.
 * setData stores the list, sums the values into max_value and starts an animator. The animator
 * drives percent from 0 to 1 and invalidates on each frame. onDraw then recomputes the centre,
 * radius and every arc from scratch, so the ring grows clockwise from twelve o'clock as percent
 * rises.
 */
package com.lorlaro.healtht.modules.health.weight;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialCircleBean;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.List;

public class HealthTraceCircleView extends View {
    private float mEnterRadius;
    private float mOuterRadius;
    private Paint mPaint;
    private float centerX;
    private float centerY;
    private int mTotalWidth;
    private int mTotalHeight;
    private int stroke_white;
    /**
     * Pixel sizes converted once in init from dp, used for radius padding and label offsets.
     */
    float dp_30,dp_20,dp_25,dp_15,dp_13,dp_10,dp_5,dp_3;

    private Paint black_15sp_paint,grey_12sp_paint,black_12sp_paint;
    private Paint blue_15sp_paint;
    private Paint round_rect_paint;
    public HealthTraceCircleView(Context context) {
        super(context);
        init(context);
    }

    public HealthTraceCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    Paint circlePaint;
    private void init(Context context) {
        // Ring thickness; the stroke is centred on mOuterRadius, so the ring spans 17.5dp on each
        // side of that radius.
        stroke_white = DisplayUtil.dp2px(context, 35);
        dp_30 =  DisplayUtil.dp2px(context,30);
        dp_20 =  DisplayUtil.dp2px(context,20);
        dp_25 =  DisplayUtil.dp2px(context,25);
        dp_15 =  DisplayUtil.dp2px(context,15);
        dp_13 =  DisplayUtil.dp2px(context,13);
        dp_10 =  DisplayUtil.dp2px(context,10);
        dp_5 =  DisplayUtil.dp2px(context,5);
        dp_3 =  DisplayUtil.dp2px(context,3);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke_white);

        circlePaint= new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);

        black_15sp_paint = new Paint();
        black_15sp_paint.setAntiAlias(true);
        black_15sp_paint.setTextSize(DisplayUtil.dp2px(context, 15));
        black_15sp_paint.setColor(Color.parseColor("#333333"));
        black_15sp_paint.setTextAlign(Paint.Align.CENTER);
        black_15sp_paint.setFakeBoldText(true);

        blue_15sp_paint = new Paint();
        blue_15sp_paint.setAntiAlias(true);
        blue_15sp_paint.setTextSize(DisplayUtil.dp2px(context, 15));
        blue_15sp_paint.setColor(Color.parseColor("#0387FF"));
        blue_15sp_paint.setTextAlign(Paint.Align.CENTER);
        blue_15sp_paint.setFakeBoldText(true);

        black_12sp_paint = new Paint();
        black_12sp_paint.setAntiAlias(true);
        black_12sp_paint.setTextSize(DisplayUtil.dp2px(context, 12));
        black_12sp_paint.setColor(Color.parseColor("#333333"));

        grey_12sp_paint = new Paint();
        grey_12sp_paint.setAntiAlias(true);
        grey_12sp_paint.setTextSize(DisplayUtil.dp2px(context, 12));
        grey_12sp_paint.setColor(Color.parseColor("#8C8C8C"));

        round_rect_paint = new Paint();
        round_rect_paint.setAntiAlias(true);
        round_rect_paint.setColor(Color.parseColor("#DBEEFF"));


        pathpaint = new Paint();
        pathpaint.setAntiAlias(true);
        pathpaint.setStyle(Paint.Style.STROKE);
        pathpaint.setStrokeWidth(DisplayUtil.dp2px(context, 1.5f));
        // Rounds the bend where the radial leader line turns horizontal.
        CornerPathEffect cornerPathEffect = new CornerPathEffect(DisplayUtil.dp2px(context, 3));
        pathpaint.setPathEffect(cornerPathEffect);


        // Line height and half the ascent of the 15dp bold text, kept for vertical centring of
        // text on a baseline.
        Paint.FontMetrics fontMetrics = black_15sp_paint.getFontMetrics();
        text_15_h =   fontMetrics.descent - fontMetrics.ascent;
        pianyi =    - fontMetrics.ascent/2;

    }
    float text_15_h;
    float pianyi;


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();


    }

    /**
     * Android arc angles run clockwise from three o'clock, so -90 starts the first segment at
     * twelve o'clock.
     */
    private float mStartAngle = -90;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    Paint pathpaint;
    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until setData has supplied a non-empty list.
        if(circleBeanList==null||length<=0){
            return;
        }
        centerX = getWidth() / 2f;
        centerY = getHeight() / 2f;
        // Radius is half of the smaller half-dimension, e.g. a 300x400 px view gives centerX 150,
        // centerY 200, radius 75 plus 5dp.
        if(centerX<centerY){
            mOuterRadius =  centerX / 2;
        }else {
            mOuterRadius =  centerY / 2;
        }

        mOuterRadius+=dp_5;
        //内圆半径
        mEnterRadius = mOuterRadius - stroke_white;

        // Reset on each frame because the loop below advances it segment by segment.
        mStartAngle = -90;
        // Counts positive segments; only when there are two or more is each arc shortened to leave
        // visible gaps.
        int temp_length = 0;
        for(int i=0;i<length;i++){
            if(circleBeanList.get(i).value>0){
                temp_length++;
            }
        }

        for (int i = 0; i < length; i++) {
            PhyscialCircleBean circleBean = circleBeanList.get(i);
            double sweepAngle = 0;
            if (circleBean.value != 0) {
                Path mPath = new Path();
                RectF out_rectF = new RectF(centerX - mOuterRadius, centerY - mOuterRadius, centerX + mOuterRadius, centerY + mOuterRadius);
                // Share of 360 degrees scaled by the animation progress, e.g. values 30 and 70
                // with percent 1 give 108 and 252 degrees.
                sweepAngle = circleBean.value * 360 * percent / max_value;
                if(temp_length>1) {
                    // Drops one degree from the arc's end to separate it from the next one,
                    // clamped at zero for tiny segments.
                    mPath.addArc(out_rectF, mStartAngle, (float) Math.max(0, sweepAngle-1));

                }else {
                    mPath.addArc(out_rectF, mStartAngle, (float) sweepAngle);
                }
                mPaint.setColor(circleBean.color);
                canvas.drawPath(mPath, mPaint);

                // Mid-angle of this segment in degrees, start plus half the sweep, e.g. -90 + 54 =
                // -36 for the 108-degree example.
                float _start = (mStartAngle * 2 + (float) sweepAngle) / 2;
                double pi = Math.PI * _start;
                double angle = pi / 180f;
                // Advanced only after the mid-angle is taken, so the next segment starts where
                // this one ends.
                mStartAngle += (float) sweepAngle;
                ///自定义圆 中心的 位置
                float x = (float) (centerX + mOuterRadius * Math.cos(angle));
                float y = (float) (centerY + mOuterRadius * Math.sin(angle));
                if (!StringUtils.isEmpty(circleBean.status_text) ) {
                    float text_width = black_12sp_paint.measureText(circleBean.status_text);
                    Paint.FontMetrics fontMetrics = black_12sp_paint.getFontMetrics();
                    float pianyi_text = - fontMetrics.ascent;
                    double cos = Math.cos(angle);
                    cos = Math.abs(cos);
                    // Grows from 0 at the left and right sides to 1 at the top and bottom, pushing
                    // labels up to 8dp further out where they would otherwise crowd the ring
                    // vertically.
                    double cha = 1 - Math.abs(cos);
                    cha = Math.abs(cha);
                    float fix_x1 = (float) ((dp_5 + dp_3) * cha);
                    float x2 = (float) (centerX + (mOuterRadius + dp_20 + dp_3 + fix_x1) * Math.cos(angle));
                    float y2 = (float) (centerY + (mOuterRadius + dp_20 + dp_3 + fix_x1) * Math.sin(angle));
                    pathpaint.setColor(circleBean.color);
                    Path p = new Path();
                    p.moveTo(x, y);
                    p.lineTo(x2, y2);
                    float circle_x = -1;
                    float circle_y = -1;
                    float circle_r = dp_3;
                    float text_x = -1;
                    float text_y = -1;
                    // Mid-angles from -90 up to 90 lie on the right half, so the label runs
                    // rightwards and is left-aligned; the others run leftwards, right-aligned.
                    if (_start >= -90 && _start < 90) {
                        // The alignment set here stays on the shared paint until the next label
                        // changes it.
                        black_12sp_paint.setTextAlign(Paint.Align.LEFT);
                        text_x = x2 + dp_15 + dp_3 + dp_3 + dp_3;
                        circle_x = x2 + dp_15+dp_3;
                        circle_y = y2;
                        text_y = y2;
                        p.lineTo(x2 + dp_15, y2);
                    } else {
                        black_12sp_paint.setTextAlign(Paint.Align.RIGHT);
                        text_x = x2 - dp_15 ;
                        circle_y = y2;
                        // On the left side the dot sits beyond the text's far edge, six dp past
                        // the measured text width.
                        circle_x = x2 - dp_15  - dp_3-dp_3 - text_width ;
                        text_y = y2;
                        p.lineTo(x2 - dp_15 , y2);
                    }
                    ///画文字小圆点
                    circlePaint.setColor(circleBean.color);
                    canvas.drawCircle(circle_x,circle_y,circle_r,circlePaint);
                    canvas.drawPath(p, pathpaint);

                    // Adding half the ascent lowers the baseline so the text sits roughly centred
                    // on the horizontal line.
                    canvas.drawText(circleBean.status_text, text_x, text_y + pianyi_text/2 , black_12sp_paint);

                }
            }
        }

    }

    /**
     * Animation progress from 0 to 1; it starts at 1, so a full ring is drawn if a frame comes
     * before any animation.
     */
    float percent =1;
    /**
     * Denominator for every sweep; equals the sum of all values after setData.
     */
    float max_value = 100;
    private List<PhyscialCircleBean>    circleBeanList;
    private int length;
    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();

    public void setData(List<PhyscialCircleBean> data) {
        circleBeanList = data;
        if(circleBeanList!=null){
           // The sum is taken only for a non-null list; with a null list the previous max_value is
           // kept.
           max_value= 0 ;
            for (PhyscialCircleBean weightCirclePercentBean : circleBeanList) {
                max_value+=weightCirclePercentBean.value;
            }
        }

        // When all values sum to zero the caller's list is cleared and given one translucent grey
        // item of value 100, which draws a full placeholder ring.
        if(max_value==0){
            max_value= 100;
            circleBeanList.clear();
            circleBeanList.add(new PhyscialCircleBean( Color.parseColor("#90c8c8c8"),100));
        }

        length = circleBeanList == null ? 0 : circleBeanList.size();
        // Every call to setData replays the grow-in animation over 800 ms.
        startAnimation(800);
    }

    public void startAnimation(int duration) {
        // Each call creates a fresh animator whose decelerating 0-to-1 value is copied into
        // percent before redrawing.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        valueAnimator.setDuration((long)duration);
        valueAnimator.setInterpolator(pointInterpolator);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                percent = (Float)animation.getAnimatedValue();
                invalidate();

            }
        });
        valueAnimator.start();
    }



}
