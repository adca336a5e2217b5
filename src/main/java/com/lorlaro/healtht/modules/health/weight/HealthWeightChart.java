/*
 * Draws a horizontally scrollable weight chart: dashed gridlines with y-axis labels, a smoothed
 * curve with a gradient fill, a dot per reading, dates along the bottom and a tooltip for the
 * selected reading. setData stores the list and rescales the y-axis. onDraw clamps the scroll
 * offset leftMoving, then recomputes every coordinate from it and from the growth fraction
 * percent. onTouchEvent changes leftMoving on drags, starts a Scroller fling that computeScroll
 * keeps applying, and flags taps that the next onDraw hit-tests into click_position. The curve,
 * fill, dots and tooltip are drawn only while showBar is true; dates appear whenever there is
 * data.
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

/**
 * 体重曲线图
 */
public class HealthWeightChart extends View {


    /**
     * Eases percent in startAnimation, so the curve rises quickly from the axis and slows near its
     * final height.
     */
    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();
    Paint xLine;
    boolean showBar = false;//是否显示bar
    Paint whitePaint;
    Paint roundRectPaint;//矩形
    float text_0_w;
    float text_50_w;
    /**
     * These are measured with grayText at 12dp in init; text_100_w is the width of the y-label
     * column, and text_100_h is the height of the date row under the axis.
     */
    float text_100_w;
    float text_100_h;
    Paint grayText;
    Paint rellinePaint;//曲线
    Paint bluePointPaint;
    Paint whitePointPaint;
    /**
     * chartJianbianPaint fills the area under the curve and selectJianbianPaint fills the selected
     * reading's column; onDraw gives each a new LinearGradient shader.
     */
    Paint chartJianbianPaint,selectJianbianPaint;
    Paint bitmapPaint;
    Paint bgPaint;
    /**
     * Reused on every frame; onDraw resets it before rebuilding the curve.
     */
    Path linePath;
    Paint dashPathPaint;
    /**
     * 最大值
     */
    int maxValue = 120;
    /**
     * 每格代表多少值(行值，柱子值）
     */
    int rowValue = 20;
    //行数
    int rowNum = 6;
    /**
     * Pixel sizes for the dp amounts in their names, computed once in init; dp_40 is the
     * horizontal slot per reading and dp_20 is half of it.
     */
    int dp_1;
    int dp_2;
    int dp_3;
    int dp_4;
    int dp_5;
    int dp_8;
    int dp_10;
    int dp_12;
    int dp_20;
    int dp_30;
    int dp_40;
    int dp_50;
    int dp_140;
    /**
     * Coordinates of the last ACTION_DOWN, which onDraw compares against each reading while
     * isClick is true.
     */
    float downX, downY;
    /**
     * Readings shown left to right; null until setData, and onDraw checks for that before drawing
     * any data.
     */
    List<HealthWeightBean> gradeEyeSightBeans;//数据


    /**
     * 渐变颜色及位置
     */
    int[] colors = new int[]{Color.parseColor("#00E8F5FF"), Color.parseColor("#00E8F5FF"), Color.parseColor("#0387FF")};
    float[] position = new float[]{0, 0.3f, 1};
    /**
     * 点击位置
     */
    int click_position = 0;

    /**
     * Content width and height inside the padding, set in onSizeChanged and zero before the first
     * layout.
     */
    private int mTotalWidth;//总共宽
    private int mTotalHeight;//总共高
    /**
     * Pixel delta that the latest move or fling step added to leftMoving.
     */
    private float movingThisTime = 0;
    private Context mContext;

