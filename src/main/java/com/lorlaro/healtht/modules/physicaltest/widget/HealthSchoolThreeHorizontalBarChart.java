/*
 * Draws a vertical stacked bar chart with dashed gridlines, a left value scale and a tooltip box
 * for a tapped bar, and lets the bars scroll sideways when there are more than three. setData
 * stores the bean list, picks a round scale top from the largest num and invalidates. onDraw lays
 * the bars out from the content size, the scroll offset leftMoving and the growth fraction
 * percent. onTouchEvent turns drags into changes of leftMoving, hands releases to a Scroller that
 * computeScroll keeps applying frame by frame, and marks short releases as taps. The tap is
 * resolved to a bar inside onDraw, so the tooltip appears on the redraw that follows the release.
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
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.lorlaro.healtht.common.constants.UMengType;
import com.lorlaro.healtht.modules.physicaltest.bean.HealthRoomHorizontalBarBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.List;

/**
 * 体显成绩图表
 */
public class HealthSchoolThreeHorizontalBarChart extends View {
    /**
     * Paints are built once in init; barPaint and grayText are reconfigured during onDraw (colour
     * per segment, text alignment), so each draw step sets what it needs before drawing.
     */
    Paint whitePaint, bluePointPaint, whitePointPaint, bgPaint, xuxianPaint, xLine,
            barPaint,barText, grayText;

    Paint roundRectPaint, selectBarPaint;


    /**
     * Scale top and label step; in both the defaults and setData, y_unit is a fifth of maxY, so
     * the five labels counted down from maxY fall on the five gridlines.
     */
    int maxY = 1000;
    int y_unit = 200;
    private Context mContext;



    /**
     * Pixel sizes for the matching dp values, filled in by init from the view's context.
     */
    int dp_1;
    int dp_2;
    int dp_3;
    int dp_4;
    int dp_5;//5dp
    int dp_6;
    int dp_8;
    int dp_10;
    int dp_40;
    int dp_45;
    int dp_50;
    int dp_15;
    int dp_18;
    int dp_25;
    int dp_20;
    int dp_30;
    /**
     * Half width of the tap zone around a bar centre; the bars themselves are drawn 18dp either
     * side of the centre.
     */
    int dp_12_5;//半个直方图
    int dp_140;
    /**
     * Number of beans, set by setData; while it is 0, onDraw draws no bars, labels or tooltip.
     */
    int length;
    /**
     * Width of "100" in grayText; the tooltip and pointer clamps use it as the width kept free for
     * the Y labels.
     */
    float text_100_w;
    float text_50_w;
    float text_0_w;
    /**
     * text_h is one grayText line height, used to stack the two status lines; pianyi is half the
     * ascent, added to a gridline y so the label's baseline sits below the line and the text is
     * roughly centred on it.
     */
    float text_h;
    float pianyi;

    /**
     * Horizontal scroll offset in pixels, subtracted from every bar centre; a positive value moves
     * the bars left. Drags and flings change it freely, and checkTheLeftMoving pulls it back into
     * range at the start of each draw pass with data.
     */
    private float leftMoving;
    /**
     * Touch-down point in view coordinates, padding included, so the hit test subtracts the
     * paddings before comparing with canvas positions.
     */
    float down_x;
    float down_y;
    /**
     * Half the distance between neighbouring bar centres; bar i is centred at leftMargin +
     * x_jianju * (2i + 1) - leftMoving.
     */
    private float x_jianju;
    /**
     * Index of the tapped bar, or -1; it is reset at the start of every draw with data and
     * recomputed from down_x and down_y.
     */
    private int click_position;

    /**
     * Last x used for scroll deltas, shared by dragging and by computeScroll during a fling.
     */
    private float lastPointX;

    /**
     * Growth fraction from 0 to 1 that scales bar heights; it starts at 1, so bars are drawn full
     * size without startAnimation. The hit test and tooltip use unscaled heights.
     */
    private float percent = 1.0f;

    /**
     * is_first is set on every touch down and checked by ACTION_MOVE before choosing whether the
     * parent may intercept. tapEventPending lets the tap event be counted once, on the first draw
     * that shows the tooltip.
     */
    boolean is_first = false;
    boolean isClick = false;
    boolean tapEventPending = false;

    private TimeInterpolator pointInterpolator = new DecelerateInterpolator();

