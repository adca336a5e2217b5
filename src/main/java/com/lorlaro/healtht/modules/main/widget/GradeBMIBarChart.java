/*
 * Draws a horizontal stacked bar chart with one row per GradeBMIBarBean, a title and a legend from
 * BMIStatusBean entries above it, and a bubble for a tapped row. setData stores the lists, asks
 * for a new layout because the height grows by 40dp per row, and starts an animation whose
 * progress in percent stretches every bar out from the axis on each redraw. onTouchEvent only
 * records the touch and flags a tap. The hit test itself runs inside onDraw against the row
 * geometry, so click_position is found and the bubble is drawn in the same frame. Several paints
 * are shared and changed (colour, alignment) while drawing, so each step sets what it needs before
 * it uses them.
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
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.List;

/*
*
* 年级BMI柱状图
*
*
* */
public class GradeBMIBarChart extends View {
   /* 单位dp*/
    int dp_1,dp_2,dp_3,dp_4,dp_5,dp_6,dp_8,dp_10,dp_11,dp_12,dp_12_5,dp_15,dp_16,
            dp_17, dp_19, dp_20, dp_28 ,dp_22, dp_34, dp_38, dp_40,dp_50 ,dp_80,dp_90;


    /**
     * Content size minus padding, set in onSizeChanged; onDraw uses mTotalHeight as the bottom of
     * the grid lines and axis, and mTotalWidth as the right edge of the chart.
     */
    int mTotalWidth, mTotalHeight;

    List<GradeBMIBarBean> gradeBMIBarBeanList;

    Paint yLine,gray_12sp_Text,white_13_Paint,black_12sp_Text,black_15sp_Text,white_11sp_Text
            ,roundRectPaint,bluePointPaint,text_paint;
    Paint rect_paint,line_paint,dashPathPaint,barPaint,bgPaint;
    RectF leftWhiteRect;
    /**
     * downX and downY hold the ACTION_DOWN position that onDraw hit-tests against the rows after a
     * tap.
     */
    float max_value=0,downX,downY;
    List<BMIStatusBean> statusBeanList;
    String chart_name="";
    /**
     * Picks the label heading the bubble's second line: 1 selects the obesity label inside onDraw,
     * and any other value keeps the myopia label.
     */
    int warning_type=1;
    /**
     * Row index whose bubble is shown, or -1 for none; reset by setData and by every tap, then set
     * by onDraw's hit test.
     */
    int click_position=-1;
    /**
     * Set on a tap's ACTION_UP and cleared only on the next ACTION_DOWN, so every redraw in
     * between, animation frames included, repeats the hit test at the same point.
     */
    boolean isClick=false;

    /**
     * Animation progress from 0 to 1 that scales the bars' right edges; it starts at 1, so bars
     * are drawn at full length before any animation runs.
     */
    private float percent = 1.0f;
    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();


    public GradeBMIBarChart(Context context) {
        super(context);
        init(context);
    }


    public GradeBMIBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GradeBMIBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    /**
     * Ascent height of the 12-unit black text; adding half of it to a row's centre y gives a
     * baseline that roughly centres the text vertically on the bar.
     */
    float text_12_h;

