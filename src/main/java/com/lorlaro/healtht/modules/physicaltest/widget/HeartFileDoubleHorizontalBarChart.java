/*
 * Draws a scrollable chart of grouped vertical bars, where each group's childBeanList supplies
 * bars with a count and a colour, and each group can carry a status caption. setData stores the
 * list, derives the y-axis top maxY and its step, then redraws. startAnimation grows the bars by
 * animating percent from 0 to 1. onTouchEvent and computeScroll shift the horizontal offset
 * leftMoving by drag and fling, and onDraw clamps it through checkTheLeftMoving before laying out.
 * A short tap sets isClick, so the next onDraw hit-tests down_x/down_y and records clickPosition
 * and parentPostion.
 */
package com.lorlaro.healtht.modules.physicaltest.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.lorlaro.healtht.modules.physicaltest.bean.HealthRoomHorizontalBarBean;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.List;

public class HeartFileDoubleHorizontalBarChart extends View {

    /**
     * Content size without padding, set in onSizeChanged; all layout in onDraw is derived from
     * these two values.
     */
    private int mTotalWidth;
    private int mTotalHeight;
    /**
     * Top-level groups; only their childBeanList (bars) and status (caption) are read here.
     */
    List<HealthRoomHorizontalBarBean> pyHorizontalBeans;

    /**
     * Pixel equivalents of the dp sizes, computed once in init from the context's density.
     */
    int dp_1, dp_2, dp_3, dp_4, dp_8, dp_5, dp_6, dp_10, dp_15, dp_18, dp_12_5, dp_20, dp_30, dp_40, dp_45, dp_50, dp_140;
    Paint xuxianPaint;
    Paint xLine;
    Paint barPaint;
    Paint selectBarPaint;

    Paint bluePointPaint;

    Paint whitePointPaint;
    Paint barText;
    Paint bgPaint;
    Paint whitePaint;

    Paint roundRectPaint;

    Paint grayText;

    /**
     * Value at the top gridline; setData replaces it with a multiple of 100.
     */
    int maxY = 1000;
    /**
     * Value step between the five labelled gridlines; after setData it is always maxY / 5.
     */
    int y_unit = 200;

    /**
     * Child and group index of the tapped bar; reset to -1 on every draw that has data, then set
     * only while isClick is true.
     */
    private int clickPosition;
    private int parentPostion;

    /**
     * Group count cached by setData, so onDraw never reads past the list it was given.
     */
    int length;
    /**
     * Half the distance between neighbouring group centres; group n is centred at dp_50 + x_jianju
     * * (2n + 1) - leftMoving.
     */
    private float x_jianju;
    private float percent = 1.0f;//动画执行的百分比
    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();
    private Scroller scroller;

    private VelocityTracker velocityTracker; //用于监听触摸时的滑动速度
    private int maxVelocity; //最大速度
    private float lastPointX;//滚动时上次的X轴坐标
    /**
     * Horizontal scroll offset in pixels, subtracted from every group x; a positive value moves
     * the content left.
     */
    private float leftMoving;
    private float movingThisTime = 0f; //一次滚动的距离
    private Context mContext;
    float text_100_w;
    /**
     * Touch-down point, used both for the tap hit test and to judge drag direction.
     */
    float down_x, down_y;
    float text_h;
    float text_50_w;
    float text_0_w;
    /**
     * Half the font ascent; added to a gridline y so the label's baseline drops and the digits sit
     * roughly centred on the line.
     */
    float pianyi;

    /**
     * Set on every ACTION_DOWN; while set, each move decides whether the parent may intercept the
     * gesture.
     */
    boolean is_first = false;
    /**
     * Set on ACTION_UP when the finger moved less than dp_3 horizontally; tells onDraw to run the
     * hit test.
     */
    boolean isClick = false;

    public HeartFileDoubleHorizontalBarChart(Context context) {
        super(context);
        init(context);
    }

    public HeartFileDoubleHorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeartFileDoubleHorizontalBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        // Without this, a View can skip onDraw entirely, so nothing would be painted.
        setWillNotDraw(false);
        this.mContext = context;
        scroller = new Scroller(context);
        // Scroller drives the fling after release, and maxVelocity caps the speed passed to it.
        maxVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();

