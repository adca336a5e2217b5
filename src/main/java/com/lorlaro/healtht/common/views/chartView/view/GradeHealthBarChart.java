/*
 * Draws a horizontally scrollable health-score chart: an axis, five dashed gridlines and 0–100
 * labels in a left gutter, optional bars per entry, and two rows of grade text under each column.
 * onDraw lays everything out from the measured text heights and the scroll offset leftMoving.
 * onTouchEvent and computeScroll feed finger drags and Scroller flings into leftMoving, and
 * checkTheLeftMoving clamps it on every draw. A short tap sets isClick so the next draw hit-tests
 * the columns, highlights the chosen one and shows a rounded bubble with its score. Data arrives
 * through setData or setDataWithAnimation, and the second grows the bars through percent.
 */
package com.lorlaro.healtht.common.views.chartView.view;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.lorlaro.healtht.common.constants.UMengType;
import com.lorlaro.healtht.common.views.chartView.entity.GradeHealthBarBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.List;

public class GradeHealthBarChart extends View {
    /**
     * Each entry is one column, drawn left to right in list order; a null or empty list makes
     * onDraw return before drawing anything.
     */
    List<GradeHealthBarBean> gradeEyeSightBeans;
    Paint xuxianPaint;
    Paint bluePointPaint;
    Paint whitePointPaint;
    Paint xLine;
    Paint rellinePaint;
    Paint grayText;
    Paint barPaint;
    Paint selectBarPaint;
    Paint chartJianbianPaint;
    Paint selectJianbianPaint;
    Paint roundRectPaint;
    Paint whitePaint;
    private int mTotalWidth;
    private int mTotalHeight;
    /**
     * Pixel sizes are computed once in init: dp_35 is one 20-point step of the value scale, dp_40
     * is the column pitch and dp_12_5 is half a bar's width.
     */
    int dp_1, dp_2, dp_3, dp_4, dp_5, dp_10, dp_20, dp_30, dp_35, dp_40, dp_50, dp_140,dp_12_5;
    float text_100_w,text_100_h;
    float text_50_w,text_0_w;
    /**
     * Half the ascent of the 12dp label font, added to a gridline's y so its label sits vertically
     * centred on the line rather than above it.
     */
    float pianyi;
    boolean showBar = false;// 是否显示柱状图
    private Context mContext;
    Path linePath;
    /**
     * Stays true until the first ACTION_DOWN, and while true onDraw preselects column 0 so a
     * bubble shows before any touch.
     */
    boolean isFirst=true;
    /**
     * Covers the left label gutter in white after bars are drawn, so columns scrolled left slide
     * under it instead of over the labels; its bottom is refreshed each draw.
     */
    RectF leftWhiteRect;
    Paint bgPaint;

    private Scroller scroller;
    private int maxVelocity;// 允许执行一个fling手势动作的最大速度值
    /**
     * Per-event scroll delta in px; lastPointX is the x it was measured from, shared by drags and
     * fling steps.
     */
    private float movingThisTime=0;
    private float  lastPointX;
    /**
     * Horizontal scroll offset in px, subtracted from every column x; dragging or flinging left
     * makes it larger.
     */
    private float leftMoving;
    float downX;
    float downY;
    /**
     * Set only by a short ACTION_UP and cleared on the next ACTION_DOWN, so the tapped column
     * stays selected across later redraws.
     */
    boolean isClick=false;
    /**
     * Lets the bubble-shown counter fire once per tap even though onDraw may run many times
     * afterwards.
     */
    private boolean tapEventPending=false;
    private VelocityTracker velocityTracker;

    public GradeHealthBarChart(Context context) {
        super(context);
        init(context);
    }

    public GradeHealthBarChart(Context context, AttributeSet attrs) {
        super(context,attrs);
        init(context);
    }

