/*
 * Draws a chart of horizontal rounded bars, one row per item, against a value axis with five
 * evenly spaced vertical grid lines and tick labels beneath. setData stores the list and derives
 * the axis maximum maxX and tick step x_unit from the largest num. It then requests a new layout
 * and a redraw. onMeasure sizes the height from the row count when the parent does not fix it, and
 * onDraw places rows at a 50dp pitch using the same row, gap and margin constants. Each row shows
 * a bar in the item's colour, its number past the bar end, and its status label to the left, split
 * onto two lines when long.
 */
package com.lorlaro.healtht.modules.physicaltest.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialHorizontalBarNewBean;
import com.lorlaro.healtht.modules.physicaltest.bean.SportLevelBean;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.List;

public class HeartFileVerticalTrendsBarChart extends View {
    private int mTotalWidth;
    private int mTotalHeight;
    private Context mContext;
    Bitmap bitmap;
    Paint barPaint;
    Paint roundRectPaint;
    Paint circlePaint;
    Paint whitePaint;
    Paint grayText;
    Paint xuxianPaint;
    Paint xuxianBluePaint;
    /**
     * Pixel sizes converted once from dp in init; onMeasure, setData and onDraw each rebuild the
     * layout from these, so changing one spacing means changing it in every formula that uses it.
     */
    int dp_1,dp_2,dp_3,dp_4,dp_5,dp_6,dp_8,dp_10,dp_15,dp_12_5,dp_20,dp_30,dp_35,dp_40,dp_45,dp_50,dp_140;
    Paint bluePointPaint;
    Paint whitePointPaint;
    Paint selectBarPaint;
    Paint selectJianbianPaint;//渐变
    Paint bgPaint;
    //最大值可以设成动态的。
    float maxX=10;
    //x轴的单位数值
    float x_unit=2;
    Resources resources;
    Paint barText;
    /**
     * Ascent of the 13dp value paint; onDraw also uses it as the line height for the two-line
     * status labels drawn with grayText.
     */
    float barTextH;
    List<PhyscialHorizontalBarNewBean> pyHorizontalBeans;
    /**
     * Row count copied from the list size in setData; onMeasure and onDraw treat zero as nothing
     * to show.
     */
    int length;
    /**
     * Width of a five-character label in grayText; onDraw reserves this plus 20dp left of the axis
     * for the right-aligned status labels.
     */
    float text_w;
    float text_h;
    float pianyi;//文字和中点的偏移
    float text_100_w;
    float text_50_w;
    float text_0_w;
    private float percent=1;//动画执行百分比

    private TimeInterpolator pointInterpolator=new DecelerateInterpolator();//点动画插值器
    Paint yLine;
    //年级的级别卡。
    List<SportLevelBean> levelData;
    public HeartFileVerticalTrendsBarChart(Context context) {
        super(context);
        init(context);
    }

    public HeartFileVerticalTrendsBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeartFileVerticalTrendsBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        setWillNotDraw(false);//让View执行onDraw方法
        this.mContext=context;
        resources=getResources();
        bitmap = ((BitmapDrawable)resources.getDrawable(R.mipmap.jigexian)).getBitmap();