        dp_1 = DisplayUtil.dp2px(context, 1);
        dp_2 = DisplayUtil.dp2px(context, 2);
        dp_3 = DisplayUtil.dp2px(context, 3);
        dp_4 = DisplayUtil.dp2px(context, 4);
        dp_8 = DisplayUtil.dp2px(context, 8);
        dp_5 = DisplayUtil.dp2px(context, 5);
        dp_6 = DisplayUtil.dp2px(context, 6);
        dp_10 = DisplayUtil.dp2px(context, 10);
        dp_15 = DisplayUtil.dp2px(context, 15);
        dp_18 = DisplayUtil.dp2px(context, 18);
        dp_12_5 = DisplayUtil.dp2px(context, 12.5f);
        dp_20 = DisplayUtil.dp2px(context, 20);
        dp_30 = DisplayUtil.dp2px(context, 30);
        dp_40 = DisplayUtil.dp2px(context, 40);
        dp_45 = DisplayUtil.dp2px(context, 45);
        dp_50 = DisplayUtil.dp2px(context, 50);
        dp_140 = DisplayUtil.dp2px(context, 140);

        xuxianPaint = new Paint();
        xuxianPaint.setAntiAlias(true);
        xuxianPaint.setStyle(Paint.Style.STROKE);
        xuxianPaint.setStrokeWidth(dp_1);
        xuxianPaint.setColor(Color.parseColor("#33416180"));
        // Gridlines are drawn as 5dp dashes separated by 5dp gaps.
        DashPathEffect pathEffect = new DashPathEffect(new float[]{dp_5, dp_5}, 0);
        xuxianPaint.setPathEffect(pathEffect);

        xLine = new Paint();
        xLine.setAntiAlias(true);
        xLine.setColor(Color.parseColor("#E3E8EC"));
        xLine.setStrokeWidth(dp_1);
        xLine.setStyle(Paint.Style.STROKE);

        roundRectPaint = new Paint();
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setColor(Color.parseColor("#80000000"));
        roundRectPaint.setStyle(Paint.Style.FILL);

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(Color.parseColor("#4AA2FF"));
        barPaint.setStyle(Paint.Style.FILL);

        selectBarPaint = new Paint();
        selectBarPaint.setAntiAlias(true);
        selectBarPaint.setColor(Color.parseColor("#4AA2FF"));
        selectBarPaint.setStyle(Paint.Style.FILL);

        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(Color.parseColor("#ffffff"));
        whitePaint.setTextSize(DisplayUtil.dp2px(mContext, 12));

        bluePointPaint = new Paint();
        bluePointPaint.setAntiAlias(true);
        bluePointPaint.setColor(Color.parseColor("#408CFF"));
        bluePointPaint.setStyle(Paint.Style.FILL);

        whitePointPaint = new Paint();
        whitePointPaint.setAntiAlias(true);
        whitePointPaint.setColor(Color.parseColor("#ffffff"));
        whitePointPaint.setStyle(Paint.Style.FILL);

        barText = new Paint();
        barText.setAntiAlias(true);
        barText.setColor(Color.parseColor("#A0A4AA"));
        barText.setTextSize(DisplayUtil.dp2px(context, 12f));
        barText.setTextAlign(Paint.Align.CENTER);

        grayText = new Paint();
        grayText.setAntiAlias(true);
        grayText.setColor(Color.parseColor("#A0A4AA"));
        grayText.setTextSize(DisplayUtil.dp2px(context, 12f));
        text_100_w = grayText.measureText("100");
        Paint.FontMetrics fm = grayText.getFontMetrics();
        // text_h is the full line height of a 12dp label, used to stack the two lines of a status
        // caption.
        text_h = fm.descent - fm.ascent;
        pianyi = (0 - fm.ascent) / 2;

        text_50_w = grayText.measureText("50");
        text_0_w = grayText.measureText("0");

        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Padding is subtracted once here, but drawing still starts at x = 0 and y = 0 of the
        // canvas.
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // getDefaultSize returns the given size for both exact and at-most specs, so wrap_content
        // fills the space the parent offers.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Baseline (the zero line), 40dp above the bottom to leave room for captions; the value
        // span runs from dp_15 down to here.
        float bar_value_max_h = mTotalHeight - dp_40;