    /**
     * The tracker exists only from a down until the release or cancel that recycles it;
     * maxVelocity caps the computed fling speed.
     */
    private VelocityTracker velocityTracker;
    private Scroller scroller;
   private int maxVelocity;
   /**
    * Latest scroll delta added to leftMoving.
    */
   private float movingThisTime = 0f;


    /**
     * Content size without padding; onDraw translates the canvas by the left and top padding, so
     * chart coordinates start at 0 inside it.
     */
    private int mTotalWidth, mTotalHeight;
    /**
     * leftMargin is where the gridlines, axis and bar slots begin; realLeftMargin is the right
     * edge of the right-aligned Y labels, 5dp short of it.
     */
    private int leftMargin,realLeftMargin;


    /**
     * Each constructor runs the same init, so code and XML inflation get the same paints and
     * sizes.
     */
    public HealthSchoolThreeHorizontalBarChart(Context context) {
        super(context);
        init(context);
    }

    public HealthSchoolThreeHorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HealthSchoolThreeHorizontalBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Converts the dp sizes, sets up the scroller and fling limit, and builds the paints and text
     * metrics that onDraw reads.
     */
    private void init(Context context) {
        setWillNotDraw(false);
        mContext = context;
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Scaled for screen density, in pixels per second.
        maxVelocity = configuration.getScaledMaximumFlingVelocity();

        dp_1 = DisplayUtil.dp2px(mContext, 1);
        dp_2 = DisplayUtil.dp2px(mContext, 2);
        dp_3 = DisplayUtil.dp2px(mContext, 3);
        dp_4 = DisplayUtil.dp2px(mContext, 4);

        dp_8 = DisplayUtil.dp2px(mContext, 8);
        dp_5 = DisplayUtil.dp2px(mContext, 5);
        dp_6 = DisplayUtil.dp2px(mContext, 6);
        dp_10 = DisplayUtil.dp2px(mContext, 10);
        dp_15 = DisplayUtil.dp2px(mContext, 15);
        dp_18 = DisplayUtil.dp2px(mContext, 18);
        dp_12_5 = DisplayUtil.dp2px(mContext, 12.5f);


        dp_20 = DisplayUtil.dp2px(mContext, 20);
        dp_25 = DisplayUtil.dp2px(mContext, 25);
        dp_30 = DisplayUtil.dp2px(mContext, 30);

        dp_40 = DisplayUtil.dp2px(mContext, 40);
        dp_45 = DisplayUtil.dp2px(mContext, 45);

        dp_50 = DisplayUtil.dp2px(mContext, 50);

        dp_140 = DisplayUtil.dp2px(mContext, 140);


        realLeftMargin = dp_25;
        leftMargin = dp_30;

        xuxianPaint = new Paint();
        xuxianPaint.setAntiAlias(true);
        xuxianPaint.setStyle(Paint.Style.STROKE);
        xuxianPaint.setStrokeWidth(dp_1);
        xuxianPaint.setColor(Color.parseColor("#33416180"));
        // Dashes 5dp long with 5dp gaps.
        float[] value = new float[]{dp_5, dp_5};
        DashPathEffect pe = new DashPathEffect(value, 0);
        xuxianPaint.setPathEffect(pe);

        xLine = new Paint();
        xLine.setAntiAlias(true);
        xLine.setColor(Color.parseColor("#E3E8EC"));
        xLine.setStrokeWidth(dp_1);
        xLine.setStyle(Paint.Style.STROKE);

        // Semi-transparent fill shared by the tooltip box and its pointer triangle.
        roundRectPaint = new Paint();
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setColor(Color.parseColor("#80000000"));
        roundRectPaint.setStyle(Paint.Style.FILL);

        // Its colour is overwritten with each child segment's colour, so an empty bar is drawn
        // with whichever colour was set last.
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setColor(Color.parseColor("#4AA2FF"));
        barPaint.setStyle(Paint.Style.FILL);

        selectBarPaint = new Paint();
        selectBarPaint.setAntiAlias(true);
        selectBarPaint.setColor(Color.parseColor("#4AA2FF"));
        selectBarPaint.setStyle(Paint.Style.FILL);



        // Used both for the tooltip text and as a plain fill for the white masks drawn over the
        // bars' overflow.
        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(Color.parseColor("#ffffff"));
        whitePaint.setTextSize(DisplayUtil.dp2px(mContext, 12));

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
        barText.setTextSize(DisplayUtil.dp2px(mContext, 12));
        barText.setTextAlign(Paint.Align.CENTER);

        // The widths and metrics measured below depend on this text size, so changing it moves the
        // label layout.
        grayText = new Paint();
        grayText.setAntiAlias(true);
        grayText.setColor(Color.parseColor("#A0A4AA"));
        grayText.setTextSize(DisplayUtil.dp2px(mContext, 11));
        text_100_w = grayText.measureText("100");
        Paint.FontMetrics fontMetrics = grayText.getFontMetrics();
        text_h = fontMetrics.descent - fontMetrics.ascent;
        pianyi = (0 - fontMetrics.ascent) / 2;

        text_50_w = grayText.measureText("50");
        text_0_w = grayText.measureText("0");

        bgPaint = new Paint();
        bgPaint.setColor(Color.WHITE);

    }

