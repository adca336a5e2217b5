/*
 * Draws a vertical bar chart with five dashed grid lines labelled downward from maxY in steps of
 * y_unit, plus a zero label at the baseline. Each bean has one coloured bar whose height scales
 * num against maxY, with a count label above it and its status text below the baseline. setData
 * picks the scale, either 50 in steps of 10 or 100 in steps of 20, and invalidates. onSizeChanged
 * supplies the padded size that onDraw lays out against, and nothing is drawn until a non-empty
 * list is set. startAnimation runs a decelerating 0-to-1 animator that stores its progress in
 * percent and invalidates on each frame.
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
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialHorizontalBarBean;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.List;

public class PhyscialHorizontalBarChart extends View {
    private int mTotalWidth;
    private int mTotalHeight;
    Paint barPaint,xuxianPaint,xLine,roundRectPaint,
            bgPaint,selectBarPaint,bluePointPaint,whitePointPaint,
            barText,grayText,whitePaint;
    List<PhyscialHorizontalBarBean> pyHorizontalBeans;
    private Context mContext;
    /**
     * maxY is the top grid label and y_unit the step between grid labels; setData resets both to
     * 50 and 10 before checking the data.
     */
    int length,maxY=50,y_unit = 10;
    int dp_50,dp_30,dp_40,dp_45,dp_140,dp_5,dp_6,dp_8, dp_15,dp_10, dp_12_5,dp_20, dp_3,dp_1,dp_2,dp_4;

    /**
     * Text sizes measured once in init; pianyi is half the ascent, added to a line's y to centre a
     * label on it vertically.
     */
    float text_100_w,text_50_w,text_0_w,text_h,pianyi;
    /**
     * Written by startAnimation's update listener on each frame.
     */
    private float percent = 1f;//动画完成度即 0-1f
    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();
    public PhyscialHorizontalBarChart(Context context) {
        super(context);
        init(context);
    }
    public PhyscialHorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public PhyscialHorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    private void init(Context context) {
        // Keeps the view from being flagged to skip onDraw.
        setWillNotDraw(false);
        mContext= context;
        dp_1 = DisplayUtil.dp2px(context,1);
        dp_2 = DisplayUtil.dp2px(context,2);
        dp_3 = DisplayUtil.dp2px(context,3);
        dp_4 = DisplayUtil.dp2px(context,4);

        dp_8 = DisplayUtil.dp2px(context,8);
        dp_5 = DisplayUtil.dp2px(context,5);
        dp_6 = DisplayUtil.dp2px(context,6);
        dp_10 = DisplayUtil.dp2px(context,10);
        dp_15 = DisplayUtil.dp2px(context,15);
        dp_12_5 = DisplayUtil.dp2px(context,12.5f);

        dp_20 = DisplayUtil.dp2px(context,20);
        dp_30 = DisplayUtil.dp2px(context,30);
        dp_40 = DisplayUtil.dp2px(context,40);
        dp_45 = DisplayUtil.dp2px(context,45);
        dp_50 = DisplayUtil.dp2px(context,50);
        dp_140 = DisplayUtil.dp2px(context,140);


        xuxianPaint = new Paint();
        xuxianPaint.setAntiAlias(true);
        xuxianPaint.setStyle(Paint.Style.STROKE);
        xuxianPaint.setStrokeWidth(dp_1);
        xuxianPaint.setColor(Color.parseColor("#33416180"));
        // Dashes are dp_5 on and dp_5 off, starting at phase zero.
        DashPathEffect mEffects_xLine = new DashPathEffect(new float[]{dp_5, dp_5}, 0);
        xuxianPaint.setPathEffect(mEffects_xLine);

        xLine = new Paint();
        xLine.setAntiAlias(true);
        xLine.setColor(Color.parseColor("#E3E8EC"));
        xLine.setStrokeWidth(dp_1);
        xLine.setStyle(Paint.Style.STROKE);

        roundRectPaint = new Paint();
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setColor(Color.parseColor("#80000000"));
        roundRectPaint.setStyle(Paint.Style.FILL);


        //中间的柱状图 相关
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
        barText.setTextSize(DisplayUtil.dp2px(context,12));
        barText.setTextAlign(Paint.Align.CENTER);

        grayText = new Paint();
        grayText.setAntiAlias(true);
        grayText.setColor(Color.parseColor("#A0A4AA"));
        grayText.setTextSize(DisplayUtil.dp2px(context,12));
        text_100_w = grayText.measureText("100");
        Paint.FontMetrics fontMetrics = grayText.getFontMetrics();
        text_h = fontMetrics.descent - fontMetrics.ascent;

        pianyi = -fontMetrics.ascent/2;

        text_50_w = grayText.measureText("50");
        text_0_w = grayText.measureText("0");

        //背景相关
        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //不使用LayoutParam时，重写此方法设置组件高度
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(pyHorizontalBeans != null&& length > 0){
            // top is the baseline y, leaving dp_40 at the bottom for status labels; the plot spans
            // from dp_15 down to top.
            float top = mTotalHeight-dp_40;

            Path polyLinepath = new Path();

            float drawHeight = top - dp_15;
            // Five grid lines are spaced a fifth of the plot height apart. For maxY 50 they are
            // labelled 50, 40, 30, 20 and 10 from the top, and the sixth position, top itself,
            // gets the separate "0".
            float poly = drawHeight / 5;
            grayText.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i <5 ; i++) {
                float y = dp_15 + poly * i;
                polyLinepath.moveTo(dp_50,y);
                polyLinepath.lineTo(mTotalWidth-dp_20,y);
                canvas.drawText(String.valueOf(maxY - y_unit*i),dp_45,y+pianyi,grayText);
            }
            canvas.drawText("0",dp_45,top+pianyi,grayText);
            canvas.drawPath(polyLinepath,xuxianPaint);//画虚线
            // Each bar gets a slot of 2*base_width and is centred in it at dp_50 +
            // base_width*(2i+1); with a 600 px plot and three beans, the centres are 100, 300 and
            // 500 px past dp_50.
            float base_width = (mTotalWidth-dp_20-dp_50)/(length*2);
            grayText.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < length; i++) {
                PhyscialHorizontalBarBean physcialHorizontalBarBean = pyHorizontalBeans.get(i);
                barPaint.setColor(physcialHorizontalBarBean.color);
                float horizontalCenter = dp_50+ base_width
                        +base_width*2*i;
                float left = horizontalCenter-dp_15;
                float right =  horizontalCenter+dp_15;
                float max = drawHeight;
                // Height scales linearly: num 25 with maxY 50 and drawHeight 300 gives 150 px,
                // raised to at least dp_8 so a tiny count still shows.
                float y_len = (float)physcialHorizontalBarBean.num*max/(float)maxY;
                if(y_len<dp_8){
                    y_len = dp_8;
                }
                float yy = top-y_len;
                // Bars extend dp_8 below the baseline so their lower rounded corners fall under
                // the white strip drawn after the loop, leaving only the top corners rounded.
                float bottom_b = top+dp_8;
                if(physcialHorizontalBarBean.num>0){
                    canvas.drawRoundRect(left,yy,right,bottom_b,dp_8,dp_8,barPaint);
                }else if(physcialHorizontalBarBean.num<=0 ){
                    canvas.drawRect(left,top-dp_2,right,bottom_b,barPaint);
                }
                barText.setColor(physcialHorizontalBarBean.color);
                String numstr = physcialHorizontalBarBean.num + "人";
                // The count label sits dp_3 above the bar top, using the clamped height, and is
                // tinted with the bar's colour.
                canvas.drawText(numstr,horizontalCenter,yy - dp_3,barText);
            }
            // This strip from top to top+dp_10 masks the bars' lower ends, and the axis line is
            // drawn over it afterwards.
            canvas.drawRect(dp_50,top,mTotalWidth,top+dp_10,whitePaint);
            canvas.drawLine(dp_50,top,
                    mTotalWidth-dp_20,top,xLine);//画最底部 的直线

            for (int i = 0; i < length; i++) {
                PhyscialHorizontalBarBean physcialHorizontalBarBean = pyHorizontalBeans.get(i);
                float x_start = dp_50+ base_width
                        +base_width*2*i;
                // Status labels are centred under each bar with the same slot formula, one text
                // height plus dp_5 below the baseline.
                canvas.drawText(physcialHorizontalBarBean.status,x_start,top+text_h+dp_5,grayText);

            }

        }
    }

    public  void setData(List<PhyscialHorizontalBarBean> beanList){
        // A null list is ignored and the previous data stays on screen.
        if(beanList==null){
            return;
        }
        pyHorizontalBeans = beanList;
        length = pyHorizontalBeans.size();
        maxY = 50;
        y_unit = 10;
        // Any single count above 50 switches the scale to 100 in steps of 20; for counts 12 and 60
        // the grid reads 100, 80, 60, 40, 20.
        for(PhyscialHorizontalBarBean horizontalBarBean : beanList){
            if(horizontalBarBean.num > 50){
                maxY = 100;
                y_unit = 20;
            }
        }
        invalidate();
    }

    //开始动画
    public void startAnimation(int time){
        // time is the duration in milliseconds, and each frame stores the interpolated fraction in
        // percent and requests a redraw.
        ValueAnimator va = ValueAnimator.ofFloat(0, 1f);
        va.setDuration(time);
        va.setInterpolator(pointInterpolator);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                percent = (float) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
        va.start();
    }
}