    /**
     * Horizontal scroll offset in pixels, subtracted from every data x; larger values reveal later
     * readings, and checkTheLeftMoving clamps it only when there is data.
     */
    private float leftMoving;// 左右移动的距离
    /**
     * Previous x of the finger or of the Scroller, used to turn positions into deltas.
     */
    private float lastPointX;
    private Scroller scroller;
    /**
     * Caps the velocity measured on release, in pixels per second.
     */
    private int maxVelocity;// 最大处理速度
    private VelocityTracker velocityTracker;// 处理触摸速度的类
    /**
     * Set by a tap in ACTION_UP and cleared only on the next ACTION_DOWN, so every redraw until
     * then, fling frames included, repeats the hit test with the same downX and downY.
     */
    boolean isClick = false;//是否点击
    private PorterDuffXfermode mXfermode;//图形混合模式
    /**
     * Growth fraction from 0 to 1, multiplied into every height; it stays 1 unless startAnimation
     * runs.
     */
    private float percent = 1;//绘制百分比
    /**
     * Covers the y-label column; onDraw resets its bottom to the current height on each frame.
     */
    RectF leftWhiteRect;//左边白色背景
    public HealthWeightChart(Context context) {
        super(context);
        init(context);
    }

    public HealthWeightChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HealthWeightChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Creates the Scroller, pixel sizes and paints once, so onDraw only adjusts them.
     */
    private void init(Context context) {
        // Clearing this flag ensures the framework calls onDraw for this view.
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.mContext = context;
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // 获取允许执行一个 fling 手势动作的最大速度(px/s)
        maxVelocity = configuration.getScaledMaximumFlingVelocity();
        dp_1 = DisplayUtil.dp2px(context, 1);
        dp_2 = DisplayUtil.dp2px(context, 2);
        dp_3 = DisplayUtil.dp2px(context, 3);
        dp_4 = DisplayUtil.dp2px(context, 4);
        dp_5 = DisplayUtil.dp2px(context, 5);
        dp_8 = DisplayUtil.dp2px(context, 8);
        dp_10 = DisplayUtil.dp2px(context, 10);
        dp_12 = DisplayUtil.dp2px(context, 12);
        dp_20 = DisplayUtil.dp2px(context, 20);
        dp_30 = DisplayUtil.dp2px(context, 30);
        dp_40 = DisplayUtil.dp2px(context, 40);
        dp_50 = DisplayUtil.dp2px(context, 50);
        dp_140 = DisplayUtil.dp2px(context, 140);
        //灰色线
        xLine = new Paint();
        xLine.setAntiAlias(true);
        xLine.setColor(Color.parseColor("#30416180"));
        xLine.setStrokeWidth(DisplayUtil.dp2px(context, 1));
        xLine.setStyle(Paint.Style.STROKE);
        //曲线
        rellinePaint = new Paint();
        rellinePaint.setAntiAlias(true);
        rellinePaint.setStrokeWidth(DisplayUtil.dp2px(context, 2));
        rellinePaint.setColor(Color.parseColor("#408CFF"));
        //矩形
        roundRectPaint = new Paint();
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setColor(Color.parseColor("#80000000"));
        roundRectPaint.setStyle(Paint.Style.FILL);
        //白色
        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(Color.parseColor("#ffffff"));
        whitePaint.setTextSize(DisplayUtil.dp2px(context, 12));
        //bitmap
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setColor(Color.parseColor("#ffffffff"));
        // Without STROKE the curve path would be filled instead of outlined; this line sets
        // rellinePaint even though it sits among the bitmapPaint setup.
        rellinePaint.setStyle(Paint.Style.STROKE);
        //曲线下方渐变
        chartJianbianPaint = new Paint();
        chartJianbianPaint.setStyle(Paint.Style.FILL);
        chartJianbianPaint.setStrokeWidth(DisplayUtil.dp2px(context, 2));
        chartJianbianPaint.setAntiAlias(true);
        //选择区域渐变
        selectJianbianPaint = new Paint();
        selectJianbianPaint.setStyle(Paint.Style.FILL);
        selectJianbianPaint.setStrokeWidth(DisplayUtil.dp2px(context, 1));
        selectJianbianPaint.setAntiAlias(true);
        //蓝色点
        bluePointPaint = new Paint();
        bluePointPaint.setAntiAlias(true);
        bluePointPaint.setColor(Color.parseColor("#408CFF"));
        bluePointPaint.setStyle(Paint.Style.FILL);
        //白色点
        whitePointPaint = new Paint();
        whitePointPaint.setAntiAlias(true);
        whitePointPaint.setColor(Color.parseColor("#ffffff"));
        whitePointPaint.setStyle(Paint.Style.FILL);
        //灰色文字
        grayText = new Paint();
        grayText.setAntiAlias(true);
        grayText.setColor(Color.parseColor("#A0A4AA"));
        grayText.setTextSize(DisplayUtil.dp2px(context, 12));
        // The width of "100" sets the label column, and the ascent-to-descent height sets the date
        // row and the vertical centering of the labels.
        text_100_w = grayText.measureText("100");
        Paint.FontMetrics fm = grayText.getFontMetrics();
        text_100_h = fm.descent - fm.ascent;
        text_50_w = grayText.measureText("50");
        text_0_w = grayText.measureText("0");
        mXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        leftWhiteRect = new RectF();
        leftWhiteRect.left = 0;
        leftWhiteRect.top = 0;
        // The column's right edge is also the chart's left edge, startX in onDraw.
        leftWhiteRect.right = text_100_w+dp_5;
        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
        linePath = new Path();
        //行虚线
        dashPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPathPaint.setColor(Color.parseColor("#20416180"));
        dashPathPaint.setStrokeWidth(dp_1);
        // Dashes of 5px followed by 5px gaps, in raw pixels rather than dp.
        dashPathPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
    }