    /**
     * Stores the content size used by onDraw and checkTheLeftMoving; both stay 0 until the first
     * size change.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }

    /**
     * getDefaultSize returns the spec size for both EXACTLY and AT_MOST, so with wrap_content the
     * chart takes all the space offered; the suggested minimum only matters for UNSPECIFIED.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(),
                widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);

    }


    /**
     * Draws in layers: gridlines, bars, then status labels and the hit test, then the white masks,
     * the axis and Y labels, and the tooltip last so it covers everything.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paired with the restore at the end so the padding translation doesn't leak out of this
        // draw.
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());


        // The bottom 40dp is kept for the status labels under each bar.
        float y_origin = mTotalHeight - dp_40;

        Path xuxianPath = new Path();
        // Five gridlines split the space from 15dp down to the axis. With 1px per dp and
        // mTotalHeight 300, y_origin is 260 and the spacing 49, so lines fall at 15, 64, 113, 162
        // and 211, and the axis at 260 closes the fifth gap.
        float xuxian_h = (y_origin - dp_15) / 5;




        //从上到下的虚线
        grayText.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < 5; i++) {
            //画虚线
            float y = dp_15 + xuxian_h * i;
            xuxianPath.moveTo(leftMargin, y);
            xuxianPath.lineTo(mTotalWidth, y);
        }

        //画虚线
        canvas.drawPath(xuxianPath, xuxianPaint);



        if (pyHorizontalBeans != null && length > 0) {
            click_position = -1;
            x_jianju =0;
            // With more than three bars, one screen holds 3.5 slots at (width - 70dp) / 7 per half
            // slot, and the rest is reached by scrolling; with up to three, the slots share the
            // width. Integer division drops the remainder: width 350px and two bars give (350 -
            // 70) / 4 = 70, with centres at 100 and 240.
            if (length > 3) {
                x_jianju = (mTotalWidth - dp_20 - dp_50) / 7;
            } else {
                x_jianju = (mTotalWidth - dp_20 - dp_50) / (length * 2);
            }

            // Must run after x_jianju is known and before any position uses leftMoving.
            checkTheLeftMoving(x_jianju);

            grayText.setTextAlign(Paint.Align.CENTER);


        for (int i = 0; i < length; i++) {
            HealthRoomHorizontalBarBean bean = pyHorizontalBeans.get(i);
            float left = leftMargin + x_jianju + x_jianju * 2 * i - leftMoving;
            // Bars are 36dp wide, centred on left.
            float tempx_left = left - dp_18;
            float tempx_right = left + dp_18;

            float height = y_origin - dp_15;
            // With 245px of plot height, num 50, maxY 100 and percent 1 this gives 122.5px;
            // halfway through the animation it is 61.25px.
            float temph = height * (float)  bean.num / maxY * percent;

            // Tiny values are raised to 8dp so the bar stays visible and its rounded top fits.
            if (temph < dp_8) {
                temph = dp_8;
            }

            float ymin = y_origin - temph;
            // Used only by the 2dp empty-bar stub, which reaches below the axis into the strip the
            // white mask later covers.
            float ymax = y_origin + dp_8;



            // Children are stacked from the top down, and the guard keeps the division by num off
            // zero. Each share is child num / num of temph: 20 of 50 on 122.5px is 49px, so the
            // segments fill the bar only when the child nums add up to num.
            if(bean.num>0){
                for(int j=0;j<bean.getChildBeanList().size();j++){
                    HealthRoomHorizontalBarBean healthRoomHorizontalBarBean=bean.getChildBeanList().get(j);
                    barPaint.setColor(healthRoomHorizontalBarBean.getColor());
                    float calcHeight=(float) (healthRoomHorizontalBarBean.num)/bean.num*temph;

                    // The float drawRoundRect overload exists from API 21, so older devices get
                    // square corners. The top segment is extended 8dp so its lower rounded corners
                    // are covered by the next segment, or by the white strip under the axis when
                    // it reaches the bottom.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        if(j==0){
                            canvas.drawRoundRect(tempx_left, ymin, tempx_right,ymin+calcHeight+ dp_8, dp_8, dp_8, barPaint);
                        }else{
                            canvas.drawRect(tempx_left, ymin, tempx_right, ymin+calcHeight, barPaint);
                        }
                    }else {
                        canvas.drawRect(tempx_left, ymin, tempx_right, ymin+calcHeight, barPaint);
                    }

                    // The next segment starts where this one ends.
                    ymin+=calcHeight;
                }
            }else{
                //没数据
                canvas.drawRect(tempx_left, y_origin-dp_2, tempx_right, ymax, barPaint);
            }


        }

            // Second pass after all bars, so the labels and hit test use the same positions as the
            // bars.
            for (int i = 0; i < length; i++) {
                HealthRoomHorizontalBarBean bean = pyHorizontalBeans.get(i);
                float left = leftMargin + x_jianju + x_jianju * 2 * i - leftMoving;
                // Only while a tap is active; the height here ignores percent and the 8dp minimum.
                if(isClick){
                    float height = y_origin - dp_15;
                    float temph = height * (float)  bean.num / maxY;
                    // A hit lies within 12.5dp of the centre horizontally and anywhere from 40dp
                    // above the bar's top down to the content bottom. If zones overlap, the later
                    // bar wins because the loop keeps overwriting.
                    if(down_x-getPaddingLeft()>left-dp_12_5&&down_x-getPaddingLeft()<left+dp_12_5&&down_y-getPaddingTop()<mTotalHeight&&down_y-getPaddingTop()>y_origin-dp_40-temph){
                        click_position = i;

                        Log.e("当前点中的位置", click_position + "aaa");
                    }else{
                        Log.e("不在点击范围内", click_position + "aaa");
                    }
                }


                    // Up to 5 characters go on one line; longer statuses put the first 6 on the
                    // first line and the rest on a second line below, so 8 characters split 6 and
                    // 2. Both lines sit in the 40dp under the axis.
                    if ( !StringUtils.isEmpty(bean.status)) {
                        if (bean.status.length() < 6) {
                            canvas.drawText(bean.status, left, y_origin + text_h + dp_5, grayText);
                        } else {
                            canvas.drawText(bean.status.substring(0, 6), left, y_origin + text_h + dp_5, grayText);
                            canvas.drawText(bean.status.substring(6), left, y_origin + text_h + text_h + dp_5, grayText);
                        }
                    }


                }


        }


        // This white strip covers the part of every bar drawn below the axis, including the 8dp
        // overhang, before the axis line is drawn over it.
        canvas.drawRect(leftMargin, y_origin, mTotalWidth, y_origin + dp_10, whitePaint);
        //X坐标轴
        canvas.drawLine(leftMargin, y_origin, mTotalWidth, y_origin, xLine);

        // Covers bars scrolled left of the plot so the Y labels drawn next stay readable.
        canvas.drawRect(0, 0,leftMargin, mTotalHeight, whitePaint);

        //从上到下的刻度文字
        grayText.setTextAlign(Paint.Align.RIGHT);
        // Labels count down from maxY by y_unit: with maxY 400 and y_unit 80 they read 400, 320,
        // 240, 160 and 80, and the 0 below sits on the axis.
        for (int i = 0; i < 5; i++) {
            float y = dp_15 + xuxian_h * i;
            canvas.drawText(String.valueOf(maxY- y_unit*i), realLeftMargin, y + pianyi, grayText);
        }
        canvas.drawText("0", realLeftMargin, y_origin + pianyi, grayText);


        //展示某个浮框点击后

            if(pyHorizontalBeans!=null  && length>0&&isClick){
                // Tooltip for the bar found by the hit test, drawn last so it overlaps the bars
                // and labels.
                for (int i = 0; i < length; i++) {
                    if (click_position == i) {
                        // The event is counted once per tap even though the tooltip is redrawn on
                        // later frames and while scrolling.
                        if (tapEventPending) {
                            tapEventPending = false;
                            CommonUtils.getCountByUmeng(getContext(), UMengType.HomePageTouchChartToShowAlertView);
                        }
                        float left = leftMargin + x_jianju + x_jianju * 2 * i - leftMoving;
                        HealthRoomHorizontalBarBean bean = pyHorizontalBeans.get(i);
                        float height = y_origin - dp_15;
                        // Unscaled height, so during the growth animation the tooltip already sits
                        // above the full bar.
                        float temph = height * (float) bean.num / maxY;
                        //浮框宽度取标题和各项人数文字中最宽的
                        String status = bean.getStatus() == null ? "" : bean.getStatus();
                        float tempText =   whitePaint.measureText(status);
                        // The box text width becomes the wider of the title and each "N人" row plus
                        // 15dp for the colour dot and its gap.
                        for(HealthRoomHorizontalBarBean healthRoomHorizontalBarBean:bean.getChildBeanList()){
                            if(tempText>whitePaint .measureText(healthRoomHorizontalBarBean .getNum()+"人")+DisplayUtil.dp2px(mContext, 15)){
                                tempText=tempText;
                            }else{
                                tempText=whitePaint .measureText(healthRoomHorizontalBarBean .getNum()+"人")+DisplayUtil.dp2px(mContext, 15);
                            }
                        }


                        Paint.FontMetrics fontMetrics = whitePaint.getFontMetrics();
                        float text_h_top = fontMetrics.descent - fontMetrics.ascent;
                        // Half the box width, with 5dp padding on each side.
                        float check_point_w = tempText/2+dp_5;

                        RectF rectF = new RectF();
                        // Boxes narrower than 66dp are widened to 66dp, centred on the bar.
                        if (check_point_w*2 < DisplayUtil.dp2px(mContext, 66)) {
                            rectF.left = left - DisplayUtil.dp2px(mContext, 33);
                            rectF.right = DisplayUtil.dp2px(mContext, 33) + left;
                        } else {
                            rectF.left = left - check_point_w;
                            rectF.right = check_point_w + left;
                        }

                        // The height holds two text lines and two 10dp gaps, plus 12dp for each
                        // child row past the first; the bottom sits 8dp above the bar's unscaled
                        // top, 10dp up and 2dp back.
                        if(bean.getChildBeanList()!=null&&bean.getChildBeanList().size()>0){
                            rectF.top = y_origin - dp_10 - temph - text_h_top * 2 - dp_10-(bean.getChildBeanList() .size()-1)*DisplayUtil .dp2px(mContext,12);//多条是12f
                        }else{
                            rectF.top = y_origin - dp_10 - temph - text_h_top * 2 - dp_10;
                        }
                        rectF.bottom = y_origin - dp_10 - temph + dp_2;



                        // Moves the box clear of the Y labels while keeping its width.
                        if (rectF.left < dp_5 + text_100_w) {
                            rectF.left = text_100_w + dp_5;
                            if (check_point_w*2 < DisplayUtil.dp2px(mContext, 66)) {
                                rectF.right = text_100_w + dp_5 + DisplayUtil.dp2px(mContext, 66) ;
                            } else {
                                rectF.right = text_100_w + dp_5 +check_point_w*2;
                            }

                        }
                        // A box past the right edge is pinned to it, keeping its width.
                        if (rectF.right > mTotalWidth ) {
                            if (check_point_w*2 < DisplayUtil.dp2px(mContext, 66)) {
                                rectF.left = mTotalWidth -  DisplayUtil.dp2px(mContext, 66);
                            } else {
                                rectF.left = mTotalWidth - check_point_w*2;
                            }
                            rectF.right = mTotalWidth;
                        }


                        // 4dp corner radius.
                        canvas.drawRoundRect(rectF, dp_4, dp_4, roundRectPaint);



                        // Title baseline is one line height below the box top, plus 2dp.
                        canvas.drawText( status, rectF.left + dp_5, rectF.top + dp_2 + text_h_top, whitePaint);


                        // Row j gets a 3dp-radius dot in the child's colour and then its count
                        // 15dp further right; row baselines step by one line height below the
                        // title, and each dot's centre sits 3dp above its baseline.
                        if(bean.getChildBeanList()!=null&&bean.getChildBeanList().size()>0){
                            for(int j=0;j<bean.getChildBeanList().size();j++){
                                Paint paint=new Paint();
                                paint.setColor(bean.getChildBeanList().get(j).getColor());
                                canvas.drawCircle(rectF.left + dp_5+ DisplayUtil .dp2px(mContext,3), rectF.top+dp_3+text_h_top+(j+1)*text_h_top-DisplayUtil .dp2px(mContext,3),DisplayUtil .dp2px(mContext,3),paint);
                                canvas.drawText(bean.getChildBeanList().get(j).getNum()+"人" ,rectF.left + dp_5+ dp_15,rectF.top+dp_3+text_h_top+(j+1)*text_h_top,   whitePaint);

                            }

                        }


                        // The pointer is a 10dp-wide, 5dp-tall triangle under the box at the bar
                        // centre. left is moved here only for the triangle, after the box is
                        // placed: it is held at least text_100_w + 15dp from the left and 10dp
                        // from the right edge.
                        Path check_point = new Path();
                        //三角形不能挤到Y刻度文字，也不能超出右边界

                        if(left -dp_5 < dp_5 + text_100_w+dp_5)
                            left=dp_5 + text_100_w+dp_5+dp_5;
                        if(left+dp_5>mTotalWidth-dp_5){
                            left = mTotalWidth-dp_5-dp_5;
                        }
                        // Starts 0.3px inside the box so the two shapes overlap slightly instead
                        // of meeting edge to edge.
                        check_point.moveTo(left -dp_5, rectF.bottom -0.3f);
                        check_point.lineTo(left, rectF.bottom + dp_5);
                        check_point.lineTo(left + dp_5, rectF.bottom -0.3f);
                        check_point.close();

                        canvas.drawPath(check_point, roundRectPaint);

                    }

                }

            }
        // Matches the save at the top of onDraw.
        canvas.restore();
        }



    List<HealthRoomHorizontalBarBean> pyHorizontalBeans;

    /**
     * A null list is ignored and the previous data stays. The scroll position and any active tap
     * are not reset.
     */
    public void setData(List<HealthRoomHorizontalBarBean> pyHorizontalBeanList) {
        if (pyHorizontalBeanList == null) {
            return;
        }
        pyHorizontalBeans = pyHorizontalBeanList;
        length = pyHorizontalBeans.size();
        // Base values for one step of 100; both are multiplied by n below.
        maxY = 100;
        y_unit = 20;



        // Starting at 100 keeps the scale at 0-100 or more even when all nums are smaller.
        int maxNum = 100;
        for (HealthRoomHorizontalBarBean bean:pyHorizontalBeanList){
            if(bean.num>maxNum){
                maxNum=bean.num;
            }
        }




        // n is the number of hundreds needed, rounded up, so 250 gives 3.
        int n = maxNum / 100;
        if (maxNum % 100 != 0) {
            n += 1;
        }
        int tempMaxyUnit = y_unit*n;
        int tempMaxy = maxY*n;
        //最高数值与边界差
        int jicha = n*100-maxNum;

        // If the tallest bar would come within one label step of the top, the scale grows by
        // another hundred. For 250 the headroom under 300 is 50, less than the step of 60, so maxY
        // becomes 400 with steps of 80. For 130 the headroom is 70 against a step of 40, so maxY
        // stays 200. Exactly 100 or 200 fails the second test, and the bar stays flush with the
        // top.
        if (jicha < tempMaxyUnit && tempMaxy>maxNum) {
            n += 1;
        }

        maxY = n*100;
        y_unit = n* 20;

        // Redraws at the current percent; startAnimation is the separate call that grows the bars.
        invalidate();
    }

