/*
 * Draws a horizontally scrollable chart of vertical bars, one per bean, with dashed gridlines,
 * y-axis labels, a count label over each bar, status text under it and a tooltip bubble over a
 * tapped bar. setData stores the list and picks a y-axis top rounded to hundreds; onDraw lays out
 * everything from the view size and the shared scroll offset leftMoving. onTouchEvent changes
 * leftMoving while dragging and starts a Scroller fling that computeScroll keeps applying, and
 * onDraw clamps the offset through checkTheLeftMoving before placing bars. A tap only sets flags
 * and records coordinates; onDraw does the hit test, so the selection is resolved on the next
 * draw.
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
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.lorlaro.healtht.common.constants.UMengType;
import com.lorlaro.healtht.modules.physicaltest.bean.HealthRoomHorizontalBarBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.List;

public class HealthSchoolHorizontalBarChart extends View {
    private Context mContext;
    private int mTotalWidth;
    private int mTotalHeight;
    List<HealthRoomHorizontalBarBean> pyHorizontalBeans;
    Paint barPaint, selectBarPaint, bgPaint, xuxianPaint, roundRectPaint, whitePaint, bluePointPaint, xLine;
    private int maxVelocity;
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    /**
     * Last x used for scroll deltas, from touch events while dragging and from the Scroller during
     * a fling.
     */
    private float lastPointX;
    /**
     * Horizontal scroll offset in pixels, subtracted from every bar center; positive values move
     * the bars left. Touch and fling code may push it out of range, and onDraw clamps it before
     * use.
     */
    private float leftMoving;
    /**
     * 数据的条数
     */
    int length;
    /**
     * 柱形图之间的距离
     */
    private float x_jianju;
    /**
     * Height of one grayText line (descent minus ascent), used to stack the two lines of a long
     * status label.
     */
    float text_h;
    /**
     * 移动点动画
     */
    private float percent = 1;
    /**
     * 动画差值器
     */
    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();
    /**
     * 偏移
     */
    float pianyi;
    private float movingThisTime = 0f;
    /**
     * 虚线  和 坐标轴的画笔  文本
     */
    Paint barText, grayText;
    float text_50_w, text_0_w, text_100_w;
    //顶部第一条虚线的间距
    int dp_15;
    int dp_1;
    int dp_2;
    int dp_3;
    int dp_30;
    int dp_4;
    int dp_5;
    int dp_6;
    int dp_8;
    /**
     * Top value of the y axis and the step between gridline labels; these defaults hold only until
     * setData recomputes both.
     */
    int maxY = 1000;
    int y_unit = 200;
    int dp_10;
    int dp_18;
    int dp_20;
    int dp_40;
    int dp_50;
    int dp_45;
    int dp_12_5;
    int dp_140;
    Paint whitePointPaint;
    /**
     * Coordinates of the last ACTION_DOWN, reused by the hit test in onDraw after a tap.
     */
    float down_x, down_y;
    /**
     * Set on every ACTION_DOWN; while true, each move re-decides whether the parent may intercept
     * the gesture.
     */
    boolean is_first = false;
    /**
     * Stays true from a tap until the next ACTION_DOWN, so the bubble survives later redraws such
     * as fling frames.
     */
    boolean isClick = false;
    /**
     * One-shot flag so the analytics count is sent once per tap and not on every redraw.
     */
    boolean tapEventPending = false;
    /**
     * Index of the bar under the tap, reset to -1 at the start of each draw with data; if several
     * bars match, the last one wins.
     */
    private int click_position;

    public HealthSchoolHorizontalBarChart(Context context) {
        super(context);
        init(context);
    }

    public HealthSchoolHorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HealthSchoolHorizontalBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All constructors end here: it converts the fixed dp sizes to pixels once and sets up the
     * paints; the widths measured with grayText are later used to keep the bubble clear of the
     * y-axis labels.
     */
    private void init(Context context) {

        setWillNotDraw(false);
        this.mContext = context;
        scroller = new Scroller(context);
        this.maxVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();

        dp_1 = DisplayUtil.dp2px(context, 1);
        dp_2 = DisplayUtil.dp2px(context, 2);
        dp_3 = DisplayUtil.dp2px(context, 3);
        dp_4 = DisplayUtil.dp2px(context, 4);
        dp_8 = DisplayUtil.dp2px(context, 8f);
        dp_5 = DisplayUtil.dp2px(context, 5f);
        dp_6 = DisplayUtil.dp2px(context, 6f);
        dp_10 = DisplayUtil.dp2px(context, 10f);
        dp_15 = DisplayUtil.dp2px(context, 15);
        dp_18 = DisplayUtil.dp2px(context, 18);
        dp_12_5 = DisplayUtil.dp2px(context, 12.5f);
        dp_20 = DisplayUtil.dp2px(context, 20f);
        dp_30 = DisplayUtil.dp2px(context, 30f);
        dp_40 = DisplayUtil.dp2px(context, 40f);
        dp_45 = DisplayUtil.dp2px(context, 45f);
        dp_50 = DisplayUtil.dp2px(context, 50f);
        dp_140 = DisplayUtil.dp2px(context, 140f);

        xuxianPaint = new Paint();
        xuxianPaint.setAntiAlias(true);
        xuxianPaint.setStyle(Paint.Style.STROKE);
        xuxianPaint.setStrokeWidth(dp_1);
        xuxianPaint.setColor(Color.parseColor("#33416180"));
        // Dashes are 5dp long with 5dp gaps.
        DashPathEffect pathEffect = new DashPathEffect(new float[]{dp_5, dp_5}, 0);
        xuxianPaint.setPathEffect(pathEffect);

        xLine = new Paint();
        xLine.setAntiAlias(true);
        xLine.setColor(Color.parseColor("#E3E8EC"));
        xLine.setStrokeWidth(dp_1);
        xLine.setStyle(Paint.Style.STROKE);

        //气泡背景
        roundRectPaint = new Paint();
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setColor(Color.parseColor("#80000000"));
        roundRectPaint.setStyle(Paint.Style.FILL);
        //柱子
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(Color.parseColor("#4AA2FF"));
        barPaint.setStyle(Paint.Style.FILL);
        //选中状态下的柱子
        selectBarPaint = new Paint();
        selectBarPaint.setAntiAlias(true);
        selectBarPaint.setColor(Color.parseColor("#4AA2FF"));
        selectBarPaint.setStyle(Paint.Style.FILL);
        //点击弹出框的主要文字
        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(Color.parseColor("#ffffff"));
        whitePaint.setTextSize(DisplayUtil.dp2px(context, 12));
        //选中状态下圆点最下面的蓝色圆
        bluePointPaint = new Paint();
        bluePointPaint.setAntiAlias(true);
        bluePointPaint.setColor(Color.parseColor("#408CFF"));
        bluePointPaint.setStyle(Paint.Style.FILL);
        //蓝色圆上面的白色圆
        whitePointPaint = new Paint();
        whitePointPaint.setAntiAlias(true);
        whitePointPaint.setColor(Color.parseColor("#ffffff"));
        whitePointPaint.setStyle(Paint.Style.FILL);
        //柱状图上方的文本
        barText = new Paint();
        barText.setAntiAlias(true);
        barText.setColor(Color.parseColor("#A0A4AA"));
        barText.setTextSize(DisplayUtil.dp2px(context, 12));
        barText.setTextAlign(Paint.Align.CENTER);
        //左面y轴的数字画笔
        grayText = new Paint();
        grayText.setAntiAlias(true);
        grayText.setColor(Color.parseColor("#A0A4AA"));
        grayText.setTextSize(DisplayUtil.dp2px(context, 12));
        text_100_w = grayText.measureText("100");
        Paint.FontMetrics fontMetrics = grayText.getFontMetrics();
        text_h = fontMetrics.descent - fontMetrics.ascent;
        // Ascent is negative, so this is half the text's height above the baseline; adding it to a
        // gridline's y roughly centers the label on that line.
        pianyi = (0 - fontMetrics.ascent) / 2;
        text_50_w = grayText.measureText("50");
        text_0_w = grayText.measureText("0");
        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Content size without padding; onDraw uses these sizes from the canvas origin.
        mTotalWidth = w - (getPaddingLeft() + getPaddingRight());
        mTotalHeight = h - (getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for both AT_MOST and EXACTLY, so wrap_content fills
        // all the space offered.
        int defaultWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int defaultHeigth = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(defaultWidth, defaultHeigth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //便签和横轴的y值
        float x_start = dp_50;
        float max_x = mTotalWidth - dp_20;
        float base_y = mTotalHeight - dp_40;
        //虚线
        Path path = new Path();
        // Five dashed lines from dp_15 downward; the fifth gap ends at base_y, which gets the
        // solid axis instead. For example, base_y 315 with dp_15 = 15 gives a spacing of 60 and
        // lines at 15, 75, 135, 195 and 255.
        float xuxian_space = (base_y - dp_15) / 5;
        grayText.setTextAlign(Paint.Align.RIGHT);
        //画虚线
        for (int i = 0; i < 5; i++) {
            float xuxian_y = dp_15 + i * xuxian_space;
            path.moveTo(dp_50, xuxian_y);
            path.lineTo(mTotalWidth - dp_20, xuxian_y);
        }
        canvas.drawPath(path, xuxianPaint);
        if (pyHorizontalBeans != null && length > 0) {
            click_position = -1;
            x_jianju = 0;
            //如果大于三个就固定柱形图的大小
            if (length > 3) {
                // x_jianju is half the distance between bar centers. With more than three bars,
                // 3.5 pitches fill the plot and the rest scroll; with fewer, the bars spread over
                // the full width. The int division truncates: an 860px plot gives 122 here, or 215
                // for two bars.
                x_jianju = (mTotalWidth - dp_20 - dp_50) / 7;
            } else {
                x_jianju = (mTotalWidth - dp_20 - dp_50) / (length * 2);
            }

            //检查边界
            checkTheLeftMoving(x_jianju);
            grayText.setTextAlign(Paint.Align.CENTER);
            //画bar
            for (int i = 0; i < length; i++) {
                HealthRoomHorizontalBarBean beanX = pyHorizontalBeans.get(i);
                barPaint.setColor(beanX.getColor());
                // Centers sit at odd multiples of x_jianju from x_start, so every bar gets a full
                // pitch of space; bar width is a fixed 36dp (dp_18 on each side).
                float xPosition = x_start + x_jianju + (x_jianju * 2) * i;
                xPosition = xPosition - leftMoving;
                float x_left = xPosition - dp_18;
                float x_right = xPosition + dp_18;
                // The count is scaled into the plot height; for example, num 50 with maxY 200 and
                // a 300px plot puts the top 75px above base_y.
                float y = base_y - beanX.num * (base_y - dp_15) / maxY;
                //柱子最少高 dp_8
                if (y <= base_y - dp_8) {
                } else {
                    y = base_y - dp_8;
                }
                //如果是0时画到底部的线的上面
                if (beanX.num > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The bar runs 8dp below the axis so its rounded bottom corners fall under
                        // the white strip drawn later, which leaves only the top corners rounded.
                        canvas.drawRoundRect(x_left, y, x_right, base_y + dp_8, dp_8, dp_8, barPaint);
                    } else {
                        canvas.drawRect(x_left, y, x_right, base_y + dp_8, barPaint);
                    }
                } else if (beanX.num <= 0) {
                    // Zero or negative counts draw a 2dp sliver just above the axis instead of a
                    // scaled bar.
                    canvas.drawRect(x_left, base_y - dp_2, x_right, base_y + dp_8, barPaint);
                }
                barText.setColor(beanX.color);
                //柱子上方的人数
                canvas.drawText(beanX.num + "人", xPosition, y - dp_3, barText);
            }

            for (int i = 0; i < length; i++) {
                //点击判断和状态文字
                HealthRoomHorizontalBarBean beanX = pyHorizontalBeans.get(i);
                float xPosition = x_start + x_jianju + (x_jianju * 2) * i;
                xPosition = xPosition - leftMoving;
                //若果点击了
                if (isClick) {
                    // Here y is the bar's height above base_y, not its top coordinate.
                    float y = beanX.num * (base_y - dp_15) / maxY;
                    // The tap zone is 25dp wide, narrower than the 36dp bar, and reaches
                    // vertically from 40dp above the bar top down to the bottom of the view.
                    if (down_x > xPosition - dp_12_5 && down_x < xPosition + dp_12_5 && down_y < mTotalHeight && down_y > base_y - dp_40 - y) {
                        click_position = i;//当前点中的位置
                        Log.e("当前点中的位置", click_position + "aaa");
                    } else {
                        Log.e("不在点击范围内", click_position + "aaa");
                    }

                }
                //体质等级状态的字符串
                if (!StringUtils.isEmpty(beanX.status)) {
                    // Statuses under five characters fit on one line; longer ones show the first
                    // five characters and put the rest, untruncated, on a second line.
                    if (beanX.status.length() < 5) {
                        canvas.drawText(beanX.status, xPosition, base_y + text_h + dp_5, grayText);
                    } else {
                        canvas.drawText(beanX.status.substring(0, 5), xPosition, base_y + text_h + dp_5, grayText);
                        canvas.drawText(beanX.status.substring(5), xPosition, base_y + text_h + text_h + dp_5, grayText);
                    }
                }

            }

        }
        //底部的线
        canvas.drawRect(x_start, base_y, mTotalWidth, base_y + dp_10, whitePaint);
        // The white strip drawn just before this hides the bars' rounded bottoms below the axis.
        // The side masks that follow cover bars scrolled outside the plot, and the y-axis labels
        // are drawn after them so they stay on top.
        canvas.drawLine(x_start, base_y, max_x, base_y, xLine);

        //左边遮挡
        canvas.drawRect(0, 0, dp_50, mTotalHeight, whitePaint);
        //右边挡板
        canvas.drawRect(max_x, 0, mTotalWidth, mTotalHeight, whitePaint);

        //重新画y轴的文本
        grayText.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < 5; i++) {
            float xuxian_y = dp_15 + i * xuxian_space;
            //文本
            canvas.drawText(maxY - y_unit * i + "", dp_45, xuxian_y + pianyi, grayText);
        }
        // The zero label is drawn separately because the axis sits at base_y, not on a dashed
        // line.
        canvas.drawText("0", dp_45, base_y + pianyi, grayText);

        //点上面的气泡
        if (pyHorizontalBeans != null && length > 0 && isClick) {
            //画气泡里面的文字
            for (int i = 0; i < length; i++) {
                if (click_position == i) {
                    // Counted once per tap that selects a bar, not on every redraw.
                    if (tapEventPending) {
                        tapEventPending = false;
                        CommonUtils.getCountByUmeng(getContext(), UMengType.HomePageTouchChartToShowAlertView);
                    }
                    float xPosition = x_start + x_jianju + (x_jianju * 2) * i;
                    xPosition = xPosition - leftMoving;
                    HealthRoomHorizontalBarBean beanX = pyHorizontalBeans.get(i);
                    float y = beanX.num * (base_y - dp_15) / maxY;
                    String top_text = beanX.getStatus() == null ? "" : beanX.getStatus();
                    String text = beanX.getNum() + "人 ";//自己拼加一个空格
                    float top_text_w = whitePaint.measureText(top_text);
                    float whitePaint_text_w = whitePaint.measureText(text);
                    top_text_w = top_text_w >= whitePaint_text_w ? top_text_w : whitePaint_text_w;//取两个中大的width
                    Paint.FontMetrics fontMetrics = whitePaint.getFontMetrics();
                    float textHeight = fontMetrics.descent - fontMetrics.ascent;
                    // Half-width of the bubble: half the wider of the two text lines plus 5dp of
                    // padding. Narrower bubbles are widened to a minimum of 66dp.
                    float bubble_w = top_text_w / 2 + dp_5;

                    RectF rect = new RectF();
                    //气泡的边界处理
                    if (bubble_w * 2 < DisplayUtil.dp2px(mContext, 66)) {
                        rect.left = xPosition - DisplayUtil.dp2px(mContext, 33);
                        rect.right = xPosition + DisplayUtil.dp2px(mContext, 33);
                    } else {
                        rect.left = xPosition - bubble_w;
                        rect.right = xPosition + bubble_w;
                    }
                    // The bubble's bottom sits 22dp (dp_10 plus 12dp) above the bar top, and it is
                    // two text lines plus 10dp tall.
                    rect.top = base_y - dp_10 - y - (textHeight * 2) - dp_10 - DisplayUtil.dp2px(mContext, 12);
                    rect.bottom = base_y - dp_10 - y - DisplayUtil.dp2px(mContext, 12);
                    //如果文本左边 小于 text_100_w + 间距  的时候
                    if (rect.left < text_100_w + dp_5) {
                        rect.left = text_100_w + dp_5;
                        if (bubble_w * 2 < DisplayUtil.dp2px(mContext, 66)) {
                            rect.right = text_100_w + dp_5 + DisplayUtil.dp2px(mContext, 66);
                        } else {
                            rect.right = text_100_w + dp_5 + bubble_w * 2;
                        }
                    }

                    // Then pins the bubble to the right edge if it would overflow; this check runs
                    // second, so on a very narrow view the right edge wins.
                    if (rect.right > mTotalWidth) {
                        if (bubble_w * 2 < DisplayUtil.dp2px(mContext, 66)) {
                            rect.left = mTotalWidth - DisplayUtil.dp2px(mContext, 66);
                        } else {
                            rect.left = mTotalWidth - bubble_w * 2;
                        }
                        rect.right = mTotalWidth;
                    }
                    canvas.drawRoundRect(rect, dp_4, dp_4, roundRectPaint);
                    canvas.drawText(top_text, rect.left + dp_5, rect.top + dp_3 + textHeight, whitePaint);
                    canvas.drawText(text, rect.left + dp_5, rect.top + dp_3 + textHeight + textHeight, whitePaint);


                    //绘制光标下面的尖角
                    Path path_right_angle = new Path();
                    float cursor_x = xPosition;
                    //光标被100的宽度和间距盖住
                    if (cursor_x - dp_5 < text_100_w + dp_5 + dp_5) {
                        cursor_x = text_100_w + dp_5 + dp_5 + dp_5;
                    }
                    //光标被右侧挡板盖住
                    if (cursor_x + dp_5 > mTotalWidth - dp_5) {
                        cursor_x = mTotalWidth - dp_5 - dp_5;
                    }
                    // The base starts 0.3px above the bubble's bottom, so the triangle overlaps
                    // the rounded rectangle and leaves no seam.
                    path_right_angle.moveTo(cursor_x - dp_5, rect.bottom - 0.3f);
                    path_right_angle.lineTo(cursor_x, rect.bottom + dp_5);
                    path_right_angle.lineTo(cursor_x + dp_5, rect.bottom - 0.3f);
                    path_right_angle.close();
                    //画三角形
                    canvas.drawPath(path_right_angle, roundRectPaint);
                }
            }
        }
    }

    /**
     * 填充数据
     *
     * @param horizontalBeans
     */
    public void setData(List<HealthRoomHorizontalBarBean> horizontalBeans) {
        // A null list is ignored and the previous data stays.
        if (horizontalBeans == null) {
            return;
        }
        // Keeps the caller's list itself; length is the size at the time of this call.
        pyHorizontalBeans = horizontalBeans;
        length = pyHorizontalBeans.size();

        //先让最大值 maxY 对齐到 100 的整数倍
        int temp_maxY = 100;
        for (HealthRoomHorizontalBarBean bean : horizontalBeans) {
            if (bean.num > temp_maxY) {//找到最大值
                temp_maxY = bean.num;
            }
        }
        int temp_y_unit;
        maxY = 100;
        y_unit = 20;

        // bei_int is the maximum rounded up to whole hundreds. If that still leaves less than one
        // step (20 × bei_int) of headroom above a maximum that isn't exact, one more hundred is
        // added. Max 190: 200 − 190 = 10 < 40, so maxY becomes 300 and y_unit 60. Max 150 leaves
        // 50 and keeps 200 and 40. Max 200 is exact and keeps 200 and 40.
        int bei_int = temp_maxY / 100;//保证最大值对齐 100的数字上
        if (temp_maxY % 100 != 0) {
            bei_int++;
        }
        temp_y_unit = y_unit * bei_int;
        int temp_maxY2 = maxY * bei_int;
        if (temp_maxY2 - temp_maxY < temp_y_unit && temp_maxY2 > temp_maxY) {
            bei_int = bei_int + 1;
        }
        maxY = maxY * bei_int;
        y_unit = y_unit * bei_int;

        invalidate();
    }

    /**
     * Runs percent from 0 to 1 over time milliseconds with a decelerating curve and invalidates on
     * every frame.
     */
    public void startAnimation(int time) {
        //开始动画
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(time);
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
     * The content is 2 × x_jianju per bar wide; leftMoving is clamped to between 0 and the content
     * width minus the visible plot width. Six bars at 122px give 1464 − 860 = 604 as the largest
     * offset.
     */
    private void checkTheLeftMoving(float touch_x_jianju) {
        if (pyHorizontalBeans == null) {
            return;
        }
        if (leftMoving < 0) {
            leftMoving = 0;
        }
        //大于三个数可以左右滑动
        if (pyHorizontalBeans.size() > 3) {
            //传输近来的 x的聚距 * 长度 * 2  是所有柱形图的总宽度
            float width = touch_x_jianju * pyHorizontalBeans.size() * 2;
            //可见区域的宽度
            float padding_left_right = mTotalWidth - dp_50 - dp_20;
            if (padding_left_right >= width) {
                leftMoving = 0;
            } else {//有空间滑动
                if (leftMoving > (width - padding_left_right)) {
                    leftMoving = (width - padding_left_right);
                }
                if (leftMoving < 0) {
                    leftMoving = -dp_40;
                }
            }
        } else {
            // Three or fewer bars always fit, so scrolling is disabled.
            leftMoving = 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            // A new touch clears the previous selection, records the start point, stops any
            // running fling and starts a fresh velocity sample.
            case MotionEvent.ACTION_DOWN://首次接触
                //如果动画已经结束就不需要abort了   先停止下
                is_first = true;
                isClick = false;
                tapEventPending = false;
                down_x = event.getX();
                down_y = event.getY();
                lastPointX = event.getX();
                //停止滑动
                scroller.abortAnimation();
                initOrResetVelocityTracker();
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_MOVE://移动中
                if (is_first){
                    //判断一下 滑动的距离  要如果current y - down_y > current_x -  down_x  那么就让其父view中断事件
                    float current_x=event.getX();
                    float current_y=event.getY();
                    float move_x=Math.abs(current_x-down_x);
                    float move_y=Math.abs(current_y-down_y);
                    // A gesture that is more vertical than horizontal lets the parent take it
                    // over, for example a vertical scroll container; otherwise the chart keeps the
                    // events.
                    if(move_y>move_x){
                        if (getParent() != null) {
                            //允许父view拦截事件
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }else {
                        if (getParent() != null) {
                            //请求父view不要拦截
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                float move = event.getX();
                // Dragging left gives a positive delta, which raises leftMoving and moves the bars
                // left with the finger.
                movingThisTime = lastPointX - move;
                leftMoving = leftMoving + movingThisTime;
                lastPointX = move;
                invalidate();
                velocityTracker.addMovement(event);
                return true;//要不走不到抬起的方法
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL://取消
                velocityTracker.addMovement(event);
                // The velocity is in pixels per second, capped at the system's fling maximum.
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                int xVelocity = (int) velocityTracker.getXVelocity();
                velocityTracker.clear();
                // The fling starts at the release x with half the velocity, negated, so
                // computeScroll's deltas keep moving the content the same way the finger did. The
                // x range is unbounded because onDraw clamps the offset.
                scroller.fling((int) event.getX(), (int) event.getY(), -xVelocity / 2, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                invalidate();
                // Resetting lastPointX to the fling's start x makes computeScroll's first delta
                // start from zero.
                lastPointX = event.getX();
                recycleVelocityTracker();

                // A release (not a cancel) that moved less than dp_3 horizontally counts as a tap,
                // whatever the vertical movement. The hit test itself happens in onDraw against
                // down_x and down_y.
                if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - down_x) < dp_3) {
                    isClick = true;
                    tapEventPending = true;
                    invalidate();
                }

                break;
            default:
                return super.onTouchEvent(event);
        }
        return true;//已经处理
    }

    /**
     * Reuses an existing tracker; otherwise it obtains one from the pool.
     */
    private void initOrResetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }

    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            // Recycled trackers must not be touched again, so the field is nulled and the next
            // ACTION_DOWN obtains a new one.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // While the fling runs, each frame adds the Scroller's x movement since the last frame to
        // leftMoving and schedules another draw, which clamps the offset and triggers the next
        // computeScroll.
        if (scroller.computeScrollOffset()) {
            //惯性滑动中  动画没有结束
            movingThisTime = scroller.getCurrX() - lastPointX;
            leftMoving = leftMoving + movingThisTime;
            lastPointX = scroller.getCurrX();
            postInvalidate();
        }
    }

}
