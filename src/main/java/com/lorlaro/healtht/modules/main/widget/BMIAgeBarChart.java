/*
 * Draws a horizontally scrollable stacked bar chart of head counts per age group. It also draws a
 * title, a colored legend row, dashed grid lines, y-axis labels and a dark tooltip over one
 * selected bar. setBMIBeans supplies the data, sums each group's total and rescales the y axis so
 * the top grid line is a round multiple of the step. Dragging and flinging change the shared
 * leftMoving offset through onTouchEvent and computeScroll, and onDraw clamps that offset before
 * placing bars. A tap is recorded in onTouchEvent but resolved to a bar index only in the next
 * onDraw, which hit-tests the stored down coordinates against each bar.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.List;

public class BMIAgeBarChart extends View {
    private Context mContext;//声明一个私有Context变量

    /**
     * Drives the fling after the finger lifts; computeScroll reads its current x each frame and
     * turns the change into scroll offset.
     */
    private Scroller scroller;
    private VelocityTracker velocityTracker;//触摸检测移动速度
    private int maxVelocity;

    //除去左右padding后的控件宽度
    private int mTotalWidth;
    //除去上下padding后的控件高
    private int mTotalHeight;

    /**
     * Age groups in drawing order, left to right; each holds per-status counts and a total that
     * setBMIBeans recomputes.
     */
    List<BMIAgeBarBean> ageBarBeanList;
    List<BMIStatusBean> statusBeanList;

    /**
     * Value at the top grid line; bar heights are total * chart height / max_value. It starts at
     * 60 until setBMIBeans rescales it to line_num * line_value.
     */
    float max_value = 60;
    /**
     * Number of dashed grid lines above the baseline; line_value is the value step between them,
     * so line i reads i * line_value.
     */
    int line_num = 6;
    int line_value = 10;

    int dp_1;
    int dp_2;
    int dp_3;
    int dp_4;
    int dp_5;
    int dp_7;
    int dp_10;
    int dp_12;
    int dp_12_5;
    int dp_18;
    int dp_20;
    int dp_30;
    int dp_40;
    int dp_50;
    int dp_140;
    /**
     * Vertical pixel position of the chart top, leaving room for the title and the legend row
     * above the bars.
     */
    float top_height;
    /**
     * Index of the bar whose tooltip is shown, or -1 for none. Starting at 0 shows the first bar's
     * tooltip before any touch.
     */
    int click_position = 0;

    private float lastPointX;
    /**
     * Horizontal scroll offset in pixels subtracted from every bar's x; positive values move bars
     * left. checkTheLeftMoving clamps it on each draw.
     */
    private float leftMoving;

    private float movingThisTime = 0;//记录手指本次移动的距离

    Paint dashPathPaint;//虚线
    Paint bluePointPaint;
    Paint greenPointPaint;
    Paint gray_10sp_Text;
    Paint gray_12sp_Text;
    Paint blue_14sp_Text;

    float text_14sp_h;
    float text_100_w;
    float text_100_h;


    Paint roundRectPaint;//圆角矩形画笔
    Paint white_12_Paint;
    Paint white_13_Paint;

    Paint selectBarPaint;
    Paint barPaint;
    Path linePath;


    // 点的动画加速器
    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();
    /**
     * Animated progress from 0 to 1, written by startAnimation.
     */
    private float percent = 1f;
    Paint xLine;
    RectF leftWhiteRect;
    RectF bottomWhiteRect;
    /**
     * Set on a tap; while true, each onDraw hit-tests downX and downY against the bars. The next
     * ACTION_DOWN clears it.
     */
    boolean isClick = false;
    float downX;
    float downY;

    Paint bgPaint;

    //初始化View
    public BMIAgeBarChart(Context context) {
        super(context);
        init(context);

    }

    public BMIAgeBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public BMIAgeBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        //禁用硬件加速，开启软件加速
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Software layer rendering is set just before this; this call keeps onDraw being called
        // for the view.
        setWillNotDraw(false);
        mContext = context;

        scroller = new Scroller(context);
        maxVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();

        dp_1 = DisplayUtil.dp2px(context, 1);
        dp_2 = DisplayUtil.dp2px(context, 2);
        dp_3 = DisplayUtil.dp2px(context, 3);
        dp_4 = DisplayUtil.dp2px(context, 4);
        dp_5 = DisplayUtil.dp2px(context, 5);
        dp_7 = DisplayUtil.dp2px(context, 7);
        dp_10 = DisplayUtil.dp2px(context, 10);
        dp_18 = DisplayUtil.dp2px(context, 18);
        dp_12_5 = DisplayUtil.dp2px(context, 12.5f);
        dp_12 = DisplayUtil.dp2px(context, 12);
        dp_20 = DisplayUtil.dp2px(context, 20);
        dp_30 = DisplayUtil.dp2px(context, 30);
        dp_40 = DisplayUtil.dp2px(context, 40);
        dp_50 = DisplayUtil.dp2px(context, 50);
        dp_140 = DisplayUtil.dp2px(context, 140);
        top_height = DisplayUtil.dp2px(context, 90);

        dashPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPathPaint.setColor(Color.parseColor("#F5F4F7"));
        dashPathPaint.setStrokeWidth(dp_1);
        DashPathEffect mEffects = new DashPathEffect(new float[]{5, 5}, 0);
        dashPathPaint.setPathEffect(mEffects);

        xLine = new Paint();
        xLine.setAntiAlias(true);
        xLine.setColor(Color.parseColor("#E7E7E7"));
        xLine.setStrokeWidth(DisplayUtil.dp2px(context, 1));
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

        white_12_Paint = new Paint();
        white_12_Paint.setAntiAlias(true);
        white_12_Paint.setColor(Color.parseColor("#ffffff"));
        white_12_Paint.setTextSize(DisplayUtil.dp2px(context, 12));

        white_13_Paint = new Paint();
        white_13_Paint.setAntiAlias(true);
        white_13_Paint.setColor(Color.parseColor("#ffffff"));
        white_13_Paint.setTextSize(DisplayUtil.dp2px(context, 13));

        bluePointPaint = new Paint();
        bluePointPaint.setAntiAlias(true);
        bluePointPaint.setColor(Color.parseColor("#5B8FF9"));
        bluePointPaint.setStyle(Paint.Style.FILL);

        greenPointPaint = new Paint();
        greenPointPaint.setAntiAlias(true);
        greenPointPaint.setColor(Color.parseColor("#74DEB3"));
        greenPointPaint.setStyle(Paint.Style.FILL);

        //blue_14sp_Text 画笔
        blue_14sp_Text = new Paint();
        blue_14sp_Text.setAntiAlias(true);
        blue_14sp_Text.setTypeface(Typeface.DEFAULT_BOLD);
        blue_14sp_Text.setColor(Color.parseColor("#5B8FF9"));
        blue_14sp_Text.setTextSize(DisplayUtil.dp2px(context, 14));
        // The negated ascent is the text height above the baseline, so baselines can be placed
        // from a top edge.
        text_14sp_h = 0 - blue_14sp_Text.getFontMetrics().ascent;

        gray_10sp_Text = new Paint();
        gray_10sp_Text.setAntiAlias(true);
        gray_10sp_Text.setColor(Color.parseColor("#A0A4AA"));
        gray_10sp_Text.setTextSize(DisplayUtil.dp2px(context, 10));
        gray_10sp_Text.setTextAlign(Paint.Align.RIGHT);

        gray_12sp_Text = new Paint();
        gray_12sp_Text.setAntiAlias(true);
        gray_12sp_Text.setColor(Color.parseColor("#A0A4AA"));
        gray_12sp_Text.setTextSize(DisplayUtil.dp2px(context, 12));

        // Provisional y-label column width; onDraw remeasures it from the current max_value on
        // every frame.
        text_100_w = gray_10sp_Text.measureText("500");
        text_100_h = 0 - gray_10sp_Text.getFontMetrics().ascent;

        // White mask over the y-label column that hides bars scrolled left of the plot; onDraw
        // fills in its right and bottom edges.
        leftWhiteRect = new RectF();
        leftWhiteRect.left = 0;
        leftWhiteRect.top = top_height;


        bottomWhiteRect = new RectF();

        bgPaint = new Paint();
        //设置画笔颜色为白色
        bgPaint.setColor(Color.WHITE);
        //设置样式为Fill
        bgPaint.setStyle(Paint.Style.FILL);
        //抗锯齿效果
        bgPaint.setAntiAlias(true);

        linePath = new Path();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //除去padding后的控件宽度
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        //除去padding后的控件高
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for both exact and at-most specs, so wrap_content
        // fills the space the parent offers.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A baseline at the ascent plus 10dp puts the title's top about 10dp below the view's top.
        canvas.drawText("年龄属性", 0, text_14sp_h + dp_10, blue_14sp_Text);

        // This paint is shared with the centered age labels drawn later, so its alignment must be
        // reset to LEFT before the legend on each frame.
        gray_12sp_Text.setTextAlign(Paint.Align.LEFT);
        if (statusBeanList != null) {
            // Legend entries run left to right from x = 10dp: a 3dp-radius dot at y = 50dp, with
            // its label 10dp to the right. Each entry advances x by 10dp plus the label width plus
            // a 20dp gap.
            float xpoint=dp_10;
            for (int i = 0; i < statusBeanList.size(); i++) {
                BMIStatusBean bmiStatusBean = statusBeanList.get(i);
                bluePointPaint.setColor(bmiStatusBean.color);
                canvas.drawCircle(xpoint, dp_50, dp_3, bluePointPaint);
                canvas.drawText(bmiStatusBean.status, xpoint+dp_10, dp_50 + dp_4, gray_12sp_Text);
                float textWidth = gray_12sp_Text.measureText(bmiStatusBean.status);
                xpoint=xpoint+dp_10+textWidth+dp_20;
            }

        }

        // The width of max_value as text, e.g. "60.0", defines the y-label column; the plot area
        // starts 5dp to its right.
        text_100_w = gray_10sp_Text.measureText(String.valueOf(max_value));//文本的宽度

        // The baseline sits 20dp above the bottom, leaving room for the age labels under the bars.
        float bottom_y = mTotalHeight - dp_20;//X坐标轴(0)

        bottomWhiteRect.top = bottom_y;
        bottomWhiteRect.bottom = bottom_y + dp_5;
        bottomWhiteRect.right = mTotalWidth;
        // Covers the 5dp strip just below the baseline; it is painted after the bars so their
        // rounded bottom corners are hidden.
        bottomWhiteRect.left = text_100_w + dp_5;

        float chart_h = bottom_y - top_height;//图表区域总高度
        float step_h = chart_h / line_num;//每步高度 10 20 30...
        for (int i = 1; i <= line_num; i++) {
            canvas.drawLine(text_100_w + dp_5, bottom_y - step_h * i, mTotalWidth, bottom_y - step_h * i, dashPathPaint);
        }

        // The clamp must run before any bar x is computed, since every bar position subtracts
        // leftMoving.
        checkTheLeftMoving();

        gray_12sp_Text.setTextAlign(Paint.Align.CENTER);

        if (ageBarBeanList != null) {
            int ageSize = ageBarBeanList.size();

            for (int i = 0; i < ageSize; i++) {
                BMIAgeBarBean bmiAgeBarBean = ageBarBeanList.get(i);
                // Bar centers are 44dp apart (a 20dp gap plus a 24dp bar), and the first center is
                // 32dp right of the plot start. For example, i = 2 sits at 120dp before scrolling.
                float x_left = dp_20 * (i + 1) + (dp_12 * (i + 1) * 2) - dp_12 + text_100_w + dp_5 - leftMoving;

                // A tap selects bar i when downX falls inside its 24dp width and downY lies
                // between the bar's top and the content height, so taps above a bar miss it. If no
                // bar matches, click_position stays -1.
                if (isClick) {
                    float min_x = x_left - dp_12;
                    float max_x = x_left + dp_12;
                    if (downX > min_x && downX < max_x) {
                        float total_y = bottom_y - bmiAgeBarBean.totle_num * chart_h / max_value;
                        if (downY > total_y && downY < mTotalHeight) {
                            click_position = i;
                        }
                    }
                }

                if (bmiAgeBarBean.itemBeans != null) {

                    int weightSize = bmiAgeBarBean.itemBeans.size();

                    // Running stack height: it starts at the group total and drops by each drawn
                    // item's count.
                    int drawHei = bmiAgeBarBean.totle_num;


                    // Items are drawn from last to first, each as a rect from the baseline up to
                    // the remaining height, so earlier items paint over the lower part of later
                    // ones. For counts 10 and 5 (total 15), item 1 draws 15 tall, then item 0
                    // draws 10 tall over it. That leaves item 0 at the bottom and item 1 as the
                    // top 5.
                    for (int j = weightSize - 1; j >= 0; j--) {
                        BMIItemBean bmiWeightValueBean = bmiAgeBarBean.itemBeans.get(j);
                        // Items with a count of zero or less are skipped and leave the stack
                        // height unchanged.
                        if (bmiWeightValueBean.num > 0) {

                            RectF rectArea_bar = new RectF();
                            // The rect extends 4dp below the baseline so its rounded bottom
                            // corners fall under bottomWhiteRect, leaving square bottoms visible.
                            rectArea_bar.bottom = bottom_y+dp_4;
                            float bar_h = drawHei * chart_h / max_value;
                            rectArea_bar.top = bottom_y - bar_h;
                            rectArea_bar.left = x_left - dp_12;
                            rectArea_bar.right = x_left + dp_12;

                            barPaint.setColor(bmiWeightValueBean.color);
                            canvas.drawRoundRect(rectArea_bar, dp_4, dp_4, barPaint);
                            drawHei = drawHei - bmiWeightValueBean.num;
                        }
                    }
                }

                if (click_position == i) {
                    gray_12sp_Text.setColor(Color.parseColor("#333333"));
                } else {
                    gray_12sp_Text.setColor(Color.parseColor("#A0A4AA"));
                }
                canvas.drawText(bmiAgeBarBean.age + "岁", x_left, mTotalHeight - dp_3, gray_12sp_Text);
            }

            // The tooltip is drawn after all bars so it stays on top. click_position is -1 after a
            // drag or after a tap that hit no bar, which skips the tooltip.
            if (click_position >= 0 && click_position < ageSize) {

                float x_left = dp_20 * (click_position + 1) + (dp_12 * (click_position + 1) * 2) - dp_12 + text_100_w + dp_5 - leftMoving;
                BMIAgeBarBean bmiAgeBarBean = ageBarBeanList.get(click_position);

                float bar_h = chart_h * bmiAgeBarBean.totle_num / max_value;
                float total_y = bottom_y - bar_h;

                String valueStr = bmiAgeBarBean.age + "岁";
                //依次算出最大值
                int maxWeightValue = 0;
                // Row count for the tooltip height: one row per item, plus the age title row.
                int weightSize = bmiAgeBarBean.itemBeans != null ? bmiAgeBarBean.itemBeans.size() : 0;

                if (bmiAgeBarBean.itemBeans != null) {


                    for (BMIItemBean weightValueBean : bmiAgeBarBean.itemBeans) {
                        if (weightValueBean.num > maxWeightValue) {
                            maxWeightValue = weightValueBean.num;
                        }
                    }
                }
                // This text is only used to size the tooltip: the label with the largest item
                // count, plus 20dp of side padding.
                String weightTxt = "正常：" + maxWeightValue + "人";

                float toopWidth = white_13_Paint.measureText(weightTxt);
                toopWidth = toopWidth + dp_20;
                float textHeight = 0 - white_13_Paint.getFontMetrics().ascent;

                RectF rectArea_tool = new RectF();
                rectArea_tool.left = x_left - toopWidth / 2;
                rectArea_tool.right = x_left + toopWidth / 2;

                // Height grows by one text line plus 1dp per row, counting the title, plus 30dp.
                // The bottom sits 7dp above the bar top, leaving space for the pointer.
                rectArea_tool.top = total_y - (textHeight + dp_1) * (weightSize + 1) - dp_30;
                rectArea_tool.bottom = total_y - dp_7;

                // The tooltip is first shifted right to start at the plot's left edge, then left
                // to end at the view's right edge. The right check runs last, so it wins when the
                // tooltip is wider than the plot.
                if (rectArea_tool.left < text_100_w + dp_5) {
                    rectArea_tool.left = text_100_w + dp_5;
                    rectArea_tool.right = text_100_w + dp_5 + toopWidth;
                }

                if (rectArea_tool.right > mTotalWidth) {
                    rectArea_tool.left = mTotalWidth - toopWidth;
                    rectArea_tool.right = mTotalWidth;
                }


                canvas.drawRoundRect(rectArea_tool, dp_4, dp_4, roundRectPaint);

                // The title row shows the age, 10dp inside the left edge and 5dp below the top.
                canvas.drawText(valueStr, rectArea_tool.left + dp_10, rectArea_tool.top + dp_5 + textHeight, white_12_Paint);

                if (bmiAgeBarBean.itemBeans != null) {
                    int i = 1;
                    for (BMIItemBean weightValueBean : bmiAgeBarBean.itemBeans) {
                        // Row i (counting from 1) has its baseline at top + 5dp + (text height +
                        // 2dp) * (i + 1), so item rows follow the title row.
                        canvas.drawText(weightValueBean.status + "：" + weightValueBean.num + "人", rectArea_tool.left + dp_10, rectArea_tool.top + dp_5 + (textHeight + dp_2) * (i + 1), white_13_Paint);
                        i++;
                    }
                }

                Path path = new Path();
                // The 10dp-wide pointer is kept 5dp inside both the plot's left edge and the
                // view's right edge, even when the bar center is scrolled past them.
                if (x_left - dp_5 < text_100_w + dp_5) {
                    x_left = text_100_w + dp_5 + dp_5;
                }
                if (x_left + dp_5 > mTotalWidth - dp_5) {
                    x_left = mTotalWidth - dp_5 - dp_5;
                }
                //展示三角形（点）的位置，此处只展示了一个点
                path.moveTo(x_left - dp_5, rectArea_tool.bottom);
                path.lineTo(x_left, rectArea_tool.bottom + dp_5);
                path.lineTo(x_left + dp_5, rectArea_tool.bottom);
                //闭合绘制区域
                path.close();
                //画出三角形
                canvas.drawPath(path, roundRectPaint);
            }

        }


        // Painted after the bars to mask anything scrolled under the y-label column, and before
        // the labels so they stay visible.
        leftWhiteRect.right = text_100_w + dp_5;
        leftWhiteRect.bottom = mTotalHeight;
        canvas.drawRect(leftWhiteRect, bgPaint);

        for (int i = 1; i <= line_num; i++) {
            // Labels are right-aligned at the column width; adding half the text height roughly
            // centers each label on its grid line.
            canvas.drawText(String.valueOf(i * line_value), text_100_w, bottom_y - step_h * i + text_100_h / 2, gray_10sp_Text);
        }

        canvas.drawText("0", text_100_w, text_100_h / 2 + bottom_y, gray_10sp_Text);


        // Drawn after the bars and before the axis line, which must stay on top of the white
        // strip.
        canvas.drawRect(bottomWhiteRect, bgPaint);

        canvas.drawLine(text_100_w + dp_5, bottom_y, mTotalWidth, bottom_y, xLine);
    }

    private void checkTheLeftMoving() {
        // Without data there is nothing to scroll, so leftMoving is left as is.
        if (ageBarBeanList == null) {
            return;
        }
        if (leftMoving < 0) {
            leftMoving = 0;
        }

        // Content width uses the same 44dp per bar as the bar spacing in onDraw. For example, 10
        // bars need 440dp, so in a 300dp plot the offset is capped at 140dp. When all bars fit,
        // the offset is reset to 0.
        int userWidth = ageBarBeanList.size() * (dp_20 + dp_20 + dp_4);
        float textWidth = (mTotalWidth - text_100_w - dp_5);
        if (textWidth >= userWidth) {
            leftMoving = 0;
        } else {
            if (leftMoving > (userWidth - textWidth)) {
                leftMoving = (userWidth - textWidth);
            }
            if (leftMoving < 0) {
                leftMoving = -dp_40;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every gesture starts as a drag; only ACTION_UP decides whether it was a tap.
                isClick = false;
                lastPointX = event.getX();
                downX = event.getX();
                downY = event.getY();
                // Stops any running fling so the finger takes over from the current offset.
                scroller.abortAnimation();//非正常结束当前的动画

                initOrResetVelocityTracker();//初始化或者清除速率检测器的状态
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float newPointX = event.getX();
                // Positive when the finger moves left, which raises leftMoving and scrolls the
                // bars left.
                float moving = lastPointX - newPointX;
                movingThisTime = moving;
                leftMoving = leftMoving + moving;
                lastPointX = newPointX;

                // Moving more than 2dp in a single event counts as a drag and hides the tooltip.
                if (Math.abs(moving) > dp_2) {
                    click_position = -1;
                }

                invalidate();
                velocityTracker.addMovement(event);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL://当事件processer被系统拦截的时候，不接受后边的事件
                velocityTracker.addMovement(event);
                // Velocity is in pixels per second, capped at the system's maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                int x_velocity = (int) velocityTracker.getXVelocity();
                int downSpeedRatio = 2;
                velocityTracker.clear();
                // Flings at half the finger's speed, with the sign flipped to match leftMoving's
                // direction. It starts from the lift point with unbounded x limits;
                // checkTheLeftMoving caps the result in onDraw.
                scroller.fling((int) event.getX(), (int) event.getY(), -x_velocity / downSpeedRatio, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                invalidate();
                // computeScroll measures the fling's travel from this point, so it must equal the
                // fling's start x.
                lastPointX = event.getX();

                recycleVelocityTracker();

                // Only an UP with horizontal travel under dp_3 counts as a tap.
                if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) < dp_3) {
                    // click_position is cleared here and set by the hit test in the next onDraw.
                    isClick = true;
                    click_position = -1;
                    invalidate();
                }
                break;
            default:
                return super.onTouchEvent(event);
        }
        return true;
    }

    /**
     * 初始化或者清除速率检测器的状态
     */
    private void initOrResetVelocityTracker() {
        // One tracker is kept per gesture; ACTION_UP and ACTION_CANCEL recycle it, so the next
        // ACTION_DOWN obtains a fresh one.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    /**
     * 释放速率检测器
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 实现滑屏处理（scroller的处理）
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Adds the fling's x change since the last frame to leftMoving, and keeps requesting
            // frames until the Scroller finishes.
            movingThisTime = scroller.getCurrX() - lastPointX;
            leftMoving = leftMoving + movingThisTime;
            lastPointX = scroller.getCurrX();
            postInvalidate();
        }
    }

    /**
     * Stores both lists and recomputes each group's total as the sum of its item counts; a group
     * with null items keeps its existing total. onDraw reads the lists directly, so the chart
     * shows data only after this call.
     */
    public void setBMIBeans(List<BMIAgeBarBean> beans, List<BMIStatusBean> statusBeanList) {
        ageBarBeanList = beans;
        this.statusBeanList = statusBeanList;
        if (beans != null) {
            for (BMIAgeBarBean bmiAgeBarBean : beans) {
                if (bmiAgeBarBean.itemBeans != null) {
                    bmiAgeBarBean.totle_num = 0;
                    for (BMIItemBean bmiItemBean : bmiAgeBarBean.itemBeans) {
                        bmiAgeBarBean.totle_num += bmiItemBean.num;
                    }
                }
                // max_value is only raised here and begins from its previous value, so a later
                // call with smaller totals keeps the larger scale.
                if (max_value < bmiAgeBarBean.totle_num) {
                    max_value = bmiAgeBarBean.totle_num;
                }
            }

            // Picks the grid step from max_value / line_num rounded up. If that is already a
            // multiple of 10 it is kept, otherwise it is raised to the next multiple of 10. For
            // example, a max of 130 gives 130 / 6 = 22, so the step is 30 and the axis top is 180.
            if ((int) Math.ceil(max_value / line_num) % 10 == 0) {
                line_value = (int) Math.ceil(max_value / line_num) / 10 * 10;
            } else {
                line_value = ((int) Math.ceil(max_value / line_num) / 10 + 1) * 10;
            }

            // Rounding up keeps the top grid line at or above the largest total. For example, a
            // largest total of 200 gives ceil(200 / 6) = 34, a step of 40 and an axis top of 240.
            max_value = line_num * line_value;
        }
        invalidate();
    }


    /**
     * 开启动画
     *
     * @param time 动画时长（毫秒）
     */
    public void startAnimation(int time) {
        // 动画实现
        ValueAnimator reverseAnimator = ValueAnimator.ofFloat(0f, 1f);
        // Animates percent from 0 to 1 over time milliseconds with deceleration, invalidating the
        // view on each frame.
        reverseAnimator.setDuration(time);
        reverseAnimator.setInterpolator(pointInterpolator);
        reverseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //获取进度值
                percent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        reverseAnimator.start();

    }
}
