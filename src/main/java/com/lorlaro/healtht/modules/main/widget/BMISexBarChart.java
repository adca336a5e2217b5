/*
 * Draws a two-column stacked bar chart of BMI counts by sex. It shows a title, a colour legend,
 * dashed gridlines with value labels and one bar per entry, with the fat colour at the full total
 * and the normal count painted over its lower part. A dark tooltip is drawn for the selected
 * entry. setBMIBeans stores the entries, fills each total and picks a rounded axis maximum that
 * onDraw scales every height against. onTouchEvent only records a tap; the next onDraw hit-tests
 * it against the bars and sets the selected index before drawing the tooltip.
 */
package com.lorlaro.healtht.modules.main.widget;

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

import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.List;

/**
 * @Description : 性别BMI的bar统计图
 */
public class BMISexBarChart extends View {
    //可绘制区域宽高(去掉padding)
    private int mTotalWidth;
    private int mTotalHeight;
    private Context mContext;

    /**
     * Pixel sizes of the dp values in their names, filled once in init from the display density
     * and used for every layout offset.
     */
    int dp_1,dp_2,dp_3,dp_4,dp_5,dp_7,dp_10,dp_18,dp_12_5,dp_20,dp_30,dp_40,dp_50,dp_140;
    Paint dashPathPaint;
    Paint bluePointPaint;
    Paint greenPointPaint;
    Paint blue_14sp_Text;
    Paint gray_10sp_Text;
    Paint gray_12sp_Text;
    Paint white_12_Paint;
    Paint white_13_Paint;
    Paint xLine;
    Paint roundRectPaint;
    Paint barPaint;
    Paint selectBarPaint;
    /**文字宽高*/
    float text_100_w;

    float text_100_h;
    float text_14sp_h;

    /**
     * Y of the highest gridline (90dp), leaving the space above for the title and legend; the
     * scale from 0 to max_value runs from here down to the baseline.
     */
    float top_height;

    Paint bgPaint;


    Path linePath;

    /**左侧白色的覆盖*/
    RectF leftWhiteRect;
    /**底部白色的覆盖*/
    RectF bottomWhiteRect;


    /**
     * Entries drawn left to right at one-third steps of the width; each needs totle_num filled by
     * setBMIBeans before it is drawn.
     */
    List<BMISexBarBean> sexBarList;
    /**
     * 正常体重
     */
    String normalStr="正常";
    /**
     * 肥胖
     */
    String unormalStr="肥胖";
    float max_value = 50;//默认最大值50、分10
    int line_value = 5;//总行数、默认5行
    int row_value=10;//每行的间隔
    /**
     * Index of the entry whose tooltip is drawn, where -1 hides it; starting at 0 shows the first
     * entry's tooltip before any tap.
     */
    int click_position = 0;


    public BMISexBarChart(Context context) {
        super(context);
        init(context);
    }

