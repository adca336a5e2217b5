/*
 * Draws a horizontally scrollable temperature scatter chart: a fixed left column of degree labels,
 * a grid of twelve month columns each dp_30 wide, one colored dot per reading and a centered
 * legend along the bottom. setData stores the two lists and onDraw renders them. leftMoving is the
 * shared horizontal offset: onTouchEvent changes it while dragging, and computeScroll changes it
 * during a fling. onDraw clamps it through checkTheLeftMoving before drawing, so every element
 * drawn that frame uses the same bounded offset.
 */
package com.lorlaro.healtht.modules.health.weight;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.lorlaro.healtht.utils.DisplayUtil;

import java.text.DecimalFormat;
import java.util.List;

public class TemperatureDotChart extends View {

    private Context mContext;
    private int mTotalWidth;
    private int mTotalHeight;
    List<TemperatureDotBean> temperatureDotBeans;
    List<TemperatureBean> temperatureBeans;
    /**
     * maxValue, minValue and unit together give (41.5 - 35.5) / 0.5 = 12 grid steps, which set
     * both the number of dashed lines and the number of degree labels.
     */
    float maxValue = 41.5f;
    float minValue = 35.5f;
    float unit = 0.5f;
    Paint circlePaint;
    Paint shallowPaint;
    Paint xLine;
    float text_12_w;
    float text_12_h;
    float text_10_w;
    float text_10_h;
    DecimalFormat myformat = new DecimalFormat("0.0");
    int dp_1;
    int dp_2;
    int dp_2_5;
    int dp_3;
    int dp_4;
    int dp_5;
    int dp_6;
    int dp_10;
    int dp_15;
    int dp_20;
    int dp_30;
    int dp_40;
    int dp_50;
    int dp_140;
    Paint gray12Text;
    Paint gray10Text;
    RectF leftWhiteRect;
    Paint bgPaint;
    Paint dashPathPaint;
    Path linePath;


    public TemperatureDotChart(Context context) {
        super(context);
        init(context);
    }


    public TemperatureDotChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TemperatureDotChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // init also creates the Scroller and reads the fling speed cap, because onTouchEvent and
        // computeScroll use both from the first touch.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        mContext = context;

        scroller = new Scroller(context);
        maxVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();


        dp_1 = DisplayUtil.dp2px(context, 1);
        dp_2 = DisplayUtil.dp2px(context, 2);
        dp_2_5 = DisplayUtil.dp2px(context, 2.5f);
        
        dp_3 = DisplayUtil.dp2px(context, 3);
        dp_4 = DisplayUtil.dp2px(context, 4);

