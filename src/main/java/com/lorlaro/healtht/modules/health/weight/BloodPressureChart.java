/*
 * Draws a horizontally scrollable blood pressure chart with two smoothed lines, one for each list
 * of BloodPressureBean, on a fixed grid scaled to a rounded maximum. setData stores the lists,
 * raises maxValue to a multiple of rowNum * 50 and triggers a redraw. onDraw then draws the grid,
 * the highlight bar, both lines with their dots, the date labels and a popup for the selected
 * index, and finally masks the left gutter and writes the y labels over it. onTouchEvent and
 * computeScroll share leftMoving, lastPointX and the Scroller to drag and fling the content, and a
 * short tap sets isClick so the next draw picks click_position. startAnimation drives percent from
 * 0 to 1 so every height grows from the axis.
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
 * Each data index owns a slot dp_40 wide that begins after the y-label gutter (text_100_w + dp_5),
 * with its point at the slot centre; for index 2 the point sits at gutter + dp_20 + 80dp -
 * leftMoving.
 */
public class BloodPressureChart extends View {
    private Context mContext;
    /**
     * Read by drawPop as systolic values; its size sets how many slots are drawn, so the other
     * list must hold at least as many entries.
     */
    List<BloodPressureBean> leftEyeSightBeans;
    //上次滑动坐标
    private float lastPointX;
    //当前滑动偏移量
    private float leftMoving;
    /**
     * Created on ACTION_DOWN and recycled on ACTION_UP or ACTION_CANCEL, so it is null between
     * gestures.
     */
    private VelocityTracker velocityTracker;
    private int maxVelocity;

    private Scroller scroller;
    /**
     * Press position kept for tap hit testing, which runs inside onDraw and drawPath rather than
     * in onTouchEvent.
     */
    float downX, downY;

    /*** 视图总宽高*/
    private int mTotalWidth, mTotalHeight;


    Path linePath;
    Paint xLine, rellinePaint, greenlinePaint, roundRectPaint,
            whitePaint, bitmapPaint, selectJianbianPaint, bluePointPaint, greenPointPaint,
            whitePointPaint, grayText, dashPathPaint;

    /**
     * Pixel sizes for the named dp values, computed once in init for the current display density.
     */
    int dp_40, dp_140, dp_20, dp_4, dp_2, dp_3, dp_10, dp_5, dp_12, dp_8,
            dp_50, dp_30, dp_1;
    /**
     * The gutter width is taken from the width of "100"; the y labels are right aligned to
     * text_100_w.
     */
    float text_100_w, text_0_w, text_50_w, text_100_h;
    /**
     * Covers the gutter after the lines are drawn, so content scrolled past the left edge is
     * hidden under the y labels.
     */
    RectF leftWhiteRect;

    Paint bgPaint;

    /**
     * Only ever raised by setData and then rounded up to rowValue * rowNum, so the top grid line
     * always equals maxValue.
     */
    int maxValue = 250;//表格中最大值
    /**
     * Value step between two grid lines; the y label for line i is rowValue * i.
     */
    int rowValue = 50;
    int rowNum = 5;//表格行数

    LinearGradient linearGradient;

    int[] colors = {Color.parseColor("#00E8F5FF"), Color.parseColor("#802F8DFF"),
            Color.parseColor("#2F8DFF")};
    float[] position = {0f, 0.5f, 1.0f};
    /**
     * Starts at 0 so the first index is highlighted before any touch; ACTION_DOWN sets -1, which
     * hides the bar and popup until a tap selects a slot.
     */
    int click_position = 0;

    /**
     * Indexed by click_position in onDraw, so it needs an entry for each index that can be
     * selected.
     */
    List<String> xyResultList;
    /**
     * Read by drawPop as diastolic values; drawPath walks it with the left list's count.
     */
    List<BloodPressureBean> rightEyeSightBeans;