    /**
     * 是否显示bar
     * @param showBar
     */
    public void setShowBar(boolean showBar) {
        // Takes effect on the next redraw, since no invalidate is issued here.
        this.showBar = showBar;
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for both EXACTLY and AT_MOST, so wrap_content fills
        // all the space the parent offers.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = 0;
        if (gradeEyeSightBeans != null) {
            size = gradeEyeSightBeans.size();
        }
        // x 轴
        float xPos = mTotalHeight - dp_5 - text_100_h - dp_5;
        // xPos above is the axis y: the height minus a date row with 5dp above and below it. At 3x
        // density, a height of 600 with a text height of 48 gives 600 - 15 - 48 - 15 = 522.
        float startX = text_100_w + dp_5;
        // Plot height, leaving 20dp above the top gridline; in the example, 522 - 60 = 462, so
        // each gridline row is 77 high.
        float yPos = xPos - dp_20;
        //完整折线图
        float realLineLength = text_100_w + dp_5 + dp_40 * size - leftMoving;
        //x轴
        canvas.drawLine(startX, xPos, mTotalWidth, xPos, xLine);

        //y轴行（依据行数
        float gap = yPos / rowNum;
        // Rows 1 to rowNum are dashed; row 0 is the solid axis drawn just above.
        for (int i = 1; i <= rowNum; i++) {
            canvas.drawLine(startX, xPos - i * gap,  mTotalWidth, xPos - i * gap, dashPathPaint);
        }

        if (gradeEyeSightBeans != null && gradeEyeSightBeans.size() > 0) {
            linePath.reset();
            linePath.incReserve(size);
            // Clamps the offset before any x is computed, so drags and flings past either end are
            // cut off here.
            checkTheLeftMoving();
            // Right end of the data area: the label column plus 40dp per reading, minus the
            // clamped scroll.
            realLineLength = text_100_w + dp_5 + dp_40 * size - leftMoving;
            // Fill outline: it follows the same curve as linePath but starts on the axis and is
            // taken back down to it after the loop.
            Path bgPath = new Path();
            float moveY = 0;
            for (int j = 0; j < size; j++) {
                // Each reading sits in the middle of its 40dp slot. At 3x density with a 60px
                // label column and no scroll, j = 0 gives 60 + 15 + 60 = 135 and j = 2 gives 375.
                float centerX = text_100_w + dp_5 + dp_20 + dp_40 * j - leftMoving;
                HealthWeightBean routineRecord = gradeEyeSightBeans.get(j);
                // Height above the axis. A value of 60 with yPos 462 and maxValue 120 gives 231,
                // so the dot sits at 522 - 231 = 291; at percent 0.5 the height is 115.5.
                float topY = StringUtils.parseFloat(routineRecord.value) * yPos * percent / maxValue;
                //单独设置MoveTo
                if (j == 0) {
                    //线
                    moveY = xPos - topY;
                    // The curve starts level, from the left edge of the first slot at the first
                    // reading's height; the fill starts on the axis below that edge.
                    linePath.moveTo(text_100_w + dp_5 - leftMoving, moveY);// 此点为多边形的起点
                    linePath.lineTo(centerX, moveY);
                    //背景
                    bgPath.moveTo(text_100_w + dp_5 - leftMoving, xPos);
                    bgPath.lineTo(text_100_w + dp_5 - leftMoving,  moveY);
                    bgPath.lineTo(centerX, moveY);
                    if (size == 1) {
                        moveY = xPos - topY;
                    }
                }
                // Joins each reading to the next one; the last reading gets only the level tail
                // added after the loop.
                if (j != size - 1) {
                    PointF p1 = new PointF();// 当前点
                    p1.x = centerX;
                    p1.y = xPos - topY;
                    PointF p2 = new PointF();// 下一个点
                    float centerX2 = text_100_w + dp_5 + dp_20 + dp_40 * (j + 1) - leftMoving;
                    float topY2 = StringUtils.parseFloat(gradeEyeSightBeans.get(j + 1).value) * yPos * percent / maxValue;
                    p2.x = centerX2;
                    p2.y = xPos - topY2;

                    // 两个控制点取两点中间的x
                    PointF cp1 = new PointF();
                    PointF cp2 = new PointF();
                    // Both control points share the midpoint x and keep their own endpoint's y.
                    // The curve is therefore level at every dot and forms an S between dots, never
                    // going above or below the two readings. Example: dots at (135, 291) and (255,
                    // 200) use controls at (195, 291) and (195, 200).
                    float cpX = (p1.x + p2.x) / 2;
                    cp1.y = p1.y;
                    cp1.x = cpX;
                    cp2.y = p2.y;
                    cp2.x = cpX;
                    linePath.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, p2.x, p2.y);
                    bgPath.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, p2.x, p2.y);
                    // Keeps the last dot's y for the level tail.
                    moveY = p2.y;
                }
                /**
                 * 判断点击状态
                 */
                if (isClick&&downX > centerX - dp_20 && downX < centerX + dp_20 && downY < mTotalHeight && downY > xPos - dp_40 - topY) {
                    click_position = j;
                }
                // 画 日期
                grayText.setTextSize(DisplayUtil.dp2px(mContext, 11));
                grayText.setTextAlign(Paint.Align.CENTER);
                if (click_position == j) {
                    grayText.setColor(Color.parseColor("#333333"));
                    canvas.drawText(routineRecord.date, centerX, mTotalHeight - dp_5, grayText);
                } else {
                    grayText.setColor(Color.parseColor("#A0A4AA"));
                    canvas.drawText(routineRecord.date, centerX, mTotalHeight - dp_5, grayText);
                }
            }