        dp_5 = DisplayUtil.dp2px(context, 5);
        dp_6 = DisplayUtil.dp2px(context, 6);
        dp_10 = DisplayUtil.dp2px(context, 10);
        dp_15 = DisplayUtil.dp2px(context, 15);
        dp_20 = DisplayUtil.dp2px(context, 20);
        dp_30 = DisplayUtil.dp2px(context, 30);
        dp_40 = DisplayUtil.dp2px(context, 40);
        dp_50 = DisplayUtil.dp2px(context, 50);
        dp_140 = DisplayUtil.dp2px(context, 140);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.parseColor("#20416180"));
        circlePaint.setStyle(Paint.Style.FILL);

        shallowPaint = new Paint();
        shallowPaint.setAntiAlias(true);
        shallowPaint.setColor(Color.parseColor("#F4FFFA"));
        shallowPaint.setStyle(Paint.Style.FILL);

        dashPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPathPaint.setColor(Color.parseColor("#20416180"));
        dashPathPaint.setStrokeWidth(dp_1);
        dashPathPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));

        xLine = new Paint();
        xLine.setAntiAlias(true);
        xLine.setColor(Color.parseColor("#20416180"));
        xLine.setStrokeWidth(DisplayUtil.dp2px(context, 1));
        xLine.setStyle(Paint.Style.STROKE);

        gray12Text = new Paint();
        gray12Text.setAntiAlias(true);
        gray12Text.setColor(Color.parseColor("#8C8C8C"));
        gray12Text.setTextSize(DisplayUtil.dp2px(context, 12));
        // The width of one full-width character is later used as the per-character width of legend
        // text.
        text_12_w = gray12Text.measureText("国");
        Paint.FontMetrics fm2 = gray12Text.getFontMetrics();
        text_12_h = fm2.descent - fm2.ascent;

        gray10Text = new Paint();
        gray10Text.setAntiAlias(true);
        gray10Text.setColor(Color.parseColor("#A0A4AA"));
        gray10Text.setTextSize(DisplayUtil.dp2px(context, 10));
        // The width of a sample reading sets the width of the left label column, and most x
        // positions in onDraw start from it.
        text_10_w = gray10Text.measureText("35.8");
        Paint.FontMetrics fm3 = gray10Text.getFontMetrics();
        text_10_h = fm3.descent - fm3.ascent;

        leftWhiteRect = new RectF();
        leftWhiteRect.left = 0;
        leftWhiteRect.top = 0;
        // Only the right edge is fixed here; onDraw sets the bottom on each frame from the current
        // height.
        leftWhiteRect.right = text_10_w + dp_5;

        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);

        linePath = new Path();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // These sizes exclude padding, yet onDraw draws from canvas origin 0, so padding only
        // trims the usable width and height.
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for both EXACTLY and AT_MOST, so wrap_content fills
        // the space the parent offers.
        int mWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int mHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

     

        checkTheLeftMoving();

        float dotChartLeft = dp_5 + text_10_w;
        // The bottom margin holds the month labels and the legend; the plot top sits at text_10_h
        // + dp_10, leaving room for the unit label.
        float dotChartBottom = mTotalHeight - dp_15 - text_12_h - text_10_h - dp_10;
        float dotChartHeight = dotChartBottom - text_10_h - dp_10;
        // With the default range this is height / 12, so a 600 px plot gives 50 px per 0.5 degree
        // and 37.0 maps to bottom - 150.
        float value_1_h = dotChartHeight / ((int) ((maxValue - minValue) / unit));
        
        // Shades the band between 36.4 and 37.2. The band is not shifted by leftMoving, so it
        // stays fixed while the dots scroll.
        canvas.drawRect(dotChartLeft, dotChartBottom - (37.2f - minValue) * dotChartHeight / (maxValue - minValue), mTotalWidth, dotChartBottom - (36.4f - minValue) * dotChartHeight / (maxValue - minValue), shallowPaint);

        //绘制横线
        for (int i = 1; i <= (int) ((maxValue - minValue) / unit); i++) {
            canvas.drawLine(text_10_w + dp_5, dotChartBottom - i * value_1_h, mTotalWidth, dotChartBottom - i * value_1_h, dashPathPaint);
        }

        //绘制数据图标
        if (temperatureDotBeans != null && temperatureDotBeans.size() > 0) {
            int total_num_bean = temperatureDotBeans.size();
            for (int i = 0; i < total_num_bean; i++) {
                TemperatureDotBean temperatureDotBean = temperatureDotBeans.get(i);
                circlePaint.setColor(temperatureDotBean.color);
                // Spreads 365 days across the 12 * dp_30 month strip; with dp_30 = 90 px, a date
                // of 182 lands about 538 px right of the label column.
                float currentX = dp_5 + temperatureDotBean.date * 12 * dp_30 / 365 + text_10_w;
                float currentY = dotChartBottom - (temperatureDotBean.value - minValue) * dotChartHeight / (maxValue - minValue);
                // Values outside the range are pinned to the top or bottom edge instead of being
                // drawn off the plot.
                if (currentY < text_10_h + dp_10) {//小于最小值时，取最小值
                    currentY = text_10_h + dp_10;
                }
                if (currentY > dotChartBottom) {//超出最大值时，取最大值
                    currentY = dotChartBottom;
                }
                // X is clamped in content coordinates before leftMoving is subtracted, so a
                // clamped dot still scrolls with the grid.
                if (currentX <= dp_5 + text_10_w + dp_3) {//小于最小日期横坐标
                    currentX = dp_5 + text_10_w + dp_3;
                }
                if (currentX >= text_10_w + dp_5 + 12 * dp_30 - dp_6) {//大于最大日期横坐标
                    currentX = text_10_w + dp_5 + 12 * dp_30 - dp_6;
                }

                canvas.drawCircle(currentX - leftMoving, currentY, dp_2_5, circlePaint);
            }
        }

        Path path = new Path();
        path.moveTo(text_10_w + dp_5, dotChartBottom);
        path.lineTo(mTotalWidth, dotChartBottom);
        path.close();
        canvas.drawPath(path, xLine);

        //绘制横向月份
        gray10Text.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < 12; i++) {
            // Each label is centered in its dp_30 column and shifted by leftMoving in step with
            // the dots.
            canvas.drawText((i + 1) + "月", text_10_w + dp_5 + (i) * dp_30 + dp_30 / 2.0f - leftMoving, mTotalHeight - dp_15 - text_12_h, gray10Text);
        }
        //绘制数据说明
        if (temperatureBeans != null && temperatureBeans.size() > 0) {
            int total_num_bean = temperatureBeans.size();
            float total_width = 0;
            for (int i = 0; i < total_num_bean; i++) {
                TemperatureBean temperatureBean = temperatureBeans.get(i);
                // Each entry takes a dot slot (dp_3 + dp_6), its text and a dp_15 gap. The
                // trailing gap is removed next so that the row centers exactly. Example: two
                // 2-character entries with text_12_w = 36, dp_6 = 18, dp_3 = 9, dp_15 = 45 give
                // 144 + 144 - 45 = 243 px.
                total_width = total_width + dp_6  + dp_3  + text_12_w * temperatureBean.status.length() + dp_15;
            }
            total_width = total_width - dp_15;
            Log.e("totle_w",total_width+"mTotalWidth = "+mTotalWidth);
            float currentX = (mTotalWidth - total_width) / 2.f;
            for (int i = 0; i < total_num_bean; i++) {
                TemperatureBean temperatureBean = temperatureBeans.get(i);
                circlePaint.setColor(temperatureBean.color);
                canvas.drawCircle(currentX + dp_3, mTotalHeight - text_12_h / 2, dp_3, circlePaint);//绘制圆点
                canvas.drawText(temperatureBean.status, currentX + dp_3 + dp_6, mTotalHeight - dp_2, gray12Text);//文字说明
                // The step must match the width sum above, or the row drifts off center.
                currentX = currentX + dp_6  + dp_3  + text_12_w * temperatureBean.status.length() + dp_15;
            }
        }
        
        // The white strip covers dots and month labels that have scrolled under the label column.
        // It must be drawn after them and before the degree labels, which sit on top of it.
        leftWhiteRect.bottom = mTotalHeight - dp_10 - text_12_h;
        canvas.drawRect(leftWhiteRect, bgPaint);

        //绘制纵向数值
        gray10Text.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("℃", text_10_w, text_10_h, gray10Text);
        for (int i = 0; i <= (int) ((maxValue - minValue) / unit); i++) {
            // Moving the baseline down by half the text height, less dp_1, roughly centers each
            // label on its grid line.
            float currentY = dotChartBottom - i * value_1_h + text_10_h / 2 - dp_1;
            canvas.drawText(myformat.format(minValue + i * unit), text_10_w, currentY, gray10Text);
        }
    }

    //限制横向滑动距离
    private void checkTheLeftMoving() {
        // Negative offsets, from dragging right past the start, snap back to zero.
        if (leftMoving < 0) {
            leftMoving = 0;
        }
        // stopWidth is the full month strip; startWidth is the visible width to the right of the
        // label column. Example: a 1080 px strip in 825 px of room caps the offset at 255, so 300
        // becomes 255.
        float stopWidth = 12 * dp_30 + 0;
        float startWidth = mTotalWidth - text_10_w - dp_5;
        if (startWidth >= stopWidth) {
            leftMoving = 0;
        } else if (stopWidth - startWidth < leftMoving && leftMoving > 0) {
            leftMoving = stopWidth - startWidth;
        }
        if (leftMoving < 0) {
            leftMoving = -dp_30;
        }
    }

    private float lastPointX;
    private float leftMoving;
    private float movingThisTime = 0;
    private VelocityTracker velocityTracker;
    private int maxVelocity;
    private Scroller scroller;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                // Dragging the finger left gives a positive delta, raising leftMoving and moving
                // the content left.
                movingThisTime = lastPointX - x;
                leftMoving = leftMoving + movingThisTime;
                lastPointX = x;
                invalidate();
                velocityTracker.addMovement(event);
                return true;
            // Each new gesture stops a running fling and starts a fresh velocity sample, so old
            // motion does not feed the next fling.
            case MotionEvent.ACTION_DOWN:
                isClick = false;
                lastPointX = event.getX();
                downX = event.getX();
                // Only an unmasked ACTION_DOWN, MOVE, UP or CANCEL is handled; any other action
                // value goes to super.
                downY = event.getY();
                scroller.abortAnimation();

                initOrResetVelocityTracker();
                velocityTracker.addMovement(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.addMovement(event);
                // Velocity is in pixels per second, capped at the system maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                int initialVelocity = (int) velocityTracker.getXVelocity();

                velocityTracker.clear();
                // The velocity is negated so that a leftward swipe moves the scroller's x upward,
                // matching the sign of a drag. The x bounds are unlimited; checkTheLeftMoving caps
                // the result when drawing.
                scroller.fling((int) event.getX(), (int) event.getY(), -initialVelocity / 2, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                invalidate();
                // computeScroll measures fling deltas from lastPointX, so it is reset to the
                // fling's start x.
                lastPointX = event.getX();

                recycleVelocityTracker();

                // Movement of less than dp_3 between down and up (not a cancel) counts as a tap.
                if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) < dp_3) {
                    isClick = true;
                    invalidate();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void initOrResetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // The framework calls this during drawing. Each step adds the scroller's x change to
        // leftMoving, and postInvalidate requests the next frame until the fling finishes.
        if (scroller.computeScrollOffset()) {
            movingThisTime = scroller.getCurrX() - lastPointX;
            leftMoving = leftMoving + movingThisTime;
            lastPointX = scroller.getCurrX();
            postInvalidate();
        }
    }


    float downX;
    boolean isClick = false;
    float downY;


    /**
     * The lists are stored by reference, so later changes to them appear on the next redraw.
     */
    public void setData(List<TemperatureDotBean> temperatureDotBeans, List<TemperatureBean> temperatureBeans) {
        this.temperatureDotBeans = temperatureDotBeans;
        this.temperatureBeans = temperatureBeans;
        invalidate();
    }


    private float percent = 1.0f;
    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();

    /**
     * Animates percent from 0 to 1 over the given milliseconds, fast at first and slowing near the
     * end, and invalidates on every frame.
     */
    public void startAnimation(int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);//属性动画
        animator.setDuration(duration);
        animator.setInterpolator(pointInterpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                percent = (Float) animator.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }
}