    private float movingThisTime = 0;
    /**
     * Once a tap sets this, every later draw until the next ACTION_DOWN repeats the hit test
     * against downX and downY.
     */
    boolean isClick = false;

    /**
     * Height multiplier from 0 to 1 applied to every plotted value; it stays 1 unless
     * startAnimation runs.
     */
    private float percent = 1f;

    public BloodPressureChart(Context context) {
        super(context);
        init(context);
    }

    public BloodPressureChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BloodPressureChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Builds all paints and pixel sizes once, so drawing does not depend on density lookups except
     * the text sizes reset in onDraw.
     */
    private void init(Context context) {
        // Clears the skip-draw flag so onDraw is called for this view.
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.mContext = context;
        scroller = new Scroller(context);
        // Upper bound passed to computeCurrentVelocity, so a fling never starts faster than the
        // platform's maximum.
        maxVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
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
        xLine = new Paint();
        xLine.setAntiAlias(true);
        xLine.setColor(Color.parseColor("#30416180"));
        xLine.setStrokeWidth(DisplayUtil.dp2px(context, 1));
        xLine.setStyle(Paint.Style.STROKE);


        rellinePaint = new Paint();
        rellinePaint.setAntiAlias(true);
        rellinePaint.setStrokeWidth(DisplayUtil.dp2px(context, 2));
        rellinePaint.setColor(Color.parseColor("#408CFF"));
        rellinePaint.setStyle(Paint.Style.STROKE);


        greenlinePaint = new Paint();
        greenlinePaint.setAntiAlias(true);
        greenlinePaint.setStrokeWidth(DisplayUtil.dp2px(context, 2));
        greenlinePaint.setColor(Color.parseColor("#0BCAB5"));
        greenlinePaint.setStyle(Paint.Style.STROKE);


        roundRectPaint = new Paint();
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setColor(Color.parseColor("#80000000"));
        roundRectPaint.setStyle(Paint.Style.FILL);

        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(Color.parseColor("#ffffff"));
        whitePaint.setTextSize(DisplayUtil.dp2px(context, 12));

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setColor(Color.parseColor("#ffffffff"));

        selectJianbianPaint = new Paint();
        selectJianbianPaint.setStyle(Paint.Style.FILL);
        selectJianbianPaint.setStrokeWidth(DisplayUtil.dp2px(context, 1));
        selectJianbianPaint.setAntiAlias(true);

        bluePointPaint = new Paint();
        bluePointPaint.setAntiAlias(true);
        bluePointPaint.setColor(Color.parseColor("#408CFF"));
        bluePointPaint.setStyle(Paint.Style.FILL);

        greenPointPaint = new Paint();
        greenPointPaint.setAntiAlias(true);
        greenPointPaint.setColor(Color.parseColor("#0BCAB5"));
        greenPointPaint.setStyle(Paint.Style.FILL);

        whitePointPaint = new Paint();
        whitePointPaint.setAntiAlias(true);
        whitePointPaint.setColor(Color.parseColor("#ffffff"));
        whitePointPaint.setStyle(Paint.Style.FILL);

        grayText = new Paint();
        grayText.setAntiAlias(true);
        grayText.setColor(Color.parseColor("#A0A4AA"));
        grayText.setTextSize(DisplayUtil.dp2px(context, 12));

        // Label sizes are measured here with the 12dp text size; text_100_h is the full line
        // height used to reserve room for the date row.
        text_100_w = grayText.measureText("100");
        Paint.FontMetrics fontMetrics = grayText.getFontMetrics();
        text_100_h = fontMetrics.descent - fontMetrics.ascent;
        text_50_w = grayText.measureText("50");
        text_0_w = grayText.measureText("0");

        leftWhiteRect = new RectF();
        leftWhiteRect.left = 0;
        leftWhiteRect.top = 0;
        leftWhiteRect.right = text_100_w + dp_5;
        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
        linePath = new Path();

        dashPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        dashPathPaint.setColor(Color.parseColor("#20416180"));
        dashPathPaint.setStrokeWidth(dp_1);
        // Dashes and gaps of 5 pixels each, used for the horizontal grid lines above the axis.
        DashPathEffect effects = new DashPathEffect(new float[]{5, 5}, 0);
        dashPathPaint.setPathEffect(effects);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Drawing uses these padding-free sizes from a zero origin, with the y axis measured
        // downward from mTotalHeight.
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for both EXACTLY and AT_MOST, so wrap_content fills
        // the space the parent offers.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All per-slot loops use this count; with no left list nothing but the grid and labels is
        // drawn.
        int chang = leftEyeSightBeans != null ? leftEyeSightBeans.size() : 0;
        //坐标系都是以左下角为原点

        float bottom = mTotalHeight - dp_5 - text_100_h - dp_5;//坐标轴距离底部距离
        // Right end of the content, one gutter plus chang slots, minus the scroll offset; it is
        // recomputed after clamping below.
        float right = text_100_w + dp_5 + dp_40 * chang - leftMoving;//图表右边距离,用于绘制折线
        float lineHeight = bottom - dp_50;//坐标轴距离图表顶部距离,用于绘制折线


        canvas.drawLine(text_100_w + dp_5, bottom, mTotalWidth, bottom, xLine);//绘制x坐标轴
        // lineHeight leaves dp_50 free above the top grid line; with lineHeight 300 and rowNum 5
        // the lines sit 60 pixels apart.
        float row_height = lineHeight / rowNum;
        for (int i = 1; i <= rowNum; i++) {
            canvas.drawLine(text_100_w + dp_5, bottom - i * row_height, mTotalWidth,
                    bottom - i * row_height, dashPathPaint);//绘制虚线
        }

        // Tap hit test: the slot matches when downX lies within dp_20 of its centre and downY lies
        // between dp_40 above the point and the view bottom; the first match wins.
        for (int i = 0; i < chang; i++) {
            float xPosition = text_100_w + dp_5 + dp_20 + dp_40 * i - leftMoving;
            float natural_value = StringUtils.parseFloat(leftEyeSightBeans.get(i).value) *
                    lineHeight * percent / maxValue;
            if (isClick) {
                if ((downX > xPosition - dp_20) && (downX < xPosition + dp_20)
                        && (downY < mTotalHeight) && (downY > bottom - dp_40 - natural_value)) {
                    click_position = i;
                    break;
                }
            }
        }
        // Highlight is drawn before the lines so the bar stays behind them, and only when both
        // lists reach the selected index.
        if (click_position >= 0 && rightEyeSightBeans != null && leftEyeSightBeans != null &&
                (click_position < rightEyeSightBeans.size() && click_position < leftEyeSightBeans.size())) {
            BloodPressureBean leftEyeSightBean = leftEyeSightBeans.get(click_position);
            BloodPressureBean rightEyeSightBean = rightEyeSightBeans.get(click_position);
            // The bar is sized to the larger of the two values so it reaches both points; equal
            // values use the right entry.
            if (StringUtils.parseFloat(leftEyeSightBean.value) > StringUtils.parseFloat(rightEyeSightBean.value)) {
                drawBlueBg(leftEyeSightBean, canvas, bottom, lineHeight);
            } else {
                drawBlueBg(rightEyeSightBean, canvas, bottom, lineHeight);
            }
        }

        // Scroll is clamped here, so the lines, dots, dates and popup below use a valid offset.
        checkTheLeftMoving();
        right = text_100_w + dp_5 + dp_40 * chang - leftMoving;

        if (leftEyeSightBeans != null && leftEyeSightBeans.size() > 0) {
            // The shared path is reset before each series so the second line does not include the
            // first.
            linePath.reset();
            linePath.incReserve(chang);

            drawPath(leftEyeSightBeans, canvas, chang, bottom, right, lineHeight, rellinePaint);

            drawCircle(leftEyeSightBeans, lineHeight, bottom, canvas, bluePointPaint);
        }
        if (rightEyeSightBeans != null && rightEyeSightBeans.size() > 0) {
            linePath.reset();
            linePath.incReserve(chang);

            drawPath(rightEyeSightBeans, canvas, chang, bottom, right, lineHeight, greenlinePaint);

            drawCircle(rightEyeSightBeans, lineHeight, bottom, canvas, greenPointPaint);

            // grayText is shared with the y labels, so size, alignment and colour are set here and
            // set back before those labels are drawn.
            grayText.setTextSize(DisplayUtil.dp2px(mContext, 11));
            grayText.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < rightEyeSightBeans.size(); i++) {
                BloodPressureBean item = rightEyeSightBeans.get(i);
                float xPosition = text_100_w + dp_5 + dp_20 + dp_40 * i - leftMoving;
                // The selected index gets a darker date label; all others use the grid grey.
                if (click_position == i) {
                    grayText.setColor(Color.parseColor("#333333"));
                    canvas.drawText(item.date, xPosition, mTotalHeight - dp_5, grayText);
                } else {
                    grayText.setColor(Color.parseColor("#A0A4AA"));
                    canvas.drawText(item.date, xPosition, mTotalHeight - dp_5, grayText);
                }
            }
        }
        // Same bounds check as the highlight, repeated because drawPath may have changed
        // click_position during this draw.
        if (click_position >= 0 && rightEyeSightBeans != null && leftEyeSightBeans != null &&
                (click_position < rightEyeSightBeans.size() ) && click_position < leftEyeSightBeans.size()) {
            drawPop(leftEyeSightBeans.get(click_position), rightEyeSightBeans.get(click_position),
                    xyResultList.get(click_position), canvas, bottom, lineHeight);
        }