        dp_1=DisplayUtil.dp2px(context,1);
        dp_2=DisplayUtil.dp2px(context,2);
        dp_3=DisplayUtil.dp2px(context,3);
        dp_4=DisplayUtil.dp2px(context,4);
        dp_8=DisplayUtil.dp2px(context,8);
        dp_5=DisplayUtil.dp2px(context,5);
        dp_6=DisplayUtil.dp2px(context,6);
        dp_10=DisplayUtil.dp2px(context,10);
        dp_15=DisplayUtil.dp2px(context,15);
        dp_12_5=DisplayUtil.dp2px(context,12.5f);
        dp_20=DisplayUtil.dp2px(context,20);
        dp_30=DisplayUtil.dp2px(context,30);
        dp_35=DisplayUtil.dp2px(context,35);
        dp_40=DisplayUtil.dp2px(context,40);
        dp_45=DisplayUtil.dp2px(context,45);
        dp_50=DisplayUtil.dp2px(context,50);
        dp_140=DisplayUtil.dp2px(context,140);



        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);

        xuxianPaint=new Paint();
        xuxianPaint.setAntiAlias(true);
        xuxianPaint.setStyle(Paint.Style.STROKE);
        xuxianPaint.setStrokeWidth(dp_1);
        xuxianPaint.setColor(Color.parseColor("#D9D9D9"));

        xuxianBluePaint=new Paint();
        xuxianBluePaint.setAntiAlias(true);
        xuxianBluePaint.setStyle(Paint.Style.STROKE);
        xuxianBluePaint.setStrokeWidth(dp_1);
        xuxianBluePaint.setColor(Color.parseColor("#D9D9D9"));

        yLine=new Paint();
        yLine.setAntiAlias(true);
        yLine.setColor(Color.parseColor("#D9D9D9"));
        yLine.setStrokeWidth(dp_1);
        yLine.setStyle(Paint.Style.FILL);

        roundRectPaint = new Paint();
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setColor(Color.parseColor("#80000000"));
        roundRectPaint.setStyle(Paint.Style.FILL);
        barPaint=new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(Color.parseColor("#4AA2FF"));
        barPaint.setStyle(Paint.Style.FILL);

        selectBarPaint=new Paint();
        selectBarPaint.setAntiAlias(true);
        selectBarPaint.setColor(Color.parseColor("#4AA2FF"));
        selectBarPaint.setStyle(Paint.Style.FILL);

        selectJianbianPaint=new Paint();
        selectJianbianPaint.setStyle(Paint.Style.FILL);
        selectJianbianPaint.setAntiAlias(true);



        whitePaint=new Paint();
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
        barText.setColor(Color.parseColor("#333333"));
        barText.setTextSize(DisplayUtil.dp2px(context,13));
        barText.setTextAlign(Paint.Align.RIGHT);
        barTextH = 0-barText.getFontMetrics().ascent;//文字的高度

        grayText = new Paint();
        grayText.setAntiAlias(true);
        grayText.setColor(Color.parseColor("#8C8C8C"));
        grayText.setTextSize(DisplayUtil.dp2px(context,12));
        text_w = grayText.measureText("坐前体前屈");
        text_100_w = grayText.measureText("100");

        Paint.FontMetrics fontMetrics = grayText.getFontMetrics();
        text_h = fontMetrics.descent-fontMetrics.ascent;
        pianyi = (0-fontMetrics.ascent)/2;

        text_50_w = grayText.measureText("50");
        text_0_w = grayText.measureText("0");

        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //宽
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        //高
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Any mode other than EXACTLY, such as AT_MOST from wrap_content, leaves the width at 0,
        // so the chart only shows when its parent passes an exact width.
        if (widthMode == MeasureSpec.EXACTLY) {

        } else {
            widthSize=0;
        }
        if (heightMode == MeasureSpec.EXACTLY) {

        } else {
            if(pyHorizontalBeans!=null&&length>0){
                // Rows of 30dp with 20dp gaps, 10dp after the last row, 45dp above and 35dp below
                // for the tick labels; for 3 rows at density 1 this is 90 + 40 + 10 + 45 + 35 =
                // 220px.
                heightSize=dp_30*length+dp_20*(length-1)+dp_10+dp_45+dp_35;

            }else{
                heightSize=0;
            }
        }
        //设置宽高
        mTotalWidth = widthSize;
        mTotalHeight = heightSize;

        setMeasuredDimension(widthSize, heightSize);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until setData has supplied a non-empty list.
        if(pyHorizontalBeans==null||length<=0)return;

        //计算里面的坐标
        float left = text_w + dp_10 + dp_10;
        float top =  dp_45;
        // Matches the onMeasure height minus its 35dp tail, which holds the tick labels drawn 20dp
        // below this line.
        float bottom =  dp_45+dp_30*length+ dp_20*(length-1)+dp_10;
        // The 30dp kept on the right is room for the value text, which is right-aligned 30dp past
        // the bar end, so for a bar at maxX the text ends at the right edge of mTotalWidth.
        float axisWidth = mTotalWidth - left-dp_30;

        float dsum = axisWidth/5;//5代表五分段

        Path path=new Path();

        // grayText is shared: centred and light grey for tick labels here, then reset to
        // right-aligned and darker for the row labels below, so each frame sets both before use.
        grayText.setTextAlign(Paint.Align.CENTER);
        grayText.setColor(Color.parseColor("#A0A4AA"));
        // Vertical grid lines sit at 1..5 segments. Labels show x_unit*i.
        for(int i = 1;i<=5;i++){
            float px = i*dsum+left;
            path.moveTo(px,bottom);
            path.lineTo(px,top);
            canvas.drawText(StringUtils.floatToString(x_unit*i),px,bottom+dp_20,grayText);

        }
        //画0 刻度
        canvas.drawText(String.valueOf(0),left,bottom+dp_20,grayText);
        // All five grid lines go into one path drawn in a single call; the zero tick has no grid
        // line because the axis line is drawn there after the loop.
        canvas.drawPath(path,xuxianPaint);

        float daxiao = dp_50;//每个bar-heart块的高度
        float big_width=axisWidth;//条形可用的总长度，按最大值比例计算长度
        float bar_width = 0.0f;
        grayText.setTextAlign(Paint.Align.RIGHT);
        grayText.setColor(Color.parseColor("#555658"));
        for(int i = 0;i<length;i++){

            PhyscialHorizontalBarNewBean py = pyHorizontalBeans.get(i);

            barPaint.setColor(py.color);

            // Bar length scales num against maxX; since x_unit is maxX/5, a num equal to k times
            // x_unit ends on the k-th grid line, e.g. num 4 with maxX 10 covers two of the five
            // segments.
            bar_width = py.num*big_width/maxX;
            int radius = dp_8;
            // Row i is centred at top + 50dp*i + 20dp and reaches 15dp either side, giving 30dp
            // bars with 20dp gaps. The bar starts one radius before the axis, so its rounded left
            // end falls in the strip painted white after the loop, and the bar appears to start
            // square at the axis.
            canvas.drawRoundRect(left-radius,top+daxiao*i+dp_20-dp_15,left+bar_width,top+daxiao*i+dp_20+dp_15,radius,radius, barPaint);
            //文字
            canvas.drawText(StringUtils.floatToString(py.num),left+bar_width+dp_30,top+daxiao*i+dp_20+barTextH/2,barText);

            if(py.status!=null){
                // Labels longer than five characters, except that exact running-event string, go
                // on two lines: the first baseline at the row centre and the second one barTextH
                // lower.
                if(py.status.length()>5&&!py.status.equals("1000米跑")){

                    if(py.status.equals("体重指数（BMI）")){
                        // This label splits after its first four characters.
                        canvas.drawText(py.status.substring(0,4),left-dp_10,top+daxiao*i+dp_20,grayText);
                        canvas.drawText(py.status.substring(4),left-dp_10,top+daxiao*i+dp_20+barTextH,grayText);
                    }else{
                        // Block-local, shadowing the row-count field only inside this branch; it
                        // is the split point rounded up, so a 7-character label gives 4 characters
                        // then 3.
                        int length;
                        if(py.status.length()%2==0){
                            length = py.status.length()/2;
                        }else{
                            length = py.status.length()/2+1;
                        }
                        canvas.drawText(py.status.substring(0,length),left-dp_10,top+daxiao*i+dp_20,grayText);
                        canvas.drawText(py.status.substring(length),left-dp_10,top+daxiao*i+dp_20+barTextH,grayText);
                    }

                }else{
                    // A single line is lowered by half the text height so it sits near the row
                    // centre.
                    canvas.drawText(py.status,left-dp_10,top+daxiao*i+dp_20+barTextH/2,grayText);
                }
            }
        }

        //清空左边的
        canvas.drawRect(left-dp_10,top,left,bottom,whitePaint);
        //绘制左边的竖线
        canvas.drawLine(left,top,left,bottom,yLine);
    }


   public void setData(List<PhyscialHorizontalBarNewBean> pyHorizontalBeans){
        // maxData starts at 10, so the axis never goes below 10 even when every num is smaller.
        // The list must be non-null, because size() is read before any null check.
        float maxData = 10;
        this.pyHorizontalBeans=pyHorizontalBeans;
        length = pyHorizontalBeans.size();
        maxX = 10;
        x_unit = 2;
        for(PhyscialHorizontalBarNewBean physcialHorizontalBarBean:pyHorizontalBeans){
            if(physcialHorizontalBarBean.num>maxData){
                maxData = physcialHorizontalBarBean.num;
            }
        }
        // maxData/10 is float division, so when maxData is not a multiple of 10 the addition below
        // makes maxX equal maxData + 10. For a largest num of 37, maxXNum is 3.7 + 1 = 4.7, so
        // maxX is 47 and x_unit is 9.4. For exactly 40 it stays 4, so maxX is 40 and x_unit is 8.
        float maxXNum = maxData/10;
        if(maxData%10!=0){
            maxXNum+=1;
        }
        maxX = maxXNum*10;
        // x_unit is always maxX/5, matching the five segments onDraw divides the axis into.
        x_unit = maxXNum*2;

        if(pyHorizontalBeans!=null&&length>0){
            // Same height formula as onMeasure.
            mTotalHeight=dp_30*length+dp_20*(length-1)+dp_10+dp_45+dp_35;
        }

        // requestLayout reruns onMeasure so a wrap_content height follows the new row count, and
        // invalidate redraws with the new axis.
        requestLayout();
        invalidate();
    }


    //开始绘制的动画
    public void startAnimation(int duration){
        // Animates percent from 0 to 1 over duration milliseconds with the decelerating
        // interpolator and invalidates on each frame; each call creates and starts a separate
        // animator.
        final ValueAnimator animator = ValueAnimator.ofFloat(0.0f,1.0f);
        animator.setDuration(duration);
        animator.setInterpolator(pointInterpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                percent = (Float)animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

}
