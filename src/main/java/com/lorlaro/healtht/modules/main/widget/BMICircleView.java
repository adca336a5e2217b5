/*
 * Draws a ring chart whose coloured arcs split a full circle in proportion to each entry's value,
 * over a light grey background ring, with a status line and a score followed by "人" centred
 * inside. setData sums the values into max, stores the list and texts, then starts an animation
 * that moves percent from 0 to 1 and redraws each frame, so the arcs grow clockwise from the top.
 * onSizeChanged supplies the drawing bounds that onDraw uses for every arc. Until setData gets a
 * non-empty list, onDraw paints only the grey ring.
 */
package com.lorlaro.healtht.modules.main.widget;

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

import java.util.List;

public class BMICircleView extends View {
    Paint circlePaint;
    Paint pathpaint;
    private Paint mPaint;
    /**
     * On Canvas, angles run clockwise from 3 o'clock, so -90 is 12 o'clock. onDraw resets this
     * value on every frame before the arcs add to it.
     */
    private float mStartAngle = -90;
    /**
     * Divisor for each arc's sweep. setData replaces it with the sum of all values, so when
     * percent is 1 the arcs together cover exactly 360 degrees.
     */
    private float max = 100;
    /**
     * Animated from 0 to 1 by startAnimation; each sweep is multiplied by it.
     */
    private float percent = 1;//整个控件显示的比例
    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();
    private Paint black_15sp_paint, black_12sp_paint, grey_12sp_paint;
    private Paint blue_15sp_paint;
    private Paint round_rect_paint;
    /**
     * Ring thickness in pixels (25dp). Arc bounds are inset by half of this so the stroke stays
     * inside the view.
     */
    private int stroke_white;
    private float mOuterRadius;
    private float mEnterRadius;
    float dp_30;
    float dp_20;
    float dp_15;
    float dp_13;
    float dp_10;
    float dp_5;
    float dp_3;
    /**
     * Positive ascent height of the 14dp text, used to place the score line below the status
     * baseline.
     */
    float text_15_h;
    float pianyi;
    private int mTotalWidth, mTotalHeight;
    private List<PhyscialCircleBean> circleBeanList;
    private int length;
    private float centerX;
    private float centerY;
    private String totle_score;
    private String totle_status;

    public BMICircleView(Context context) {
        super(context);
        init(context);
    }

