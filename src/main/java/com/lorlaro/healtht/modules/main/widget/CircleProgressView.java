/*
 * Draws an animated ring chart: a light grey full ring, then one coloured arc per
 * CircleProgressBean whose sweep is its share of the sum of all values, with a status line and a
 * score line in the centre. setData stores the list, recomputes max as that sum and starts a
 * decelerating animation. The animation drives percent from 0 to 1 and redraws each frame, so all
 * arcs grow together from the 12 o'clock position. onSizeChanged supplies the padded width and
 * height that bound the arcs. Until setData gets a list, only the grey ring is drawn.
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

import com.lorlaro.healtht.modules.physicaltest.bean.CircleProgressBean;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.List;

public class CircleProgressView extends View{

    private Paint mPaint;
    private int mTotalWidth;
    private int mTotalHeight;
    private List<CircleProgressBean> circleBeanList;
    private int stroke_white;
    /**
     * onDraw resets this to -90 on every frame and advances it by each arc's sweep, so the arcs
     * are laid end to end.
     */
    private float mStartAngle = -90;  //起始角度（-90度，从12点钟方向开始加载）

    private float mOuterRadius;   //外圆半径
    private float mEnterRadius;   //内圆半径
    private float centerX;   //圆心
    private float centerY;   //圆心

    private Paint black_15sp_paint;
    private Paint blue_15sp_paint;
    private Paint black_12sp_paint;
    private Paint grey_12sp_paint;
    private Paint round_rect_paint;

    float dp_3;
    float dp_5;
    float dp_10;

    float dp_13;
    float dp_15;
    float dp_20;
    float dp_30;

    /**
     * setData replaces this with the sum of all bean values, so each sweep is a fraction of the
     * full circle.
     */
    private float max = 100;

    Paint circlePaint;
    Paint pathpaint;
    private int length ;
    private String totle_score;
    private String totle_status;
    float text_15_h;
    float pianyi;
    /**
     * This is a scale factor from 0 to 1 applied to every sweep. The animator overwrites it on
     * each frame.
     */
    private float percent=1;
    private TimeInterpolator pointInterpolator;


    public CircleProgressView(Context context) {
        super(context);
        pointInterpolator = new DecelerateInterpolator();
        init(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointInterpolator = new DecelerateInterpolator();
        init(context);
    }

    private void init(Context context) {
        // The ring is 20 dp thick. Arcs are inset by half this stroke so the stroke's outer edge
        // meets the drawing bounds.
        stroke_white= DisplayUtil.dp2px(context,20);
        dp_30=DisplayUtil.dp2px(context,30);
        dp_20=DisplayUtil.dp2px(context,20);
        dp_15=DisplayUtil.dp2px(context,15);
        dp_13=DisplayUtil.dp2px(context,13);
        dp_10 = DisplayUtil.dp2px(context, 10);
        dp_5 = DisplayUtil.dp2px(context, 5);
        dp_3 = DisplayUtil.dp2px(context, 3);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);  //抗锯齿
        mPaint.setStyle(Paint.Style.STROKE);  //空心效果
        mPaint.setStrokeWidth(stroke_white);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);  //抗锯齿
        circlePaint.setStyle(Paint.Style.FILL);

        black_15sp_paint = new Paint();
        black_15sp_paint.setAntiAlias(true);  //抗锯齿
        black_15sp_paint.setTextSize(DisplayUtil.dp2px(context, 13));
        black_15sp_paint.setColor(Color.parseColor("#333333"));
        black_15sp_paint.setTextAlign(Paint.Align.CENTER);

        blue_15sp_paint = new Paint();
        blue_15sp_paint.setAntiAlias(true);  //抗锯齿
        blue_15sp_paint.setTextSize(DisplayUtil.dp2px(context, 13));
        blue_15sp_paint.setColor(Color.parseColor("#0387FF"));
        blue_15sp_paint.setTextAlign(Paint.Align.LEFT);

        black_12sp_paint = new Paint();
        black_12sp_paint.setAntiAlias(true);  //抗锯齿
        black_12sp_paint.setTextSize(DisplayUtil.dp2px(context, 12));
        black_12sp_paint.setColor(Color.parseColor("#333333"));

        grey_12sp_paint = new Paint();
        grey_12sp_paint.setAntiAlias(true);  //抗锯齿
        grey_12sp_paint.setTextSize(DisplayUtil.dp2px(context, 12));
        grey_12sp_paint.setColor(Color.parseColor("#8C8C8C"));

        round_rect_paint = new Paint();
        round_rect_paint.setAntiAlias(true);  //抗锯齿
        round_rect_paint.setColor(Color.parseColor("#DBEEFF"));

        pathpaint = new Paint();
        //去除锯齿
        pathpaint.setAntiAlias(true);
        //绘制空心
        pathpaint.setStyle(Paint.Style.STROKE);
        pathpaint.setStrokeWidth(DisplayUtil.dp2px(context, 1.5f));
        CornerPathEffect pathEffect = new CornerPathEffect(DisplayUtil.dp2px(context, 3));
        pathpaint.setPathEffect(pathEffect);

        // text_15_h is the ascent of the 13 dp text, which is its height above the baseline.
        // onDraw uses it to place the score line below the status line.
        Paint.FontMetrics fm = black_15sp_paint.getFontMetrics();
        text_15_h = -fm.ascent;
        pianyi = -fm.ascent / 2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //获得绘制区域的宽高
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
        //绘制最底部的灰色效果
        path.addArc(new RectF(stroke_white / 2.0F, stroke_white / 2.0F, mTotalWidth - stroke_white / 2.0F, mTotalHeight - stroke_white / 2.0F), -90, 360);
        mPaint.setColor(Color.parseColor("#F0F0F0"));
        canvas.drawPath(path, mPaint);
        if (circleBeanList == null || length <= 0) {
            return;
        }
        //设置圆心的坐标
        centerX = getWidth() / 2.0F;
        centerY = getHeight() / 2.0F;
        if (centerX < centerY) { //直径的一般取宽高较小的值
            mOuterRadius = centerX / 2+dp_20;   //圆外环的半径
        } else {
            mOuterRadius = centerY / 2+dp_20;
        }
        mOuterRadius += dp_5;
        mEnterRadius = mOuterRadius - stroke_white;   //圆内环的半径
        mStartAngle = -90 ;   //起始角度（-90度，从12点钟方向开始加载）
        for (int i = 0; i < length; i++) {
            CircleProgressBean bean = circleBeanList.get(i);
            // Zero-value beans add no arc and do not move the start angle.
            if (bean.value != 0 ) {
                Path path2 = new Path();
                path2.addArc(new RectF(stroke_white / 2.0F, stroke_white / 2.0F, mTotalWidth - stroke_white / 2.0F, mTotalHeight - stroke_white / 2.0F),
                        mStartAngle, (float) (bean.value * 360 * percent / max));
                mPaint.setColor(bean.color);
                canvas.drawPath(path2, mPaint);
                mStartAngle += (float) (bean.value * 360 * percent / max);
            }
        }
        //绘制内圆的展示文字
        black_15sp_paint.setTextAlign(Paint.Align.CENTER);

        canvas.drawText(totle_status, centerX, (centerY ), black_15sp_paint);
        float le_blue = blue_15sp_paint.measureText(totle_score);
        // The score paint is left-aligned, so half the measured width is subtracted to centre it.
        // Its baseline sits one ascent plus 5 dp below the centre.
        canvas.drawText(totle_score, centerX - le_blue / 2, (centerY + text_15_h + dp_5), blue_15sp_paint);
    }

    public void setData(List<CircleProgressBean> data,
                        String totle_score,
                        String totle_status) {
        // A null list returns early and leaves the previous data and animation untouched.
        if (data == null) {
            return;
        }
        // max is rebuilt as the sum of values, so the arcs together cover 360 degrees at percent
        // 1.
        max = 0;
        for (CircleProgressBean dd : data) {
            max += dd.value;
        }
        circleBeanList = data;
        length = data.size();
        // Null strings are replaced ("0" for the score, empty for the status), so onDraw never
        // passes null to drawText.
        this.totle_score = totle_score == null ? "0" : totle_score;
        this.totle_status = totle_status == null ? "" : totle_status;
        // Every setData call restarts the grow-in animation over 1000 ms.
        startAnimation(1000);
    }

    public void startAnimation(int duraction) {
        // A new animator runs from 0 to 1 with the decelerate interpolator. Each frame it stores
        // the value in percent and redraws the view.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(duraction);
        valueAnimator.setInterpolator(pointInterpolator);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                percent = value;
                CircleProgressView.this.invalidate();
            }
        });
        valueAnimator.start();
    }
}