            // Extends the curve level to the end of the last slot, then drops the fill to the
            // axis; drawing a filled path closes it back to its start on the axis.
            if(showBar) {
                //折线结尾
                linePath.lineTo(realLineLength,  moveY);

                bgPath.lineTo(realLineLength,  moveY);

                //连接背景连接点
                bgPath.lineTo(realLineLength, xPos);
                // 画 曲线
                canvas.drawPath(linePath, rellinePaint);
                //画背景
                Shader shader = new LinearGradient(0, xPos-yPos, 0, xPos, Color.parseColor("#50408CFF"), Color.parseColor("#000387FF"), Shader.TileMode.REPEAT);
                // The gradient runs from the top gridline down to the axis, from translucent blue
                // to transparent.
                chartJianbianPaint.setShader(shader);
                canvas.drawPath(bgPath, chartJianbianPaint);
            }


            if(showBar) {
                for (int j = 0; j < size; j++) {
                    float centerX = text_100_w + dp_5 + dp_20 + dp_40 * j - leftMoving;//dp_40为距离间隔
                    HealthWeightBean routineRecord = gradeEyeSightBeans.get(j);
                    float topY = StringUtils.parseFloat(routineRecord.value) * yPos * percent / maxValue;//到顶点y轴距离

                    //画阴影
                    if (click_position == j && showBar && StringUtils.parseFloat(routineRecord.value) > 0) {
                        // Fills the selected reading's slot from the axis up to its dot, with the
                        // gradient starting a quarter of the height below the dot; readings of
                        // zero or less get no fill.
                        Path path = new Path();
                        path.moveTo(centerX - dp_20, xPos);// 此点为多边形的起点
                        path.lineTo(centerX - dp_20, xPos - topY);
                        path.lineTo(centerX + dp_20, xPos - topY);
                        path.lineTo(centerX + dp_20, xPos);
                        LinearGradient linearGradient = new LinearGradient(0, xPos - topY + topY / 4, 0, xPos, Color.parseColor("#00E8F5FF"), Color.parseColor("#0387FF"), Shader.TileMode.CLAMP);
                        selectJianbianPaint.setShader(linearGradient);
                        canvas.drawPath(path, selectJianbianPaint);
                    }

                    // 画 数据点
                    if (click_position == j) {
                        // The selected dot gets a 4dp blue circle instead of 3dp; the 2dp white
                        // center turns every dot into a ring.
                        canvas.drawCircle(centerX, xPos - topY, dp_4, bluePointPaint);
                        canvas.drawCircle(centerX, xPos - topY, dp_2, whitePointPaint);
                    } else {
                        canvas.drawCircle(centerX, xPos - topY, dp_3, bluePointPaint);
                        canvas.drawCircle(centerX, xPos - topY, dp_2, whitePointPaint);
                    }
                }
                //提示框体
                if (click_position >= 0 && click_position < size) {
                    // Skips the tooltip for -1 after a missed tap, and for an index past the end
                    // when setData has supplied a shorter list.
                    float centerX = text_100_w + dp_5 + dp_20 + dp_40 * click_position - leftMoving;
                    HealthWeightBean bean = gradeEyeSightBeans.get(click_position);
                    float topY = StringUtils.parseFloat(bean.value) * yPos * percent / maxValue;//到顶点y轴距离


                    String bmiStr = "BMI：" + bean.bmi;
                    // whitePaint is back at 12dp here, set at the end of the previous tooltip or
                    // in init, so these widths match the 12dp rows.
                    float bmiStrWidth = whitePaint.measureText(bmiStr);
                    Paint.FontMetrics fontMetrics = whitePaint.getFontMetrics();
                    float textHeight = fontMetrics.descent - fontMetrics.ascent;
                    //   画 矩形
                    RectF rect = new RectF();
                    float statusWidth = whitePaint.measureText(bean.status);
                    // Half the box width: the status text, a 5dp gap and the BMI text, halved,
                    // plus 5dp of padding on each side.
                    float rectWidth = (statusWidth + dp_5 + bmiStrWidth) / 2 + dp_5;
                    rect.left = centerX - rectWidth;
                    rect.right = centerX + rectWidth;
                    float rectHeight = 3 * textHeight;
                    // The box bottom sits 10dp above the dot, and the box is three text rows plus
                    // 10dp tall.
                    rect.top = xPos - dp_10 - topY - rectHeight - dp_10;
                    rect.bottom = xPos - dp_10 - topY;

                    // Moves the box right of the label column, then left of the right edge; when
                    // the box is wider than the space, the right edge wins.
                    if (rect.left < text_100_w + dp_5) {
                        rect.left = text_100_w + dp_5;
                        rect.right = text_100_w + dp_5 + rectWidth * 2;
                    }
                    if (rect.right > mTotalWidth) {
                        rect.left = mTotalWidth - rectWidth * 2;
                        rect.right = mTotalWidth;
                    }
                    //顶部放不下时画在点的下方
                    boolean isDrawTop = false;
                    // When the box would cross the top of the view, it moves 10dp below the dot,
                    // and isDrawTop puts the pointer on its top edge.
                    if (rect.top < 0) {
                        isDrawTop = true;
                        rect.top = xPos - topY + dp_10;
                        rect.bottom = xPos - topY + rectHeight + dp_20;
                    }
                    canvas.drawRoundRect(rect, dp_4, dp_4, roundRectPaint);

                    whitePaint.setTextSize(dp_10);
                    // The color is reset because the status text below leaves whitePaint in
                    // bmi_color.
                    whitePaint.setColor(Color.parseColor("#ffffff"));

                    // Rows are the detailed date at 10dp, then weight and BMI at 12dp, with the
                    // status placed after the BMI text in its own color.
                    canvas.drawText(bean.date_detail, rect.left + dp_5, rect.top + dp_2 + textHeight, whitePaint);
                    whitePaint.setTextSize(dp_12);
                    canvas.drawText("体重：" + bean.value + "kg", rect.left + dp_5, rect.top + dp_3 + textHeight + textHeight, whitePaint);
                    canvas.drawText(bmiStr, rect.left + dp_5, rect.top + dp_3 + textHeight + textHeight + textHeight, whitePaint);
                    whitePaint.setColor(bean.bmi_color);
                    canvas.drawText(bean.status, rect.left + dp_5 + dp_5 + bmiStrWidth, rect.top + dp_3 + textHeight + textHeight + textHeight, whitePaint);

                    Path path = new Path();// 提示框的小三角
                    // Keeps the 10dp-wide pointer base inside the plot area at both ends.
                    if (centerX - dp_5 < text_100_w + dp_5 + dp_5) {
                        centerX = text_100_w + dp_5 + dp_5 + dp_5;
                    }
                    if (centerX + dp_5 > mTotalWidth - dp_5) {
                        centerX = mTotalWidth - dp_5 - dp_5;
                    }
                    if (isDrawTop) {
                        // The base overlaps the box edge by 0.3px to hide a seam, and the tip sits
                        // 5dp outside the box.
                        path.moveTo(centerX - dp_5, rect.top - 0.3f);
                        path.lineTo(centerX, rect.top - dp_5);
                        path.lineTo(centerX + dp_5, rect.top - 0.3f);
                    } else {
                        path.moveTo(centerX - dp_5, rect.bottom - 0.3f);
                        path.lineTo(centerX, rect.bottom + dp_5);
                        path.lineTo(centerX + dp_5, rect.bottom - 0.3f);
                    }
                    path.close();
                    canvas.drawPath(path, roundRectPaint);
                }
            }
        }

        // Drawn after the data, so anything scrolled under the label column is painted over before
        // the labels go on top.
        leftWhiteRect.bottom = mTotalHeight;
        //把旧的图像清除防止混乱
        canvas.drawRect(leftWhiteRect, bgPaint);
        // 画 刻度

        grayText.setTextSize(DisplayUtil.dp2px(mContext, 12));
        // Labels run from 0 to rowValue * rowNum, right-aligned at the column edge and moved down
        // by half the text height less 2dp to sit on their gridlines.
        grayText.setColor(Color.parseColor("#A0A4AA"));
        grayText.setTextAlign(Paint.Align.RIGHT);
        for (int g = 0; g <= rowNum; g++) {
            canvas.drawText(String.valueOf(rowValue * g), text_100_w, xPos-gap*g+ text_100_h/2 - dp_2, grayText);
        }
    }

    /**
     * Keeps leftMoving between 0 and the part of the data width that does not fit, and sets it to
     * 0 whenever all readings fit. Example: 10 readings at 120px need 1200; a 1080 width minus 75
     * leaves 1005, so the offset stops at 195.
     */
    private void checkTheLeftMoving() {
        if (leftMoving < 0) {
            leftMoving = 0;
        }
        //总长-查看长
        float dataNeedLength = gradeEyeSightBeans.size() * dp_40;
        //宽度-文字宽度-空位
        float otherViewWidth = mTotalWidth - text_100_w - dp_5;
        if (otherViewWidth >= dataNeedLength) {
            leftMoving = 0;
        } else {
            if (leftMoving > dataNeedLength - otherViewWidth) {
                leftMoving = dataNeedLength - otherViewWidth;
            }
            if (leftMoving < 0) {
                leftMoving = -dp_40;
            }
        }
    }


    // ---------------- touch event ---------------------------------------
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every touch starts by clearing the selection; only a tap on a reading sets it
                // again.
                click_position=-1;
                isClick = false;
                lastPointX = event.getX();
                downX = event.getX();
                downY = event.getY();
                // Stops any running fling so the finger takes over at once.
                scroller.abortAnimation();
                initOrResetVelocityTracker();
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                // Dragging left gives a positive delta, which raises leftMoving and moves the
                // content left.
                movingThisTime = lastPointX - moveX;
                leftMoving += movingThisTime;
                lastPointX = moveX;
                invalidate();
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                velocityTracker.addMovement(event);
                // Velocity in pixels per second, capped at maxVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                int velocityX = (int) velocityTracker.getXVelocity();
                velocityTracker.clear();
                // Flings from the release x at half the finger speed. The speed is negated so a
                // leftward swipe raises the Scroller x, just as a leftward drag raises leftMoving.
                // The x range is unbounded, and clamping is left to onDraw.
                scroller.fling((int) event.getX(), (int) event.getY(), -velocityX / 2, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                invalidate();

                // Matches the fling's start x, so the first delta in computeScroll starts from
                // zero.
                lastPointX = event.getX();
                recycleVelocityTracker();
                // Less than 3dp of horizontal travel on a release (not a cancel) counts as a tap,
                // and vertical travel is ignored. The hit test runs in the next onDraw.
                if(event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX()-downX) < dp_3) {
                    isClick = true;
                    invalidate();
                }
                break;
            default:
                return super.onTouchEvent(event);
        }
        // Returning true for ACTION_DOWN keeps the following moves coming to this view.
        return true;
    }

    /**
     * One tracker per gesture: the held one is cleared and reused, otherwise one is taken from the
     * pool.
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
            // Returned to the pool and dropped, so the next ACTION_DOWN obtains a fresh tracker.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * While the fling runs, adds the Scroller's x change since the last frame to leftMoving and
     * schedules another frame. The Scroller does not stop at the ends; onDraw clamps the offset,
     * so the view rests at the edge until the fling decays.
     */
    @Override
    public void computeScroll() {
        // fling 未结束时按当前偏移继续移动
        if (scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();
            movingThisTime = currX - lastPointX;
            leftMoving += movingThisTime;

            lastPointX = scroller.getCurrX();
            postInvalidate();
        }
    }


    /**
     * Expects a non-null list, since it is iterated at once. maxValue only grows, across calls
     * too, and is rounded up to a multiple of rowNum * 10. Example: a top reading of 135 gives 135
     * % 60 = 15, so rowValue is (135 / 6 / 10 + 1) * 10 = 30 and maxValue becomes 180; a top of
     * 120 keeps rowValue 20 and maxValue 120. The scroll offset and selection are kept.
     */
    public void setData(List<HealthWeightBean> gradeEyeSightBeans) {
        this.gradeEyeSightBeans = gradeEyeSightBeans;
        for (HealthWeightBean bean : gradeEyeSightBeans) {
            if (StringUtils.parseFloat(bean.value) > maxValue) {
                maxValue = (int) StringUtils.parseFloat(bean.value);
            }
        }
        if (maxValue % (rowNum * 10) > 0) {
            rowValue = (maxValue / rowNum / 10 + 1) * 10;
        } else {
            rowValue = maxValue / rowNum / 10 * 10;
        }

        //根据最大值调整高度
        maxValue = rowValue * rowNum;
        invalidate();
    }

    /**
     * Animates percent from 0 to 1 over time milliseconds and redraws on every update, so all
     * heights grow from the axis; each call starts its own animator.
     */
    public void startAnimation(int time){
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f,1f);
        valueAnimator.setDuration(time);
        valueAnimator.setInterpolator(pointInterpolator);
        //监听动画
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                percent=((Float) animation.getAnimatedValue());
                invalidate();
            }
        });
        valueAnimator.start();
    }

}
