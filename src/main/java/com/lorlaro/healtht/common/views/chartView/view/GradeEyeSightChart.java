/*
 * Draws a horizontally scrollable chart of one percentage per grade. It shows five dashed
 * gridlines at 20% steps above an x axis and two lines of grade labels under each column. When
 * showBar is on, it also draws a smoothed curve with a gradient fill, a dot per value, and a
 * tooltip and gradient bar for the selected column. Touch handling and onDraw share state: drags
 * and Scroller flings change leftMoving, which onDraw clamps and subtracts from every x. A tap
 * stores downX/downY and sets isClick so the next onDraw hit-tests the columns.
 * setDataWithAnimation animates percent from 0 to 1, which scales every height; setData draws at
 * the current percent.
 */
package com.lorlaro.healtht.common.views.chartView.view;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.lorlaro.healtht.common.constants.UMengType;
import com.lorlaro.healtht.common.views.chartView.entity.GradeEyeSightBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.List;

/**
 * 年段近视率
 */
public class GradeEyeSightChart extends View{
    Paint chartJianbianPaint;//渐变部分的画笔
    Paint selectJianbianPaint;//选中后柱形的渐变
    Path linePath;
    Paint rellinePaint;
    Paint xuxianPaint;//虚线的画笔
    Paint xLine;//x轴的线
    Paint grayText;
    Paint whitePaint;//白色文字的画笔
    Paint bluePointPaint;//蓝点的画笔
    Paint whitePointPaint;//白点的画笔
    Paint roundRectPaint;//小圆角矩形的画笔
    Paint bgPaint;
    RectF leftWhiteRect;
    float pianyi;//baseline 距离中心线的距离
    float text_100_w;
    float text_50_w;
    float text_0_w;
    float text_100_h;

    /**
     * Content height in pixels, padding excluded; the x axis and label baselines are measured up
     * from it.
     */
    private int mTotalHeight;
    private int mTotalWidth;//控件总宽
    List<GradeEyeSightBean> gradeEyeSightBeans;
    /**
     * When false, onDraw still draws the axis, gridlines and labels, but no curve, fill, dots,
     * tooltip or selected bar.
     */
    boolean showBar = false;//是否展示bar
    /**
     * Stays true until the first ACTION_DOWN, so column 0 is drawn as selected on every draw
     * before any touch.
     */
    boolean isFirst = true;//是否是第一次进入

    private Context mContext;
    /**
     * Pixel sizes for fixed dp amounts, computed once in init for this context's density; dp_35 is
     * the height of one 20% grid step and dp_40 the width of one column.
     */
    int dp_1;
    int dp_2;
    int dp_3;
    int dp_4;
    int dp_5;
    int dp_8;
    int dp_10;
    int dp_15;
    int dp_20;
    int dp_25;
    int dp_30;
    int dp_35;
    int dp_40;
    int dp_50;
    int dp_140;


    //点击颜色改变的效果
    float downX,downY;
    boolean isClick = false;//是不是点击
    boolean countClick = false;//点击是否还未统计
    /**
     * Scales every height in onDraw; for example, with percent 0.5 a value of 60 is drawn at the
     * 30% level.
     */
    private float percent = 1;//做动画时的percent：用来绘制用的折现

    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();//point落点时的差值器

    /**
     * Last x seen by the drag or by the fling, so each MOVE or computeScroll step adds only the
     * change since the previous one.
     */
    private float lastPointX;

    private VelocityTracker velocityTracker;
    private int maxVelocity;//最大移动速度
    private Scroller scroller;//控制滑动
    private float movingThisTime = 0;
    /**
     * Horizontal scroll offset in pixels, subtracted from every column x; a positive value moves
     * content left. onDraw clamps it through checkTheLeftMoving before using it.
     */
    private float leftMoving;
    private static final int ANIMATION_DURATION = 1500;//默认动画的时长
    public GradeEyeSightChart(Context context) {
        super(context);
        init(context);
    }

    public GradeEyeSightChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GradeEyeSightChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setWillNotDraw(false);
        mContext = context;
        scroller = new Scroller(context);