        //画虚线
        Path xuxian = new Path();
        // Five gridlines split the span evenly. For example, at density 1 with mTotalHeight 300,
        // the baseline is 260 and gap is 49, so lines fall at 15, 64, 113, 162 and 211.
        float gap = (bar_value_max_h - dp_15) / 5;
        grayText.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < 5; i++) {
            float yValue = dp_15 + gap * i;
            xuxian.moveTo(dp_50, yValue);
            xuxian.lineTo(mTotalWidth - dp_20, yValue);
        }

        canvas.drawPath(xuxian, xuxianPaint);

        if (pyHorizontalBeans != null && length > 0) {

            clickPosition = -1;
            parentPostion = -1;

            x_jianju = 0f;
            if (length > 3) {
                // More than three groups get the width cut into seven half-spacings, so 3.5 groups
                // are visible and the rest scroll. Fewer groups share the whole width. The int
                // division truncates before the result becomes a float; e.g. a 300px plot with two
                // groups gives 75, placing centres at 125 and 275.
                x_jianju = (mTotalWidth - dp_20 - dp_50) / (7);
            } else {
                x_jianju = (mTotalWidth - dp_20 - dp_50) / (length * 2);
            }

            // The offset must be clamped before any x position is computed, because drags and
            // flings can push it out of range.
            checkTheLeftMoving(x_jianju);
            grayText.setTextAlign(Paint.Align.CENTER);

            //第一步画bar
            for (int parentPosition = 0; parentPosition < length; parentPosition++) {
                HealthRoomHorizontalBarBean pyHorizontalBean = pyHorizontalBeans.get(parentPosition);
                if (pyHorizontalBean.childBeanList == null) {
                    continue;
                }
                // Group centre; the first centre sits one half-spacing to the right of the 50dp
                // left margin.
                float item_x = dp_50 + x_jianju + x_jianju * 2 * parentPosition - leftMoving;
                int childIndex = 0;
                for (HealthRoomHorizontalBarBean pyH : pyHorizontalBean.childBeanList) {
                    barPaint.setColor(pyH.getColor());

                    // Each child bar is dp_30 wide, starting dp_30 left of the centre: child 0
                    // spans [x-30dp, x] and child 1 spans [x, x+30dp].
                    float item_left = item_x - dp_30 + dp_30 * childIndex;
                    float item_right = item_x + dp_30 * childIndex;

                    // Height is proportional to num over maxY across the span, scaled by the
                    // animation percent; e.g. num 50 with maxY 100 and a 245px span gives 122.5px.
                    // It never goes below 3dp.
                    float bar_value_h = pyH.num * (bar_value_max_h - dp_15) / maxY * percent;
                    if (bar_value_h <= dp_3) {
                        bar_value_h = dp_3;
                    }
                    float item_top = bar_value_max_h - bar_value_h;
                    // The bottom extends 8dp below the baseline so the rounded lower corners are
                    // later covered by the white strip, leaving a flat base.
                    float item_buttom = bar_value_max_h + dp_8;

                    //画上面的矩形
                    if (pyH.num > 0) {
                        // The float-coordinate drawRoundRect overload needs API 21; older devices
                        // get square corners.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            canvas.drawRoundRect(item_left, item_top, item_right, item_buttom, dp_8, dp_8, barPaint);
                        } else {
                            canvas.drawRect(item_left, item_top, item_right, item_buttom, barPaint);
                        }
                    } else if (pyH.num <= 0) {
                        // Zero or negative counts draw only a 2dp stub on the baseline.
                        canvas.drawRect(item_left, bar_value_max_h - dp_2, item_right, item_buttom, barPaint);
                    }
                    childIndex++;
                }
            }

            //第二步写数字
            for (int parentPosition = 0; parentPosition < length; parentPosition++) {
                HealthRoomHorizontalBarBean pyHorizontalBean = pyHorizontalBeans.get(parentPosition);
                if (pyHorizontalBean.childBeanList != null) {
                    float item_x = dp_50 + x_jianju + x_jianju * 2 * parentPosition - leftMoving;
                    int p = 0;
                    for (int i = 0; i < pyHorizontalBean.childBeanList.size(); i++) {
                        HealthRoomHorizontalBarBean pyH = pyHorizontalBean.childBeanList.get(i);
                        //判断是否点中
                        if (isClick) {
                            // Uses the unanimated height. The horizontal range is ±12.5dp around
                            // the group centre, the same for every child, so when several children
                            // match the last one is kept. The range reaches 40dp above the bar
                            // top.
                            float bar_value_h = pyH.num * (bar_value_max_h - dp_15) / maxY;
                            if (down_x > (item_x - dp_12_5) && down_x < (item_x + dp_12_5) && down_y < mTotalHeight && down_y > (bar_value_max_h - dp_40 - bar_value_h)) {
                                clickPosition = i;
                                parentPostion = parentPosition;
                                Log.e("当前点中的位置", clickPosition + "aaa" + parentPostion);
                            } else {
                                Log.e("不在点击范围内", clickPosition + "aaa" + parentPostion);
                            }
                        }

                        barPaint.setColor(pyH.getColor());

                        float item_left = item_x - dp_30 + dp_30 * p;
                        float bar_value_h = pyH.num * (bar_value_max_h - dp_15) / maxY * percent;
                        // Label position uses an 8dp floor, while bars use 3dp, so labels of short
                        // bars still clear the baseline.
                        if (bar_value_h < dp_8) {
                            bar_value_h = dp_8;
                        }
                        float item_top = bar_value_max_h - bar_value_h;

                        barText.setColor(pyH.color);
                        // item_left + dp_15 is the middle of the 30dp bar, so the centred count
                        // sits over its own bar, 3dp above it.
                        canvas.drawText(pyH.num + "人", item_left + dp_15, item_top - dp_3, barText);
                        p++;
                    }
                }

                float item_x_unit = dp_50 + x_jianju + x_jianju * 2 * parentPosition - leftMoving;
                // Captions shorter than six characters fit on one line. Longer ones are split
                // after the sixth character onto a second line, one text_h lower.
                if (!StringUtils.isEmpty(pyHorizontalBean.status)) {
                    if (pyHorizontalBean.status.length() < 6) {
                        canvas.drawText(pyHorizontalBean.status, item_x_unit, bar_value_max_h + text_h + dp_5, grayText);
                    } else {
                        canvas.drawText(pyHorizontalBean.status.substring(0, 6), item_x_unit, bar_value_max_h + text_h + dp_5, grayText);
                        canvas.drawText(pyHorizontalBean.status.substring(6), item_x_unit, bar_value_max_h + text_h + text_h + dp_5, grayText);
                    }
                }
            }
        }

        //第三步遮住多余的，x轴/y轴/单位

        canvas.drawRect(dp_50, bar_value_max_h, mTotalWidth, bar_value_max_h + dp_10, whitePaint);
        canvas.drawLine(dp_50, bar_value_max_h, mTotalWidth - dp_20, bar_value_max_h, xLine);
        canvas.drawRect(0, 0, dp_50, mTotalHeight, whitePaint);
        canvas.drawRect(mTotalWidth - dp_20, 0, mTotalWidth, mTotalHeight, whitePaint);
        grayText.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < 5; i++) {
            float y_unit = dp_15 + gap * i;
            // Labels are right-aligned at 45dp and count down from maxY by y_unit; the baseline
            // gets "0" separately.
            canvas.drawText(String.valueOf(maxY - this.y_unit * i), dp_45, y_unit + pianyi, grayText);
        }
        canvas.drawText("0", dp_45, bar_value_max_h + pianyi, grayText);
    }

    /**
     * A null list is ignored and the previous data stays. Neither leftMoving nor percent is reset
     * here.
     */
    public void setData(List<HealthRoomHorizontalBarBean> pyHorizontalBeans) {

        if (pyHorizontalBeans == null) {
            return;
        }
        this.pyHorizontalBeans = pyHorizontalBeans;
        length = pyHorizontalBeans.size();

        //求最大值，至少为100
        int max_num = 100;
        // The maximum starts at 100, so small or empty data still gets a 0–100 axis.
        maxY = 100;
        y_unit = 20;
        for (HealthRoomHorizontalBarBean pyHorizontalBean : pyHorizontalBeans) {
            if (pyHorizontalBean.childBeanList == null) {
                continue;
            }
            for (HealthRoomHorizontalBarBean pyH : pyHorizontalBean.childBeanList) {
                if (pyH.num > max_num) {
                    max_num = pyH.num;
                }
            }
        }

        // i is max_num / 100 rounded up.
        int i = max_num / 100;
        if (max_num % 100 != 0) {
            i++;
        }
        // If the data tops out within one step below the axis top, another 100 is added for
        // headroom. For example, 250 gives i = 3, 300 - 250 = 50 < 60, so maxY becomes 400 with a
        // step of 80; 230 keeps 300/60, and exactly 300 keeps 300.
        if ((maxY * i) - max_num < y_unit * i && maxY * i > max_num) {
            i++;
        }
        maxY = i * 100;
        y_unit = i * 20;
        invalidate();
    }

    public void startAnimation(int duration) {
        // Animates from 0 to 1 with deceleration; each frame redraws, so bars and labels rise
        // together while the tap hit test keeps using full heights.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(pointInterpolator);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                percent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }

    /**
     * 判断X轴移动是否过度，适应item数据
     */
    private void checkTheLeftMoving(float x_jianju) {
        if (pyHorizontalBeans == null) {
            return;
        }

        //处理向右滑动超过初始位置
        if (leftMoving < 0) {
            leftMoving = 0;
        }

        //处理向左滑动超过最大数
        if (pyHorizontalBeans.size() > 3) {
            float total_x = pyHorizontalBeans.size() * x_jianju * 2;
            float a_h = mTotalWidth - dp_50 - dp_20;
            if (a_h >= total_x) {
                leftMoving = 0;
            } else {
                float max_chaoguo = total_x - a_h;
                if (leftMoving > max_chaoguo) {
                    leftMoving = max_chaoguo;
                }
                if (leftMoving < 0) {
                    leftMoving = -dp_40;
                }
            }
        } else {
            // Three or fewer groups always fit, so the offset is pinned to 0.
            leftMoving = 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling and starts fresh velocity tracking from this
                // point.
                is_first = true;
                isClick = false;
                down_x = event.getX();
                down_y = event.getY();
                lastPointX = event.getX();
                scroller.abortAnimation();
                initOrResetVelocityTracker();
                velocityTracker.addMovement(event);
                break;

            case MotionEvent.ACTION_MOVE:
                if (is_first) {
                    float x = event.getX();
                    float y = event.getY();
                    float chaju_x = Math.abs(x - down_x);
                    float chaju_y = Math.abs(y - down_y);
                    // Mostly-vertical movement lets the parent take the gesture (for example a
                    // vertical scroller); mostly-horizontal movement keeps it for this chart.
                    if (chaju_y > chaju_x) {
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    } else {
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }

                // Finger movement to the left gives a positive delta, which increases leftMoving
                // and shifts the bars left.
                movingThisTime = lastPointX - event.getX();
                leftMoving += movingThisTime;
                lastPointX = event.getX();
                invalidate();
                velocityTracker.addMovement(event);
                return true;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                velocityTracker.addMovement(event);
                // Velocity is measured in pixels per second, capped at the system fling maximum.
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);//初始化速度的单位/s，并设置最大速度
                int initV = (int) velocityTracker.getXVelocity(); //初始速度
                velocityTracker.clear();
                // The fling starts at the finger x with half the negated velocity, so a leftward
                // swipe makes currX grow, matching the drag sign. The x range is unbounded because
                // onDraw clamps the result, and y does not move.
                scroller.fling((int) event.getX(), (int) event.getY(), -initV /2, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);

                invalidate();
                // This must equal the fling's start x, so that the first computeScroll delta is
                // measured from the same point.
                lastPointX = event.getX();
                recycleVelocityTracker();

                // Only horizontal travel decides a tap, so a vertical wiggle still counts as a
                // click.
                float jiju = Math.abs(event.getX() - down_x);
                if (jiju < dp_3) {
                    isClick = true;
                    invalidate();
                }
                break;

            default:
                // Other actions, such as extra pointers, go to the default View handling.
                return super.onTouchEvent(event);
        }

        return true;
    }

    /**
     * 初始化速度跟踪器
     */
    private void initOrResetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    /**
     * 回收
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        //判断Scroller是否执行完毕：
        if (scroller.computeScrollOffset()) {
            movingThisTime = scroller.getCurrX() - lastPointX;
            leftMoving += movingThisTime;
            lastPointX = scroller.getCurrX();
            postInvalidate();
        }
    }
}