    public GradeHealthBarChart(Context context, AttributeSet attrs, int defStyleAttr ) {
        super(context,attrs,defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setWillNotDraw(false);
        mContext=context;
        scroller = new Scroller(context);
        // Upper bound passed to computeCurrentVelocity so a fling never starts faster than the
        // platform allows.
        maxVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        dp_1 = DisplayUtil.dp2px(context, 1);
        dp_2 = DisplayUtil.dp2px(context, 2);
        dp_3 = DisplayUtil.dp2px(context, 3);
        dp_4 = DisplayUtil.dp2px(context, 4);
        dp_5 = DisplayUtil.dp2px(context, 5);
        dp_10 = DisplayUtil.dp2px(context, 10);
        dp_12_5 = DisplayUtil.dp2px(context, 12.5f);
        dp_20 = DisplayUtil.dp2px(context, 20);
        dp_30 = DisplayUtil.dp2px(context, 30);
        dp_35 = DisplayUtil.dp2px(context, 35);
        dp_40 = DisplayUtil.dp2px(context, 40);
        dp_50 = DisplayUtil.dp2px(context, 50);
        dp_140 = DisplayUtil.dp2px(context, 140);

        xuxianPaint = new Paint();
        xuxianPaint.setAntiAlias(true);
        xuxianPaint.setStyle(Paint.Style.STROKE);
        xuxianPaint.setStrokeWidth(dp_1); // 线宽
        xuxianPaint.setColor(Color.parseColor("#33416180"));

        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{dp_5, dp_5}, 0);
        xuxianPaint.setPathEffect(dashPathEffect);

        xLine = new Paint();
        xLine.setAntiAlias(true);
        xLine.setColor(Color.parseColor("#30416180"));
        xLine.setStrokeWidth(DisplayUtil.dp2px(context, 1)); // 线宽
        xLine.setStyle(Paint.Style.STROKE);

        rellinePaint = new Paint();
        rellinePaint.setAntiAlias(true);
        rellinePaint.setStrokeWidth(DisplayUtil.dp2px(context,2));
        rellinePaint.setColor(Color.parseColor("#408CFF"));
        //画那个黑色蒙版用到的
        roundRectPaint = new Paint();
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setColor(Color.parseColor("#80000000"));
        roundRectPaint.setStyle(Paint.Style.FILL);
        // 画柱状图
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
        whitePaint.setTextSize(DisplayUtil.dp2px(context, 12));

        rellinePaint.setStyle(Paint.Style.STROKE);

        chartJianbianPaint = new Paint();
        chartJianbianPaint.setStyle(Paint.Style.FILL);
        chartJianbianPaint.setStrokeWidth(DisplayUtil.dp2px(context, 2));
        chartJianbianPaint.setAntiAlias(true);

        selectJianbianPaint = new Paint();
        selectJianbianPaint.setStyle(Paint.Style.FILL);
        selectJianbianPaint.setStrokeWidth(DisplayUtil.dp2px(context, 1));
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
        grayText.setTextSize(DisplayUtil.dp2px(context, 12));
        // The width of "100", the widest axis label, sets the left gutter; plot content starts at
        // dp_5 + text_100_w.
        text_100_w = grayText.measureText("100");
        pianyi=(0-grayText.getFontMetrics().ascent)/2;
        text_50_w = grayText.measureText("50");
        text_0_w = grayText.measureText("0");

        leftWhiteRect=new RectF();
        leftWhiteRect.left=0;
        leftWhiteRect.top=0;
        // The white cover spans the gutter plus dp_5, matching the x where the axis and gridlines
        // begin.
        leftWhiteRect.right= text_100_w +dp_5;
        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
        linePath=new Path();
    }