        // Upper bound passed to computeCurrentVelocity, so a fling never starts faster than the
        // platform's maximum fling speed.
        maxVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        dp_1 = DisplayUtil.dp2px(mContext,1);
        dp_2 = DisplayUtil.dp2px(mContext,2);
        dp_3 = DisplayUtil.dp2px(mContext,3);
        dp_4 = DisplayUtil.dp2px(mContext,4);
        dp_5 = DisplayUtil.dp2px(mContext,5);
        dp_8 = DisplayUtil.dp2px(mContext,8);
        dp_10 = DisplayUtil.dp2px(mContext,10);
        dp_15 = DisplayUtil.dp2px(mContext,15);
        dp_20 = DisplayUtil.dp2px(mContext,20);
        dp_25 = DisplayUtil.dp2px(mContext,25);
        dp_30 = DisplayUtil.dp2px(mContext,30);
        dp_35 = DisplayUtil.dp2px(mContext,35);
        dp_40 = DisplayUtil.dp2px(mContext,40);
        dp_50 = DisplayUtil.dp2px(mContext,50);
        dp_140 = DisplayUtil.dp2px(mContext,140);

        xuxianPaint = new Paint();
        xuxianPaint.setAntiAlias(true);
        xuxianPaint.setStyle(Paint.Style.STROKE);
        xuxianPaint.setStrokeWidth(dp_1);
        xuxianPaint.setColor(Color.parseColor("#33416180"));
        // Dashes and gaps of 5dp each for the gridlines.
        DashPathEffect effect = new DashPathEffect(new float[]{dp_5, dp_5}, 0);
        xuxianPaint.setPathEffect(effect);

        xLine = new Paint();
        xLine.setAntiAlias(true);
        xLine.setColor(Color.parseColor("#30416180"));
        xLine.setStrokeWidth(DisplayUtil.dp2px(context,1));
        xLine.setStyle(Paint.Style.STROKE);

        rellinePaint = new Paint();
        rellinePaint.setAntiAlias(true);
        rellinePaint.setStrokeWidth(DisplayUtil.dp2px(context,2));
        rellinePaint.setColor(Color.parseColor("#408CFF"));

        roundRectPaint = new Paint();
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setColor(Color.parseColor("#80000000"));
        roundRectPaint.setStyle(Paint.Style.FILL);

        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(Color.parseColor("#ffffff"));
        whitePaint.setTextSize(DisplayUtil.dp2px(context,12));

        rellinePaint.setStyle(Paint.Style.STROKE);
        chartJianbianPaint = new Paint();
        chartJianbianPaint.setStyle(Paint.Style.FILL);
        chartJianbianPaint.setStrokeWidth(DisplayUtil.dp2px(context,2));
        chartJianbianPaint.setAntiAlias(true);

        selectJianbianPaint = new Paint();
        selectJianbianPaint.setStyle(Paint.Style.FILL);
        selectJianbianPaint.setStrokeWidth(DisplayUtil.dp2px(context,1));
        selectJianbianPaint.setAntiAlias(true);

        bluePointPaint = new Paint();
        bluePointPaint.setAntiAlias(true);
        bluePointPaint.setColor(Color.parseColor("#408CFF"));
        bluePointPaint.setStyle(Paint.Style.FILL);

        whitePointPaint = new Paint();
        whitePointPaint.setAntiAlias(true);
        whitePointPaint.setColor(Color.parseColor("#ffffff"));
        whitePointPaint.setStyle(Paint.Style.FILL);

        grayText = new Paint();
        grayText.setAntiAlias(true);
        grayText.setColor(Color.parseColor("#A0A4AA"));
        grayText.setTextSize(DisplayUtil.dp2px(context,12));

        // ascent is negative, so this is half the ascent height above the baseline; adding it to a
        // gridline's y puts the label's middle on that line.
        pianyi = (0-grayText.getFontMetrics().ascent)/2;
        text_100_w = grayText.measureText("100");
        text_50_w = grayText.measureText("50");
        text_0_w = grayText.measureText("0");

