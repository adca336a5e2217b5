/*
 * Draws a horizontally scrollable chart of blood sugar readings: a fixed left axis labelled 0 to
 * 30, dashed grid rows, and one date under each 40dp slot. When showBar is set, it also draws a
 * smoothed curve with a gradient fill, point markers, and a popup for the selected reading.
 * setData supplies the list and selects its first entry, and startAnimation grows the heights up
 * from the baseline. onTouchEvent and computeScroll only update the shared state leftMoving,
 * click_position and isClick, then request redraws. onDraw clamps the offset, resolves a pending
 * tap against each slot, and paints back to front, ending with a white strip and the axis labels
 * over anything scrolled left of the plot.
 */
package com.lorlaro.healtht.modules.health.weight;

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
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.List;

public class BloodSugarChart extends View {

    /**
     * When false, onDraw paints only the grid, the dates and the axis labels; the curve, fill,
     * point markers, selected bar and popup all need it true.
     */
    boolean showBar = false;

    public void setShowBar(boolean showBar) {
        this.showBar = showBar;
    }

    /**
     * Readings in left-to-right order, held by reference from setData and read on every draw; each
     * value string is parsed with StringUtils.parseFloat.
     */
    List<BloodSugarBean> gradeEyeSightBeans; // 数据
    private Context mContext; // 当前界面上下文
    private int mTotalWidth, mTotalHeight; // 宽高

    /**
     * maxValue must equal rowValue * rowNum (5 * 6 = 30 here): heights are scaled by maxValue
     * while the labels read rowValue * i on rowNum evenly spaced lines, so changing one without
     * the others puts points against the wrong labels.
     */
    int maxValue = 30; // 最大值
    int rowValue = 5; // 每个刻度的值
    int rowNum = 6; // 几个刻度
    Paint rellinePaint;
    Paint chartJianbianPaint; // 数据显示的渐变色阴影画笔

    Paint xLine; // 底部坐标线
    Path linePath;
    Paint dashPathPaint;
    // 渐变色位置
    int[] colors = {Color.parseColor("#00E8F5FF"), Color.parseColor("#00E8F5FF"), Color.parseColor("#0387FF")};
    float[] position = {0, 0.3f, 1};
    RectF leftWhiteRect; // 左侧白色涂层
    Paint bgPaint;

    /**
     * Selected index, or -1 for none; each touch down sets -1, so the popup stays hidden until a
     * tap lands on a slot or setData runs.
     */
    int click_position = 0; // 点击为几

    Paint grayText;
    /**
     * Width of the widest label sets the label column; text_100_w + dp_5 is the plot's left edge
     * used throughout onDraw, and text_100_h is the label line height.
     */
    float text_100_w;
    float text_100_h;
    float text_50_w;
    float text_0_w;

    int dp_1, dp_2, dp_3, dp_4, dp_5, dp_8, dp_10, dp_12, dp_20, dp_30, dp_40, dp_50, dp_140; // dp

    // 滑动控制
    private int maxVelocity; // 最大滑动速度
    private Scroller scroller;// 控制滑动
    private float lastPointX;// 滑动过程中，记录上次触屏位置的x值
    /**
     * Horizontal scroll offset in pixels, subtracted from every x in the plot; 0 shows the first
     * slot at the plot edge and larger values show later slots. Touch and fling add to it without
     * limit and onDraw clamps it.
     */
    private float leftMoving; // Item左侧移动距离
    private float movingThisTime = (float) 0.0; // 记录当前滑动距离
    private VelocityTracker velocityTracker = null;
    float downX;
    float downY;
    Paint whitePaint; // 白色文字画笔
    Paint bluePointPaint; // 蓝色点点画笔
    Paint whitePointPaint; // 白色点点画笔
    Paint roundRectPaint; // 弹框画笔
    Paint bitmapPaint;
    private PorterDuffXfermode mXfermode;