    /**
     * Each call starts a new decelerating animator from 0 to 1 that sets percent and redraws on
     * every frame, so the bars grow from the axis; percent ends at 1. Earlier animators are not
     * cancelled.
     */
    public void startAnimation(int duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1.f);
        valueAnimator.setDuration(duration);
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

    /**
     * 作用：检查左侧滑动偏移量
     * 如果小于0，就设置为0
     * <p>
     * 如果所有柱子的总宽度未超出可用宽度，则不滑动。
     *
     * @param x_jianju x刻度的距离
     */
    private void checkTheLeftMoving(float x_jianju) {
        if (pyHorizontalBeans == null) {
            return;
        }
        //左侧偏移量不能小于0。
        if (leftMoving < 0) leftMoving = 0;


        //分半屏，全屏细说两种情况
        if (pyHorizontalBeans.size() > 3) {

            // With 1px per dp, a width of 350 and five bars, x_jianju is 40, the slots need 400px
            // and 280 are visible. leftMoving is then capped at 120, which puts the right edge of
            // the last slot at 30 + 280 = 310, 40px short of the edge.
            float useWidth_x = pyHorizontalBeans.size() * x_jianju * 2;
            float lastx_tempx = mTotalWidth - dp_50  - dp_20 ;

            //全部能在一屏内显示的情况
            if (lastx_tempx >= useWidth_x) {
                leftMoving = 0;
            } else {
                if (leftMoving > useWidth_x - lastx_tempx) {
                    leftMoving = useWidth_x - lastx_tempx;
                }
                if (leftMoving < 0) {
                    leftMoving = -dp_40;
                }
            }
        } else {
            //半屏时
            leftMoving = 0;
        }

    }