        // The mask runs the full view height and is painted after all content but before the y
        // labels.
        leftWhiteRect.bottom = mTotalHeight;
        canvas.drawRect(leftWhiteRect, bgPaint);

        grayText.setTextSize(DisplayUtil.dp2px(mContext, 12));

        grayText.setColor(Color.parseColor("#A0A4AA"));
        grayText.setTextAlign(Paint.Align.RIGHT);
        // rowNum + 1 labels from 0 up to maxValue; the baseline is moved down by half the text
        // height, less dp_2, to centre each label on its line.
        for (int i = 0; i <= rowNum; i++) {
            canvas.drawText(String.valueOf(rowValue * i), text_100_w, bottom - i * row_height +
                    (text_100_h / 2) - dp_2, grayText);//绘制纵坐标刻度
        }
    }

    /**
     * Fills the selected slot from the axis up to the given value with a vertical gradient,
     * transparent near the top and solid blue at the axis.
     */
    private void drawBlueBg(BloodPressureBean leftEyeSightBean, Canvas canvas, float bottom, float lineHeight) {
        float xPosition = text_100_w + dp_5 + dp_20 + dp_40 * click_position - leftMoving;
        float natural_value = StringUtils.parseFloat(leftEyeSightBean.value) *
                lineHeight * percent / maxValue;

        // Open path of three sides; drawPath with a FILL paint closes it along the axis.
        Path path = new Path();
        path.moveTo(xPosition - dp_20, bottom);
        path.lineTo(xPosition - dp_20, bottom - natural_value);
        path.lineTo(xPosition + dp_20, bottom - natural_value);
        path.lineTo(xPosition + dp_20, bottom);
        // The gradient begins a fifth of the bar's height below its top, so the upper part stays
        // fully transparent.
        LinearGradient gradient = new LinearGradient(0, bottom - natural_value + natural_value / 5, 0,
                bottom, Color.parseColor("#00E8F5FF"), Color.parseColor("#0387FF"), Shader.TileMode.CLAMP);
        selectJianbianPaint.setShader(gradient);
        canvas.drawPath(path, selectJianbianPaint);
    }

    /**
     * Builds one smooth line through the first chang values of data into the shared linePath and
     * strokes it with linePaint.
     */
    private void drawPath(List<BloodPressureBean> data, Canvas canvas, int chang,
                          float bottom, float right, float lineHeight, Paint linePaint) {
        float tempY = 0f;
        for (int i = 0; i < chang; i++) {
            float xPosition = text_100_w + dp_5 + dp_20 + dp_40 * i - leftMoving;
            float natural_value = StringUtils.parseFloat(data.get(i).value) *
                    lineHeight * percent / maxValue;

            // The first point also gets a flat lead-in from the gutter edge, so the line starts at
            // the left of the content.
            if (i == 0) {
                linePath.moveTo(text_100_w + dp_5 - leftMoving, bottom - natural_value);
                linePath.lineTo(xPosition, bottom - natural_value);
                if (chang == 1) {
                    tempY = bottom - natural_value;
                }
            }

            // Each point except the last adds a cubic curve to the next one; both control points
            // sit at the horizontal midpoint, one at each end's height, so the curve is flat at
            // every data point.
            if (i != chang - 1) {
                PointF point1 = new PointF();
                point1.x = xPosition;
                point1.y = bottom - natural_value;

                PointF point2 = new PointF();
                float nextPointX = text_100_w + dp_5 + dp_20 + dp_40 * (i + 1) - leftMoving;
                float nextPointY = bottom - StringUtils.parseFloat(data.get(i + 1).value) *
                        lineHeight * percent / maxValue;
                point2.x = nextPointX;
                point2.y = nextPointY;

                PointF newPoint1 = new PointF();
                PointF newPoint2 = new PointF();

                // Example: points at x 100 and 220 give control points at x 160, the first at the
                // start height and the second at the end height.
                float mWidth = (point1.x + point2.x) / 2;
                float mHeight = point1.y;
                newPoint1.x = mWidth;
                newPoint1.y = mHeight;

                mHeight = point2.y;
                newPoint2.x = mWidth;
                newPoint2.y = mHeight;

                linePath.cubicTo(newPoint1.x, newPoint1.y, newPoint2.x, newPoint2.y,
                        point2.x, point2.y);
                tempY = nextPointY;
            }
            // Same tap hit test as in onDraw, but without a break, so the last matching index is
            // kept.
            if (isClick) {
                if ((downX > xPosition - dp_20) && (downX < xPosition + dp_20)
                        && (downY < mTotalHeight) && (downY > bottom - dp_40 - natural_value)) {
                    click_position = i;
                }
            }
        }
        // A flat tail runs from the last point to the content's right edge; with one point tempY
        // holds that point's height.
        linePath.lineTo(right, tempY);
        canvas.drawPath(linePath, linePaint);
    }

    /**
     * Draws the rounded tooltip over the selected slot with the date, both readings and either
     * their statuses or the result text, plus a small triangle pointing at the higher point.
     */
    private void drawPop(BloodPressureBean leftEyeSightBean, BloodPressureBean rightEyeSightBean,
                         String result, Canvas canvas, float bottom, float lineHeight) {
        float xPosition = text_100_w + dp_5 + dp_20 + dp_40 * click_position - leftMoving;
        float natural_value_left = StringUtils.parseFloat(leftEyeSightBean.value) *
                lineHeight * percent / maxValue;
        float natural_value_right = StringUtils.parseFloat(rightEyeSightBean.value) *
                lineHeight * percent / maxValue;
        float natural_value = natural_value_left > natural_value_right ? natural_value_left :
                natural_value_right;
        String tips_left, tips_right;
        // With a result the statuses are left out and the result gets its own line; otherwise each
        // status follows its reading.
        if (StringUtils.isNotEmpty(result)) {
            tips_left = "收缩压：" + leftEyeSightBean.value + "mmHg   ";
            tips_right = "舒张压：" + rightEyeSightBean.value + "mmHg   ";
        } else {
            tips_left = "收缩压：" + leftEyeSightBean.value + "mmHg   " + leftEyeSightBean.status;
            tips_right = "舒张压：" + rightEyeSightBean.value + "mmHg   " +
                    rightEyeSightBean.status;
        }
        float width_left = whitePaint.measureText(tips_left);
        float width_right = whitePaint.measureText(tips_right);

        Paint.FontMetrics fontMetrics = whitePaint.getFontMetrics();
        float bottom_h = fontMetrics.descent - fontMetrics.ascent;

        // Box width is tips_max + 3 * dp_5, centred on the slot; the left and right halves are
        // computed separately, then offset from xPosition.
        float tips_max = width_left > width_right ? width_left : width_right;
        RectF rectF = new RectF();
        rectF.left = dp_5 + (tips_max + dp_5) / 2;
        rectF.right = dp_5 + (tips_max + dp_5) / 2;

        rectF.left = xPosition - rectF.left;
        rectF.right = xPosition + rectF.right;

        // The box sits above the higher point with room for three text lines and dp_10 margins; a
        // result line extends its bottom by one more line height.
        rectF.top = bottom - dp_10 - natural_value - bottom_h * 3 - dp_10;
        if (StringUtils.isNotEmpty(result)) {
            rectF.bottom = bottom - dp_10 - natural_value + bottom_h;
        } else {
            rectF.bottom = bottom - dp_10 - natural_value;
        }

        // Keeps the box inside the plot area: pinned to the gutter on the left, then to
        // mTotalWidth on the right.
        if (rectF.left < text_100_w + dp_5) {
            rectF.left = text_100_w + dp_5;
            rectF.right = text_100_w + dp_5 + 2 * (dp_5 + (tips_max + dp_5) / 2);
        }
        if (rectF.right > mTotalWidth) {
            rectF.left = mTotalWidth - 2 * (dp_5 + (tips_max + dp_5) / 2);
            rectF.right = mTotalWidth;
        }
        boolean isReverse = false;
        // When the box would rise above the view top, it is moved below the point and the pointer
        // flips to its top edge.
        if (rectF.top < 0) {
            isReverse = true;
            rectF.top = bottom - natural_value + dp_10;
            rectF.bottom = bottom - natural_value + bottom_h * 3 + dp_20;
        }
        canvas.drawRoundRect(rectF, dp_4, dp_4, roundRectPaint);

        // Date line at 10dp; the text size goes back to 12dp for the readings.
        whitePaint.setTextSize(dp_10);
        whitePaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawText(leftEyeSightBean.date_detail, rectF.left + dp_5,
                rectF.top + dp_2 + bottom_h, whitePaint);

        whitePaint.setTextSize(dp_12);
        whitePaint.setColor(leftEyeSightBean.statu_color);
        // The full tip is drawn in the status colour, then the label and value are drawn over it
        // in white, so only the status text keeps the colour.
        canvas.drawText(tips_left, rectF.left + dp_5,
                rectF.top + dp_3 + bottom_h + bottom_h, whitePaint);
        whitePaint.setColor(Color.parseColor("#ffffff"));
        // Same white overdraw for the systolic line; with a result the whole line ends up white.
        canvas.drawText("收缩压：" + leftEyeSightBean.value + "mmHg   ", rectF.left + dp_5,
                rectF.top + dp_3 + bottom_h + bottom_h, whitePaint);

        whitePaint.setColor(rightEyeSightBean.statu_color);
        canvas.drawText(tips_right, rectF.left + dp_5,
                rectF.top + dp_3 + bottom_h + bottom_h + bottom_h, whitePaint);
        // The result goes on a fourth line in parentheses, inside the extra height reserved for
        // it.
        if (StringUtils.isNotEmpty(result)) {
            whitePaint.setColor(Color.parseColor("#ffffff"));
            canvas.drawText("(" + result + ")", rectF.left + dp_5,
                    rectF.top + dp_3 + 4 * bottom_h, whitePaint);
        }
        whitePaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawText("舒张压：" + rightEyeSightBean.value + "mmHg   ", rectF.left + dp_5,
                rectF.top + dp_3 + bottom_h + bottom_h + bottom_h, whitePaint);

        // The pointer's centre is held at least dp_5 inside the box's pinned edges so the triangle
        // stays attached to the box.
        Path path = new Path();
        if (xPosition - dp_5 < text_100_w + dp_5 + dp_5) {
            xPosition = text_100_w + dp_5 + dp_5 + dp_5;
        }
        if (xPosition + dp_5 > mTotalWidth - dp_5) {
            xPosition = mTotalWidth - dp_5 - dp_5;
        }
        if (isReverse) {
            path.moveTo(xPosition - dp_5, rectF.top);
            path.lineTo(xPosition, rectF.top - dp_5);
            path.lineTo(xPosition + dp_5, rectF.top);
        } else {
            path.moveTo(xPosition - dp_5, rectF.bottom);
            path.lineTo(xPosition, rectF.bottom + dp_5);
            path.lineTo(xPosition + dp_5, rectF.bottom);
        }

        path.close();
        canvas.drawPath(path, roundRectPaint);
    }

    /**
     * Draws a coloured dot with a white centre at each point; the selected index gets radius dp_4,
     * others dp_3, both with a dp_2 white inner dot, giving a ring.
     */
    public void drawCircle(List<BloodPressureBean> data, float lineHeight, float bottom, Canvas canvas, Paint paint) {
        if (data != null) {
            int chang = data.size();
            for (int i = 0; i < chang; i++) {
                float xPosition = text_100_w + dp_5 + dp_20 + dp_40 * i - leftMoving;
                float natural_value = StringUtils.parseFloat(data.get(i).value) *
                        lineHeight * percent / maxValue;
                if (click_position == i) {
                    canvas.drawCircle(xPosition, bottom - natural_value, dp_4, paint);
                    canvas.drawCircle(xPosition, bottom - natural_value, dp_2, whitePointPaint);

                } else {
                    canvas.drawCircle(xPosition, bottom - natural_value, dp_3, paint);
                    canvas.drawCircle(xPosition, bottom - natural_value, dp_2, whitePointPaint);
                }
            }
        }
    }

    /**
     * Clamps leftMoving to 0 through contentWidth - showWidth, and forces 0 when all slots fit; it
     * returns early without data.
     */
    private void checkTheLeftMoving() {
        if (leftEyeSightBeans == null) {
            return;
        }
        if (leftMoving < 0) {
            leftMoving = 0;
        }
        // Example: 10 slots of 120 pixels give 1200; a 900 pixel view with a 60 pixel gutter shows
        // 840, so leftMoving stops at 360.
        float contentWidth = leftEyeSightBeans.size() * dp_40;
        float showWidth = (mTotalWidth - text_100_w - dp_5);
        if (showWidth >= contentWidth) {
            leftMoving = 0;
        } else {
            if (leftMoving > contentWidth - showWidth) {
                leftMoving = contentWidth - showWidth;
            }
            if (leftMoving < 0) {
                leftMoving = -dp_40;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down, move, up and cancel are consumed; other actions go to View's handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // Clears the selection and tap flag at the start of each gesture; a tap is
                // recognised on release.
                click_position = -1;
                isClick = false;
                lastPointX = event.getX();
                downX = event.getX();
                downY = event.getY();

                // Stops a running fling so the new touch takes over the scroll.
                scroller.abortAnimation();

                initOrResetVelocityTracker();
                velocityTracker.addMovement(event);

                break;
            case MotionEvent.ACTION_MOVE:
                float currentMovingX = event.getX();
                // Finger moving left gives a positive delta, which raises leftMoving and moves
                // content left; clamping waits until the next draw.
                movingThisTime = lastPointX - currentMovingX;
                leftMoving += movingThisTime;
                lastPointX = currentMovingX;
                //滑动重绘
                invalidate();

                velocityTracker.addMovement(event);

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                velocityTracker.addMovement(event);
                // Velocity in pixels per second, capped at maxVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                int xVelocity = (int) velocityTracker.getXVelocity();

                velocityTracker.clear();
                //执行惯性动画
                scroller.fling((int) event.getX(), (int) event.getY(), -xVelocity / 2,
                        0, Integer.MIN_VALUE, Integer.MAX_VALUE,
                        0, 0);
                // The fling starts at the release x with half the opposite velocity, and its x
                // change is added to leftMoving in computeScroll.
                invalidate();

                // Set to the fling's start x so the first scroller step gives a delta from the
                // release point.
                lastPointX = event.getX();

                recycleVelocityTracker();

                // A release (not a cancel) within dp_3 of the press counts as a tap. The selected point is worked
                // out on the next draw.
                if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) < dp_3) {
                    isClick = true;//点击事件
                    invalidate();
                }

                break;
            default:
                return super.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Reuses an existing tracker by clearing it, otherwise obtains a new one.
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
     * Called by the framework while drawing; each scroller step is turned into a leftMoving
     * change, and postInvalidate keeps frames coming until the fling ends.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            movingThisTime = scroller.getCurrX() - lastPointX;
            leftMoving += movingThisTime;
            //记录滑动点坐标
            lastPointX = scroller.getCurrX();
            postInvalidate();
        }
    }

    /**
     * Stores the three lists without copying and rescales the y axis; both bean lists must be
     * non-null since they are iterated here.
     */
    public void setData(List<BloodPressureBean> leftEyeSightBeans, List<BloodPressureBean>
            rightEyeSightBeans, List<String> xyResultList) {
        this.leftEyeSightBeans = leftEyeSightBeans;
        this.rightEyeSightBeans = rightEyeSightBeans;
        this.xyResultList = xyResultList;
        // maxValue only moves up, starting from 250 or from its value after earlier calls.
        for (BloodPressureBean eyeSightBean : leftEyeSightBeans) {
            if (StringUtils.parseFloat(eyeSightBean.value) > maxValue) {
                maxValue = (int) StringUtils.parseFloat(eyeSightBean.value);
            }
        }
        for (BloodPressureBean eyeSightBean : rightEyeSightBeans) {
            if (StringUtils.parseFloat(eyeSightBean.value) > maxValue) {
                maxValue = (int) StringUtils.parseFloat(eyeSightBean.value);
            }
        }
        // Rounds the step up to a multiple of 50 so rowNum steps cover maxValue; for a maximum of
        // 260, 260 % 250 is 10, so rowValue is (260 / 5 / 50 + 1) * 50 = 100 and maxValue becomes
        // 500.
        if (maxValue % (rowNum * 50) > 0) {
            rowValue = (maxValue / rowNum / 50 + 1) * 50;
        } else {
            rowValue = (maxValue / rowNum / 50) * 50;
        }

        maxValue = rowValue * rowNum;
        invalidate();
    }

    /**
     * Decelerating curve, so the heights grow fast at first and slow near full size.
     */
    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();

    /**
     * Animates percent from 0 to 1 over duration milliseconds, redrawing on each frame; the
     * highlight bar and popup scale with the lines.
     */
    public void startAnimation(int duration) {
        ValueAnimator pointAnimator = ValueAnimator.ofFloat(0f, 1f);
        pointAnimator.setDuration(duration);
        pointAnimator.setInterpolator(pointInterpolator);
        pointAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                percent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        pointAnimator.start();
    }
}