    public BMISexBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BMISexBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private Scroller scroller;
    private int maxVelocity;
    /**
     * Builds every paint, measurement and reusable shape once, so onDraw only positions them; all
     * three constructors end here.
     */
    private void init(Context context){
        this.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        this.setWillNotDraw(false);
        this.mContext=context;
        scroller = new Scroller(context);
        maxVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        //dp 转 px
         dp_1 = DisplayUtil.dp2px(context,1);
         dp_2 = DisplayUtil.dp2px(context,2);
         dp_3 = DisplayUtil.dp2px(context,3);
         dp_4 = DisplayUtil.dp2px(context,4);
         dp_5 = DisplayUtil.dp2px(context,5);
         dp_7 = DisplayUtil.dp2px(context,7);
         dp_10 = DisplayUtil.dp2px(context,10);
         dp_18 = DisplayUtil.dp2px(context,18);
         dp_12_5 = DisplayUtil.dp2px(context,12.5f);
         dp_20 = DisplayUtil.dp2px(context,20);
         dp_30 = DisplayUtil.dp2px(context,30);
         dp_40 = DisplayUtil.dp2px(context,40);
         dp_50 = DisplayUtil.dp2px(context,50);
         dp_140 = DisplayUtil.dp2px(context,140);

        top_height = DisplayUtil.dp2px(context,90);

        dashPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPathPaint.setColor(Color.parseColor("#F5F4F7"));
        dashPathPaint.setStrokeWidth(dp_1);
        // Dashes and gaps of 5px each, not scaled by density.
        dashPathPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));


        xLine=new Paint();
        xLine.setAntiAlias(true);
        xLine.setColor(Color.parseColor("#E7E7E7"));
        xLine.setStrokeWidth(DisplayUtil.dp2px(context,1));
        xLine.setStyle(Paint.Style.STROKE);

        roundRectPaint=new Paint();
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


        white_12_Paint=new Paint();
        white_12_Paint.setAntiAlias(true);
        white_12_Paint.setColor(Color.parseColor("#ffffff"));
        white_12_Paint.setTextSize(DisplayUtil.dp2px(context,12));

        white_13_Paint=new Paint();
        white_13_Paint.setAntiAlias(true);
        white_13_Paint.setColor(Color.parseColor("#ffffff"));
        white_13_Paint.setTextSize(DisplayUtil.dp2px(context,13));

        bluePointPaint=new Paint();
        bluePointPaint.setAntiAlias(true);
        bluePointPaint.setColor(Color.parseColor("#5B8FF9"));
        bluePointPaint.setStyle(Paint.Style.FILL);

        greenPointPaint=new Paint();
        greenPointPaint.setAntiAlias(true);
        greenPointPaint.setColor(Color.parseColor("#74DEB3"));
        greenPointPaint.setStyle(Paint.Style.FILL);

        blue_14sp_Text=new Paint();
        blue_14sp_Text.setAntiAlias(true);
        blue_14sp_Text.setTypeface(Typeface.DEFAULT_BOLD);
        blue_14sp_Text.setColor(Color.parseColor("#5B8FF9"));
        blue_14sp_Text.setTextSize(DisplayUtil.dp2px(context,14));
        Paint.FontMetrics fontMetrics =blue_14sp_Text.getFontMetrics();
         // Negated ascent is the distance from the text top to the baseline, so adding it to a y
         // places the top of the text at that y.
         text_14sp_h = -fontMetrics.ascent;

        gray_10sp_Text=new Paint();
        gray_10sp_Text.setAntiAlias(true);
        gray_10sp_Text.setColor(Color.parseColor("#A0A4AA"));
        gray_10sp_Text.setTextSize(DisplayUtil.dp2px(context,10));
        // Right-aligned so axis labels drawn at x = text_100_w end at the same edge whatever their
        // digit count.
        gray_10sp_Text.setTextAlign(Paint.Align.RIGHT);

        gray_12sp_Text=new Paint();
        gray_12sp_Text.setAntiAlias(true);
        gray_12sp_Text.setColor(Color.parseColor("#A0A4AA"));
        gray_12sp_Text.setTextSize(DisplayUtil.dp2px(context,12));

        //计算坐标文字的宽高(以【500】文字做长度)
        text_100_w=gray_10sp_Text.measureText("500");
        Paint.FontMetrics fontMetrics1 =gray_10sp_Text.getFontMetrics();
        text_100_h = -fontMetrics1.ascent;

        leftWhiteRect=new RectF();
        leftWhiteRect.left=0;
        leftWhiteRect.top=0;
        leftWhiteRect.right=text_100_w+dp_5;


        bottomWhiteRect=new RectF();

        bgPaint= new Paint();
        bgPaint.setColor(Color.WHITE);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);//抗锯齿

        linePath=new Path();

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
        // the space the parent offers instead of shrinking to content.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制标题
        canvas.drawText("性别属性", 0, text_14sp_h+dp_10, blue_14sp_Text);

        // The shared 12sp paint's colour and alignment are reset first because the previous
        // frame's tooltip step leaves it dark and centred.
        gray_12sp_Text.setColor(Color.parseColor("#A0A4AA"));
        gray_12sp_Text.setTextAlign(Paint.Align.LEFT);
        float unormal_srt_w= gray_12sp_Text.measureText(normalStr);
        canvas.drawCircle(dp_10,dp_50, dp_3, bluePointPaint);
        canvas.drawText(normalStr,dp_20,dp_50+dp_5,gray_12sp_Text);
        // The second legend dot is placed after the measured width of the first label, so the
        // legend stays spaced whatever label text setBMIBeans passes in.
        canvas.drawCircle(  dp_50+unormal_srt_w,dp_50, dp_3, greenPointPaint);
        canvas.drawText(unormalStr,dp_50+unormal_srt_w+dp_10,dp_50+dp_5,gray_12sp_Text);

        //绘制x坐标文字描述
        gray_12sp_Text.setTextAlign(Paint.Align.CENTER);
        //item_1
        float item_1_x = mTotalWidth/3f;
        // Category labels sit on a baseline 3dp above the bottom; their x positions match the bar
        // centres of entries 0 and 1, at one and two thirds of the width.
        float zero_y = mTotalHeight-dp_3;
        canvas.drawText("男生", item_1_x, zero_y, gray_12sp_Text);
        float item_2_x = item_1_x*2;
        canvas.drawText("女生", item_2_x, zero_y, gray_12sp_Text);

        //按最大值计算坐标文字的宽度
        text_100_w=gray_10sp_Text.measureText(String.valueOf(max_value));

        //底部白色遮挡
        float bottom_line_y= mTotalHeight-dp_20;
        // Band from the baseline down 5dp, painted white after the bars to hide the 4dp each bar
        // reaches below the baseline, so bars look square at the bottom and round on top.
        bottomWhiteRect.top=bottom_line_y;
        bottomWhiteRect.bottom=bottom_line_y+dp_5;
        bottomWhiteRect.right=mTotalWidth;
        bottomWhiteRect.left=text_100_w+dp_5;

        //绘制横线
        float line_height=bottom_line_y-top_height;
        // Equal gap between gridlines; e.g. a 300px grid height with 5 lines gives 60px, and with
        // row_value 20 the labels read 20, 40, up to 100, the top one landing at top_height.
        float line_margin = line_height/line_value;
        for (int i = 1; i<=line_value; i++) {
            float line_x = text_100_w+dp_5;
            float line_y = bottom_line_y - (i *line_margin);
            //绘制横线
            canvas.drawLine(line_x, line_y, mTotalWidth, line_y, dashPathPaint);
            //坐标文字
            canvas.drawText(String.valueOf(i*row_value), text_100_w, line_y+text_100_h/2, gray_10sp_Text);
        }

        //绘制零
        canvas.drawText("0", text_100_w, bottom_line_y+text_100_h/2, gray_10sp_Text);


        //绘制柱状图
        if(sexBarList!=null){
            int list_size=sexBarList.size();
            for (int i = 0; i<list_size; i++) {
                BMISexBarBean barBean = sexBarList.get(i);

                //判断点击
                if(isClick){
                    /***************************************** 计算点击位置 ***********************************************/
                    float item_x=(i+1)*(mTotalWidth/3f);
                    // Hit area is the bar's 36dp width from its top down to the view bottom, which
                    // also covers the category label; a match overwrites the -1 set at tap time,
                    // and with no match the tooltip stays hidden.
                    float item_y=bottom_line_y-(barBean.totle_num*(line_height)/max_value);
                    if(downX>item_x-dp_18&&downX<item_x+dp_18
                            &&downY>item_y&&downY<mTotalHeight){
                        click_position=i;
                    }
                }

                //肥胖柱子(按总人数高度绘制)
                if(barBean.fat_num>0){
                    // The fat colour is painted at the full total height first, and the normal bar
                    // drawn next from the same baseline covers its lower part, leaving only the
                    // fat share visible on top. Example: normal 30, fat 10 and max_value 50 give a
                    // fat rect reaching 40/50 of the grid height and a normal rect reaching 30/50.
                    // Swapping the two blocks would hide the normal bar.
                    RectF fatRectF=new RectF();
                    fatRectF.bottom=bottom_line_y+dp_4;
                    fatRectF.top=bottom_line_y - (barBean.totle_num*(line_height)/max_value);
                    float normal_x = (i+1)*(mTotalWidth/3f);
                    fatRectF.left = normal_x-dp_18;
                    fatRectF.right =normal_x+dp_18;
                    // barPaint takes its colour from the bean before every bar, so no colour
                    // carries over between bars.
                    barPaint.setColor(barBean.fat_color);
                    canvas.drawRoundRect(fatRectF, dp_4, dp_4, barPaint);
                }

                //正常柱子
                if(barBean.normal_num>0){

                    RectF normalRectF=new RectF();
                    normalRectF.bottom=bottom_line_y+dp_4;
                    normalRectF.top=bottom_line_y - (barBean.normal_num*(line_height)/max_value);
                    float normal_x = (i+1)*(mTotalWidth/3f);
                    normalRectF.left = normal_x-dp_18;
                    normalRectF.right =normal_x+dp_18;
                    barPaint.setColor(barBean.normal_color);
                    canvas.drawRoundRect(normalRectF, dp_4, dp_4, barPaint);
                }
            }

            //绘制点击
            if(click_position>=0&&click_position<list_size){
                //绘制选择框
                float item_x=(click_position+1)*(mTotalWidth/3f);
                BMISexBarBean barBean=sexBarList.get(click_position);
                // The tooltip anchors to the top of the whole stacked bar, not the normal part.
                float item_y=bottom_line_y-(line_height*barBean.totle_num/max_value);
                //item+文字
                gray_12sp_Text.setColor(Color.parseColor("#333333"));
                // The selected sex's category label is redrawn darker over the gray one; sex 1
                // maps to the first position and any other value to the second, whatever the
                // entry's index.
                String select_item="男生";
                if(barBean.sex==1){
                    canvas.drawText("男生", item_1_x, zero_y, gray_12sp_Text);
                }else{
                    select_item="女生";
                    canvas.drawText("女生", item_2_x, zero_y, gray_12sp_Text);
                }
                String normal_str="";
                // Only the width of this string is used: it takes the larger of the two counts so
                // the box fits the wider number, measured with the normal prefix.
                if(barBean.normal_num>barBean.fat_num){
                    normal_str = "正常：" + barBean.normal_num + "人";
                }else{
                    normal_str = "正常：" + barBean.fat_num + "人";
                }

                // Box width is the text width plus 10dp padding on each side, centred on the bar.
                float stringWidth = dp_20 + white_13_Paint.measureText(normal_str);
                Paint.FontMetrics fontMetrics1 = white_13_Paint.getFontMetrics();
                float textHeight = -fontMetrics1.ascent;
                RectF select_rectf = new RectF();
                float rectfRight = stringWidth/2f;
                select_rectf.left = item_x-rectfRight;
                select_rectf.right = item_x+rectfRight;
                // Three text lines plus 30dp of spacing, ending 7dp above the bar top to leave
                // room for the pointer triangle.
                select_rectf.top=item_y-textHeight*3-dp_30;
                select_rectf.bottom=item_y-dp_7;

                // Keeps the box inside the chart: a box too far left is moved to start at the axis
                // label column, one too far right to end at the right edge; the right check runs
                // last, so it wins when the box is wider than the space.
                if(select_rectf.left<text_100_w){
                    select_rectf.left=text_100_w;
                    select_rectf.right=text_100_w+stringWidth ;
                }
                if(select_rectf.right>mTotalWidth){
                    select_rectf.left=mTotalWidth-stringWidth ;
                    select_rectf.right=mTotalWidth;
                }

                canvas.drawRoundRect(select_rectf,dp_4,dp_4, roundRectPaint);
                // Text starts 10dp in from the box; baselines step by one text height plus 2dp,
                // giving the sex name, the normal count, then the fat count under the passed-in
                // label.
                canvas.drawText(select_item, select_rectf.left+dp_10, select_rectf.top+dp_5+textHeight, white_12_Paint);
                canvas.drawText("正常："+barBean.normal_num+"人", select_rectf.left+dp_10, select_rectf.top+dp_5+dp_2+textHeight*2, white_13_Paint);
                canvas.drawText(unormalStr+"："+barBean.fat_num+"人", select_rectf.left+dp_10, select_rectf.top+dp_5+dp_2+dp_2+textHeight*3, white_13_Paint);

                Path selectPath = new Path();
                // Pointer is a 10dp-wide downward triangle whose tip sits at the bar centre. Near
                // the axis it moves to 10dp right of the gridline start, and near the right edge
                // it is pinned to end 5dp before it. Example: item_x 200 with dp_5 = 15 gives a
                // triangle from 185 to 215, tip at 200, 15px below the box.
                float startX = item_x-dp_5<text_100_w+dp_5?text_100_w+dp_5+dp_5:item_x;
                float endX = startX+dp_5;
                startX = startX-dp_5;
                if(endX>mTotalWidth-dp_5){
                    startX=mTotalWidth-dp_5-dp_5-dp_5;
                }
                selectPath.moveTo(startX, select_rectf.bottom);// 此点为多边形的起点
                selectPath.lineTo(startX+dp_5, select_rectf.bottom+dp_5);
                selectPath.lineTo(startX+dp_5+dp_5, select_rectf.bottom);
                selectPath.close(); // 使这些点构成封闭的多边形
                canvas.drawPath(selectPath, roundRectPaint);
            }

        }

        //底部白色遮挡覆盖
        canvas.drawRect(bottomWhiteRect,bgPaint);
        //第0条线唯美化
        float first_zero_x = text_100_w+dp_5;
        // The solid baseline is drawn last so it stays on top of the white band and the bar
        // bottoms.
        float first_zero_y = bottom_line_y;
        canvas.drawLine( first_zero_x, first_zero_y,  mTotalWidth,  bottom_line_y, xLine);
    }


    /**
     *校验左边滚动
     */
    private void checkTheLeftMoving() {
        if(sexBarList==null){
            return;
        }
        if(leftMoving<0){
            leftMoving=0;
        }
        int size=sexBarList.size();
        //总数据滚动长度
        float total_moving=size*dp_40;
        float can_show_space=mTotalWidth-text_100_h-dp_5;
        if(can_show_space>=total_moving){
            leftMoving=0;
        }else if(leftMoving>total_moving-can_show_space){
            leftMoving=total_moving-can_show_space;

        }
        if(leftMoving<0){
            leftMoving=-dp_40;
        }
    }


    /**
     * 是否是点击事件
     */
    boolean isClick=false;
    /* 记录downX,downY */
    float downX,downY;
    private float movingThisTime = 0;
    /**
     * 最后一次的点击坐标
     */
    private float  lastPointX;
    /**
     * 左侧移动宽度
     */
    private float  leftMoving;
    /**
     * Records the press position for the tap test and feeds a velocity tracker for a fling; every
     * handled event returns true so the view keeps receiving the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                isClick=false;
                lastPointX=event.getX();
                downX=event.getX();
                downY=event.getY();
                
                scroller.abortAnimation();
                initOrResetVelocityTracker();
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float currentPointX = event.getX();
                movingThisTime = lastPointX - currentPointX;
                leftMoving += movingThisTime;
                lastPointX = currentPointX;

                invalidate();
                velocityTracker.addMovement(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                int velocityX = (int) velocityTracker.getXVelocity();
                velocityTracker.clear();

                velocityX = -velocityX / 2;
                scroller.fling((int)event.getX(),
                        (int)event.getY(),
                        velocityX,
                        0,
                        Integer.MIN_VALUE, Integer.MAX_VALUE,
                        0, 0);

                invalidate();
                lastPointX=event.getX();
                recycleVelocityTracker();
                //移动距离很小时视为点击
                if(event.getAction()==MotionEvent.ACTION_UP&&Math.abs(event.getX()-downX)<dp_3){
                    // Only a release, not a cancel, that drifted under 3dp horizontally counts as
                    // a tap; vertical drift is not checked. Clearing the selection to -1 and
                    // redrawing lets onDraw pick the tapped bar, or none.
                    isClick=true;
                    click_position=-1;
                    invalidate();
                }
                break;
            default:
                return super.onTouchEvent(event);
        }
        return true;
    }


    /**
     * Reuses the tracker when one exists, otherwise obtains one; release recycles it and sets it
     * back to null, so each gesture gets a fresh or cleared tracker from its press.
     */
    private void initOrResetVelocityTracker() {
        if(velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }


    private VelocityTracker velocityTracker;

    private void recycleVelocityTracker() {
        if(velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Called by the framework during drawing; while the fling started on release runs, it adds the
     * scroller's x step to leftMoving and requests another frame.
     */
    @Override
    public void computeScroll() {
        //判断 Scroller 是否执行完毕，与get配合实现惯性滑动
        if(scroller.computeScrollOffset()) {
            movingThisTime = scroller.getCurrX() - lastPointX;
            leftMoving += movingThisTime;
            lastPointX = scroller.getCurrX();
            //onDraw调用后 ， 再调用 computeScroll
            postInvalidate();
        }
    }

    /**
     * Must run before the entries are drawn, since it fills each bean's total that bar heights and
     * the hit test read. The axis maximum only grows: it starts from the current max_value, so a
     * later list with smaller totals keeps the larger scale.
     */
    public void setBMIBeans(List<BMISexBarBean> list,String normalStr,String unormalStr){
        this.sexBarList=list;
        this.normalStr=normalStr;
        this.unormalStr=unormalStr;
        if(sexBarList!=null){
            for(BMISexBarBean bean :sexBarList){
                bean.totle_num=bean.fat_num+bean.normal_num;
                if(bean.totle_num>max_value){
                    max_value=bean.totle_num;
                }
            }
        }

        //计算分段
        if(max_value / line_value % 10==0){
            // The step per line is the quotient rounded up to a multiple of 10.
            // Example: a largest total of 73 with 5 lines gives 14, rounded to 20, so max_value
            // becomes 100.
            row_value=(int)(max_value/line_value)/10*10;
        }else{
            // An exact multiple of 10, such as the default 50 over 5 lines giving 10, keeps its
            // step in the branch above; anything else, even 10.5, moves up to the next multiple,
            // here 20.
            row_value=((int)(max_value/line_value)/10+1)*10;
        }
        // Setting the maximum to whole steps makes the top gridline label equal the value a bar
        // must reach to touch it.
        max_value=row_value*line_value;//计算最高值

        invalidate();
    }


    private float percent=1f;
    public void startAnimation(int animation_time){
        ValueAnimator scaleAnimator= ValueAnimator.ofFloat(0, 1);
        scaleAnimator.setDuration(animation_time);
        scaleAnimator.setInterpolator(pointInterpolator);
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                percent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        scaleAnimator.start();
    }

    private TimeInterpolator pointInterpolator= new DecelerateInterpolator();
}