    /**
     * Handles drags, flings and taps. The return values decide which events the view keeps.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch clears the previous tap, so the tooltip disappears until this
                // gesture ends as a tap.
                is_first=true;
                isClick=false;
                tapEventPending=false;
                down_x = event.getX();
                down_y = event.getY();
                lastPointX = event.getX();
                // Stops a running fling so the finger takes over.
                scroller.abortAnimation();
                initOrResetVelocityTracker();
                velocityTracker.addMovement(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (is_first) {
                    float move_x = x;
                    // When vertical motion dominates, a scrolling parent may take the gesture;
                    // otherwise the chart keeps it for horizontal scrolling.
                    if (Math.abs(event.getY() - down_y) > Math.abs(move_x - down_x)) {
                        if (getParent() != null) {
                            //允许父容器拦截该事件
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    } else {
                        //请求父容器不要拦截该事件
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }



                // Dragging left gives a positive delta, so leftMoving grows and the bars follow
                // the finger; the range is enforced at the next draw.
                movingThisTime = lastPointX - x;
                leftMoving += movingThisTime;


                lastPointX = x;
                invalidate();
                velocityTracker.addMovement(event);
                // Returns early, so the shared return at the end is not reached for moves.
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                velocityTracker.addMovement(event);
                // Velocity in pixels per second, capped at maxVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                int initialVelocity = (int) velocityTracker.getXVelocity();
                velocityTracker.clear();

                // The fling starts at the release x with half the opposite velocity. A leftward
                // fling has a negative velocity, so the scroller's x rises, and computeScroll
                // turns each rise into more leftMoving, matching a drag. X is unbounded here;
                // checkTheLeftMoving applies the range on each draw.
                scroller.fling((int) event.getX(), (int) event.getY(), -initialVelocity / 2, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                // Keep on drawing until the animation has finished.
                invalidate();
                // Resets the shared reference point so computeScroll's first delta is measured
                // from the fling start.
                lastPointX = event.getX();
                recycleVelocityTracker();
                //判断是否有滑动，没有滑动则视为点击
                float xMoveOffset = event.getX() - down_x;
                // Less than 3dp of horizontal travel on a release (not a cancel) counts as a tap.
                // isClick stays set until the next touch down, so the popup survives redraws.
                if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(xMoveOffset) < dp_3) {
                    isClick = true;
                    tapEventPending = true;
                    invalidate();
                }

                break;
            default:
                return super.onTouchEvent(event);
        }
        // Returning true for the down keeps the rest of the gesture coming to this view.
        return true;
    }


    /**
     * Reuses the existing tracker when one is still held, clearing its samples.
     */
    private void initOrResetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }


    /**
     * Released at every release or cancel; the next down obtains a new one.
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Called while drawing. While the fling runs, it adds the scroller's movement since the last
     * frame to leftMoving and requests another frame; when the fling ends, leftMoving keeps its
     * last value.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int i = scroller.getCurrX();
            movingThisTime = i - lastPointX;
            leftMoving += movingThisTime;

            lastPointX = scroller.getCurrX();

            postInvalidate();
        }
    }

}