        // White strip behind the y-axis labels; onDraw paints it after the curve so content
        // scrolled left is hidden before the labels are drawn over it. Its bottom is set on each
        // draw.
        leftWhiteRect = new RectF();
        leftWhiteRect.left = 0;
        leftWhiteRect.top = 0;
        leftWhiteRect.right = text_100_w + dp_5;

        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);

        linePath = new Path();
    }

    /**
     * Takes effect on the next redraw; no invalidate is called here.
     */
    public void setShowBar(boolean b) {
        showBar = b;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onDraw reads these sizes; before the first layout both are 0.
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for both EXACTLY and AT_MOST, so wrap_content takes
        // all the space the parent offers.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn when the list is null or empty, so none of the code below has to handle
        // an empty list.
        if (gradeEyeSightBeans!=null&&gradeEyeSightBeans.size()>0) {
            int size = gradeEyeSightBeans.size();

            /**曲线的path*/
            linePath.reset();
            linePath.incReserve(size);

            /**检查左右边界*/
            checkTheLeftMoving();

            /**选中的index*/
            int clickIndex = -1;

            // Before the first touch the first column counts as selected; a later tap inside a
            // column replaces this in the hit test below.
            if (isFirst) {
                clickIndex = 0;
            }
            /**
             * 遍历获得最大的高度
             */
            float maxGradeFirstNameHeight = 0;
            // Neither height depends on the item, so after the loop these hold the line heights of
            // 12dp and 10dp text, the two sizes the grade labels use.
            float maxGradeToNameHeight = 0;
            float tempContent = 0;

            for (int i = 0; i < size; i++) {

                /**小字*/
                grayText.setTextSize(DisplayUtil.dp2px(mContext,10));
                Paint.FontMetrics grayTextFM = grayText.getFontMetrics();
                tempContent = grayTextFM.descent - grayTextFM.ascent;
                if (maxGradeToNameHeight < tempContent) {
                    maxGradeToNameHeight = tempContent;
                }

                /**大字*/
                grayText.setTextSize(DisplayUtil.dp2px(mContext,12));
                grayTextFM = grayText.getFontMetrics();
                tempContent = grayTextFM.descent - grayTextFM.ascent;
                if (maxGradeFirstNameHeight < tempContent) {
                    maxGradeFirstNameHeight = tempContent;
                }
            }

            /**x轴的y坐标*/
            float text_100_y = mTotalHeight - dp_5 - maxGradeFirstNameHeight - maxGradeToNameHeight - dp_5;
            // The axis y computed above leaves room for both label lines plus two 5dp margins.
            // This value is the right edge of the last dp_40 column, where the curve and fill end
            // with a flat tail.
            float lastPointXPlus = dp_5 + text_100_w + dp_40 * size - leftMoving;

            /**x轴*/
            canvas.drawLine(dp_5 + text_100_w, text_100_y, mTotalWidth, text_100_y, xLine);

            // Five dashed lines, dp_35 apart above the axis, mark the 20, 40, 60, 80 and 100
            // levels, so the full scale is 5 × 35dp.
            Path tempPath = new Path();

            /**虚线*/
            tempPath.moveTo(text_100_w + dp_5, text_100_y - dp_35);
            tempPath.lineTo(mTotalWidth, text_100_y - dp_35);
            tempPath.moveTo(text_100_w + dp_5, text_100_y - dp_35 * 2);
            tempPath.lineTo(mTotalWidth, text_100_y - dp_35 * 2);
            tempPath.moveTo(text_100_w + dp_5, text_100_y - dp_35 * 3);
            tempPath.lineTo(mTotalWidth, text_100_y - dp_35 * 3);
            tempPath.moveTo(text_100_w + dp_5, text_100_y - dp_35 * 4);
            tempPath.lineTo(mTotalWidth, text_100_y - dp_35 * 4);
            tempPath.moveTo(text_100_w + dp_5, text_100_y - dp_35 * 5);
            tempPath.lineTo(mTotalWidth, text_100_y - dp_35 * 5);
            canvas.drawPath(tempPath, xuxianPaint);

            /**渐变的path*/
            Path jianbianPath = new Path();
            /**最后的y坐标*/
            float lastY = 0;

            for (int i = 0; i < size; i++) {
                // Center of column i: columns start right of the label strip and are dp_40 wide,
                // so each center is dp_20 in. For i = 2 and no scroll, that is the strip edge plus
                // 100dp.
                float tempX = text_100_w + dp_5 + dp_20 + dp_40 * i - leftMoving;
                GradeEyeSightBean object = gradeEyeSightBeans.get(i);
                /**计算当前的高度*/
                float heightDance = (object.eye_sight_value * dp_35 * 5 * percent) / 100;
                // Height is value × 175dp × percent / 100, so 60 at percent 1 reaches the 60
                // gridline, 3 × dp_35. The first column adds a flat lead-in from its left edge to
                // its center, and the fill path starts on the axis.
                if (i == 0) {
                    linePath.moveTo(text_100_w + dp_5 - leftMoving, text_100_y - heightDance);
                    linePath.lineTo(tempX, text_100_y - heightDance);

                    jianbianPath.moveTo(text_100_w + dp_5 - leftMoving, text_100_y);
                    jianbianPath.lineTo(text_100_w + dp_5 - leftMoving, text_100_y - heightDance);
                    jianbianPath.lineTo(tempX, text_100_y - heightDance);

                    // With one item the curve branch below never runs, so the end height must be
                    // taken here.
                    if (size==1){
                        lastY = text_100_y - heightDance;
                    }
                }

                // Each item except the last adds one segment from its point to the next, so both
                // paths end at the last point.
                if (i != size - 1) {//part.小于最后一个
                    PointF p1 = new PointF();
                    p1.x = tempX;
                    p1.y = text_100_y - heightDance;

                    PointF p2 = new PointF();
                    p2.x = text_100_w + dp_5 + dp_20 + dp_40 * (i + 1) - leftMoving;
                    p2.y = text_100_y - (gradeEyeSightBeans.get(i + 1).eye_sight_value * dp_35 * 5 * percent) / 100;

                    PointF mP1 = new PointF();
                    PointF mP2 = new PointF();
                    // Both control points sit at the horizontal midpoint, at the start and end
                    // heights. The curve therefore leaves and enters each point flat and stays
                    // between the two heights.
                    mP1.x = (p1.x + p2.x)/2;
                    mP1.y = p1.y;
                    mP2.x = mP1.x;
                    mP2.y = p2.y;

                    linePath.cubicTo(mP1.x, mP1.y, mP2.x, mP2.y, p2.x, p2.y);
                    /**渐变的曲线path*/
                    jianbianPath.cubicTo(mP1.x, mP1.y, mP2.x, mP2.y, p2.x, p2.y);

                    // Kept so the flat tail after the loop starts at the last point's height.
                    lastY = p2.y;
                }

                /**点击检测，选中的位置跟着变*/
                if (isClick) {
                    // A tap selects column i when it falls within dp_20 of the column center and
                    // between the point's height and the bottom of the view. Taps on the labels
                    // count, but taps above the point do not. downX is matched against the current
                    // scroll position.
                    if (downX > tempX - dp_20 && downX < tempX + dp_20
                            && downY < mTotalHeight && downY > text_100_y - heightDance) {
                        clickIndex = i;
                    }
                }

                /**画文字*/
                grayText.setTextSize(DisplayUtil.dp2px(mContext,10));
                float grayW = grayText.measureText(object.gradeTwo);
                Paint.FontMetrics grayFM = grayText.getFontMetrics();
                float grayTextH = grayFM.descent - grayFM.ascent;
                // The selected column's labels are drawn darker. The 10dp line sits on the bottom
                // margin, and the 12dp line sits one 10dp line height above it.
                if (clickIndex == i) {
                    grayText.setColor(Color.parseColor("#333333"));
                    canvas.drawText(object.gradeTwo, tempX - grayW / 2, mTotalHeight - dp_5, grayText);
                } else {
                    grayText.setColor(Color.parseColor("#A0A4AA"));
                    canvas.drawText(object.gradeTwo, tempX - grayW / 2, mTotalHeight - dp_5, grayText);
                }

                /**居中，年段*/
                grayText.setTextSize(DisplayUtil.dp2px(mContext,12));
                float whiteW = grayText.measureText(object.gradeFirst);
                if (clickIndex == i) {
                    grayText.setColor(Color.parseColor("#333333"));
                    canvas.drawText(object.gradeFirst, tempX - whiteW / 2, mTotalHeight - dp_5 - grayTextH, grayText);
                } else {
                    grayText.setColor(Color.parseColor("#A0A4AA"));
                    canvas.drawText(object.gradeFirst, tempX - whiteW / 2, mTotalHeight - dp_5 - grayTextH, grayText);
                }

                /**被点击的情况下出现的梯形*/
                if (clickIndex == i && showBar && object.eye_sight_value > 0) {


                    // Bar from the axis up to dp_10 below the point, dp_20 wide; for a point lower
                    // than dp_10 above the axis, the min keeps the top on the axis and the bar has
                    // zero height.
                    Path clickedPath = new Path();
                    float topY = text_100_y - heightDance;
                    clickedPath.moveTo(tempX - dp_10, text_100_y);
                    clickedPath.lineTo(tempX - dp_10, Math.min(topY + dp_10, text_100_y));
                    clickedPath.lineTo(tempX + dp_10, Math.min(topY + dp_10, text_100_y));
                    clickedPath.lineTo(tempX + dp_10, text_100_y);


                    // The gradient runs from dp_8 below the point down to the axis, fading from
                    // transparent at the top to opaque at the axis.
                    float startClickY = topY + dp_8;
                    LinearGradient barLinearGradient = new LinearGradient(0, startClickY, 0, text_100_y,
                            Color.parseColor("#00E8F5FF"), Color.parseColor("#0387FF"), Shader.TileMode.REPEAT);
                    selectJianbianPaint.setShader(barLinearGradient);
                    canvas.drawPath(clickedPath, selectJianbianPaint);
                }
            }

            /**渲染折线和阴影*/
            if (showBar) {
                // Extends the curve flat to the last column's right edge; the fill then drops to
                // the axis, so filling closes it along the x axis.
                linePath.lineTo(lastPointXPlus, lastY);

                jianbianPath.lineTo(lastPointXPlus, lastY);
                jianbianPath.lineTo(lastPointXPlus, text_100_y);

                /**画最后的渐变和折线*/
                canvas.drawPath(linePath, rellinePaint);

                // The vertical gradient spans the full 0–100 scale, so the fill has the same color
                // at a given height whatever the values are.
                LinearGradient linearGradient = new LinearGradient(0, text_100_y - dp_35 * 5, 0, text_100_y,
                        Color.parseColor("#50408CFF"), Color.parseColor("#000387FF"), Shader.TileMode.REPEAT);
                chartJianbianPaint.setShader(linearGradient);
                canvas.drawPath(jianbianPath, chartJianbianPaint);
            }

            /**画白点*/
            if (showBar) {
                // Dots are drawn in a separate pass after the fill, so they and the tooltip sit on
                // top of the curve.
                for (int i = 0; i < size; i++) {
                    float tempX = text_100_w + dp_5 + dp_20 + dp_40 * i - leftMoving;
                    GradeEyeSightBean object = gradeEyeSightBeans.get(i);
                    /**计算当前的高度*/
                    float heightDance = (object.eye_sight_value * dp_35 * 5 * percent) / 100;
                    // The selected dot gets a 4dp ring instead of 3dp, plus a tooltip box with a
                    // pointer.
                    if (clickIndex == i) {
                        // This event is counted once per tap that selects an item.
                        if (countClick) {
                            countClick = false;
                            CommonUtils.getCountByUmeng(getContext(), UMengType.HomePageTouchChartToShowAlertView);
                        }
                        canvas.drawCircle(tempX, text_100_y - heightDance, dp_4, bluePointPaint);
                        canvas.drawCircle(tempX, text_100_y - heightDance, dp_2, whitePointPaint);

                        String showTextNum = String.valueOf(object.eye_sight_value);
                        // String.valueOf gives "45.0" for a whole value, which this shortens to
                        // "45"; "45.5" does not end in 0 and is kept.
                        if (showTextNum != null && showTextNum.endsWith("0")) {
                            showTextNum = String.valueOf((int) object.eye_sight_value);
                        }
                        String showText = "近视率" + showTextNum + "%";
                        float whiteTextW = whitePaint.measureText(showText);
                        Paint.FontMetrics whiteFM = whitePaint.getFontMetrics();
                        float whiteTextH = whiteFM.descent - whiteFM.ascent;
                        RectF round = new RectF();
                        round.left = tempX - whiteTextW / 2 - dp_5;
                        round.right = tempX + whiteTextW / 2 + dp_5;
                        // The box holds two white text lines plus dp_10, and its bottom sits dp_10
                        // above the point.
                        round.top = text_100_y - dp_10 - heightDance - whiteTextH * 2 - dp_10;
                        round.bottom = text_100_y - dp_10 - heightDance;

                        /**左右边界*/
                        float leftStart = text_100_w + dp_5;
                        // Keeps the box inside the plot without changing its width: it is pushed
                        // right to start at the label strip, or left to end at mTotalWidth.
                        if (round.left < leftStart) {
                            round.left = leftStart;
                            round.right = text_100_w + dp_5 + 2 * (whiteTextW / 2 + dp_5);
                        }
                        if (round.right > mTotalWidth) {
                            round.left = mTotalWidth - 2 * (whiteTextW / 2 + dp_5);
                            round.right = mTotalWidth;
                        }
                        canvas.drawRoundRect(round, dp_4, dp_4, roundRectPaint);

                        // First line joins the two grade names, second shows the rate; baselines
                        // are dp_3 plus one and two line heights below the box top.
                        canvas.drawText(object.gradeFirst +object.gradeTwo, round.left + dp_5, round.top + dp_3+whiteTextH, whitePaint);
                        canvas.drawText(showText, round.left + dp_5, round.top + dp_3 +whiteTextH+whiteTextH, whitePaint);


                        Path tempRoundPath = new Path();
                        /**x坐标的左右边界*/
                        float startX = tempX;
                        // The pointer tip follows the point but is clamped so the triangle's base
                        // stays at least dp_5 inside each edge the box can be pushed to.
                        if (startX - dp_5 < text_100_w + 2 * dp_5) {
                            startX = text_100_w + 2 * dp_5 + dp_5;
                        }
                        if (startX + dp_5 > mTotalWidth - dp_5) {
                            startX = mTotalWidth - dp_5 - dp_5;
                        }
                        // The base sits 0.3px inside the box, so the triangle overlaps the box
                        // edge by that much.
                        tempRoundPath.moveTo(startX - dp_5, round.bottom-0.3f);
                        tempRoundPath.lineTo(startX, round.bottom + dp_5);
                        tempRoundPath.lineTo(startX + dp_5, round.bottom-0.3f);
                        tempRoundPath.close();
                        canvas.drawPath(tempRoundPath, roundRectPaint);
                    } else {
                        canvas.drawCircle(tempX, text_100_y - heightDance, dp_3, bluePointPaint);
                        canvas.drawCircle(tempX, text_100_y - heightDance, dp_2, whitePointPaint);
                    }
                }
            }

            // Covers any content scrolled under the label strip so the y labels below are drawn on
            // white.
            leftWhiteRect.bottom = mTotalHeight;
            canvas.drawRect(leftWhiteRect, bgPaint);
            grayText.setTextSize(DisplayUtil.dp2px(mContext,12));
            grayText.setColor(Color.parseColor("#A0A4AA"));
            canvas.drawText("0", text_100_w - text_0_w, text_100_y, grayText);
            // Two-digit labels are right-aligned using the width of "50". "0" is drawn with its
            // baseline on the axis, without the pianyi shift, and "100", the widest label, starts
            // at x 0.
            canvas.drawText("20", text_100_w - text_50_w, text_100_y - dp_35 + pianyi, grayText);
            canvas.drawText("40", text_100_w - text_50_w, text_100_y - dp_35 * 2 + pianyi, grayText);
            canvas.drawText("60", text_100_w - text_50_w, text_100_y - dp_35 * 3 + pianyi, grayText);
            canvas.drawText("80", text_100_w - text_50_w, text_100_y - dp_35 * 4 + pianyi, grayText);
            canvas.drawText("100", 0, text_100_y - dp_35 * 5 + pianyi, grayText);
        }
    }

    /**
     * Clamps leftMoving to the range 0 to contentWidth − realWidth, or to 0 when all columns fit.
     * Example: 10 columns of 120px give 1200px; with 1000px of plot width, the offset may range
     * from 0 to 200.
     */
    private void checkTheLeftMoving() {
        if (leftMoving < 0) {
            leftMoving = 0;
        }

        int size = gradeEyeSightBeans.size();

        float contentWidth = size * dp_40;
        // Plot width to the right of the label strip.
        float realWidth = mTotalWidth -text_100_w-dp_5;

        if (realWidth>=contentWidth){
            leftMoving = 0;
        }else{
            if(leftMoving > contentWidth-realWidth){
                leftMoving = contentWidth-realWidth;
            }
            if (leftMoving < 0) {
                leftMoving = -dp_40;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // A new touch clears the last tap and stops any fling, so the selection disappears
            // until a later tap hits a column.
            case MotionEvent.ACTION_DOWN:
                isClick = false;
                countClick = false;
                isFirst = false;
                lastPointX = event.getX();
                downX = event.getX();
                downY = event.getY();
                scroller.abortAnimation();
                initOrResetVelocityTracker();
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float mMoveDistance = event.getX();
                // A finger moving left gives a positive delta, so the content scrolls left with
                // it; clamping waits for onDraw.
                movingThisTime = lastPointX - mMoveDistance;
                leftMoving += movingThisTime;
                lastPointX = mMoveDistance;
                invalidate();//刷新界面

                //不断的添加移动的事件到velocityTracker
                velocityTracker.addMovement(event);
                break;
            // CANCEL takes the same fling path as UP.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //不断的添加移动的事件到velocityTracker
                velocityTracker.addMovement(event);
                //级别，初始化并且开始计算
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                //获取计算的水平方向的速度
                int xVelocity = (int) velocityTracker.getXVelocity();
                // Velocity is in pixels per second, capped at maxVelocity. The fling uses half of
                // it with the sign flipped, so the content keeps moving the way the finger did.
                // Its x range is unbounded; computeScroll turns each step into a change of
                // leftMoving, which onDraw then clamps.
                velocityTracker.clear();
                //开始惯性滑动
                scroller.fling((int) event.getX(), (int) event.getY(), -xVelocity / 2, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                invalidate();//刷新界面
                // The fling starts from this x, so the first delta in computeScroll is measured
                // from the finger's last position.
                lastPointX = event.getX();

                // The tracker is released after each gesture and obtained again on the next
                // ACTION_DOWN.
                recycleVelocityTracker();
                // Only an UP with horizontal travel below dp_3 counts as a tap; a CANCEL never does.
                if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX()-downX)<dp_3){
                    isClick = true;
                    countClick = true;
                    invalidate();//刷新界面
                }
                break;
            default:
                return super.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Reuses the tracker if one is still held; otherwise takes one from the platform pool.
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
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * The framework calls this while drawing. While a fling runs, it adds the scroller's x change
     * since the last frame to leftMoving and posts a redraw, which calls this again until the
     * fling ends.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            movingThisTime = scroller.getCurrX() - lastPointX;
            leftMoving+=movingThisTime;
            lastPointX = scroller.getCurrX();
            postInvalidate();
        }
    }

    /**
     * Draws the new data growing up from the axis over ANIMATION_DURATION milliseconds.
     */
    public void setDataWithAnimation(List<GradeEyeSightBean> gradeEyeSightBeans) {
        this.gradeEyeSightBeans = gradeEyeSightBeans;
        startAnimation(ANIMATION_DURATION);
    }

    /**
     * Redraws at the current percent, which is 1 unless an animation has run or is running.
     */
    public void setData(List<GradeEyeSightBean> gradeEyeSightBeans) {
        this.gradeEyeSightBeans = gradeEyeSightBeans;
        invalidate();
    }

    /**
     * Starts a new animator on each call; the decelerate interpolator makes heights rise quickly
     * and then settle.
     */
    public void startAnimation(int duration) {

        ValueAnimator resetAnimation = ValueAnimator.ofFloat(0, 1f);
        resetAnimation.setDuration(duration);
        resetAnimation.setInterpolator(pointInterpolator);
        resetAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores percent and redraws, so onDraw scales every height, curve
                // point and dot by it.
                percent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        resetAnimation.start();
    }

}