    public void setShowBar(boolean showBar) {
        this.showBar = showBar;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //设置宽度和高度
        mTotalWidth = w -getPaddingLeft()-getPaddingRight();
        mTotalHeight = h - getPaddingTop()-getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (gradeEyeSightBeans==null || gradeEyeSightBeans.size()<=0)
            return;
        int size = gradeEyeSightBeans.size();
        linePath.reset();
        linePath.incReserve(size);

        // Clamp first so every column position below uses a valid offset.
        checkTheLeftMoving();
        // -1 means no column is selected; otherwise it holds the index styled as chosen and given
        // the bubble.
        int selectIndex=-1;
        if (isFirst){
            selectIndex=0;
        }
        float fh_8=0,fh_6=0;
        // The loop only finds the line heights of the 10dp and 12dp fonts, which are the same for
        // every entry, so it leaves the paint at 12dp.
        for (int i = 0; i < size; i++) {
            grayText.setTextSize(DisplayUtil.dp2px(mContext, 10));
            Paint.FontMetrics fontMetric8= grayText.getFontMetrics();
            float   h_8 = fontMetric8.descent - fontMetric8.ascent;
            if (fh_8<h_8){
                fh_8=h_8;
            }
            grayText.setTextSize(DisplayUtil.dp2px(mContext, 12));
            Paint.FontMetrics fontMetric= grayText.getFontMetrics();
            float    h_6 = fontMetric.descent - fontMetric.ascent;
            if (fh_6<h_6){
                fh_6=h_6;
            }// 底部的文字说明
        }
        // The baseline leaves room for two label rows plus two dp_5 gaps; e.g. a 300px height, 5px
        // dp_5 and rows of 16px and 13px give y100 = 261.
        float y100 =mTotalHeight-dp_5-fh_6-fh_8-dp_5;
        // 画横坐标的 x线
        canvas.drawLine(dp_5+text_100_w, y100, mTotalWidth, y100, xLine);
        // 画虚线
        Path path = new Path();
        path.moveTo(dp_5+text_100_w, y100-dp_35); // 此点为虚线的起点
        path.lineTo(mTotalWidth, y100-dp_35);

        path.moveTo(dp_5+text_100_w, y100-dp_35*2); // 此点为虚线的起点
        path.lineTo(mTotalWidth, y100-dp_35*2);

        path.moveTo(dp_5+text_100_w, y100-dp_35*3); // 此点为虚线的起点
        path.lineTo(mTotalWidth, y100-dp_35*3);

        path.moveTo(dp_5+text_100_w, y100-dp_35*4); // 此点为虚线的起点
        path.lineTo(mTotalWidth, y100-dp_35*4);

        path.moveTo(dp_5+text_100_w, y100-dp_35*5); // 此点为虚线的起点
        path.lineTo(mTotalWidth, y100-dp_35*5);

        canvas.drawPath(path, xuxianPaint);

        for (int i = 0; i < size; i++) {
            // Column centres are dp_40 apart after a dp_20 indent; e.g. with a 20px gutter label,
            // 1px per dp and no scroll, column 0 is at 45 and column 1 at 85.
            float x = dp_5+text_100_w + dp_20+ dp_40 * (i) - leftMoving ;// 横坐标
            GradeHealthBarBean bean = gradeEyeSightBeans.get(i);
            // Maps 0–100 onto five gridline steps; e.g. dp_35 = 35px and a value of 80 give 80 *
            // 175 / 100 = 140px, exactly the "80" line.
            float y= (bean.health_value * dp_35*5) / 100;
            //点击某一列，弹框出现
            if (isClick && downX>x-dp_12_5 && downX<x+dp_12_5 && downY<mTotalHeight &&downY>y100-dp_40-y){
                selectIndex=i;
            }
            if (showBar) {
                //画出每个柱子
                RectF rectF = new RectF();
                rectF.left = x - dp_12_5;
                rectF.right = x + dp_12_5;
                rectF.bottom = y100 ;
                // percent scales only the bar height from the baseline, so during
                // setDataWithAnimation bars grow from 0 to full.
                rectF.top = y100  - y * percent;
                if (selectIndex==i){
                    selectBarPaint.setColor(bean.color);
                    // The shadow uses the bar's own colour at half alpha, and it needs software
                    // rendering to show.
                    selectBarPaint.setShadowLayer(dp_2, dp_2, 2, CommonUtils.getColorWithAlpha(0.5f, bean.color));
                    canvas.drawRect(rectF, selectBarPaint);
                }else {
                    barPaint.setColor(bean.normal_color);
                    canvas.drawRect(rectF, barPaint);
                }
            }
            // The gradeTwo row uses 10dp text with its baseline dp_5 above the bottom; gradeFirst
            // is drawn one 10dp line height above it at 12dp.
            grayText.setTextSize(DisplayUtil.dp2px(mContext, 10));
            float grade2TvW = grayText.measureText(bean.gradeTwo);
            Paint.FontMetrics fontMetric= grayText.getFontMetrics();
            float height = fontMetric.descent - fontMetric.ascent;
            if (selectIndex==i) {
                grayText.setColor(Color.parseColor("#333333"));
                canvas.drawText(bean.gradeTwo, x - grade2TvW / 2, mTotalHeight -dp_5, grayText);
            }else {
                grayText.setColor(Color.parseColor("#A0A4AA"));
                canvas.drawText(bean.gradeTwo, x - grade2TvW / 2, mTotalHeight -dp_5, grayText);
            }
            grayText.setTextSize(DisplayUtil.dp2px(mContext, 12));
            float grade1TvW = grayText.measureText(bean.gradeFirst);
            if (selectIndex==i) {
                grayText.setColor(Color.parseColor("#333333"));
                canvas.drawText(bean.gradeFirst, x - grade1TvW / 2, mTotalHeight -dp_5-height, grayText);
            }else {
                grayText.setColor(Color.parseColor("#A0A4AA"));
                canvas.drawText(bean.gradeFirst, x - grade1TvW / 2, mTotalHeight -dp_5-height, grayText);
            }
        }
        //画个圆角矩形，在上面显示数字，加个三角形的向下的箭头
        if (showBar) {
            for (int i = 0; i < size; i++) {
                if (selectIndex==i) {
                    //友盟统计事件：图表显示气泡
                    if (tapEventPending) {
                        tapEventPending=false;
                        CommonUtils.getCountByUmeng(getContext(), UMengType.HomePageTouchChartToShowAlertView);
                    }
                    float x = dp_5+text_100_w + dp_20 + dp_40 * i -leftMoving ;// 横坐标
                    GradeHealthBarBean bean = gradeEyeSightBeans.get(i);
                    float y= (bean.health_value * dp_35*5) / 100;
                    // The cast drops any fraction, so the bubble shows a whole score, e.g. 87.6
                    // becomes 87.
                    String hint=(int)bean.health_value+"分 "+bean.health_status;
                    float whiteWidth = whitePaint.measureText(hint);
                    Paint.FontMetrics whiteRect=whitePaint.getFontMetrics();
                    float height = whiteRect.descent - whiteRect.ascent;
                    float roundRect_displayW =whiteWidth/2+dp_5;
                    // 圆角矩形 到时候画text
                    RectF rectF = new RectF();
                    rectF.left = x - roundRect_displayW;
                    rectF.right =x + roundRect_displayW;
                    // The box holds two text lines plus dp_10 and sits dp_10 above the full bar
                    // height, whatever the current animation percent.
                    rectF.top = y100 -dp_10-y-height *2-dp_10;
                    rectF.bottom = y100 -dp_10-y;
                    // Shift the bubble inward instead of clipping it, keeping its width, when it
                    // would cross the gutter or the right edge.
                    if (rectF.left<dp_5+text_100_w){
                        rectF.left=dp_5+text_100_w;
                        rectF.right=dp_5+text_100_w+roundRect_displayW*2;
                    }
                    if (rectF.right>mTotalWidth){
                        rectF.left=mTotalWidth-roundRect_displayW*2;
                        rectF.right=mTotalWidth;
                    }
                    canvas.drawRoundRect(rectF, dp_4,dp_4, roundRectPaint);
                    // Two lines are drawn from the box's left inset by dp_5: the joined grade
                    // names, then the score and status.
                    canvas.drawText(bean.gradeFirst+bean.gradeTwo,rectF.left+dp_5,rectF.top+dp_3+height ,whitePaint);
                    canvas.drawText(hint,rectF.left+dp_5,rectF.top+dp_3+height+height,whitePaint);
                    // 画三角形
                    Path trianglePath = new Path();
                    // The arrow tip is clamped separately, so near an edge it stays inside the
                    // box's span even when the column centre is off screen.
                    if (x-dp_5<dp_5+text_100_w+dp_5)
                        x=dp_5+text_100_w+dp_5*2;
                    if (x+dp_5>mTotalWidth-dp_5)
                        x=mTotalWidth-dp_5-dp_5;
                    // Starting the triangle 0.3px inside the box hides any seam between the two
                    // filled shapes.
                    trianglePath.moveTo(x - dp_5, rectF.bottom-0.3f);
                    trianglePath.lineTo(x , rectF.bottom +dp_5);
                    trianglePath.lineTo(x+ dp_5, rectF.bottom-0.3f);
                    trianglePath.close();
                    canvas.drawPath(trianglePath, roundRectPaint);
                }
            }
        }
        // Drawn after the bars and before the labels, so scrolled columns are hidden under the
        // labels.
        leftWhiteRect.bottom=mTotalHeight;
        canvas.drawRect(leftWhiteRect, bgPaint);
//左边的文字说明
        grayText.setTextSize(DisplayUtil.dp2px(mContext, 12));
        grayText.setColor(Color.parseColor("#A0A4AA"));
        // "0" sits on the baseline without the centring offset; "20" to "80" are right-aligned
        // using the width of "50", and "100" starts at x 0.
        canvas.drawText("0", text_100_w - text_0_w, y100, grayText);
        canvas.drawText("20", text_100_w - text_50_w, y100 - dp_35+pianyi, grayText);
        canvas.drawText("40", text_100_w - text_50_w, y100 - dp_35 * 2+pianyi, grayText);
        canvas.drawText("60", text_100_w - text_50_w, y100 - dp_35 * 3+pianyi, grayText);
        canvas.drawText("80", text_100_w - text_50_w, y100 - dp_35 * 4+pianyi, grayText);
        canvas.drawText("100", 0, y100 - dp_35 * 5+pianyi, grayText);


    }

