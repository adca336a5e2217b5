/*
 * Draws a horizontally scrollable vertical bar chart of per-item counts, with a dashed grid, a Y
 * scale on the left and a one- or two-row label under each bar. setData stores the list and picks
 * the scale. startAnimation grows the bars by driving percent from 0 to 1. Each onDraw places the
 * bars from the shared offset leftMoving. Drags add finger travel to that offset, a release starts
 * a Scroller fling whose steps computeScroll keeps adding, and each draw first clamps the offset
 * to the scrollable range.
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
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialHorizontalBarBean;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.List;

public class HealthHorizontalBarChart extends View {
    /**
     * Bars to draw, kept by reference from setData, with length caching its size; onDraw draws
     * nothing while the list is null or length is 0.
     */
    List<PhyscialHorizontalBarBean> pyHorizontalBeans;
    int length;
    Paint  xLine,barPaint,selectBarPaint,whitePaint,barText,grayText,bgPaint,
            bluePointPaint,whitePointPaint,roundRectPaint,xuxianPaint;// 坐标轴线的画笔,背景白色画笔
    /**
     * Pixel sizes of the named dp values, worked out once in init.
     */
    int dp_1,dp_3,dp_5,dp_2,dp_4,dp_10,dp_15,dp_18,dp_12_5,dp_6,dp_45,dp_30,dp_40,dp_50,dp_20,dp_8,dp_140;
    private Context mContext;
    /**
     * Top of the Y scale: a bar whose count is maxY reaches the top gridline. y_unit is the gap
     * between the five labelled gridlines, and setData keeps maxY at five of them.
     */
    int maxY = 50;
    int y_unit = 10;
    /**
     * pianyi is half the font ascent; adding it to a baseline centres a label on a gridline.
     * text_h is one line height, used to stack the status rows.
     */
    float text_100_w,text_h,pianyi,text_50_w,text_0_w;// Y轴标尺所占的宽度
    /**
     * Factor applied to every bar height; it starts at 1, so bars are drawn at full height unless
     * startAnimation runs.
     */
    private float percent=1;// 0——-1
    private int mTotalWidth,mTotalHeight;// 控件的宽高
    private float lastPointX;
    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();
    /**
     * Horizontal scroll in pixels, subtracted from every bar's x, so a positive value moves bars
     * left. Touch and fling change it without limits, and onDraw clamps it through
     * checkTheLeftMoving before using it.
     */
    private float leftMoving;

    public HealthHorizontalBarChart(Context context) {
        super(context);
        init(context);
    }

    public HealthHorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HealthHorizontalBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors: sets up the fling scroller, the velocity cap, the pixel
     * sizes and the paints, and measures the label font once.
     */
    private void init(Context context) {
        setWillNotDraw(false);
        this.mContext = context;
        scroller = new Scroller(context);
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
        dp_12_5 = DisplayUtil.dp2px(context, 12.5F);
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
        // Gridline dashes and gaps are both 5dp long.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{dp_5, dp_5}, 0.0F);
        xuxianPaint.setPathEffect(dashPathEffect);


        this.xLine = new Paint();
        this.xLine.setAntiAlias(true);
        this.xLine.setColor(Color.parseColor("#E3E8EC"));
        this.xLine.setStrokeWidth(dp_1);
        this.xLine.setStyle(Paint.Style.STROKE);

        roundRectPaint = new Paint();
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setColor(Color.parseColor("#80000000"));
        roundRectPaint.setStyle(Paint.Style.FILL);
        
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(Color.parseColor("#4AA2FF"));
        barPaint.setStyle(Paint.Style.FILL);
        
        selectBarPaint =  new Paint();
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
        text_h = fontMetrics.descent - fontMetrics.ascent;
        pianyi = (0 - fontMetrics.ascent) / 2;
        text_50_w = grayText.measureText("50");
        text_0_w = grayText.measureText("0");

        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Drawing uses these padding-free sizes as coordinates measured from 0.
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the offered size for both AT_MOST and EXACTLY, so wrap_content
        // fills the space the parent offers.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pyHorizontalBeans != null && length > 0){
            //x轴的刻度
            float x_jidu = mTotalHeight - dp_40;
            Path tuXuxian = new Path();
            // The area from 15dp down to the baseline is split into five bands. Gridline i sits at
            // 15dp + i*space, so gridline 0 marks maxY and the baseline marks zero.
            float space = (x_jidu - dp_15) / 5;
            grayText.setTextAlign(Paint.Align.RIGHT);

            for (int i = 0; i < 5; i++) {
                tuXuxian.moveTo(dp_50, dp_15 + i * space);
                tuXuxian.lineTo(mTotalWidth - dp_20, dp_15 + i * space);
            }
            //虚线
            canvas.drawPath(tuXuxian, xuxianPaint);

            //柱子的宽度
            float zhuziWidth = 0;
            // Each bar is centred in a slot two zhuziWidth wide. With more than three bars the
            // plot width holds seven half-slots, so three and a half bars are visible and the rest
            // scroll. Otherwise all bars share the width. Example: a plot width of 280px with 2
            // bars gives zhuziWidth 70, putting bar centres 70px and 210px right of the 50dp
            // margin.
            if (length > 3){
                zhuziWidth = (mTotalWidth - dp_20-dp_50)/7;
            }else {
                zhuziWidth = (mTotalWidth - dp_20-dp_50)/(length * 2);
            }
            checkTheLeftMoving(zhuziWidth);//检查是否超出范围
            grayText.setTextAlign(Paint.Align.CENTER);

            for (int i = 0; i < length; i++) {
                PhyscialHorizontalBarBean py = pyHorizontalBeans.get(i);

                barPaint.setColor(Color.parseColor("#5B8FF9"));

                //柱子 x轴上的点到
                float startLeft_barX = dp_50 + zhuziWidth + (zhuziWidth*2)*i - leftMoving;
                //x轴的左右两边柱坐标
                float  rectCloseLeft = startLeft_barX-dp_18;
                // Every bar is a fixed 36dp wide around its slot centre, whatever zhuziWidth is.
                float rectCloseRight = startLeft_barX+dp_18;
                //柱的顶点上下值
                float vertical_top = py.num*(x_jidu-dp_15)/maxY*percent;//柱子的高度

                // Example: num 30, maxY 50, 400px from the top gridline to the baseline and
                // percent 1 give a height of 240px. Any height under 8dp is raised to 8dp so the
                // rounded corners fit; this covers zero, negative counts and the start of the
                // animation.
                if (vertical_top < dp_8){//圆角
                    vertical_top = dp_8;
                }

                float zhu_top = x_jidu-vertical_top;
                // The bottom edge runs 8dp below the baseline, so the lower rounded corners fall
                // under the white strip drawn after the loop and only the top of the bar looks
                // rounded.
                float  zhu_bottom = x_jidu+dp_8;

                if (py.num > 0){
                    // drawRoundRect with separate coordinates needs API 21; older versions draw
                    // square bars instead.
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                        canvas.drawRoundRect(rectCloseLeft, zhu_top, rectCloseRight,zhu_bottom , dp_8, dp_8, barPaint);
                    }else {
                        canvas.drawRect(rectCloseLeft, zhu_top, rectCloseRight,zhu_bottom , barPaint);
                    }
                }else if (py.num <= 0){//画负数的矩形
                    // Zero or negative counts get only a flat 2dp strip on the baseline. Because
                    // of the 8dp clamp, their count label still sits above that height.
                    canvas.drawRect(rectCloseLeft, x_jidu -dp_2, rectCloseRight,zhu_bottom , barPaint);
                }

                // Count text uses each bean's own colour and sits 3dp above the bar top.
                barText.setColor(py.color);
                canvas.drawText(py.num+"人", startLeft_barX, zhu_top-dp_3, barText);
            }
            // This white strip, 10dp deep from the baseline, hides the part of each bar that
            // extends below the axis.
            canvas.drawRect(dp_50, x_jidu, mTotalWidth, x_jidu+dp_10, whitePaint);
            //x轴的轴线
            canvas.drawLine(dp_50, x_jidu, mTotalWidth-dp_20,x_jidu, xLine);

            // Status labels are drawn in a second pass so the white strip cannot cover them.
            for (int i = 0; i < length; i++) {

                PhyscialHorizontalBarBean py = pyHorizontalBeans.get(i);
                float currentX =  dp_50 + zhuziWidth + (zhuziWidth*2)*i - leftMoving;
                if (!StringUtils.isEmpty(py.status)){
                    // Text shorter than six characters fits on one row. Otherwise the first six
                    // characters go on the first row and the rest on a second row, one line height
                    // lower.
                    if (py.status.length()<6){
                        canvas.drawText(py.status, currentX, x_jidu + text_h + dp_5, grayText);
                    }else {
                        canvas.drawText(py.status.substring(0,6), currentX, x_jidu + text_h + dp_5, grayText);
                        canvas.drawText(py.status.substring(6), currentX, x_jidu + text_h + text_h + dp_5, grayText);
                    }
                }
            }

            //左遮盖
            canvas.drawRect(0, 0, dp_50,mTotalHeight, whitePaint);
            // Together with the left band, these white bands over the left 50dp and right 20dp
            // hide bars and labels scrolled outside the plot. They are drawn before the Y labels
            // so those labels stay visible.
            canvas.drawRect(mTotalWidth-dp_20, 0, mTotalWidth,mTotalHeight, whitePaint);

            //y轴的文本
            grayText.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < 5; i++) {
                // Gridlines 0 to 4 are labelled maxY, maxY-y_unit, and so on down to y_unit, and
                // "0" is drawn at the baseline. With maxY 50 this gives 50, 40, 30, 20, 10 and 0.
                int y_num = maxY - y_unit * i;
                canvas.drawText(String.valueOf(y_num),dp_45,dp_15+i*space + pianyi,grayText);
            }
            canvas.drawText("0",dp_45,x_jidu + pianyi,grayText);
        }
    }

    /**
     * A null list is ignored and the previous data stays. Otherwise the list is kept by reference
     * and its size is cached in length.
     */
    public void setData(List<PhyscialHorizontalBarBean> pyWeightBeans) {

        if (pyWeightBeans == null) {
            return;
        }


        this.pyHorizontalBeans = pyWeightBeans;
        length = pyWeightBeans.size();
        // The scale is reset on every call. Any count above 50 switches it to 0–100 in steps of
        // 20, and larger counts widen it in further steps of 100.
        maxY = 50;y_unit = 10;
        for (PhyscialHorizontalBarBean pT : pyWeightBeans) {
            if (pT.num > maxY) {
                // Example: counts 30 and 130. The 30 stays within 50, while 130 gives ceil(1.3) =
                // 2, so y_unit is 40 and maxY is 200. Each new maxY is at least the count that set
                // it, so the result depends only on the largest count, whatever order the counts
                // come in.
                y_unit = (int) Math.ceil(pT.num / 100.0) * 20;
                maxY = y_unit * 5;
            }
        }
        invalidate();
    }

    //画点的动画
    public void startAnimation(int duration) {
        // Each call starts a new animator. Every frame sets percent and redraws, so bars grow from
        // the 8dp minimum to full height, fastest at first under the decelerate interpolator.
        ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
        animator.setDuration(duration);
        animator.setInterpolator(pointInterpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                HealthHorizontalBarChart.this.percent = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private float movingThisTime;
    /**
     * Set on each ACTION_DOWN. While it is true, every move compares the drag with the down point
     * to decide whether the parent may take the gesture.
     */
    boolean is_first = false;
    private float down_x,down_y;
    /**
     * 检查x轴是否左右移动范围
     */
    private void checkTheLeftMoving(float zhuziWidth) {
        if (pyHorizontalBeans == null) {
            return;
        }
        // A negative offset would push the first bar right of its resting place, so it is cut to
        // 0.
        if (leftMoving < 0){
            leftMoving = 0;
        }
        //超出一屏幕才滚动
        if (pyHorizontalBeans.size() > 3){
            // 所有柱子占用的总宽度
            float lastFromRight = zhuziWidth*2* pyHorizontalBeans.size();
            //  x轴的长度
            float xWidth = mTotalWidth - dp_50 - dp_20;
            // xWidth equals seven zhuziWidth, and the bars need 2*size of them. Example: 5 bars
            // need 10 units against 7, so leftMoving is capped at 3*zhuziWidth, which brings the
            // last slot to the right edge.
            if (xWidth >= lastFromRight) {// 最后一个点不需要左滑
                leftMoving = 0;
            } else {//最后一个点需要左滑，超过1屏
                if (leftMoving > lastFromRight-xWidth) {
                    leftMoving = lastFromRight -xWidth ;
                }
                if (leftMoving < 0)
                    leftMoving = -dp_40;
            }
        }else {
            // Three or fewer bars always fit the plot, so they never scroll.
            leftMoving = 0;
        }
    }

    /*************************滚动指示器 start;*************************/
    private Scroller scroller;
    /**
     * Obtained or cleared on each ACTION_DOWN and recycled on release, so it exists only during a
     * gesture.
     */
    private VelocityTracker velocityTracker;

    private int maxVelocity;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Each handled action returns true, so the view keeps receiving the gesture after its down
        // event.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://当手指按下的时候
            {

                is_first = true;
                down_x = event.getX();
                down_y = event.getY();
                // lastPointX is the reference for each move's delta. Aborting the scroller lets a
                // touch stop a running fling.
                lastPointX = event.getX();
                //中断滚动动画
                scroller.abortAnimation();

                initOrResetVelocityTracker();
                velocityTracker.addMovement(event);
            }
            break;
            case MotionEvent.ACTION_MOVE://当手指移动的时候

                if (is_first) {
                    float moveX = event.getX();
                    float moveY = event.getY();
                    // A mostly vertical drag lets the parent intercept it for its own scrolling; a
                    // mostly horizontal drag keeps the events in this view.
                    if (Math.abs(moveY - down_y) > Math.abs(moveX - down_x)) {
                        //上下滑动
                        if (getParent() != null)
                            getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        //左右滑动
                        if (getParent() != null)
                            getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }

                float currentX = event.getX();
                // Moving the finger left gives a positive delta, which grows leftMoving and shifts
                // the bars left.
                movingThisTime = lastPointX - currentX;
                leftMoving += movingThisTime  ;
                lastPointX = currentX;

                invalidate();
                //加入跟踪器
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_UP://当手指抬起的时候
            case MotionEvent.ACTION_CANCEL:
                // Velocity is measured in pixels per second and capped at maxVelocity.
                velocityTracker.addMovement(event);
                //初始化1秒
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                //获取当前的速度
                int vX = (int) velocityTracker.getXVelocity();
                //清空
                velocityTracker.clear();
                // The fling starts at the lift point with half the finger's speed, sign reversed
                // to match leftMoving. Its X range is unbounded and Y is fixed, so only the clamp
                // in onDraw stops the offset at either end.
                int startX = (int) event.getX();
                int startY = (int) event.getY();
                //开启滑动
                scroller.fling(startX, startY, -vX / 2, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                invalidate();
                // Lines up the reference with the fling's start, so the first computeScroll step
                // measures travel from the lift point.
                lastPointX = event.getX();
                //进行还原
                recycleVelocityTracker();
                break;
            default:
                return super.onTouchEvent(event);
        }
        return true;

    }

    // 手指按下时调用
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
        if (scroller.computeScrollOffset()) {
            // Each frame adds the scroller's travel since the last frame to leftMoving, as a drag
            // does, and redraws until the fling ends or a touch aborts it.
            movingThisTime = scroller.getCurrX() - lastPointX;
            leftMoving += movingThisTime;
            lastPointX = scroller.getCurrX();

            postInvalidate();
        }
    }
}
