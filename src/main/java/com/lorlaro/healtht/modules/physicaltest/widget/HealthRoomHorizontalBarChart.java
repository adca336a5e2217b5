/*
 * Draws a vertical bar chart of head counts, with a dashed grid, y-axis numbers and a one- or
 * two-line label under each bar. When it holds more than three bars, the bars can be scrolled
 * sideways. setData stores the list and picks the top value and step of the y-axis. startAnimation
 * moves percent from 0 to 1 so the bars grow. onDraw reads that state and the horizontal offset
 * leftMoving, clamping the offset before it places anything. Dragging changes leftMoving directly,
 * and on release a Scroller fling keeps changing it through computeScroll until the fling ends.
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
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.modules.physicaltest.bean.HealthRoomHorizontalBarBean;
import com.lorlaro.healtht.modules.physicaltest.event.NoScrollViewPagerEvent;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.List;

public class HealthRoomHorizontalBarChart extends View {

    /**
     * Top value of the y-axis and the gap between its five labels; setData resets both to 50/10
     * and may raise them.
     */
    int maxY = 50;
    int y_unit = 10;
    /**
     * Fraction of full bar height, set by startAnimation; it stays 1 when no animation runs, so
     * bars draw at full height.
     */
    private float percent = 1;
    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();
    List<HealthRoomHorizontalBarBean> pyHorizontalBeans;
    private Context mContext;
    Paint xLine;//x轴所画笔
    Paint xuxianPaint;//坐标系中虚线画笔
    int dp_1, dp_2, dp_3, dp_4,dp_5,dp_6, dp_8, dp_10, dp_15,dp_20,dp_18,dp_12_5,dp_30,dp_40,dp_50,dp_45,dp_140;
    Paint barPaint;//柱状图画笔
    Paint whitePaint;//白笔
    Paint bluePointPaint;//大点画笔
    Paint whitePointPaint;//小点画笔
    Paint barText;
    private int mTotalWidth;
    private int mTotalHeight;
    Paint selectBarPaint;
    Paint grayText;//x轴坐标
    float text_h;
    float text_100_w;
    float text_50_w;
    float text_0_w;
    float pianyi;
    Paint roundRectPaint;
    /**
     * Horizontal scroll offset in pixels, subtracted from every bar and label x; it grows when the
     * finger moves left.
     */
    private float leftMoving = 0f;//左边滑动的距离
    /**
     * Last finger x during a drag, or last Scroller x during a fling; each delta is measured from
     * it.
     */
    private float lastPointX;
    private Scroller scroller;
    Paint bgPaint;
    int length;
    private int maxVelocity;
    private VelocityTracker velocityTracker;
    private float movingThisTime = 0f;
    float down_x, down_y;
    boolean is_first = false;

    public HealthRoomHorizontalBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HealthRoomHorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HealthRoomHorizontalBarChart(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        // Without this, onDraw might not be called for this View.
        setWillNotDraw(false);
        mContext = context;
        scroller = new Scroller(context);
        final ViewConfiguration configuration = ViewConfiguration
                .get(context);
        maxVelocity = configuration.getScaledMaximumFlingVelocity();
        dp_1 = DisplayUtil.dp2px(mContext,1);
        dp_2 = DisplayUtil.dp2px(mContext,2);
        dp_3 = DisplayUtil.dp2px(mContext,3);
        dp_4 = DisplayUtil.dp2px(mContext,4);
        dp_8 = DisplayUtil.dp2px(mContext,8);
        dp_5 = DisplayUtil.dp2px(mContext,5);
        dp_6 = DisplayUtil.dp2px(mContext,6);
        dp_10 = DisplayUtil.dp2px(mContext,10);
        dp_15 = DisplayUtil.dp2px(mContext,15);
        dp_18 = DisplayUtil.dp2px(mContext,18);
        dp_12_5 = DisplayUtil.dp2px(mContext,12.5f);
        dp_20 = DisplayUtil.dp2px(mContext,20);
        dp_30 = DisplayUtil.dp2px(mContext,30);
        dp_40 = DisplayUtil.dp2px(mContext,40);
        dp_45 = DisplayUtil.dp2px(mContext,45);
        dp_50 = DisplayUtil.dp2px(mContext,50);
        dp_140 = DisplayUtil.dp2px(mContext,140);

        xuxianPaint = new Paint();
        xuxianPaint.setAntiAlias(true);
        xuxianPaint.setStyle(Paint.Style.STROKE);
        xuxianPaint.setStrokeWidth(dp_1);
        xuxianPaint.setColor(Color.parseColor("#33416180"));
        //设置画笔的虚线部分
        DashPathEffect pathEffect = new DashPathEffect(new float[]{ dp_5, dp_5 }, 0);
        xuxianPaint.setPathEffect(pathEffect);//设置虚线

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
        barText.setTextSize(DisplayUtil.dp2px(context, 12));
        barText.setTextAlign(Paint.Align.CENTER);

        grayText = new Paint();
        grayText.setAntiAlias(true);
        grayText.setColor(Color.parseColor("#A0A4AA"));
        grayText.setTextSize(DisplayUtil.dp2px(context, 12));
        text_100_w = grayText.measureText("100");
        Paint.FontMetrics fontMetrics = grayText.getFontMetrics();
        // Full text line height; it spaces the first and second label lines under the axis.
        text_h = fontMetrics.descent - fontMetrics.ascent;
        // Half the ascent, added to a baseline so the y-axis numbers sit roughly centred on their
        // grid lines.
        pianyi = (0 - fontMetrics.ascent) / 2;
        text_50_w = grayText.measureText("50");
        text_0_w = grayText.measureText("0");

        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 宽度
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        // 高度
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the offered spec size for both exact and at-most specs, so
        // wrap_content fills the space the parent offers.
        int defaultWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int defaultHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(defaultWidth, defaultHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pyHorizontalBeans == null || length <= 0) {
            return;
        }

        // Bars and the labels under them use the bottom 40dp.
        float xAxisY = mTotalHeight - dp_40;//x轴所在的纵坐标，下方留给文字
        Path path = new Path();
        // The top grid line at 15dp stands for maxY, and the axis at xAxisY stands for 0. Five steps
        // of y_unit span that range, because maxY is always 5 * y_unit.
        float y_distance = (xAxisY - dp_15) / 5;//虚线之间的距离
        grayText.setTextAlign(Paint.Align.RIGHT);
        //虚线
        for (int i = 0; i < 5; i++) {
            // Five dashed lines run from the top (maxY) downward; the fifth step ends on the axis,
            // which is drawn solid instead.
            float y_xuxian = dp_15 + i * y_distance;
            path.moveTo(dp_50, y_xuxian);
            path.lineTo(mTotalWidth-dp_20, y_xuxian);
        }
        canvas.drawPath(path,xuxianPaint);
        //长条 定位线和刻度
        float per_w;
        // With more than three bars, the visible width is split into seven half-slots, so about
        // three and a half bars show at once. Example: 330px visible gives 330/7 = 47 after
        // integer division, each bar taking a 94px slot.
        if(length > 3){
            per_w = (float) ((mTotalWidth - dp_20-dp_50) / 7);
        }else{
            // With three or fewer bars, the slots fill the width exactly and scrolling is turned
            // off. Example: 2 bars in 330px gives per_w 82, with centers at dp_50+82 and
            // dp_50+246.
            per_w = (mTotalWidth - dp_20-dp_50) / (length * 2);
        }

        // Must run before any x is computed, since a drag or fling may have pushed leftMoving past
        // either end.
        checkTheLeftMoving(per_w);
        grayText.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < length; i++) {
            HealthRoomHorizontalBarBean bean = pyHorizontalBeans.get(i);
            barPaint.setColor(bean.getColor());
            // Each bar sits in the middle of its 2*per_w slot, shifted left by the scroll offset.
            float center = dp_50+per_w + per_w * 2 * i - leftMoving;
            float x1 = center - dp_18;
            float x2 = center + dp_18;

            // Scales the count against the grid height from the axis to the maxY line. Example:
            // num 30 with maxY 50 uses 60% of that height, multiplied by percent while animating.
            float bean_h = bean.num * percent * (xAxisY - dp_15) / (float) maxY;//长方形的实际高度
            // The 8dp minimum keeps a tiny count visible and leaves room for its count text above.
            if (bean_h < dp_8) {
                bean_h = dp_8;
            }
            float y2_new = mTotalHeight -  dp_40-bean_h;
            // The bar extends 8dp below the axis so its rounded bottom corners land under the
            // white strip drawn after the loop, leaving a flat base at the axis.
            float y2_new_gone = mTotalHeight -  dp_40 + dp_8;
            //当bean.num > 0时
            if(bean.num > 0){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    canvas.drawRoundRect(x1, y2_new, x2, y2_new_gone, dp_8, dp_8, barPaint);
                } else {
                    canvas.drawRect(x1, y2_new, x2, y2_new_gone, barPaint);
                }
            }else if(bean.num <= 0){//否则如果等于0，就画一个线头
                // A zero or negative count draws only a strip from 2dp above the axis; the white
                // strip then covers the part below the axis, leaving a 2dp stub.
                canvas.drawRect(x1, xAxisY- dp_2, x2, y2_new_gone, barPaint);
            }

            barText.setColor(bean.color);
            // The count text sits 3dp above the bar top, in the bar's color.
            canvas.drawText(bean.num+"人", center, y2_new-dp_3, barText);

        }

        // Covers the part of every bar that extends below the axis; it must be drawn after the
        // bars and before the axis line.
        canvas.drawRect(dp_50,xAxisY,mTotalWidth,xAxisY+dp_10,whitePaint);//下面最下面盖白层
        // x轴
        canvas.drawLine(dp_50, xAxisY, mTotalWidth-dp_20, xAxisY, xLine);
        for (int i = 0; i < length; i++) {
            HealthRoomHorizontalBarBean bean = pyHorizontalBeans.get(i);
            float labelX = dp_50+per_w + per_w * 2 * i - leftMoving;
            if (!StringUtils.isEmpty(bean.status)) {
                // Labels under six characters take one line; longer ones are split after the sixth
                // character, with the rest on a second line.
                if (bean.status.length() < 6) {
                    canvas.drawText(bean.status, labelX, xAxisY + text_h+dp_5, grayText);
                } else {
                    canvas.drawText(bean.status.substring(0, 6), labelX, xAxisY + text_h+dp_5, grayText);
                    canvas.drawText(bean.status.substring(6), labelX, xAxisY + text_h + text_h+dp_5, grayText);
                }

            }
        }
        //最后盖白色的遮挡层
        canvas.drawRect(0,0,dp_50,mTotalHeight,whitePaint);
        // The left and right white masks are drawn after the bars and labels so scrolled content
        // is clipped at the plot edges, and before the y-axis numbers so those stay visible.
        canvas.drawRect(mTotalWidth-dp_20,0,mTotalWidth,mTotalHeight,whitePaint);

        grayText.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < 5; i++) {
            float y_text = dp_15 + i * y_distance;
            // Labels run maxY, maxY-y_unit, ... down to y_unit on the five grid lines, e.g. 100,
            // 80, 60, 40, 20 for 100/20.
            canvas.drawText(String.valueOf(maxY-i*y_unit), dp_45, y_text +pianyi, grayText);
        }
        // The axis gets its own "0", since the grid loop stops one step above it.
        canvas.drawText("0", dp_45,xAxisY+pianyi, grayText);

    }
    /**
     * 设置数据
     */
    public void setData(List<HealthRoomHorizontalBarBean> datas) {
        if (datas == null) {
            return;
        }
        this.pyHorizontalBeans = datas;
        length = datas.size();
        // Resetting first lets new data with smaller counts shrink a scale set by earlier data.
        maxY = 50;//默认最大为50
        y_unit = 10;
        // Any count over 100 gives at least 150/30, rising in steps of 50 to cover the largest
        // count. Otherwise any count over 50 gives 100/20.
        // The continue and the maxY < 100 guard keep a later, smaller count from lowering the
        // scale.
        for (HealthRoomHorizontalBarBean data : datas) {
            if(data.num > 100){
                // Rounds the count up to a multiple of 50, so dividing by five gives a whole step.
                // Example: 230 gives ceil(4.6)*50 = 250 with step 50, and 120 gives 150 with step
                // 30.
                int top = Math.max(150, (int) Math.ceil(data.num / 50.0) * 50);
                if (top > maxY) {
                    maxY = top;
                    y_unit = top / 5;
                }
                continue;
            }
            if (data.num > 50 && maxY < 100) {
                maxY = 100;//默认最大为100
                y_unit = 20;
            }
        }
        invalidate();
    }

    /**
     * 开始动画
     */
    public void startAnimation(int duration) {

        // Each frame sets percent and redraws, so the bars grow from the axis with a decelerating
        // curve over duration milliseconds.
        ValueAnimator pointAnim = ValueAnimator.ofFloat(0f, 1f);
        pointAnim.setDuration(duration);
        pointAnim.setInterpolator(pointInterpolator);
        pointAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                percent = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        pointAnim.start();
    }
    private void checkTheLeftMoving(float per_w) {
        if (pyHorizontalBeans == null) {
            return;
        }

        // Clamps the offset between 0 and the content width minus the visible width. Example: 5
        // bars with per_w 47 give content 470; in 330px visible the offset may reach 140.
        if (leftMoving < 0) {
            leftMoving = 0;
        }
        if(pyHorizontalBeans.size() > 3){
            float contentWidth = pyHorizontalBeans.size() * per_w * 2;
            float visibleWidth = mTotalWidth - dp_50 - dp_20;
            if(visibleWidth >= contentWidth){
                leftMoving =  0;
            }else if (leftMoving > contentWidth - visibleWidth) {
                leftMoving = contentWidth - visibleWidth;
            }
            if(leftMoving < 0){
                leftMoving = -dp_40;
            }
        }else{
            // Three or fewer bars always fit, so any drag or fling is undone on the next draw.
            leftMoving = 0;
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Posts false on touch down and true on release or cancel, bracketing each gesture
                // for the subscriber.
                BusProvider.getBusInstance().post(new NoScrollViewPagerEvent(false));
                is_first = true;
                down_x = event.getX();
                down_y = event.getY();
                //记录按下时的坐标
                lastPointX = event.getX();
                //停止之前的滚动
                scroller.abortAnimation();
                initOrResetVelocityTracker();
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (is_first){
                    float newMoveX = event.getX();
                    float newMoveY = event.getY();
                    // Compares total travel since the down point; mostly vertical motion lets the
                    // parent take the gesture, and mostly horizontal motion keeps it here.
                    if (Math.abs(newMoveY - down_y) > Math.abs(newMoveX - down_x)) {//纵向滑动
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    } else {
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }// 横向滚动，请求touch交由自己处理
                }
                //同一时间点的x坐标
                float pointX = event.getX();
                //二者之差，即X方向滑动的位移值
                movingThisTime = lastPointX - pointX;
                //在已经滑动过一段距离的基础上，再滑动
                leftMoving += movingThisTime;
                //上一时间的点恢复
                lastPointX = pointX;
                invalidate();
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                BusProvider.getBusInstance().post(new NoScrollViewPagerEvent(true));
                //计算抬起时的横向速度
                velocityTracker.addMovement(event);
                // Velocity is in pixels per second (1000 ms), capped at the system maximum fling
                // speed.
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                int velocityX = (int) velocityTracker.getXVelocity();
                velocityTracker.clear();
                // The fling starts at the lift point with half the speed, negated so it matches
                // the drag direction used for leftMoving. X is unbounded and y does not move;
                // checkTheLeftMoving keeps the result in range while drawing.
                scroller.fling(
                        (int) event.getX(),
                        (int) event.getY(),
                        -velocityX / 2,
                        0,
                        Integer.MIN_VALUE,
                        Integer.MAX_VALUE,
                        0,
                        0);
                invalidate();
                // The first computeScroll delta is measured from the fling's start x, which is
                // this lift point.
                lastPointX = event.getX();
                recycleVelocityTracker();
                break;
            default:
                return super.onTouchEvent(event);
        }
        return true;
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
        //判断是否完成滑动
        if (scroller.computeScrollOffset()) {
            // Each frame adds the Scroller's x change since the last frame to the offset.
            // postInvalidate keeps frames coming until computeScrollOffset reports the fling
            // finished.
            movingThisTime = scroller.getCurrX() - lastPointX;
            leftMoving += movingThisTime;
            lastPointX = scroller.getCurrX();
            postInvalidate();
        }
    }
}