    /**
     * Keeps the offset between 0 and the overflow width; e.g. 10 columns at 40px give 400px of
     * data, so with 300px of room leftMoving is held in 0..100, and when everything fits it is 0.
     */
    private void checkTheLeftMoving() {
        if (leftMoving<0)
            leftMoving=0;
        int dataSize = gradeEyeSightBeans.size();
        float alldataW =dataSize*dp_40;// 数据的总宽度
        float displayMaxW = mTotalWidth -text_100_w-dp_5 ;// 该控件可容纳显示的最大宽度
        if (displayMaxW >=alldataW){ // 数据量小，显示内容可以完全显示
            leftMoving =0;
        }else {
            if (leftMoving >(alldataW -displayMaxW)){
                leftMoving =(alldataW -displayMaxW);
            }
            if (leftMoving <0){
                leftMoving =-dp_40;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every handled action returns true so the view keeps getting the rest of the gesture.
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isClick=false;
                tapEventPending=false;
                isFirst=false;
                lastPointX = event.getX();
                downX = event.getX();
                downY = event.getY();
                scroller.abortAnimation();
                initOrResetVelocityTracker();
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                // Moving the finger left gives a positive delta, which raises leftMoving and
                // shifts the columns left with the finger.
                movingThisTime = lastPointX - currentX ;
                leftMoving += movingThisTime;
                lastPointX = currentX;
                invalidate();
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.addMovement(event);
                // Velocity is in px per second, capped at maxVelocity.
                velocityTracker.computeCurrentVelocity(1000,maxVelocity);/* 初始化速率的单位 px/s */
                int initialVelocity = (int)velocityTracker.getXVelocity();
                velocityTracker.clear();
                // Flings at half the release speed with its sign reversed so content keeps moving
                // the finger's way; the bounds are unlimited because checkTheLeftMoving clamps on
                // each draw.
                scroller.fling((int)event.getX(),(int)event.getY(),-initialVelocity/2,0,Integer.MIN_VALUE,Integer.MAX_VALUE,0,0);
                invalidate();
                // The fling starts at event.getX(), so resetting lastPointX here makes the first
                // computeScroll delta begin from zero.
                lastPointX = event.getX();
                recycleVelocityTracker();
                // Only an ACTION_UP with less than dp_3 of horizontal travel counts as a tap; a
                // cancel never selects.
                if(event.getAction()==MotionEvent.ACTION_UP&&Math.abs(event.getX()-downX) < dp_3){
                    isClick=true;
                    tapEventPending=true;
                    invalidate();
                }
                break;
            default:
                return super.onTouchEvent(event);
        }
        return true;// 返回true表明处理了该事件
    }

    private void initOrResetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker =VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    /**
     * 回收 VelocityTracker
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            // Return a VelocityTracker object back to be re-used by others.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // While the fling runs, each frame adds the scroller's x change to leftMoving and asks for
        // another frame.
        if(scroller.computeScrollOffset()){
            movingThisTime = scroller.getCurrX() - lastPointX;
            leftMoving += movingThisTime;
            lastPointX = scroller.getCurrX();
            postInvalidate();
        }
    }
    /**
     * 设置数据
     */
    public void setDataWithAnimation(List<GradeHealthBarBean> gradeEyeSightBeans) {
        // The list is kept by reference, not copied, and bars animate from 0 over 1.5 seconds.
        this.gradeEyeSightBeans=gradeEyeSightBeans;
        startAnimation(1500);
    }
    /**
     * Redraws at once using the current percent, so no growth animation runs here.
     */
    public void setData(List<GradeHealthBarBean> gradeEyeSightBeans) {
        this.gradeEyeSightBeans=gradeEyeSightBeans;
        invalidate();
    }
    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();
    /**
     * Starts at 1 so bars draw at full height until an animation is started.
     */
    private float percent=1;
    public void startAnimation(int duration) {
        // Each update stores the decelerated 0..1 fraction in percent and redraws; calling again
        // starts a new animator without stopping an old one.
        final ValueAnimator animator = ValueAnimator.ofFloat(0,1);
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

}