    public BMICircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {
        stroke_white = DisplayUtil.dp2px(context, 25);
        dp_30 = DisplayUtil.dp2px(context, 30);
        dp_20 = DisplayUtil.dp2px(context, 20);
        dp_15 = DisplayUtil.dp2px(context, 15);
        dp_13 = DisplayUtil.dp2px(context, dp_13);
        dp_10 = DisplayUtil.dp2px(context, 10);
        dp_5 = DisplayUtil.dp2px(context, 5);
        dp_3 = DisplayUtil.dp2px(context, 3);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke_white);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);

        black_15sp_paint = new Paint();
        black_15sp_paint.setAntiAlias(true);
        black_15sp_paint.setTextSize(DisplayUtil.dp2px(context, 14));
        black_15sp_paint.setColor(Color.parseColor("#333333"));
        black_15sp_paint.setTextAlign(Paint.Align.CENTER);

        blue_15sp_paint = new Paint();
        blue_15sp_paint.setAntiAlias(true);
        blue_15sp_paint.setTextSize(DisplayUtil.dp2px(context, 14));
        blue_15sp_paint.setColor(Color.parseColor("#0387FF"));
        blue_15sp_paint.setTextAlign(Paint.Align.LEFT);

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
        // Rounds path corners with a 3dp radius.
        CornerPathEffect pathEffect = new CornerPathEffect(DisplayUtil.dp2px(context, 3));
        pathpaint.setPathEffect(pathEffect);
        Paint.FontMetrics fontMetrics = black_15sp_paint.getFontMetrics();
        // Font ascent is negative above the baseline, so it is negated to get a height.
        text_15_h = -fontMetrics.ascent;
        pianyi = (-fontMetrics.ascent) / 2;
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Drawable size without padding; onDraw spans every arc's oval from the origin to this
        // size.
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        // Inset example: a 200px view with a 50px stroke gives an oval from 25 to 175, so the
        // stroke covers 0 to 200.
        path.addArc(new RectF(stroke_white / 2f, stroke_white / 2f, mTotalWidth - (stroke_white / 2f), mTotalHeight - (stroke_white / 2f)), -90, 360);
        mPaint.setColor(Color.parseColor("#F0F0F0"));
        canvas.drawPath(path, mPaint);

        if (circleBeanList != null && length > 0) {
            centerX = getWidth() / 2f;
            centerY = getHeight() / 2f;
            // Takes the smaller half-dimension: for a 300x200 view, centerY 100 gives 50 + dp_20,
            // and then dp_5 is added.
            if (centerX < centerY) {
                mOuterRadius = (centerX / 2f) + dp_20;
            } else {
                mOuterRadius = (centerY / 2f) + dp_20;
            }
            mOuterRadius += dp_5;
            mEnterRadius = mOuterRadius - stroke_white;
            mStartAngle = -90;
            for (int i = 0; i < length; i++) {
                PhyscialCircleBean beanNode = circleBeanList.get(i);
                // Zero-value entries get no arc. If every value is zero, all entries are skipped,
                // so the zero max is never used as a divisor.
                if (beanNode.value == 0) continue;

                Path path1 = new Path();
                RectF rectF1 = new RectF(stroke_white / 2f, stroke_white / 2f, mTotalWidth - (stroke_white / 2f), mTotalHeight - (stroke_white / 2f));
                // Example: values 30 and 70 give max 100. At percent 0.5 the sweeps are 54 and 126
                // degrees; at percent 1 they are 108 and 252.
                float sweep = (float) (beanNode.value * 360.0 * percent / max);
                path1.addArc(rectF1, mStartAngle, sweep);
                mPaint.setColor(beanNode.color);
                canvas.drawPath(path1, mPaint);

                // The next arc starts where this one ends, so the segments join without gaps.
                mStartAngle += sweep;
            }
            black_15sp_paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(totle_status, centerX, centerY, black_15sp_paint);
            // The score and "人" are measured together so the pair can be centred. The score starts
            // at centerX minus half that width, and "人" follows right after the score's width,
            // both on a baseline text_15_h + dp_5 below the centre.
            float len_blue = blue_15sp_paint.measureText(totle_score + "人");
            float len_blueNum = blue_15sp_paint.measureText(totle_score);
            canvas.drawText(totle_score, centerX - len_blue / 2, centerY + text_15_h + dp_5, blue_15sp_paint);
            black_15sp_paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText("人", centerX - len_blue / 2 + len_blueNum, centerY + text_15_h + dp_5, black_15sp_paint);
        }
    }


    public void setData(List<PhyscialCircleBean> funtionItemBeanList, String totle_score, String totle_status) {
        // A null list is ignored and any earlier data stays shown.
        if (funtionItemBeanList == null) return;
        float sum = 0;
        for (PhyscialCircleBean beanNode : funtionItemBeanList) {
            sum += beanNode.value;
        }
        max = sum;
        circleBeanList = funtionItemBeanList;

        length = circleBeanList.size();

        // Null texts become "0" and "" so drawText never gets null.
        this.totle_score = totle_score == null ? "0" : totle_score;
        this.totle_status = totle_status == null ? "" : totle_status;


        // Every setData call replays a one-second grow-in from an empty ring.
        startAnimation(1000);
    }

    public void startAnimation(int time) {
        // Each frame stores the animated value in percent and invalidates the view, so onDraw
        // redraws the arcs at that fraction.
        ValueAnimator progressAnimator = ValueAnimator.ofFloat(0, 1);
        progressAnimator.setDuration(time);
        progressAnimator.setInterpolator(pointInterpolator);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // This local name hides the field, so the assignment below names the outer
                // instance.
                float percent = (float) animation.getAnimatedValue();
                BMICircleView.this.percent = percent;
                invalidate();
            }
        });
        progressAnimator.start();
    }
}
