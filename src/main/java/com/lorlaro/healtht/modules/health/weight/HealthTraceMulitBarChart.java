/*
 * Draws a horizontally scrollable stacked bar chart, with a dashed grid and Y tick labels in a
 * left gutter. Each HealthTraceMulitBarBean becomes one column built from its item counts, with
 * each item drawn in its own color and a date label underneath. setData totals each column, rounds
 * the axis maximum up to five even ticks and starts an 800 ms grow-in animation that scales bar
 * heights through percent. Drags and flings change leftMoving, which onDraw clamps before it
 * places the columns. A tap stores the touch point so the next onDraw hit test can pick a column,
 * and the listener then hears that column's center and top once, until dismissPop clears the
 * selection.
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
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.lorlaro.healtht.modules.main.widget.BMIItemBean;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.List;

public class HealthTraceMulitBarChart extends View{

    private Context mContext;
    Paint gray_10sp_Text;
    Paint gray_12sp_Text;
    Paint white_12_Paint,white_13_Paint;
    Paint blue_14sp_Text;
    //paint
    Paint dashPathPaint,xLine, roundRectPaint,barPaint,bgPaint,selectBarPaint,bluePointPaint,greenPointPaint;
    //坐标最大数值
    float max_value = 50;
    //坐标刻度数量
    int line_num = 5;
    //坐标刻度大小
    int line_value = 10;
    /**
     * Width of the Y label gutter and ascent of the 10 sp labels; the width is measured again in
     * every onDraw from max_value, so the plot's left edge shifts when the axis maximum changes.
     */
    float text_100_w,text_100_h;
    float text_14sp_h;
    int dp_1,dp_2,dp_3,dp_4,dp_5,dp_7, dp_10,dp_18,dp_12_5,dp_12;
    int dp_20, dp_30,dp_40,dp_50,dp_140;
    //Y轴和柱状图的top之间的距离
    float top_height;
    /**
     * Index of the selected column, or -1 for none; the onDraw hit test sets it, and drags, taps
     * and dismissPop clear it.
     */
    int click_position = -1;
    private int mTotalWidth,mTotalHeight;//开发自定义view必须得实现onMeasure方法.或者在xml里把宽高确定值
    RectF leftWhiteRect,bottomWhiteRect;//X，Y轴遮挡矩形
    Path linePath;
    /** X轴向左滑动的距离 */
    private float leftMoving;
    private MultiHealthStatusChart.ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void itemClick(float x, float y, int poition);
    }

    public void setItemClickListener(MultiHealthStatusChart.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    List<HealthTraceMulitBarBean> ageBarBeanList;

    /**
     * Makes the listener fire only once per selection; only dismissPop sets it back to false.
     */
    boolean isShow = false;

    //一次滑动距离
    private float movingThisTime = 0;
    /**
     * Supplies fling momentum after a release; computeScroll turns its position changes into
     * leftMoving.
     */
    private Scroller scroller;

    public HealthTraceMulitBarChart(Context context) {
        super(context);
        init(context);
    }

    public HealthTraceMulitBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HealthTraceMulitBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Clears the will-not-draw flag so the framework calls onDraw for this view.
        setWillNotDraw(false);

        mContext = context;

        scroller = new Scroller(mContext);
        ViewConfiguration configuration = ViewConfiguration.get(mContext);
        maxVelocity = configuration.getScaledMaximumFlingVelocity();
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
        top_height = DisplayUtil.dp2px(context, 30);

        dashPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPathPaint.setColor(Color.parseColor("#F5F4F7"));
        dashPathPaint.setStrokeWidth(dp_1);//线条宽度
        // Dashes are 5 px on and 5 px off, in raw pixels rather than dp, so their spacing changes
        // with screen density.
        dashPathPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));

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
        white_12_Paint.setTextSize(DisplayUtil.dp2px(mContext, 12));

        white_13_Paint = new Paint();
        white_13_Paint.setAntiAlias(true);
        white_13_Paint.setColor(Color.parseColor("#ffffff"));
        white_13_Paint.setTextSize(DisplayUtil.dp2px(mContext, 13));

        bluePointPaint = new Paint();
        bluePointPaint.setAntiAlias(true);
        bluePointPaint.setColor(Color.parseColor("#5B8FF9"));
        bluePointPaint.setStyle(Paint.Style.FILL);

        greenPointPaint = new Paint();
        greenPointPaint.setAntiAlias(true);
        greenPointPaint.setColor(Color.parseColor("#74DEB3"));
        greenPointPaint.setStyle(Paint.Style.FILL);

        blue_14sp_Text = new Paint();
        blue_14sp_Text.setAntiAlias(true);
        blue_14sp_Text.setTypeface(Typeface.DEFAULT_BOLD);
        blue_14sp_Text.setColor(Color.parseColor("#5B8FF9"));
        blue_14sp_Text.setTextSize(DisplayUtil.dp2px(mContext, 14));
        text_14sp_h = 0 - blue_14sp_Text.getFontMetrics().ascent;

        gray_10sp_Text = new Paint();
        gray_10sp_Text.setAntiAlias(true);
        gray_10sp_Text.setColor(Color.parseColor("#A0A4AA"));
        gray_10sp_Text.setTextSize(DisplayUtil.dp2px(mContext, 10));
        gray_10sp_Text.setTextAlign(Paint.Align.RIGHT);

        gray_12sp_Text = new Paint();
        gray_12sp_Text.setAntiAlias(true);
        gray_12sp_Text.setColor(Color.parseColor("#A0A4AA"));
        gray_12sp_Text.setTextSize(DisplayUtil.dp2px(mContext, 12));
        // Starting gutter width for a three-digit label; onDraw replaces it with the width of
        // max_value's own text.
        text_100_w = gray_10sp_Text.measureText("500");
        text_100_h = 0 - gray_10sp_Text.getFontMetrics().ascent;

        leftWhiteRect = new RectF();//用于遮挡X轴文字
        leftWhiteRect.left = 0;
        leftWhiteRect.top = top_height;

        bottomWhiteRect = new RectF();//用于遮挡X轴下方的柱状图底部

        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);

        linePath = new Path();

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();//TotalWidth: 控件的宽度，即xml设置的宽度
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();//TotalHeight: 控件的高度
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST, so wrap_content fills all
        // the space the parent offers.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        gray_12sp_Text.setTextAlign(Paint.Align.LEFT);
        // String.valueOf of a float always has a decimal part, so the default 50 is measured as
        // "50.0" and an axis of 100 as "100.0".
        text_100_w = gray_10sp_Text.measureText(String.valueOf(max_value));
        // The X axis sits 20 dp above the bottom edge; the strip below it holds the date labels.
        float xLineY = mTotalHeight - dp_20;

        // A 5 dp white band just under the axis is painted after the bars. It hides the 4 dp that
        // each bar reaches below the axis, including that bar's lower rounded corners.
        bottomWhiteRect.top = mTotalHeight - dp_20;
        bottomWhiteRect.bottom = bottomWhiteRect.top + dp_5;
        bottomWhiteRect.right = mTotalWidth;
        bottomWhiteRect.left = text_100_w+dp_5;

        float lineStartX = text_100_w + dp_5;
        float lineStopX = mTotalWidth;
        //画虚线
        float chart_height = xLineY - top_height;
        // With line_num 5 and a 200 px plot, gridlines fall every 40 px above the axis. They are
        // drawn first so the bars paint over them.
        float line_height = chart_height / line_num;
        for (int i = 1; i <= line_num; i++) {
            canvas.drawLine(lineStartX, xLineY - i * line_height, lineStopX, xLineY - i * line_height, dashPathPaint);
        }

        // The scroll offset has to be clamped before any column is placed, because touch and fling
        // updates can push it out of range.
        checkTheLeftMoving();

        gray_12sp_Text.setTextAlign(Paint.Align.CENTER);
        if(ageBarBeanList != null){
            int beanSize = ageBarBeanList.size();

            for(int bean_position = 0; bean_position < beanSize; bean_position++){
                HealthTraceMulitBarBean bmiBean = ageBarBeanList.get(bean_position);

                // Columns are 44 dp apart (a 24 dp bar plus a 20 dp gap). Column 0 is centered 32
                // dp right of the gutter and column 1 at 76 dp, before leftMoving shifts them.
                float centerX = text_100_w + dp_5 + ((bean_position + 1)*dp_20 + ((bean_position + 1)*2-1)*dp_12) - leftMoving;
                // This hit test uses the full, unanimated bar height and reaches down through the
                // date label, so tapping a label also selects its column.
                if (isClick && downX > centerX - dp_12 && downX < centerX + dp_12 && downY > xLineY - bmiBean.totle_num * chart_height / max_value && downY < mTotalHeight) {
                    click_position = bean_position;
                }

                // Running stack height; each drawn segment lowers it by its own count, so the next
                // rectangle ends where the one below it should end.
                int total_num = bmiBean.totle_num;
                if(bmiBean.itemBeans != null){
                    boolean isFirstDrawRect = false;
                    // The loop walks items from last to first and draws ever shorter rectangles
                    // from the same base over the taller ones. With counts 3, 5, 2 (total 10),
                    // heights 10, 8 and 3 are drawn, so the first item ends up at the bottom.
                    for (int i = bmiBean.itemBeans.size() -1; i >= 0 ; i--) {
                        BMIItemBean itemBean = bmiBean.itemBeans.get(i);
                        if(itemBean.num > 0){
                            RectF rectF = new RectF();
                            // The bottom extends 4 dp below the axis so that the rounded lower
                            // corners fall under the white band drawn later.
                            rectF.bottom = xLineY + dp_4;
                            // percent grows from 0 to 1 during the grow-in animation, so every
                            // segment rises in proportion to it.
                            rectF.top = xLineY - total_num * chart_height * percent / max_value;
                            rectF.left = centerX - dp_12;
                            rectF.right = centerX + dp_12;

                            barPaint.setColor(itemBean.color);
                            // Only the first and tallest rectangle gets rounded corners; the
                            // square rectangles drawn over it leave just its rounded top showing.
                            if (!isFirstDrawRect) {
                                canvas.drawRoundRect(rectF, dp_4, dp_4, barPaint);
                            } else {
                                canvas.drawRect(rectF, barPaint);
                            }
                            // Items with zero or negative counts are skipped and do not lower the
                            // running height.
                            total_num -= itemBean.num;
                            isFirstDrawRect = true;
                        }
                    }
                }

                if (click_position == bean_position) {
                    gray_12sp_Text.setColor(Color.parseColor("#333333"));
                } else {
                    gray_12sp_Text.setColor(Color.parseColor("#A0A4AA"));
                }

                // The date is centered under the column with its baseline 3 dp above the bottom
                // edge, in a darker gray when the column is selected.
                canvas.drawText(bmiBean.date, centerX, mTotalHeight-dp_3, gray_12sp_Text);
            }

            // The listener gets the column center and the top of the full bar (without percent),
            // so an anchor placed on them matches the finished bar.
            if (click_position>=0 && beanSize > 0) {
                if (itemClickListener != null && !isShow){
                    float centerX = text_100_w + dp_5 + ((click_position + 1)*dp_20 + ((click_position + 1)*2-1)*dp_12) - leftMoving;
                    float top_y = xLineY - chart_height * ageBarBeanList.get(click_position).totle_num / max_value;
                    isShow = true;
                    itemClickListener.itemClick(centerX, top_y, click_position);
                }
            }
        }


        // The gutter is painted white after the bars so that columns scrolled left of the axis are
        // hidden under the Y labels.
        leftWhiteRect.right = text_100_w + dp_5;
        leftWhiteRect.bottom = mTotalHeight;

        canvas.drawRect(leftWhiteRect, bgPaint);

        //画Y轴刻度
        for (int i = 1; i <= line_num; i++) {
            // Labels are right-aligned on the gutter edge and shifted down by half their ascent so
            // they sit centered on each gridline.
            canvas.drawText(String.valueOf(i * line_value),
                    text_100_w, xLineY - i * line_height + text_100_h / 2, gray_10sp_Text);
        }

        String zero = "0" ;
        // Zero is labeled separately because the gridline loop starts at the first tick above the
        // axis.
        canvas.drawText(zero, text_100_w, xLineY+text_100_h / 2, gray_10sp_Text);

        // The band and axis line come last so they cover the bar bottoms and stay on top.
        canvas.drawRect(bottomWhiteRect, bgPaint);
        canvas.drawLine(text_100_w + dp_5, xLineY, mTotalWidth, xLineY, xLine);

    }

    private void drawPop(Canvas canvas, float xLineY, float line_height, int beanSize) {

        if (click_position>=0 && beanSize > 0) {

            float centerX = text_100_w + dp_5 + ((click_position + 1)*dp_20 + ((click_position + 1)*2-1)*dp_12) - leftMoving;
            HealthTraceMulitBarBean bmiBean = ageBarBeanList.get(click_position);
            float top_y = xLineY - line_height * bmiBean.totle_num / max_value;
            String date = ageBarBeanList.get(click_position).date;
            int maxNum = 0;
            int popSize = ageBarBeanList.get(click_position).itemBeans.size();
            if(ageBarBeanList.get(click_position).itemBeans != null){
                for (BMIItemBean itemBean: ageBarBeanList.get(click_position).itemBeans){
                    if (itemBean.num > maxNum){
                        maxNum = itemBean.num;
                    }
                }
            }
            String historyHighest = "正常：" + maxNum + "人";

            float pop_w = white_13_Paint.measureText(historyHighest) + dp_20;

            float  pop_h, pop_h2;

            pop_h2 =  0 - white_13_Paint.getFontMetrics().ascent;
            pop_h = (pop_h2 + dp_1) * (popSize + 1) + dp_30;

            RectF rectF = new RectF();

            rectF.left = centerX - pop_w / 2;
            rectF.right = centerX + pop_w / 2;
            rectF.top = top_y - pop_h;
            rectF.bottom = top_y - dp_7;

            if (rectF.left < text_100_w+dp_5) {
                rectF.left = text_100_w+dp_5;
                rectF.right = rectF.left + pop_w;
            }

            if (rectF.right > mTotalWidth) {
                rectF.left = mTotalWidth - pop_w;
                rectF.right = mTotalWidth;
            }
            canvas.drawRoundRect(rectF, dp_4, dp_4, roundRectPaint);
            //画矩形内的文字
            canvas.drawText(date, rectF.left + dp_10, rectF.top + dp_5 + pop_h2, white_12_Paint);
            if(ageBarBeanList.get(click_position).itemBeans != null){
                int position = 1;
                for (BMIItemBean itemBean: ageBarBeanList.get(click_position).itemBeans){
                    position++;
                    canvas.drawText(itemBean.status + "：" + itemBean.num + "人", rectF.left + dp_10, rectF.top + dp_5 + (pop_h2 + dp_2) * position, white_13_Paint);
                }
            }

            Path path = new Path();

            if((centerX-dp_5) <(text_100_w+dp_5)){
                centerX = text_100_w+dp_5+dp_5;

            }

            if((centerX + dp_5) > (mTotalWidth-dp_5)){
                centerX = mTotalWidth-dp_5-dp_5;
            }

            path.moveTo(centerX - dp_5, rectF.bottom);
            path.lineTo(centerX, rectF.bottom + dp_5);
            path.lineTo(centerX + dp_5, rectF.bottom);
            path.close();
            canvas.drawPath(path, roundRectPaint);

        }
    }

    /**
     * Keeps leftMoving between 0 and the amount by which the columns overflow the plot; when
     * everything fits, scrolling is pinned at 0.
     */
    private void checkTheLeftMoving() {
        if (ageBarBeanList == null) {
            return;
        }
        if (leftMoving < 0) {
            leftMoving = 0;
        }
        //计算画布长度
        int barNum = ageBarBeanList.size();
        // The length uses the same 44 dp step as column placement, plus 10 dp. Ten columns need
        // 450 dp, so a 300 dp plot allows up to 150 dp of scrolling.
        float totalLength = barNum * (dp_20 + dp_20 + dp_4) + dp_10;
        float drawableLength = (mTotalWidth - text_100_w - dp_5);
        if (drawableLength >= totalLength) {
            leftMoving = 0;
        } else {
            if (leftMoving > totalLength - drawableLength) {
                leftMoving = totalLength - drawableLength;
            }
            if (leftMoving < 0) {
                leftMoving = -dp_40;
            }
        }
    }

    //判断是否是点击
    boolean isClick = false;
    /** 手指按下的位置 */
    float downX;
    /**
     * The touch-down point, kept until the next ACTION_DOWN; while isClick is true, every onDraw
     * tests it against each column.
     */
    float downY;

    /**
     * Upper limit on fling speed, taken from ViewConfiguration, in pixels per second.
     */
    private int maxVelocity;
    private VelocityTracker velocityTracker;
    /**
     * Reference x for the next drag or fling delta; onTouchEvent and computeScroll both read and
     * update it.
     */
    private float lastPointX; // X轴前一个坐标

    /**
     * Consumes DOWN, MOVE, UP and CANCEL so the gesture stays with this view. Other actions fall
     * through to View's default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A new touch ends any pending tap selection and stops a running fling.
                isClick = false;
                lastPointX = event.getX();
                downX = event.getX();
                downY = event.getY();
                scroller.abortAnimation();
                initOrResetVelocityTracker();
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float thisMoveX = event.getX();
                // Moving the finger left makes this positive, which raises leftMoving and moves
                // the columns left with the finger.
                float roundMovedDistance = lastPointX - thisMoveX;
                float movedDistance = roundMovedDistance;
                movingThisTime = roundMovedDistance;
                leftMoving += movedDistance;
                lastPointX = thisMoveX;
                // A step of more than 2 dp counts as a drag: the parent may not steal the gesture
                // and the selection is dropped.
                if (java.lang.Math.abs(movedDistance) > dp_2) {
                    // 防止父控件拦截滑动事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                    click_position = -1;
                }
                invalidate();
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.addMovement(event);
                // 计算一秒之内的滑动
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                int xVelocity = (int) (velocityTracker.getXVelocity());
                velocityTracker.clear();
                // The fling starts at the release x with half the finger speed, negated so its x
                // moves the same way leftMoving moved while dragging. Its bounds are unlimited
                // because onDraw clamps instead.
                scroller.fling(
                        (int)event.getX(),
                        (int)event.getY(),
                        -xVelocity/2,
                        0,
                        Integer.MIN_VALUE,
                        java.lang.Integer.MAX_VALUE,
                        0,
                        0);
                invalidate();
                // Aligns the reference with the fling's start so the first computeScroll step adds
                // only new movement.
                lastPointX = event.getX();
                recycleVelocityTracker();
                // A release (not a cancel) within dp_3 horizontally of the down point counts as a tap. The
                // selection is cleared and the next onDraw hit test picks the new bar.
                if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) < dp_3) {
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
     * 初始化或重置VelocityTracker
     */
    private void initOrResetVelocityTracker() {
        // One tracker is kept per gesture; it is cleared on each DOWN and recycled on UP or
        // CANCEL.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    /**
     * 回收VelocityTracker
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * While the fling runs, each frame adds the scroller's x change to leftMoving and posts
     * another redraw, until computeScrollOffset returns false.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            movingThisTime = scroller.getCurrX() - lastPointX;
            leftMoving += movingThisTime;
            lastPointX = scroller.getCurrX();
            postInvalidate();
        }
    }

    /**
     * Replaces the data and resets scrolling. It fills in each column's totle_num and rounds the
     * axis to five ticks before animating the bars in.
     */
    public void setData(List<HealthTraceMulitBarBean> detailBeanList) {
        leftMoving = 0;
        movingThisTime = 0;
        lastPointX = 0;
        this.ageBarBeanList = detailBeanList;
        // A null list still resets scrolling but keeps the old axis and starts no animation.
        if (ageBarBeanList != null) {
            for (HealthTraceMulitBarBean itemBean : ageBarBeanList) {
                // A column with a null item list keeps whatever totle_num it already had.
                if(itemBean.itemBeans !=null){
                    itemBean.totle_num = 0;
                    for (BMIItemBean bmiItemBean: itemBean.itemBeans){
                        itemBean.totle_num += bmiItemBean.num;
                    }
                }
                // max_value only ever grows, starting from 50, so a later, smaller data set keeps
                // the larger axis.
                if (max_value < itemBean.totle_num) {
                    max_value = itemBean.totle_num;
                }
            }

            // The tick step is rounded to a multiple of 10 from max_value / line_num rounded up.
            // For 73, ceil(14.6) = 15 becomes 20, so the axis tops out at 100. For 50, 10
            // stays 10, so the axis tops out at 50.
            if ((int) Math.ceil(max_value / line_num) % 10 == 0) {
                line_value = (((int) Math.ceil(max_value / line_num)) / 10) * 10;
            } else {
                line_value = (((int) Math.ceil(max_value / line_num)) / 10 + 1) * 10;
            }

            // The axis top becomes exactly five ticks, so the top gridline lines up with
            // max_value.
            max_value = line_value * line_num;
            startAnimation(800);
        }
    }

    private float percent = 1;
    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();

    /**
     * Each call starts a separate animator that sets percent from 0 to 1 with deceleration over
     * the given milliseconds, redrawing on every frame.
     */
    public void startAnimation(int time) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(time);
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
     * Makes a later selection reach the listener again, and redraws so the date highlight goes
     * away.
     */
    public void dismissPop(){
        isShow = false;
        isClick = false;
        click_position = -1;
        invalidate();
    }
}
