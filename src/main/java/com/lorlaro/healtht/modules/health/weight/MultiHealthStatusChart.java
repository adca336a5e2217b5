/*
 * Draws a horizontally scrollable chart of several data series as smooth curves, with a y-axis of
 * rowNum dashed rows labelled in steps of rowValue and date labels taken from the first series.
 * setData stores the series and rounds the scale, and onDraw rebuilds every shape each frame from
 * the scroll offset leftMoving and the animation factor percent. Drags change leftMoving directly,
 * and flings change it through Scroller and computeScroll. A tap only sets isClick; the next
 * onDraw hit-tests the first series' columns, highlights the chosen column and calls
 * ItemClickListener once until dismissPop or setData resets it. Every series is indexed with the
 * first series' size, so each one needs at least that many items.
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

public class MultiHealthStatusChart extends View {

    private ItemClickListener itemClickListener;
    private int mTotalHeight;
    private int mTotalWidth;
    Paint bgPaint;
    Paint roundRectPaint;
    Paint whitePaint;
    Paint xLine;
    Paint rellinePaint,greenlinePaint;
    Paint grayText;
    Paint bitmapPaint;
    /**
     * The first entry sets the x positions, the hit test and the date labels for all series.
     */
    List<MultiHealthStatusListBean> multiHealthStatusList;
    //总共刻度
    int maxValue = 50;
    //一行的刻度
    int rowValue = 10;
    //行数
    int rowNum = 5;
    Paint bluePointPaint, greenPointPaint,whitePointPaint, blueRectPaint, selectJianbianPaint;
    LinearGradient linearGradient;
    int[] colors = {Color.parseColor("#00E8F5FF"), Color.parseColor("#802F8DFF"), Color.parseColor("#2F8DFF")};
    float[] position = {0, 0.5f, 1};
    /**
     * Index of the selected column, or -1 for none. It is reset on ACTION_DOWN, setData and
     * dismissPop, and set during onDraw when isClick is true.
     */
    int click_position = -1;
    float downX;
    float downY;
    //这个view随着左右滑动的偏移量
    private float leftMoving;
    /**
     * Gates the listener so it fires once per selection. Only setData and dismissPop set it back
     * to false.
     */
    boolean isShow = false;
    private Context mContext;
    Path linePath;
    RectF leftWhiteRect;

    /**
     * Height of one 12dp label line (descent minus ascent). It is used for the bottom date band
     * and to centre the y labels on their grid lines.
     */
    float text_100_h;
    float text_0_w;
    /**
     * text_100_w is re-measured at the top of each onDraw from the top y label, so the axis gutter
     * widens when the scale reaches three digits.
     */
    float text_100_w,text_50_w;
    /**
     * Pixel sizes cached once in init, so layout math in onDraw does no dp conversion per frame
     * except for the two text-size calls.
     */
    int dp_140, dp_50, dp_40, dp_30, dp_20,dp_2,dp_1,dp_8,dp_12, dp_10,dp_3, dp_4, dp_5;
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private int maxVelocity;
    /**
     * Pixel delta applied to leftMoving by the last drag or fling step. Positive values move the
     * content to the left.
     */
    private float movingThisTime = 0;
    private float lastPointX;
    /**
     * Stays true after a tap until the next ACTION_DOWN, setData or dismissPop, so every redraw in
     * between repeats the hit test.
     */
    boolean isClick = false;
    /**
     * Animation factor from 0 to 1 that multiplies every plotted height. At 0 all points sit on
     * the baseline.
     */
    private float percent = 1f;
    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();

    Paint dashPathPaint;
    public MultiHealthStatusChart(Context context) {
        super(context);
        init(context);
    }

    public MultiHealthStatusChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultiHealthStatusChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Forces onDraw to run even though the view has no background of its own to draw.
        setWillNotDraw(false);
        //关闭硬件加速以绘制虚线
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mContext = context;
        scroller = new Scroller(mContext);
        // 获取最大的飞滑速度
        maxVelocity = ViewConfiguration.get(mContext).getScaledMaximumFlingVelocity();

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
        // Every column is dp_40 wide and each point sits dp_20 into its column; these two sizes
        // set all x positions below.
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
        bluePointPaint.setColor(Color.parseColor("#3F80F6"));
        bluePointPaint.setStyle(Paint.Style.FILL);

        blueRectPaint = new Paint();
        blueRectPaint.setAntiAlias(true);
        blueRectPaint.setColor(Color.parseColor("#408CFF"));
        blueRectPaint.setStyle(Paint.Style.FILL);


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
        grayText.setTextSize(DisplayUtil.dp2px(context,12));
        text_100_w = grayText.measureText("100");
        Paint.FontMetrics fm = grayText.getFontMetrics();
        // Full line height from ascent to descent, not just the cap height, so the bottom date
        // band is tall enough for descenders.
        text_100_h = fm.descent - fm.ascent;
        text_50_w = grayText.measureText("50");
        text_0_w = grayText.measureText("0");

        // Mask over the y-axis gutter. Its right edge and bottom are set in each onDraw, once the
        // label width and view height are known.
        leftWhiteRect = new RectF();
        leftWhiteRect.left = 0;
        leftWhiteRect.top = 0;


        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);

        linePath = new Path();


        dashPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPathPaint.setColor(Color.parseColor("#20416180"));
        dashPathPaint.setStrokeWidth(dp_1);
        // 创建一个虚线路径效果
        DashPathEffect dashPath = new DashPathEffect(new float[]{5, 5}, 0);
        dashPathPaint.setPathEffect(dashPath);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Drawing size inside the padding. onDraw uses mTotalWidth as the right end of the grid
        // lines and mTotalHeight as the bottom of the view.
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for both AT_MOST and EXACTLY, so wrap_content fills
        // the space the parent offers.
        setMeasuredDimension(
                getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both values stay null and 0 when there is no data. The grid and y labels are still
        // drawn, but no curves, dates or hits are.
        List<MultiHealthStatusBean> pulseList = null;
        int pulseListSize = 0;
        if (multiHealthStatusList != null && multiHealthStatusList.size() > 0) {
            pulseList = multiHealthStatusList.get(0).multiHealthStatusBeans;
            pulseListSize = pulseList.size();
        }

        // Measured while grayText is at 12dp, because the end of the previous onDraw restored that
        // size after the 11dp date labels.
        text_100_w = grayText.measureText(String.valueOf(rowValue*5));
        leftWhiteRect.right = (text_100_w + dp_5);


        //最下面的横坐标
        float startY = mTotalHeight - dp_5 - text_100_h - dp_5;
        //曲线终点的横坐标
        float startX = dp_5 + text_100_w + dp_40 * pulseListSize - leftMoving;
        //正好到刻度的位置
        float lineEndHeight = (startY - dp_30);
        canvas.drawLine(text_100_w + dp_5, startY, mTotalWidth, startY, xLine);
        //间距
        float jianju = lineEndHeight / rowNum;
        // Dashed lines are spaced jianju apart from the baseline up. With lineEndHeight 300px and
        // rowNum 5, they sit 60, 120, ... 300px above startY.
        for (int i = 1; i <= rowNum; i++) {
            canvas.drawLine(text_100_w + dp_5, startY - i * jianju, mTotalWidth, startY - i * jianju, dashPathPaint);
        }

        // Hit test against the first series only. A column spans 20dp either side of its point.
        // Vertically, a tap counts from the view bottom up to 40dp above the point, and the first
        // matching index wins.
        if (pulseList != null) {
            for (int i = 0; i < pulseListSize; i++) {
                float lineX = (text_100_w + dp_5) + dp_20 + dp_40 * i - leftMoving;
                // Height above the baseline in pixels. For example, value 75 with maxValue 150,
                // lineEndHeight 300 and percent 1 gives 150px.
                float lineY = StringUtils.parseFloat(pulseList.get(i).value) * lineEndHeight * percent / maxValue;
                if (isClick) {
                    if (downX > lineX - dp_20 && downX < lineX + dp_20 && downY < mTotalHeight && downY > startY - dp_40 - lineY) {
                        click_position = i;
                        break;
                    }
                }
            }
        }

        // Among all series at the selected index, the highest value is chosen, so the gradient
        // column and the listener's y reach the topmost point.
        if (click_position >= 0) {
            MultiHealthStatusBean pulseBean = multiHealthStatusList.get(0).multiHealthStatusBeans.get(click_position);
            for (MultiHealthStatusListBean pulseListBean : multiHealthStatusList){
                MultiHealthStatusBean pulseBean_choose = pulseListBean.multiHealthStatusBeans.get(click_position);
                if (StringUtils.parseFloat(pulseBean_choose.value) > StringUtils.parseFloat(pulseBean.value)){
                    pulseBean = pulseBean_choose;
                }
            }
            drawBlueBg(pulseBean, canvas, startY, lineEndHeight);
            float clickX = (text_100_w + dp_5) + dp_20 + dp_40 * click_position - leftMoving;
            float clickY = startY - StringUtils.parseFloat(pulseBean.value) * lineEndHeight * percent / maxValue;
            // The coordinates are in view pixels and point at the highest point of the selected
            // column. isShow stops repeated calls on later redraws.
            if (itemClickListener != null && !isShow) {
                isShow = true;
                itemClickListener.itemClick(clickX, clickY, click_position);
            }
        }

        //检测左右边界
        checkTheLeftMoving();
        // Recomputed after the clamp above: the right edge of the last column, where each curve's
        // flat tail ends.
        startX = dp_5 + text_100_w + dp_40 * pulseListSize - leftMoving;

        // linePath, rellinePaint and bluePointPaint are shared across series, so the path is reset
        // and both colours are set before each series is drawn.
        if (multiHealthStatusList != null) {
            for (MultiHealthStatusListBean statusListBean : multiHealthStatusList) {
                linePath.reset();
                linePath.incReserve(pulseListSize);
                rellinePaint.setColor(statusListBean.statu_color);

                drawPath(statusListBean.multiHealthStatusBeans, canvas, pulseListSize, startY, startX, lineEndHeight, rellinePaint);
                bluePointPaint.setColor(statusListBean.statu_color);
                drawCircle(statusListBean.multiHealthStatusBeans, lineEndHeight, startY, canvas, bluePointPaint);
            }
        }


        // Date labels use 11dp centred text. They are drawn under each point at the view bottom,
        // and the selected column's date is darker.
        grayText.setTextSize(DisplayUtil.dp2px(mContext, 11));
        grayText.setTextAlign(Paint.Align.CENTER);
        if (pulseList != null) {
            for (int i = 0; i < pulseList.size(); i++) {
                MultiHealthStatusBean pulseBean = pulseList.get(i);
                float drawCircleX = (text_100_w + dp_5) + dp_20 + dp_40 * i - leftMoving;
                if (click_position == i) {
                    grayText.setColor(Color.parseColor("#333333"));
                    canvas.drawText(pulseBean.date, drawCircleX, mTotalHeight - dp_5, grayText);
                } else {
                    grayText.setColor(Color.parseColor("#A0A4AA"));
                    canvas.drawText(pulseBean.date, drawCircleX, mTotalHeight - dp_5, grayText);
                }
            }
        }

        //在左边画一个白色的矩形
        leftWhiteRect.bottom = mTotalHeight;
        // Drawn after the curves and dates so anything scrolled left of the axis is hidden under
        // the gutter. The y labels are then drawn on top of it.
        canvas.drawRect(leftWhiteRect, bgPaint);

        // Restores grayText to 12dp so the next frame's text_100_w measurement and these labels
        // use the same size.
        grayText.setTextSize(DisplayUtil.dp2px(mContext, 12));
        grayText.setColor(Color.parseColor("#A0A4AA"));
        grayText.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= rowNum; i++) {
            // Labels run from 0 at the baseline to rowValue*rowNum at the top, right-aligned to
            // end at the gutter's text edge.
            canvas.drawText(rowValue*i+"", text_100_w, startY - i * jianju+ text_100_h / 2 - dp_2, grayText);
        }
    }

    /**
     * Draws the highlight for the selected column: a 40dp-wide shape from the baseline up to the
     * chosen point, filled with a vertical gradient. It also draws a 2dp solid bar on the
     * baseline.
     */
    private void drawBlueBg(MultiHealthStatusBean pulseBean, Canvas canvas, float startY, float lineEndHeight) {
        float rectLX = (text_100_w + dp_5) + dp_20 + dp_40 * click_position - leftMoving;
        float rectLY = StringUtils.parseFloat(pulseBean.value) * lineEndHeight * percent / maxValue;
        Path path_select_bg = new Path();
        path_select_bg.moveTo(rectLX - dp_20, startY);
        path_select_bg.lineTo(rectLX - dp_20, startY - rectLY);
        path_select_bg.lineTo(rectLX + dp_20, startY - rectLY);
        path_select_bg.lineTo(rectLX + dp_20, startY);
        //渐变
        LinearGradient linearGradient = new LinearGradient(0, (startY - rectLY)+rectLY/5, 0, startY, Color.parseColor("#00E8F5FF"), Color.parseColor("#300387FF"), Shader.TileMode.CLAMP);
        // The gradient starts a fifth of the bar height below its top and clamps outside that
        // range. For a 100px bar it runs from 20px below the top down to the baseline.
        selectJianbianPaint.setShader(linearGradient);
        canvas.drawPath(path_select_bg, selectJianbianPaint);

        // Solid strip along the baseline under the highlighted column, from startY up to startY -
        // dp_2.
        RectF rectF = new RectF();
        rectF.left = rectLX - dp_20;
        rectF.right = rectLX + dp_20;
        rectF.bottom = startY;
        rectF.top = startY - dp_2;
        canvas.drawRect(rectF, blueRectPaint);
    }

    /**
     * 画贝塞尔曲线
     *
     * @param canvas
     * @param pulseListSize
     * @param startY
     * @param startX
     * @param lineEndHeight
     */
    private void drawPath(List<MultiHealthStatusBean> multiHealthStatusBeans, Canvas canvas, int pulseListSize, float startY, float startX, float lineEndHeight, Paint paint) {
        // Builds one series as a continuous path. It draws a flat lead-in from the axis to the
        // first point, one cubic segment between each pair of neighbours, and a flat tail to
        // startX, the right edge of the last column.
        float last_lineY = 0;
        for (int i = 0; i < pulseListSize; i++) {
            // Uses the same column formula as onDraw and drawCircle, so curves, dots, dates and
            // hit areas line up.
            float lineX = (text_100_w + dp_5) + dp_20 + dp_40 * i - leftMoving;
            float lineY = StringUtils.parseFloat(multiHealthStatusBeans.get(i).value) * lineEndHeight * percent / maxValue;
            //第一个点
            if (i == 0){
                // The lead-in starts at the axis x shifted by leftMoving, so it scrolls with the
                // curve.
                float firstpoint_y = startY - lineY;
                linePath.moveTo((text_100_w + dp_5) - leftMoving, firstpoint_y);
                linePath.lineTo(lineX, firstpoint_y);
                // With a single point no cubic segment is added, so the tail needs this y to stay
                // level with that point.
                if (pulseListSize == 1){
                    last_lineY = firstpoint_y;
                }
            }
            //不是最后一个点时连到下一个点
            if (i != pulseListSize - 1) {
                // Both control points sit at the horizontal midpoint and take the y of their own
                // end, so the curve leaves and enters each point flat. For points at x 100 and
                // 140, both controls are at x 120.
                PointF endPoint = new PointF();
                endPoint.x = lineX;
                endPoint.y = startY - lineY;
                PointF middlePoint = new PointF();
                float next_lineX = (text_100_w + dp_5) + dp_20 + dp_40 * (i + 1) - leftMoving;
                float next_lineY = startY - StringUtils.parseFloat(multiHealthStatusBeans.get(i + 1).value) * lineEndHeight * percent / maxValue;
                middlePoint.x = next_lineX;
                middlePoint.y = next_lineY;
                PointF poi_tmp1 = new PointF();
                PointF poi_tmp2 = new PointF();
                float centerX = (endPoint.x + middlePoint.x) / 2;
                poi_tmp1.y = endPoint.y;
                poi_tmp1.x = centerX;
                poi_tmp2.y = middlePoint.y;
                poi_tmp2.x = centerX;
                linePath.cubicTo(poi_tmp1.x, poi_tmp1.y, poi_tmp2.x, poi_tmp2.y, middlePoint.x, middlePoint.y);
                last_lineY = middlePoint.y;
            }

            if (isClick && multiHealthStatusBeans == multiHealthStatusList.get(0).multiHealthStatusBeans) {
                // Repeats the hit test for the first series only, matching the test in onDraw, so
                // it can only re-pick the same index.
                if (downX > lineX - dp_20 && downX < lineX + dp_20 && downY < mTotalHeight && downY > startY - dp_40 - lineY) {
                    click_position = i;
                }
            }
        }
        // Extends the last point level to startX. For n points this ends 20dp past the last point.
        linePath.lineTo(startX, last_lineY);
        canvas.drawPath(linePath, paint);
    }

    private void drawPop(MultiHealthStatusBean stateBean, MultiHealthStatusBean pulseBean, Canvas canvas, float startY, float lineEndHeight) {
        float rectLX = (text_100_w + dp_5) + dp_20 + dp_40 * click_position - leftMoving;
        float lineY_shousuo = StringUtils.parseFloat(stateBean.value) * lineEndHeight * percent / maxValue;
        float lineY_shuzhang = StringUtils.parseFloat(pulseBean.value) * lineEndHeight * percent / maxValue;
        float lineY = 0;
        if (lineY_shousuo > lineY_shuzhang){
            lineY = lineY_shousuo;
        }else {
            lineY = lineY_shuzhang;
        }
        String value_show_shousuo = "收缩压：" + stateBean.value +"mmHg"+"   "+ pulseBean.status;
        String value_show_shuzhang = "舒张压：" + pulseBean.value +"mmHg"+"   "+ pulseBean.status;

        float width_shousuo = whitePaint.measureText(value_show_shousuo);
        float width_shuzhang = whitePaint.measureText(value_show_shuzhang);
        Paint.FontMetrics fontMetrics = whitePaint.getFontMetrics();
        float text_h = fontMetrics.descent - fontMetrics.ascent;

        float width;
        if (width_shousuo > width_shuzhang) {
            width = width_shousuo;
        } else {
            width = width_shuzhang;
        }
        RectF rectF = new RectF();
        rectF.left = rectLX - (width + dp_5) / 2 - dp_5;
        rectF.right = rectLX + (width + dp_5) / 2 + dp_5;
        rectF.top = startY - dp_10 - lineY - text_h * 3 - dp_10;
        rectF.bottom = startY - dp_10 - lineY;
        boolean is_anchor_top = false;
        if (rectF.left < (text_100_w + dp_5)) {
            rectF.left = dp_5 + text_100_w;
            rectF.right = dp_5 + text_100_w + ((width + dp_5) / 2 + dp_5) * 2;
        }
        if (rectF.right > mTotalWidth) {
            rectF.left = mTotalWidth - ((width + dp_5) / 2 + dp_5) * 2;
            rectF.right = mTotalWidth;
        }
        if (rectF.top < 0) {
            is_anchor_top = true;
            rectF.top = startY - lineY + dp_10;
            rectF.bottom = startY - lineY + text_h * 3 + dp_20;
        }
        canvas.drawRoundRect(rectF, dp_4, dp_4, roundRectPaint);
        //第一行日期
        whitePaint.setTextSize(dp_10);
        whitePaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawText(stateBean.date_detail, rectF.left + dp_5, rectF.top + dp_2 + text_h, whitePaint);
        //第二行收缩压
        whitePaint.setTextSize(dp_12);
        whitePaint.setColor(stateBean.statu_color);
        canvas.drawText(value_show_shousuo, rectF.left + dp_5, rectF.top + dp_3 + text_h + text_h , whitePaint);
        whitePaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawText("收缩压：" + stateBean.value + "mmHg" + "   ", rectF.left + dp_5, rectF.top + dp_3 + text_h + text_h , whitePaint);
        //第三行舒张压
        whitePaint.setColor(pulseBean.statu_color);
        canvas.drawText(value_show_shuzhang, rectF.left + dp_5, rectF.top + dp_3 + text_h + text_h + text_h, whitePaint);
        whitePaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawText("舒张压：" + pulseBean.value + "mmHg" + "   ", rectF.left + dp_5, rectF.top + dp_3 + text_h + text_h + text_h, whitePaint);
        //画个小三角栽在上面
        Path mPath = new Path();
        float float_v = (text_100_w + dp_5);
        float createAnchorPointX = rectLX;
        if (rectLX - dp_5 < float_v + dp_5) {
            createAnchorPointX = float_v + dp_5 + dp_5;
        }
        if (createAnchorPointX + dp_5 > mTotalWidth - dp_5) {
            createAnchorPointX = mTotalWidth - dp_5 - dp_5;
        }
        if (is_anchor_top) {
            mPath.moveTo(createAnchorPointX - dp_5, rectF.top);
            mPath.lineTo(createAnchorPointX, rectF.top - dp_5);
            mPath.lineTo(createAnchorPointX + dp_5, rectF.top);
        } else {
            mPath.moveTo(createAnchorPointX - dp_5, rectF.bottom);
            mPath.lineTo(createAnchorPointX, rectF.bottom + dp_5);
            mPath.lineTo(createAnchorPointX + dp_5, rectF.bottom);
        }
        mPath.close();
        canvas.drawPath(mPath, roundRectPaint);
    }

    /**
     * Marks only the selected index. For each series it draws a 3dp dot in the series colour with
     * a 2dp white centre on top, which leaves a coloured ring.
     */
    public void drawCircle(List<MultiHealthStatusBean> pulseList, float lineEndHeight, float startY, Canvas canvas, Paint paint) {
        if (pulseList != null) {
            int pulseListSize = pulseList.size();

            for (int i = 0; i < pulseListSize; i++) {
                float drawCircleX = (text_100_w + dp_5) + dp_20 + dp_40 * i - leftMoving;
                float centerxY = StringUtils.parseFloat(pulseList.get(i).value) * lineEndHeight * percent / maxValue;
                if (click_position == i) {
                    canvas.drawCircle(drawCircleX, startY - centerxY, dp_3, paint);
                    canvas.drawCircle(drawCircleX, startY - centerxY, dp_2, whitePointPaint);
                }
            }
        }
    }


    /**
     * 检测一下左移范围
     */
    private void checkTheLeftMoving() {
        // Clamps leftMoving to the range 0 to allLength - restWidth. When all columns fit in the
        // space after the gutter, scrolling is pinned at 0.
        if (multiHealthStatusList == null) {
            return;
        }
        if (multiHealthStatusList.size() <= 0) {
            return;
        }
        if (leftMoving < 0) {
            leftMoving = 0;
        }
        int pulseListSize = multiHealthStatusList.get(0).multiHealthStatusBeans.size();
        // For example, 20 points at 40dp give allLength 800dp. With 600dp left after the gutter,
        // leftMoving can reach 200dp, which leaves the last point 20dp from the right edge.
        float allLength = pulseListSize * dp_40;
        float restWidth = mTotalWidth - text_100_w - dp_5;
        if (restWidth >= allLength) {
            leftMoving = 0;
        } else {
            if (leftMoving > allLength - restWidth) {
                leftMoving = allLength - restWidth;
            }
            if (leftMoving < 0) {
                leftMoving = -dp_40;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new touch clears the previous selection and stops any fling, so the content
                // stays under the finger.
                click_position = -1;
                isClick = false;
                lastPointX = event.getX();
                downX = event.getX();
                downY = event.getY();
                // Abort any active scroll animations.
                scroller.abortAnimation();
                initOrResetVelocityTracker();
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float nowMoveX = event.getX();
                // Moving the finger left makes the delta positive, which increases leftMoving and
                // shifts the content left. Bounds are applied later in onDraw.
                movingThisTime = lastPointX - nowMoveX;
                leftMoving += movingThisTime;
                lastPointX = nowMoveX;
                invalidate();
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                velocityTracker.addMovement(event);
                // Velocity in pixels per second, capped at the system's maximum fling speed.
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                int xVelocity = (int) velocityTracker.getXVelocity();
                velocityTracker.clear();
                // Fling the scroller that is internally being used.
                scroller.fling((int) event.getX(), (int) event.getY(), -xVelocity / 2, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                invalidate();
                // The scroller was started at this x, so the first computeScroll delta is measured
                // from here, not from the last drag position.
                lastPointX = event.getX();
                recycleVelocityTracker();
                // A release (not a cancel) within 3dp of the down point counts as a tap. The hit test does not
                // run here; it runs in the next onDraw, because the point positions are only
                // computed there.
                if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) < dp_3){
                    isClick = true;
                    invalidate();
                }
                break;
            default:
                return super.onTouchEvent(event);
        }
        return true;
    }


    /**
     * Reuses the tracker between gestures when it still exists, and obtains one from the pool
     * otherwise.
     */
    private void initOrResetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    /**
     * Returns the tracker to the pool after each release. The next ACTION_DOWN obtains a new one.
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // Calling this method computes the current scroll offsets for the
        // purpose of the fling behavior.
        // We can check if the scroll has finished as well as get the current
        // position.
        if (scroller.computeScrollOffset()) {
            // The fling was started with negated velocity, so the scroller's x moves opposite to
            // the finger. Adding its delta keeps the same sign as a drag. Bounds are not checked
            // here: onDraw clamps leftMoving each frame, so a fling past either end holds at the
            // edge until the scroller finishes.
            movingThisTime = scroller.getCurrX() - lastPointX;
            leftMoving += movingThisTime;
            lastPointX = scroller.getCurrX();
            postInvalidate();
        }
    }


    /**
     * Resets the selection, listener gate and scroll state, then fits the scale to the data. The
     * list must not be null, because the loop iterates it directly. maxValue is only ever raised,
     * starting from its current value, so a later call with smaller values keeps the larger scale.
     */
    public void setData(List<MultiHealthStatusListBean> multiHealthStatusList) {
        click_position = -1;
        isClick = false;
        isShow = false;
        leftMoving = 0;
        movingThisTime = 0;
        lastPointX = 0;
        this.multiHealthStatusList = multiHealthStatusList;
        // Finds the largest value across every series, truncated to int when it exceeds the
        // current maxValue.
        for (MultiHealthStatusListBean pulseLisBean : multiHealthStatusList) {
            for (MultiHealthStatusBean tmp : pulseLisBean.multiHealthStatusBeans) {
                if (StringUtils.parseFloat(tmp.value) > maxValue) {
                    maxValue = (int) StringUtils.parseFloat(tmp.value);
                }
            }
        }
        // Rounds the per-row step up to a multiple of 10 so the axis labels stay round. Example: a
        // largest value of 137 gives 137/5 = 28 rounded up, 28 % 10 = 8, so rowValue = (2
        // + 1) * 10 = 30 and maxValue becomes 150.
        if ((maxValue + rowNum - 1) / rowNum % 10 == 0) {
            rowValue = (maxValue + rowNum - 1) / rowNum/10*10;
        } else {
            rowValue = ((maxValue + rowNum - 1) / rowNum / 10 + 1) * 10;
        }
        // The top of the axis is always a multiple of rowNum * 10. With the default 50, (50+4)/5 =
        // 10 is already a multiple of 10, so rowValue stays 10.
        maxValue = rowValue*rowNum;
        invalidate();
    }

    /**
     * Animates percent from 0 to 1 over the given milliseconds and redraws on each step, so points
     * rise from the baseline and decelerate. Taps during the animation are hit-tested against the
     * partly raised heights.
     */
    public void startAnimation(int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(duration);
        animator.setInterpolator(pointInterpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                percent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * Receives the view-pixel position of the highest point in the tapped column and that column's
     * index.
     */
    public interface ItemClickListener {
        void itemClick(float clickX, float clickY, int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Clears the highlight and lets the next tap notify the listener again. It does not change the
     * scroll position.
     */
    public void dismissPop() {
        isShow = false;
        isClick = false;
        click_position = -1;
        invalidate();
    }
}
