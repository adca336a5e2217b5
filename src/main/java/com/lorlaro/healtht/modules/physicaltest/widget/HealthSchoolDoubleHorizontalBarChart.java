/*
 * Draws a horizontally scrollable grouped bar chart. Each top-level item is a group whose child
 * items become adjacent vertical bars, each with a count label above it, and the group's status
 * text sits under the axis. setData stores the list and derives the y-axis ceiling maxY and its
 * step y_unit. onDraw then lays out gridlines, bars, labels and edge masks, using the size cached
 * in onSizeChanged and the scroll offset leftMoving, and clamps that offset on every frame.
 * onTouchEvent drags leftMoving directly and hands the release velocity to a Scroller, whose
 * offsets computeScroll keeps adding to leftMoving; a short tap sets isClick, so the next onDraw
 * hit-tests the press point and draws a bubble with the group's status and each child's count.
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

public class HealthSchoolDoubleHorizontalBarChart extends View {

    /**
     * Pixel sizes for the named dp values, filled once in init; dp_50 is the left margin kept for
     * y labels and dp_20 the right margin of the plot.
     */
    int dp_1, dp_2, dp_3, dp_4, dp_8, dp_5, dp_6, dp_10, dp_15, dp_18, dp_12_5;
    int dp_20, dp_30, dp_40, dp_45, dp_50,dp_140;
    private int maxVelocity;
    /**
     * Top of the y axis and the gap between its five labels; setData replaces both whenever it
     * stores a list.
     */
    int maxY = 1000;
    int y_unit = 200;
    Paint xLine,xuxianPaint, roundRectPaint,barPaint, selectBarPaint,whitePaint,barText,grayText,bluePointPaint,whitePointPaint,bgPaint;
    private Context mContext;
    //总宽高
    private int mTotalHeight;
    private int mTotalWidth;
    /**
     * Progress from 0 to 1, written by startAnimation on every animation frame.
     */
    private float percent = 1f;
    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();
    /**
     * Groups to draw. A group with a null childBeanList gets no bars and cannot be tapped, but its
     * status label is still drawn.
     */
    List<HealthRoomHorizontalBarBean> pyHorizontalBeans;
    /**
     * Cached size of pyHorizontalBeans, set by setData; onDraw draws nothing while it is zero.
     */
    int length;
    /**
     * Last finger x or scroller x, so each move or fling step adds only the delta since the
     * previous one.
     */
    private float lastPointX, movingThisTime = 0;
    /**
     * Horizontal scroll offset in pixels, subtracted from every group centre; larger values shift
     * the content left.
     */
    private float leftMoving;
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    boolean is_first = false;
    /**
     * Point of the last ACTION_DOWN, used both for measuring tap travel and as the hit-test point
     * in onDraw.
     */
    float down_y, down_x;
    boolean isClick = false;
    boolean tapEventPending = false;
    /**
     * Child and group index found by the hit test in onDraw; both are reset to -1 at the start of
     * every draw.
     */
    private int clickPosition,parentPostion;
    float text_100_w,text_50_w,text_0_w;
    float text_h;

    /**
     * Half the font ascent; adding it to a line's y lowers the baseline so the digits sit roughly
     * centred on that line.
     */
    float pianyi;

    public HealthSchoolDoubleHorizontalBarChart(Context context) {
        super(context);
        init(context);
    }

    public HealthSchoolDoubleHorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HealthSchoolDoubleHorizontalBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared setup for all three constructors: pixel sizes, the fling scroller and every paint
     * used by onDraw.
     */
    private void init(Context context) {
        setWillNotDraw(false);
        mContext = context;
        scroller = new Scroller(mContext);
        // Upper bound passed to computeCurrentVelocity, so very fast flicks are capped.
        maxVelocity = ViewConfiguration.get(mContext).getScaledMaximumFlingVelocity();
        dp_1 = DisplayUtil.dp2px(context, 1f);
        dp_2 = DisplayUtil.dp2px(context, 2);
        dp_3 = DisplayUtil.dp2px(context, 3f);
        dp_4 = DisplayUtil.dp2px(context, 4f);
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
        // Grid lines alternate 5dp of dash with 5dp of gap.
        DashPathEffect effects = new DashPathEffect(new float[]{dp_5, dp_5}, 0);
        xuxianPaint.setPathEffect(effects);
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
        barText.setTextSize(DisplayUtil.dp2px(context, 12));
        barText.setTextAlign(Paint.Align.CENTER);
        grayText = new Paint();
        grayText.setAntiAlias(true);
        grayText.setColor(Color.parseColor("#A0A4AA"));
        grayText.setTextSize(DisplayUtil.dp2px(context, 12));
        text_100_w = grayText.measureText("100");
        Paint.FontMetrics fm = grayText.getFontMetrics();
        // Full line height of grayText, used to stack the two lines of a long status label under
        // the axis.
        text_h = (fm.descent - fm.ascent);
        float y = fm.ascent;
        // Ascent is negative, so this gives a positive half-ascent.
        pianyi = (0 - y) / 2;
        text_50_w = grayText.measureText("50");
        text_0_w = grayText.measureText("0");

        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Content size without padding; onDraw treats these values as the chart's full width and
        // height.
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the spec size for EXACTLY and AT_MOST, so wrap_content fills the
        // space the parent offers.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pyHorizontalBeans == null || length <= 0) {
            return;
        }
        // Cleared before the hit test, so a frame without a tap, or a tap outside every group,
        // draws no bubble.
        clickPosition = -1;
        parentPostion = -1;

        // The bottom 40dp is kept for status labels under the axis.
        float baseY = mTotalHeight - dp_40;  //实际X轴的y坐标
        Path xuxianPath = new Path();
        // The band from y = dp_15 (value maxY) down to baseY (value 0) is split into five equal
        // steps. Bar heights use the same span, so a bar equal to maxY reaches the top grid line.
        float dashboard_step_y = (baseY - dp_15) / 5f;
        grayText.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < 5; i++) {
            float y = dp_15 + i * dashboard_step_y;
            xuxianPath.moveTo(dp_50,y);
            xuxianPath.lineTo(mTotalWidth - dp_20, y);
        }
        canvas.drawPath(xuxianPath, xuxianPaint);
        float start_x;//两个组图的边距
        // start_x is half a group's slot. With more than three groups, the plot width (mTotalWidth
        // minus dp_50 and dp_20) is cut into seven halves, so three and a half groups show and the
        // rest scroll. Otherwise the groups share the width: a 560px plot with 2 groups gives 140,
        // so the centres fall at dp_50+140 and dp_50+420. The division is done in int before the
        // cast.
        if (length > 3) {
            start_x = (float) ((mTotalWidth - dp_20 - dp_50) / 7);
        } else {
            start_x = (mTotalWidth - dp_20 - dp_50) / (2 * length);
        }

        // Clamped before any x is computed, so drag or fling overshoot never reaches the screen.
        checkTheLeftMoving(start_x);

        grayText.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < length; i++) {
            HealthRoomHorizontalBarBean bean = pyHorizontalBeans.get(i);
            if (bean.childBeanList == null) {
                continue;
            }
            // The first centre is half a slot right of dp_50, and each later one is a full slot
            // (2*start_x) further, all shifted left by leftMoving.
            float center_x = dp_50 + start_x + i * 2 * start_x - leftMoving;
            int barCount = 0;
            for (HealthRoomHorizontalBarBean entity : bean.childBeanList) {
                barPaint.setColor(entity.getColor());
                // Child k spans center_x - dp_30 + k*dp_30 to center_x + k*dp_30, so the first two
                // children sit on either side of the centre and any further ones extend to the
                // right.
                float left_bar = center_x - dp_30 + barCount * dp_30;
                float right_bar = center_x + barCount * dp_30;
                // Value-to-pixel scale. For example, maxY 500, a 400px plot and num 250 give
                // 200px. The result is raised to at least dp_8 so the rounded corners fit.
                float picture_h = (entity.num * (baseY - dp_15)) / maxY;
                if (picture_h < dp_8) {
                    picture_h = dp_8;
                }
                float top = baseY - picture_h;
                // The bar runs dp_8 below the axis so its lower rounded corners fall under the
                // white strip drawn afterwards, leaving a square base.
                float bottom = baseY + dp_8;
                if (entity.num > 0) {
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        canvas.drawRoundRect(left_bar, top, right_bar, bottom, dp_8, dp_8, barPaint);
                    } else {
                        canvas.drawRect(left_bar, top, right_bar, bottom, barPaint);
                    }
                } else if (entity.num <= 0) {
                    // A zero or negative count draws a 2dp stub above the axis in the child's
                    // colour instead of a scaled bar.
                    canvas.drawRect(left_bar, baseY - dp_2, right_bar, bottom, barPaint);
                }
                barCount++;
            }
        }
        //X轴下方的白色背景
        canvas.drawRect(dp_50, baseY, mTotalWidth, baseY + dp_10, whitePaint);
        //画X轴
        canvas.drawLine(dp_50, baseY, mTotalWidth - dp_20, baseY, xLine);
        // Second pass, drawn over the white strip and axis: tap hit test, count labels above the
        // bars and status text below the axis.
        for (int j = 0; j < length; j++) {
            HealthRoomHorizontalBarBean bean = pyHorizontalBeans.get(j);
            if (bean.childBeanList != null) {
                int count = 0;
                float center_x = dp_50 + start_x + j * 2 * start_x - leftMoving;
                for (int i = 0; i < bean.childBeanList.size(); i++) {
                    HealthRoomHorizontalBarBean entity = bean.childBeanList.get(i);
                    if (isClick) {
                        //画完矩形   判断手指点击区域
                        float picture_h2 = (entity.num * (baseY - dp_15)) / maxY;
                        // The hit box is 25dp wide around the group centre. Vertically it runs
                        // from 40dp above this child's unscaled-minimum bar top down to the view
                        // bottom. A later matching child overwrites an earlier one.
                        if (down_x > center_x - dp_12_5 && down_x < center_x + dp_12_5 && down_y < mTotalHeight && down_y > baseY - dp_40 - picture_h2) {
                            clickPosition = i;
                            parentPostion = j;
                            Log.e("当前点中的位置",clickPosition+"aaa"+parentPostion);
                        } else {
                            Log.e("不在点击范围内",clickPosition+"aaa"+parentPostion);
                        }
                    }

                    barPaint.setColor(entity.getColor());
                    float left_bar = center_x - dp_30 + count * dp_30;
                    float picture_h = (entity.num * (baseY - dp_15)) / maxY;
                    if (picture_h < dp_8) {
                        picture_h = dp_8;
                    }
                    float top = baseY - picture_h;
                    barText.setColor(entity.color);
                    // The label is centred on the 30dp bar (left_bar + dp_15), with its baseline
                    // 3dp above the bar top.
                    canvas.drawText(entity.num + "人", left_bar + dp_15, top - dp_3, barText);
                    count++;
                }
            }
            float mid_y = baseY + text_h;
            float center_x1 = dp_50 + start_x + j * 2 * start_x - leftMoving;
            if (!StringUtils.isEmpty(bean.status)) {
                // A status under six characters fits on one line. A longer one breaks after the
                // sixth character, and its remainder goes text_h lower; exactly six characters
                // leaves an empty second line.
                if (bean.status.length() < 6) {
                    canvas.drawText(bean.status, center_x1, mid_y + dp_5, grayText);
                } else {
                    canvas.drawText(bean.status.substring(0, 6), center_x1, mid_y + dp_5, grayText);
                    canvas.drawText(bean.status.substring(6), center_x1, mid_y + text_h + dp_5, grayText);
                }
            }
        }
        //左侧遮盖线
        canvas.drawRect(0, 0, dp_50, mTotalHeight, whitePaint);
        //右侧遮盖线
        canvas.drawRect(mTotalWidth - dp_20, 0, mTotalWidth, mTotalHeight, whitePaint);
        //画Y轴刻度
        grayText.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < 5; i++) {
            float y = dp_15 + i * dashboard_step_y;
            // Labels maxY down to maxY - 4*y_unit go on the five grid lines. Because setData makes
            // y_unit a fifth of maxY, zero needs its own label at baseY.
            canvas.drawText(String.valueOf(maxY - y_unit * i), dp_45, y + pianyi, grayText);
        }
        // 画 0刻度
        canvas.drawText("0", dp_45, pianyi + baseY, grayText);

        // isClick stays true after a tap until the next ACTION_DOWN. Every redraw in between,
        // including fling frames, draws the bubble again; the tap is counted only once.
        if (pyHorizontalBeans == null || length <= 0 || !isClick) {
            return;
        }
        // Only the group at parentPostion gets a bubble. The hit test sets it only for groups with
        // a non-null child list, so the loops below always see a list.
        for (int i = 0; i < length; i++) {
            if (parentPostion != i) {
                continue;
            }
            if (tapEventPending) {
                tapEventPending = false;
                CommonUtils.getCountByUmeng(getContext(), UMengType.HomePageTouchChartToShowAlertView);
            }
            //画点中的气泡弹框
            float bubble_center_x = dp_50 + start_x + i * 2 * start_x - leftMoving;
            HealthRoomHorizontalBarBean bean = pyHorizontalBeans.get(i);
            // Tallest unscaled bar height in the group; the bubble is stacked above it.
            float picture_h = 0;
            for (HealthRoomHorizontalBarBean entity : bean.getChildBeanList()) {
                if (picture_h < (entity.num * (baseY - dp_15))/maxY) {
                    picture_h = (entity.num * (baseY - dp_15))/maxY;
                }
            }
            String status = bean.getStatus() == null ? "" : bean.getStatus();
            // The width is the wider of the status text and each count label plus 15dp, which
            // leaves room for the colour dot.
            float bubble_width = whitePaint.measureText(status);
            for(HealthRoomHorizontalBarBean entity : bean.getChildBeanList()){
                if(bubble_width <= whitePaint.measureText(entity.getNum()+"人")+DisplayUtil.dp2px(mContext,15)){
                    bubble_width = whitePaint.measureText(entity.getNum()+"人")+DisplayUtil.dp2px(mContext,15);
                }
            }
            RectF rect = new RectF();
            Paint.FontMetrics fm_ = whitePaint.getFontMetrics();
            float fontHeight = fm_.descent - fm_.ascent;
            // Half the width plus 5dp of padding. Bubbles narrower than 66dp are widened to 66dp,
            // centred on the group.
            float wide = bubble_width / 2 + dp_5;
            if(wide*2 < DisplayUtil.dp2px(mContext,66)){
                rect.left = bubble_center_x - DisplayUtil.dp2px(mContext,33);
                rect.right = bubble_center_x + DisplayUtil.dp2px(mContext,33);
            }else {
                rect.left = bubble_center_x - wide;
                rect.right = bubble_center_x + wide;
            }
            if (bean.getChildBeanList() != null && bean.getChildBeanList().size()>0){
                // Leaves room for two text lines plus 12dp per child, so three children add 36dp.
                // A childless group reserves one 12dp row.
                rect.top = baseY - dp_10 - picture_h - fontHeight * 2 - dp_10 - bean.getChildBeanList().size()*DisplayUtil.dp2px(mContext,12);
            }else {
                rect.top = baseY - dp_10 - picture_h - fontHeight * 2 - dp_10 - DisplayUtil.dp2px(mContext,12);
            }

            rect.bottom = baseY - dp_10 - picture_h - DisplayUtil.dp2px(mContext,10);
            // Keeps the bubble clear of the y labels by moving it right while keeping its width.
            if (rect.left < text_100_w + dp_5) {
                rect.left = text_100_w + dp_5;
                if(wide*2 < DisplayUtil.dp2px(mContext,66)){
                    rect.right = text_100_w + dp_5 + DisplayUtil.dp2px(mContext,66);
                }else {
                    rect.right = text_100_w + dp_5 + bubble_width + dp_5 * 2;
                }
            }
            // A bubble running past the right edge is aligned flush with mTotalWidth.
            if (rect.right > mTotalWidth) {
                if(wide*2 < DisplayUtil.dp2px(mContext,66)){
                    rect.left = mTotalWidth - DisplayUtil.dp2px(mContext,66);
                    rect.right = mTotalWidth;
                }else {
                    rect.left = mTotalWidth - bubble_width - dp_5 * 2;
                    rect.right = mTotalWidth;
                }

            }
            canvas.drawRoundRect(rect, dp_4, dp_4, roundRectPaint);
            // Status is on the first row. Child j follows (j+1) rows lower, with a 3dp dot in its
            // colour and the count 15dp in from the left edge.
            canvas.drawText(status, rect.left + dp_5, rect.top + dp_3 + fontHeight, whitePaint);
            if (bean.getChildBeanList() != null && bean.getChildBeanList().size()>0){
                for (int j =0;j<bean.getChildBeanList().size();j++){
                    Paint mPaint = new Paint();
                    mPaint.setColor(bean.getChildBeanList().get(j).getColor());
                    canvas.drawCircle(rect.left + dp_5+DisplayUtil.dp2px(mContext,3), rect.top + dp_2+fontHeight +(j+1)*fontHeight - DisplayUtil.dp2px(mContext,3), DisplayUtil.dp2px(mContext,3), mPaint);
                    canvas.drawText(bean.getChildBeanList().get(j).getNum()+"人", rect.left + dp_5+dp_15, rect.top +dp_2+fontHeight +(j+1)*fontHeight, whitePaint);
                }

            }


            Path angle = new Path();
            if (rect.left < dp_5 + text_100_w) {
                rect.left = dp_5 + text_100_w;
                if(wide*2 < DisplayUtil.dp2px(mContext,66)){
                    rect.right = dp_5 + text_100_w + DisplayUtil.dp2px(mContext,66);
                }else {
                    rect.right = dp_5 + text_100_w + bubble_width + dp_5 * 2;
                }
            }

            // The pointer stays at the group centre even when the bubble was shifted. It starts
            // 0.3px inside the bubble so no seam shows between the two shapes.
            angle.moveTo(bubble_center_x - dp_5, rect.bottom - 0.3f);
            angle.lineTo(bubble_center_x, rect.bottom + dp_5);
            angle.lineTo(bubble_center_x + dp_5, rect.bottom - 0.3f);
            angle.close();
            canvas.drawPath(angle, roundRectPaint);
        }

    }

    /**
     * A null list is ignored and the previous data stays. Otherwise the list is stored by
     * reference, the axis is rebuilt and a redraw is requested.
     */
    public void setData(List<HealthRoomHorizontalBarBean> pyHorizontalBeans) {
        if(pyHorizontalBeans == null){
            return;
        }
        this.pyHorizontalBeans = pyHorizontalBeans;
        length = pyHorizontalBeans.size();
        maxY = 100;
        y_unit = 20;
        // The count starts from 100, so the axis never rises more slowly than that.
        int maxCount = maxY;
        for(HealthRoomHorizontalBarBean bean : pyHorizontalBeans){
            if(bean.childBeanList == null){
                continue;
            }
            for(HealthRoomHorizontalBarBean b : bean.childBeanList){
                if(b.num > maxCount){
                    maxCount = b.num;
                }
            }
        }
        //实际的最大值
        int data_max = maxCount;
        int maxY_cha = 0;
        // Number of hundreds covering the largest count, rounded up.
        maxY_cha = maxCount / 100;
        if (data_max % 100 != 0) {
            maxY_cha = maxCount / 100 + 1;
        }
        //最大y值
        int for_data_max = maxY_cha * 100;
        //坐标轴的
        int for_maxY = maxY_cha * 100;
        int for_y_unit = maxY_cha * 20;
        // If the largest count lies within one label step below that ceiling, another hundred is
        // added, and then one more hundred is always added as headroom. For a maximum of 250: 3
        // hundreds, 300-250=50 < 60 gives 4, plus 1 gives maxY 500 and y_unit 100. For all counts
        // at or below 100: 1, no bump, plus 1 gives maxY 200 and y_unit 40.
        if (for_maxY - data_max < for_y_unit) {
            if (for_maxY > data_max) {
                maxY_cha += 1;
            }
        }
        maxY_cha += 1;
        for_data_max = maxY_cha * 100;
        maxY = for_data_max;
        //Y刻度尺
        int for_y_unit1 = maxY_cha * 20;
        y_unit = for_y_unit1;
        invalidate();
    }

    /**
     * Each call starts a fresh animator that moves percent from 0 to 1 along a decelerating curve,
     * invalidating on every frame.
     */
    public void startAnimation(int time) {
        ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
        anim.setDuration(time);
        //设置插值器
        anim.setInterpolator(pointInterpolator);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                percent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        anim.start();
    }

    /**
     * Keeps leftMoving between 0 and the width by which the content overflows the plot.
     */
    private void checkTheLeftMoving(float start_x){
        if(pyHorizontalBeans == null){
            return;
        }
        if(leftMoving < 0){
            leftMoving = 0;
        }
        if(pyHorizontalBeans.size() > 3){
            // Each group takes one slot of 2*start_x. For example, 10 groups at start_x 80 make
            // 1600px; with a 560px plot, the largest offset is 1040.
            float x = pyHorizontalBeans.size()*start_x*2;   //总宽度
            float max_tempX = mTotalWidth - dp_50-dp_20;
            if(max_tempX >= x) {
                leftMoving = 0;
            }else if(leftMoving > x - max_tempX){
                leftMoving = x - max_tempX;
            }
            if(leftMoving < 0){
                leftMoving = -dp_40;
            }
        }else {
            // Three or fewer groups always fit, so the chart never scrolls.
            leftMoving = 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:   //第一个手指按下
                is_first = true;
                // Clears any previous tap so the bubble disappears on the next redraw.
                isClick = false;
                tapEventPending = false;
                down_x = event.getX();
                down_y = event.getY();
                lastPointX = event.getX();

                // Stops a running fling so the finger takes over from the current offset.
                scroller.abortAnimation();

                initOrResetVelocityTracker();
                velocityTracker.addMovement(event);  //用户的触摸事件 传递给VelocityTracker对象
                break;
            case MotionEvent.ACTION_MOVE:   //第一个手指移动
                if (is_first){
                    float moveX = event.getX();
                    float moveY = event.getY();
                    // Compares total travel since the press on every move. Mostly vertical travel
                    // lets the parent take the gesture; mostly horizontal travel keeps it here.
                    float absY = Math.abs(moveY - down_y);
                    float absX = Math.abs(moveX - down_x);
                    if(absY > absX) {
                        if(getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(false);   //竖直滑动，允许父控件拦截事件
                        }
                    } else {
                        if(getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);  //水平滑动，禁止父控件拦截事件
                        }
                    }
                }
                // A finger moving left gives a positive change and a larger offset, so the content
                // follows the finger; out-of-range values are clamped by the next onDraw.
                float change = lastPointX - event.getX();
                movingThisTime = change;
                leftMoving = leftMoving + change;
                lastPointX = event.getX();
                invalidate();

                velocityTracker.addMovement(event);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.addMovement(event);
                // Velocity is in pixels per second, limited to maxVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                // 接手滑动事件，做惯性滑动
                int velocityX = (int) velocityTracker.getXVelocity();
                velocityTracker.clear();

                // The fling starts at the release x with half the finger velocity and the opposite
                // sign, so the scroller's x grows exactly when leftMoving should grow. The y range
                // is pinned to 0.
                scroller.fling((int) event.getX(), (int) event.getY(), -velocityX / 2, 0,
                        Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0); //惯性滑动事件  velocityX表示瞬时速度，x、y轴的最小值,最max值

                invalidate();
                // Reset so the first computeScroll delta is measured from the release point.
                lastPointX = event.getX();

                //回收
                recycleVelocityTracker();
                // Only horizontal travel is checked, and only on ACTION_UP: a cancel is no tap.
                if (action == MotionEvent.ACTION_UP && Math.abs(event.getX() - down_x) < dp_3){
                    // tapEventPending lets onDraw record the analytics event for this tap exactly
                    // once.
                    isClick = true;
                    tapEventPending = true;
                    invalidate();
                }
                break;

            default:
                // Other actions, such as extra pointers, get the default View handling.
                return super.onTouchEvent(event);
        }
        return true;
    }

    //回收
    private void recycleVelocityTracker() {
        // Returns the tracker to the framework pool; nulling it makes the next press obtain a new
        // one.
        if (velocityTracker != null) {
            velocityTracker.recycle();//内存管理
            velocityTracker = null;
        }
    }
    private void initOrResetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    @Override
    public void computeScroll() {
        // Called during drawing. While the fling runs, it adds the scroller's x delta to
        // leftMoving and schedules another frame; it stops once the scroller finishes or a new
        // press aborts it.
        if (scroller.computeScrollOffset()) {
            float change = scroller.getCurrX() - lastPointX;
            movingThisTime = change;
            leftMoving = leftMoving + change;
            lastPointX = scroller.getCurrX();
            postInvalidate();  //重新绘制
        }
    }
}