    /**
     * Set on a short release and left true until the next touch down or setData, so every redraw
     * in between repeats the hit test at downX and downY.
     */
    boolean isClick = false;
    /**
     * Height scale from 0 to 1 driven by startAnimation; every point height is multiplied by it.
     */
    private float percent = 1.0f; // 动画值
    Paint selectJianbianPaint; // 渐变画笔

    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();

    public BloodSugarChart(Context context) {
        super(context);
        init(context);
    }

    public BloodSugarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BloodSugarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mContext = context;
        // 初始化滑动成员
        scroller = new Scroller(mContext);
        // 系统常量类，封装了一些控件相关的常量
        maxVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        // 数据dp
        dp_1 = DisplayUtil.dp2px(mContext, 1);
        dp_2 = DisplayUtil.dp2px(mContext, 2);
        dp_3 = DisplayUtil.dp2px(mContext, 3);
        dp_4 = DisplayUtil.dp2px(mContext, 4);
        dp_5 = DisplayUtil.dp2px(mContext, 5);
        dp_8 = DisplayUtil.dp2px(mContext, 8);
        dp_10 = DisplayUtil.dp2px(mContext, 10);
        dp_12 = DisplayUtil.dp2px(mContext, 12);
        dp_20 = DisplayUtil.dp2px(mContext, 20);
        dp_30 = DisplayUtil.dp2px(mContext, 30);
        dp_40 = DisplayUtil.dp2px(mContext, 40);
        dp_50 = DisplayUtil.dp2px(mContext, 50);
        dp_140 = DisplayUtil.dp2px(mContext, 140);

        // 画笔 底部x线
        xLine = new Paint();
        xLine.setAntiAlias(true);
        xLine.setColor(Color.parseColor("#30416180"));
        xLine.setStrokeWidth(DisplayUtil.dp2px(context, 1)); // 设置边框宽度
        xLine.setStyle(Paint.Style.STROKE);// 设置空心
        // 数据折线
        rellinePaint = new Paint();
        rellinePaint.setAntiAlias(true);
        rellinePaint.setStrokeWidth(DisplayUtil.dp2px(context, 2));
        rellinePaint.setColor(Color.parseColor("#408CFF"));
        // 弹框
        roundRectPaint = new Paint();
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setColor(Color.parseColor("#80000000"));
        roundRectPaint.setStyle(Paint.Style.FILL);
        // 白色文字
        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(Color.parseColor("#ffffff"));
        whitePaint.setTextSize(DisplayUtil.dp2px(context, 12));
        // 数据bitmap
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setColor(Color.parseColor("#ffffffff"));
        // 画笔 数据折线
        rellinePaint.setStyle(Paint.Style.STROKE);
        // 画笔 整体渐变
        chartJianbianPaint = new Paint();
        chartJianbianPaint.setStyle(Paint.Style.FILL);// 设置填充
        chartJianbianPaint.setStrokeWidth(DisplayUtil.dp2px(context, 2)); // 设置边框宽度
        chartJianbianPaint.setAntiAlias(true);
        // 画笔 选中渐变
        selectJianbianPaint = new Paint();
        selectJianbianPaint.setStyle(Paint.Style.FILL);// 设置填充
        selectJianbianPaint.setStrokeWidth(DisplayUtil.dp2px(context, 1)); // 设置边框宽度
        selectJianbianPaint.setAntiAlias(true);
        // 蓝色数据点画笔
        bluePointPaint = new Paint();
        bluePointPaint.setAntiAlias(true);
        bluePointPaint.setColor(Color.parseColor("#408CFF"));
        bluePointPaint.setStyle(Paint.Style.FILL);
        // 白色数据点画笔
        whitePointPaint = new Paint();
        whitePointPaint.setAntiAlias(true);
        whitePointPaint.setColor(Color.parseColor("#ffffff"));
        whitePointPaint.setStyle(Paint.Style.FILL);
        // 日期画笔
        grayText = new Paint();
        grayText.setAntiAlias(true);
        grayText.setColor(Color.parseColor("#A0A4AA"));
        grayText.setTextSize(DisplayUtil.dp2px(context, 12));
        // 左边刻度数字宽度和高度
        text_100_w = grayText.measureText("100");
        Paint.FontMetrics fontMetrics = grayText.getFontMetrics();
        text_100_h = fontMetrics.descent - fontMetrics.ascent;
        text_50_w = grayText.measureText("50");
        text_0_w = grayText.measureText("0");

        mXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);

        // 左侧白色涂层
        leftWhiteRect = new RectF();
        leftWhiteRect.left = 0;
        leftWhiteRect.top = 0;

        // Only the right edge is fixed here; the bottom is set to mTotalHeight in onDraw, because
        // the height is known only after layout.
        leftWhiteRect.right = text_100_w + dp_5;

        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);

        linePath = new Path();

        dashPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPathPaint.setColor(Color.parseColor("#20416180"));
        dashPathPaint.setStrokeWidth(dp_1);
        // Dashes of 5 px on and 5 px off, in raw pixels rather than dp.
        dashPathPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Content size without padding; onDraw draws from x and y of 0 but uses these values as
        // its right and bottom limits.
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for both AT_MOST and EXACTLY, so wrap_content takes
        // all the space the parent offers.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int listSize = 0;

        if (gradeEyeSightBeans != null) {
            listSize = gradeEyeSightBeans.size();
        }

        // Chart baseline, leaving one row of date text plus two 5dp margins below it. For example,
        // with a 900 px view, a 40 px text height and dp_5 = 15, textY = 900 - 15 - 40 - 15 = 830.
        float textY = mTotalHeight - dp_5 - text_100_h - dp_5; // 底部坐标线y值
        float totalChartWidth = text_100_w + dp_5 + dp_40 * listSize - leftMoving;
        // The data area stops 50dp below the top of the view, leaving room above the top grid line
        // for the popup.
        float dataHeight = textY - dp_50;

        // 底部坐标线 底部涂层遮挡线
        canvas.drawLine(text_100_w + dp_5, textY, mTotalWidth, textY, xLine);
        // Row spacing: the six dashed lines run from one step above the baseline up to the top of
        // the data area.
        float num = dataHeight / rowNum;
        for (int i = 1; i <= rowNum; i++) {
            float lineX = text_100_w + dp_5;
            float lineY = textY - num * i;
            canvas.drawLine(lineX, lineY, mTotalWidth, lineY, dashPathPaint);
        }
        // 曲线
        if (gradeEyeSightBeans != null && gradeEyeSightBeans.size() > 0) {
            // 重置 Path
            linePath.reset();
            // 初始容量
            linePath.incReserve(listSize);

            // The clamp must run before any x is computed, because every position below subtracts
            // leftMoving; totalChartWidth is recomputed from the clamped value for the same
            // reason.
            checkTheLeftMoving(); // 最右侧最左侧控制
            totalChartWidth = text_100_w + dp_5 + dp_40 * listSize - leftMoving;

            // Fill outline: the same curve as linePath, but starting on the baseline at the plot's
            // left edge, so filling it covers the area under the curve.
            Path jianbianPath = new Path(); // 渐变path

            // Y of the last point, where the flat tail to totalChartWidth attaches; it is taken
            // from the last segment's end, or from the first point when the list has only one
            // reading.
            float lastPointY = 0;
            for (int i = 0; i < listSize; i++) {
                // Each reading owns a 40dp slot starting at the plot edge, and its point sits in
                // the slot centre, 20dp in.
                float pointX = text_100_w + dp_5 + dp_20 + dp_40 * i - leftMoving;
                BloodSugarBean bloodSugarBean = gradeEyeSightBeans.get(i);
                // Value mapped to pixels above the baseline: for value 6, dataHeight 600 and
                // percent 1, 6 * 600 / 30 = 120 px. Values above maxValue rise past the top grid
                // line.
                float eyeSight_f = StringUtils.parseFloat(bloodSugarBean.value) * dataHeight * percent / maxValue;
                // Both paths begin with a flat run from the plot's left edge to the first point.
                if (i == 0) {
                    float firstPointY = textY - eyeSight_f;
                    linePath.moveTo(text_100_w + dp_5 - leftMoving, firstPointY);
                    linePath.lineTo(pointX, firstPointY);

                    jianbianPath.moveTo(text_100_w + dp_5 - leftMoving, textY);
                    jianbianPath.lineTo(text_100_w + dp_5 - leftMoving, firstPointY);
                    jianbianPath.lineTo(pointX, firstPointY);

                    if (listSize == 1) {
                        lastPointY = firstPointY;
                    }
                }

                // Every point except the last draws the segment to its right neighbour, so n
                // points give n - 1 curves.
                if (i != listSize - 1) {
                    // 画线
                    PointF startPointF = new PointF();
                    startPointF.x = pointX;
                    startPointF.y = textY - eyeSight_f;
                    PointF endPointF = new PointF();
                    endPointF.x = text_100_w + dp_5 + dp_20 + dp_40 * (i + 1) - leftMoving;
                    endPointF.y = textY - StringUtils.parseFloat(gradeEyeSightBeans.get(i + 1).value) * dataHeight * percent / maxValue;
                    // 滑动到下一个点
                    PointF c1 = new PointF(); // 控制点1
                    PointF c2 = new PointF(); // 控制点2
                    // Both control points sit at the segment's mid x, one at each end's height, so
                    // the curve leaves and enters each point level.
                    float endPointX = (startPointF.x + endPointF.x) / 2;
                    c1.x = endPointX;
                    c1.y = startPointF.y;
                    c2.x = endPointX;
                    c2.y = endPointF.y;
                    linePath.cubicTo(c1.x, c1.y, c2.x, c2.y, endPointF.x, endPointF.y);

                    jianbianPath.cubicTo(c1.x, c1.y, c2.x, c2.y, endPointF.x, endPointF.y);

                    lastPointY = endPointF.y;
                }

                // Hit test for a pending tap: the slot's 40dp width, from 40dp above the point
                // down to the view's bottom. Slot bounds are open, so a tap exactly on the line
                // between two slots selects neither.
                if (isClick && downX > pointX - dp_20 && downX < pointX + dp_20 && downY < mTotalHeight && downY > (textY - dp_40 - eyeSight_f)) { // 点击在圆的区域中
                    click_position = i; // 记录点击的position
                }

                // 底部日期
                grayText.setTextSize(DisplayUtil.dp2px(mContext, 11));
                grayText.setTextAlign(Paint.Align.CENTER);
                if (click_position == i) {
                    grayText.setColor(Color.parseColor("#333333"));
                    canvas.drawText(bloodSugarBean.date, pointX, mTotalHeight - dp_5, grayText);
                } else {
                    grayText.setColor(Color.parseColor("#A0A4AA"));
                    canvas.drawText(bloodSugarBean.date, pointX, mTotalHeight - dp_5, grayText);
                }

            }
            // The curve and fill are extended flat to the right edge of the last slot, and the
            // fill then drops to the baseline; the fill is painted after the line, so it lies over
            // it.
            if (showBar) {
                linePath.lineTo(totalChartWidth, lastPointY);
                jianbianPath.lineTo(totalChartWidth, lastPointY);
                jianbianPath.lineTo(totalChartWidth, textY);
                canvas.drawPath(linePath, rellinePaint);
                // 整个背景渐变
                LinearGradient mLinearGradient = new LinearGradient(0, textY - dataHeight, 0, textY, Color.parseColor("#50408CFF"), Color.parseColor("#000387FF"), Shader.TileMode.REPEAT);
                chartJianbianPaint.setShader(mLinearGradient);
                canvas.drawPath(jianbianPath, chartJianbianPaint); // 渐变色
            }

            // 第三步 点点和选中渐变和弹框
            if (showBar) {
                for (int i = 0; i < listSize; i++) {
                    float pointX = text_100_w + dp_5 + dp_20 + dp_40 * i - leftMoving;
                    BloodSugarBean bloodSugarBean = gradeEyeSightBeans.get(i);
                    float eyeSight_f = StringUtils.parseFloat(bloodSugarBean.value) * dataHeight * percent / maxValue;
                    // 渐变
                    if (click_position == i && showBar && StringUtils.parseFloat(bloodSugarBean.value) > 0) {
                        Path path = new Path();
                        path.moveTo(pointX - dp_20, textY);
                        path.lineTo(pointX - dp_20, textY - eyeSight_f);
                        path.lineTo(pointX + dp_20, textY - eyeSight_f);
                        path.lineTo(pointX + dp_20, textY);
                        // The gradient starts a quarter of the way down the bar: with eyeSight_f =
                        // 120 it starts 90 px above the baseline, and CLAMP paints the top quarter
                        // in the start colour.
                        float startY = textY - eyeSight_f + eyeSight_f / 4;
                        LinearGradient mLinearGradient = new LinearGradient(0, startY, 0, textY, Color.parseColor("#00E8F5FF"), Color.parseColor("#0387FF"), Shader.TileMode.CLAMP);
                        selectJianbianPaint.setShader(mLinearGradient);
                        canvas.drawPath(path, selectJianbianPaint); // 渐变色
                    }

                    // 点
                    if (click_position == i) {
                        canvas.drawCircle(pointX, textY - eyeSight_f, dp_4, bluePointPaint);
                        canvas.drawCircle(pointX, textY - eyeSight_f, dp_2, whitePointPaint);
                    } else {
                        canvas.drawCircle(pointX, textY - eyeSight_f, dp_3, bluePointPaint);
                        canvas.drawCircle(pointX, textY - eyeSight_f, dp_2, whitePointPaint);
                    }
                }

                // 点击弹出框
                if (click_position >= 0) {
                    float pointX = text_100_w + dp_5 + dp_20 + dp_40 * click_position - leftMoving;
                    BloodSugarBean bloodSugarBean = gradeEyeSightBeans.get(click_position);
                    float eyeSight_f = StringUtils.parseFloat(bloodSugarBean.value) * dataHeight * percent / maxValue;
                    // 血糖
                    String blood_str = "血糖：" + bloodSugarBean.value + "mmol/L";
                    float blood_str_w = whitePaint.measureText(blood_str);
                    Paint.FontMetrics fontMetrics1 = whitePaint.getFontMetrics();
                    float blood_str_h = fontMetrics1.descent - fontMetrics1.ascent;
                    //  正常
                    String normal_str = bloodSugarBean.status;
                    float normal_str_w = whitePaint.measureText(normal_str);
                    // 框的位置
                    RectF leftWhiteRect = new RectF();
                    // Half the box width: both strings side by side with dp_5 between them, plus
                    // dp_5 padding on each side. They are measured at 12dp, the size whitePaint
                    // starts with and is left at after each draw below.
                    float rectWidth = (blood_str_w + dp_5 + normal_str_w) / 2 + dp_5;
                    leftWhiteRect.left = pointX - rectWidth;
                    leftWhiteRect.right = pointX + rectWidth;
                    // The box sits 10dp above the point and is two text lines plus 10dp tall.
                    leftWhiteRect.top = textY - dp_10 - eyeSight_f - blood_str_h * 2 - dp_10;
                    leftWhiteRect.bottom = textY - dp_10 - eyeSight_f;
                    boolean isTop = false;
                    // The horizontal clamps keep the box inside the plot; the right check runs
                    // second, so a box wider than the plot lines up with the right edge.
                    if (leftWhiteRect.left < text_100_w + dp_5) { // 最左侧
                        leftWhiteRect.left = text_100_w + dp_5;
                        leftWhiteRect.right = text_100_w + dp_5 + rectWidth * 2;
                    }
                    if (leftWhiteRect.right > mTotalWidth) { // 最右侧
                        leftWhiteRect.left = mTotalWidth - rectWidth * 2;
                        leftWhiteRect.right = mTotalWidth;
                    }
                    // 平均高度 最顶部
                    if (leftWhiteRect.top < 0) {
                        isTop = true;
                        leftWhiteRect.top = textY - eyeSight_f + dp_10;
                        leftWhiteRect.bottom = textY - eyeSight_f + blood_str_h * 2 + dp_20;
                    }

                    // 外框
                    canvas.drawRoundRect(leftWhiteRect, dp_4, dp_4, roundRectPaint);
                    // 血糖
                    whitePaint.setTextSize(dp_10);
                    whitePaint.setColor(Color.parseColor("#ffffff"));
                    // First line shows date_detail at 10dp; the second line, at 12dp, shows the
                    // reading and then the status in its own colour after a dp_5 gap.
                    canvas.drawText(bloodSugarBean.date_detail, leftWhiteRect.left + dp_5, leftWhiteRect.top + dp_2 + blood_str_h, whitePaint);
                    whitePaint.setTextSize(dp_12);
                    canvas.drawText(blood_str, leftWhiteRect.left + dp_5, leftWhiteRect.top + dp_3 + blood_str_h + blood_str_h, whitePaint);
                    // 正常
                    whitePaint.setColor(bloodSugarBean.status_color);
                    canvas.drawText(bloodSugarBean.status, leftWhiteRect.left + dp_5 + dp_5 + blood_str_w, leftWhiteRect.top + dp_3 + blood_str_h + blood_str_h, whitePaint);
                    // title下三角
                    Path trianglePath = new Path();
                    float trianglePointX = pointX;
                    // The pointer follows the point, but its base is held at least 5dp inside the
                    // plot edges, clear of the box's 4dp corners.
                    if (trianglePointX - dp_5 < (text_100_w + dp_5 + dp_5)) { // 就不小于最左侧
                        trianglePointX = (text_100_w + dp_5 + dp_5) + dp_5;
                    }
                    if (trianglePointX + dp_5 > (mTotalWidth - dp_5)) { // 就不大于最右侧
                        trianglePointX = (mTotalWidth - dp_5) - dp_5;
                    }
                    if (isTop) {
                        // The base sits 0.3 px inside the box so the pointer joins it with no gap.
                        trianglePath.moveTo(trianglePointX - dp_5, leftWhiteRect.top - 0.3f);
                        trianglePath.lineTo(trianglePointX, leftWhiteRect.top - dp_5);
                        trianglePath.lineTo(trianglePointX + dp_5, leftWhiteRect.top - 0.3f);
                    } else {
                        trianglePath.moveTo(trianglePointX - dp_5, leftWhiteRect.bottom - 0.3f);
                        trianglePath.lineTo(trianglePointX, leftWhiteRect.bottom + dp_5);
                        trianglePath.lineTo(trianglePointX + dp_5, leftWhiteRect.bottom - 0.3f);
                    }
                    trianglePath.close();
                    canvas.drawPath(trianglePath, roundRectPaint);
                }
            }
        }


        // 白色涂层
        leftWhiteRect.bottom = mTotalHeight;
        canvas.drawRect(leftWhiteRect, bgPaint);

        // 左侧刻度
        grayText.setTextSize(DisplayUtil.dp2px(mContext, 12));
        grayText.setColor(Color.parseColor("#A0A4AA"));
        grayText.setTextAlign(Paint.Align.RIGHT);

        for (int i = 0; i <= rowNum; i++) {
            // Labels are right-aligned to the column edge, and the baseline is shifted by half the
            // text height so each number sits roughly centred on its grid line.
            canvas.drawText(String.valueOf(rowValue * i), text_100_w, textY - num * i + text_100_h / 2 - dp_2, grayText);
        }
    }


    /**
     * 最右侧最左侧限制
     */
    private void checkTheLeftMoving() {
        // Holds leftMoving between 0 and the part of the slot strip that does not fit. For
        // example, 10 slots of 120 px give length 1200; with diff 980 the offset can reach 220 px.
        // When all slots fit, the offset stays at 0. The method reads the list size, so onDraw
        // calls it only when the list is non-empty.
        if (leftMoving < 0) {
            leftMoving = 0;
        }

        float length = gradeEyeSightBeans.size() * dp_40;
        float diff = mTotalWidth - text_100_w - dp_5;
        if (diff >= length) {
            leftMoving = 0;
        } else if (leftMoving > length - diff) {
            leftMoving = length - diff;
        }

        if (leftMoving < 0) {
            leftMoving = -dp_40;
        }
    }

    /**
     * 滑动部分
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is compared without masking, so multi-touch pointer events fall through to the
        // default branch.
        int actionMasked = event.getAction();
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN: // 按下
                click_position = -1; // 控制弹框不显示
                isClick = false;
                // Down stops any running fling and starts a fresh tracker; returning true keeps
                // the rest of the gesture coming to this view.
                lastPointX = event.getX();
                downX = event.getX();
                downY = event.getY();
                // 强制停止
                scroller.abortAnimation();
                // 初始化速度追踪器
                initOrResetVelocityTracker();
                // 添加按压点
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_MOVE: // 移动
                float currentPointX = event.getX();
                // A finger moving left gives a positive delta, which scrolls toward later
                // readings; onDraw clamps the result.
                movingThisTime = lastPointX - currentPointX; // 移动的距离
                // 移动
                leftMoving += movingThisTime;
                lastPointX = currentPointX;
                invalidate();
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_UP: //抬起
            case MotionEvent.ACTION_CANCEL: // 手势取消
                // 添加按压点
                velocityTracker.addMovement(event);
                // 追踪触屏时的速率 速度转化为每秒
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                int initialVelocity = (int) velocityTracker.getXVelocity();// 水平方向滑动的速率，向右为负
                // 释放
                velocityTracker.clear();
                // 2D方向上滚动
                scroller.fling((int) event.getX(), (int) event.getY(), -initialVelocity / 2, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                invalidate();
                // Matches the fling's start x, so the first delta in computeScroll is measured
                // from here.
                lastPointX = event.getX();
                // 回收对象
                recycleVelocityTracker();

                // Horizontal travel under dp_3 on a release (not a cancel) counts as a tap. The point it hit is found in
                // onDraw from downX and downY, not here.
                int rawX = (int) Math.abs(event.getX() - downX);
                if (event.getAction() == MotionEvent.ACTION_UP && rawX < dp_3) {
                    isClick = true;
                    invalidate();
                }
                break;
            // Other actions go to the default handling without recording any movement.
            default:
                return super.onTouchEvent(event);
        }
        return true;
    }

    /**
     * 初始化/重置 速度追踪器
     */
    private void initOrResetVelocityTracker() {
        // Reuses a tracker that is still held, otherwise obtains one; recycleVelocityTracker
        // returns it on release or cancel.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();  //获得一个滑动速率检测器实例，用于检测滑动速率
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
        // 如果返回true，表示动画还没有结束 true to indicate the animation is still in progress
        if (scroller.computeScrollOffset()) {
            // Adds the fling's x change since the last frame to leftMoving; postInvalidate keeps
            // frames coming until the scroller finishes.
            movingThisTime = scroller.getCurrX() - lastPointX;
            leftMoving += movingThisTime;
            lastPointX = scroller.getCurrX();
            postInvalidate();
        }
    }

    /**
     * 加载数据
     */
    public void setData(List<BloodSugarBean> gradeSuckData) {
        // Keeps the caller's list itself rather than a copy, so later changes to it show on the
        // next redraw. The first reading is selected so its popup shows at once, and -1 means
        // there is nothing to select.
        this.gradeEyeSightBeans = gradeSuckData;
        isClick = false;
        if (gradeEyeSightBeans != null && gradeEyeSightBeans.size() > 0) {
            click_position = 0;
        } else {
            click_position = -1;
        }
        invalidate();
    }

    /**
     * 添加动画
     */
    public void startAnimation(int animateTime) {
        // Each call starts a new animator from 0, so heights restart at the baseline and ease out
        // to full size over animateTime ms; percent stays at 1 afterwards.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(animateTime);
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
}