    /**
     * Converts every dp size to pixels once and builds all the paints, so onDraw only adjusts
     * colours and alignment.
     */
    private void init(Context context) {
        setLayerType(LAYER_TYPE_SOFTWARE, null);


        dp_1 = DisplayUtil.dp2px(context, 1);
        dp_2 = DisplayUtil.dp2px(context, 2);
        dp_3 = DisplayUtil.dp2px(context, 3);
        dp_4 = DisplayUtil.dp2px(context, 4);
        dp_5 = DisplayUtil.dp2px(context, 5);
        dp_6 = DisplayUtil.dp2px(context, 6);
        dp_8 = DisplayUtil.dp2px(context, 8);
        dp_10 = DisplayUtil.dp2px(context, 10);
        dp_11 = DisplayUtil.dp2px(context, 11);
        dp_12 = DisplayUtil.dp2px(context, 12);
        dp_12_5 = DisplayUtil.dp2px(context, 12.5f);
         dp_15 = DisplayUtil.dp2px(context, 15);
        dp_16 = DisplayUtil.dp2px(context, 16);
         dp_17 = DisplayUtil.dp2px(context, 17);
        dp_19 = DisplayUtil.dp2px(context, 19);
        dp_20 = DisplayUtil.dp2px(context, 20);
        dp_28  = DisplayUtil.dp2px(context, 28);
        dp_22  = DisplayUtil.dp2px(context, 22);
        dp_34  = DisplayUtil.dp2px(context, 34);
        dp_38  = DisplayUtil.dp2px(context, 38);
        dp_40  = DisplayUtil.dp2px(context, 40);
        dp_50  = DisplayUtil.dp2px(context, 50);
        dp_80=DisplayUtil.dp2px(context, 80);
        dp_90=DisplayUtil.dp2px(context, 90);


            yLine =new Paint();
            yLine.setAntiAlias(true);
            yLine.setColor(Color.parseColor("#D6D8D9"));
            yLine.setStrokeWidth(DisplayUtil.dp2px(context, 1));
            yLine.setStyle(Paint.Style.STROKE);

             gray_12sp_Text =new Paint();
            gray_12sp_Text.setAntiAlias(true);
            gray_12sp_Text.setColor(Color.parseColor("#A0A4AA"));
            gray_12sp_Text.setTextSize(DisplayUtil.dp2px(context, 12));

            white_13_Paint =new Paint();
            white_13_Paint.setAntiAlias(true);
            white_13_Paint.setColor(Color.parseColor("#ffffff"));
            white_13_Paint.setTextSize(DisplayUtil.dp2px(context, 13));

             black_12sp_Text =new Paint();
            black_12sp_Text.setAntiAlias(true);
            black_12sp_Text.setColor(Color.parseColor("#90000000"));
            black_12sp_Text.setTextSize(DisplayUtil.dp2px(context, 12));

             black_15sp_Text =new Paint();
            black_15sp_Text.setAntiAlias(true);
            black_15sp_Text.setColor(Color.parseColor("#333333"));
            black_15sp_Text.setTextSize(DisplayUtil.dp2px(context, 15));
            black_15sp_Text.setTypeface(Typeface.DEFAULT_BOLD);

             white_11sp_Text =new Paint();
            white_11sp_Text.setAntiAlias(true);
            white_11sp_Text.setColor(Color.parseColor("#ffffff"));
            white_11sp_Text.setTextSize(DisplayUtil.dp2px(context, 11));
            white_11sp_Text.setTextAlign(Paint.Align.RIGHT);


             bluePointPaint =new Paint();
            bluePointPaint.setAntiAlias(true);
            bluePointPaint.setColor(Color.parseColor("#5B8FF9"));
            bluePointPaint.setStyle(Paint.Style.FILL);

            text_paint =new Paint();
            text_paint.setAntiAlias(true);
            text_paint.setColor(Color.parseColor("#000000"));
            text_paint.setTextSize(DisplayUtil.dp2px(context, 11));
            text_paint.setTextAlign(Paint.Align.CENTER);
        text_12_h=(0 - black_12sp_Text.getFontMetrics().ascent);


            rect_paint=new Paint();
            rect_paint.setAntiAlias(true);
            rect_paint.setColor(Color.parseColor("#4AA2FF"));
            rect_paint.setStyle(Paint.Style.FILL);

            line_paint =new Paint();
            line_paint.setAntiAlias(true);
            line_paint.setStrokeWidth(dp_1);
            line_paint.setColor(Color.parseColor("#20000000"));
            line_paint.setStyle(Paint.Style.STROKE);


        // Dash pattern of 5 px on and 5 px off, given in raw pixels rather than dp.
        dashPathPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPathPaint.setColor(Color.parseColor("#F5F4F7"));
        dashPathPaint.setStrokeWidth(dp_1);
        dashPathPaint.setPathEffect(new DashPathEffect(new float[]{5,5},0));

        barPaint =new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(Color.parseColor("#4AA2FF"));
        barPaint.setStyle(Paint.Style.FILL);

        bgPaint=new Paint();
        bgPaint.setColor(Color.WHITE);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);

        roundRectPaint=new Paint();
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setColor(Color.parseColor("#80000000"));
        roundRectPaint.setStyle(Paint.Style.FILL);

        // Only top and left are fixed here; onDraw sets the horizontal span and the bottom on each
        // frame because they depend on measured text and on the height.
        leftWhiteRect=new RectF();
        leftWhiteRect.left=0;
        leftWhiteRect.top=dp_90-dp_6;
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int row=0;
        if(gradeBMIBarBeanList!=null){
            row=gradeBMIBarBeanList.size();
        }
        // Height depends only on the row count: a 90dp header plus 40dp per row, so 6 grades give
        // 90 + 240 = 330dp; the width follows the parent's spec.
        int height=dp_90+dp_40*row;;

        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                height);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Title baseline sits at 34dp in the header band; the legend sits at 60dp and the rows
        // start at 90dp.
        canvas.drawText(chart_name, 0, dp_34, black_15sp_Text);

        float y_content_top=dp_90;
        float item_top;
        float x0=0;

        //图例
        if(statusBeanList!=null){
            // Legend items run left to right from 10dp: each dot is centred at x0, its text starts
            // 10dp later, then x0 advances by 10dp plus the text width plus 20dp, so a 36dp label
            // moves x0 from 10 to 76dp.
            x0=dp_10;
            gray_12sp_Text.setTextAlign(Paint.Align.LEFT);
            //循环遍历图例
            for (int i = 0; i < statusBeanList.size(); i++) {
                BMIStatusBean item=statusBeanList.get(i);
                bluePointPaint.setColor(item.color);
                //画点
                canvas.drawCircle(x0, dp_50 + dp_10, dp_3, bluePointPaint);
                //写文字
                canvas.drawText(item.status, x0 + dp_10, dp_50 + dp_10 + dp_4, gray_12sp_Text);

                float width = gray_12sp_Text.measureText(item.status);

                x0 += dp_10 + width + dp_20;
            }
        }

        float y_top = dp_90;
        float y_bot = mTotalHeight;


        // Left column width is the measured width of a fixed three-character grade label plus a
        // 6dp gap; grade names are right-aligned to that measured width.
        float text_grade_width = gray_12sp_Text.measureText("一年级");
        float left_width = text_grade_width + dp_6;
        float right_width = dp_80;
        // The 80dp right column holds each row's total, centred 40dp from the right edge; the bars
        // span the width that remains.
        float content_width = mTotalWidth - left_width - right_width;

        // Dashed lines mark each fifth of the full-scale bar width, the fifth one at the right end
        // of the content area.
        float small_parts = content_width / 5f;


        //画虚线
        for (int m = 1; m <= 5; m++) {
            float line_x1 = left_width + small_parts * m;
            canvas.drawLine(line_x1, y_top - dp_6, line_x1, y_bot, dashPathPaint);
        }


        if(gradeBMIBarBeanList!=null){

            //循环遍历柱状
            for (int i = 0; i < gradeBMIBarBeanList.size(); i++) {


                GradeBMIBarBean item = gradeBMIBarBeanList.get(i);
                item_top = i * dp_40;

                // Row i is centred at 90dp + i*40dp + 12.5dp, so row 2 sits at 182.5dp, and its
                // bar spans 12.5dp above and below that centre.
                float y_rect_top = y_content_top + item_top + dp_12_5;
                // black_12sp_Text switches between right and centre alignment within each row, so
                // each setting must stay next to its drawText call.
                black_12sp_Text.setTextAlign(Paint.Align.RIGHT);

                //写文字
                canvas.drawText(item.grade == null ? "" : item.grade, text_grade_width, y_rect_top + (text_12_h / 2f), black_12sp_Text);
                black_12sp_Text.setTextAlign(Paint.Align.CENTER);
                canvas.drawText("共" + item.totle_num + "人", mTotalWidth - (dp_40), y_rect_top + (text_12_h / 2f), black_12sp_Text);


                // Segment widths are shares of content_width by count: 30 normal and 10 other out
                // of 40, with 300px of content, give 225px and 75px.
                float normalWidth = content_width * item.normal_num / item.totle_num;
                float unormalWidth = content_width * item.unormal_num / item.totle_num;

                //测量点击区域
                if(isClick){
                    // The hit test uses the unanimated widths, so a tap during the animation
                    // matches the bar's final extent; a later matching row overwrites an earlier
                    // one.
                    if(downY>y_rect_top-dp_12_5 && downY< y_rect_top+dp_12_5){
                        if(downX>left_width && downX<(left_width+unormalWidth+normalWidth)){
                            click_position=i;
                        }
                    }
                }

                // The second-category bar is drawn first and spans both segments; the normal bar
                // is then painted over its left part, so the second colour shows only on the
                // right.
                if(item.unormal_num>0){
                    //画矩形1图例
                    RectF unormalRect=new RectF();
                    unormalRect.bottom=y_rect_top+dp_12_5;
                    unormalRect.top=y_rect_top-dp_12_5;
                    // Starting 4dp left of the axis lets the white strip drawn later cover the
                    // rounded left corners, so bars appear to start square at the axis.
                    unormalRect.left=left_width-dp_4;

                    float rate_width=white_11sp_Text.measureText(item.unormal_rate);

                    //右边界
                    unormalRect.right=(normalWidth+unormalWidth)*percent+left_width;

                    barPaint.setColor(item.unormal_color);
                    canvas.drawRoundRect(unormalRect, dp_4, dp_4, barPaint);

                    //写百分比
                    if(unormalWidth>(rate_width+dp_2)){
                        // white_11sp_Text is right-aligned, so the rate ends 2dp inside the bar's
                        // current right edge; the fit test compares against the full segment
                        // width, not the animated one.
                        canvas.drawText(item.unormal_rate,  unormalRect.right - dp_2, y_rect_top + (text_12_h / 2f), white_11sp_Text);
                    }

                }

                if(item.normal_num>0){
                    //画矩形2图例
                    RectF normalRect=new RectF();
                    normalRect.bottom=y_rect_top+dp_12_5;
                    normalRect.top=y_rect_top-dp_12_5;
                    normalRect.left=left_width-dp_4;

                    float rate_width=white_11sp_Text.measureText(item.normal_rate);

                    // Equals normalWidth scaled by the animation progress.
                    normalRect.right=(content_width*item.normal_num*percent/item.totle_num)+left_width;

                    barPaint.setColor(item.normal_color);
                    canvas.drawRoundRect(normalRect, dp_4, dp_4, barPaint);

                    //写百分比
                    if(normalWidth>(rate_width+dp_2)){
                        // The normal rate is likewise right-aligned at the end of its own segment,
                        // inside the normal colour.
                        canvas.drawText(item.normal_rate,  normalRect.right - dp_2, y_rect_top + (text_12_h / 2f), white_11sp_Text);
                    }
                }

            }


        }
        //left  白色
          leftWhiteRect.bottom=mTotalHeight;
          leftWhiteRect.right=left_width;
          leftWhiteRect.left=text_grade_width;
         // Drawn after the bars so it hides the bar ends that reach left of the axis; the axis
         // line is then drawn over it.
         canvas.drawRect(leftWhiteRect, bgPaint);
        //画y轴线
        canvas.drawLine(left_width, y_top - dp_6, left_width, y_bot, yLine);



        //点击弹出气泡，柱状
        if(click_position>=0 && gradeBMIBarBeanList!=null && gradeBMIBarBeanList.size()>0){


            // The bubble is drawn last so it covers bars, grid and axis; it relies on
            // click_position having been set by the hit test above in this same pass.
            GradeBMIBarBean item=gradeBMIBarBeanList.get(click_position);
            String normalText="正常：" +item.normal_num+"人  "+item.normal_rate;
            String unormalText="近视：" +item.unormal_num+"人  "+item.unormal_rate;
            if(warning_type==1){
                unormalText="肥胖：" +item.unormal_num+"人  "+item.unormal_rate;
            }

            float normalWidth = content_width * item.normal_num / item.totle_num;
            float unormalWidth = content_width * item.unormal_num / item.totle_num;

            // The bubble is centred horizontally on the middle of the full, unanimated bar and
            // anchored to the tapped row's centre.
            float x_pop=left_width+(normalWidth+unormalWidth)/2;//点击的中心柱状条
            float y_pop=y_top+(click_position*dp_40)+ dp_12_5;//点击的柱状条一半;

            // Box width is the wider of the two lines plus 20dp, which gives 10dp of padding on
            // each side to match the text's 10dp left inset.
            float text_width1=white_13_Paint.measureText(normalText)+dp_20;

            float text_width2=white_13_Paint.measureText(unormalText)+dp_20;
            float text_width=text_width1>text_width2?text_width1:text_width2;

            RectF textRange=new RectF();
            float text_f_h=(0 - white_13_Paint.getFontMetrics().ascent);
            textRange.left=x_pop-text_width/2;
            textRange.right=x_pop+text_width/2;
            // The box holds two text lines and ends 6dp above the bar's top edge, leaving room for
            // the 5dp arrow below it.
            textRange.top=y_pop-(text_f_h*2)-dp_10-dp_20-dp_12_5;
            textRange.bottom=y_pop-dp_6-dp_12_5;

            // These checks keep the box inside the content area; when both apply, the right-edge
            // check wins.
            if(textRange.left<left_width){
                textRange.left=left_width;
                textRange.right=left_width+text_width;
            }
            if(textRange.right>mTotalWidth){
                textRange.left=mTotalWidth-text_width;
                textRange.right=mTotalWidth;
            }
            //圆角盒子
            canvas.drawRoundRect(textRange, dp_4, dp_4, roundRectPaint);

            canvas.drawText(normalText, textRange.left+dp_10, textRange.top+(text_f_h)+dp_8, white_13_Paint);
            canvas.drawText(unormalText, textRange.left+dp_10, textRange.top+(text_f_h*2)+dp_8+dp_5, white_13_Paint);

            //下方箭头
            Path path=new Path();

            // The arrow tip is kept at least 10dp inside the axis and the right edge so its 5dp
            // half-width never spills past them, even if that moves it off the bar's centre.
            if(x_pop-dp_5<left_width+dp_5){
                x_pop=left_width+dp_5+dp_5;
            }
            if(x_pop+dp_5>mTotalWidth-dp_5){
                x_pop=mTotalWidth-dp_5-dp_5;
            }
            path.moveTo(x_pop-dp_5,textRange.bottom);
            path.lineTo(x_pop,textRange.bottom+dp_5);
            path.lineTo(x_pop+dp_5,textRange.bottom);
            path.close();
            canvas.drawPath(path,roundRectPaint);

        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for down, cancel and up keeps the gesture coming to this view so the up
        // event arrives; other actions go to View's default handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isClick=false;
                downX=event.getX();
                downY=event.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_UP:
                //横向移动距离小于dp_3时视为点击
                if (Math.abs(event.getX() - downX)<dp_3) {
                    // A release within 3dp horizontally of the press counts as a tap; the old
                    // selection is cleared and the redraw finds the new row, or none if the press
                    // missed every bar, which hides the bubble.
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



    public void setData(List<GradeBMIBarBean> gradeBMIBarBeanList,List<BMIStatusBean> statusBeanList,String chart_name,int warning_type) {
        this.gradeBMIBarBeanList =gradeBMIBarBeanList;
        this.click_position=-1;
        this.statusBeanList=statusBeanList;
        this.chart_name=chart_name;
        this.warning_type=warning_type;
        // requestLayout is needed because the measured height depends on the row count; the
        // animation then grows the bars from zero over one second.
        requestLayout();
        startAnimation(1000);
    }


    //开启动画的方法
   public void startAnimation(int durationTime) {
        // Each call creates and starts its own animator; each frame stores the decelerated
        // progress and redraws.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(durationTime);
        animator.setInterpolator(pointInterpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                percent = (float) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });

        animator.start();
    }

}
