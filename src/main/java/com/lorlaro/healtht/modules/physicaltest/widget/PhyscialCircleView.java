/*
 * Draws a ring chart from a list of beans. Each bean with a nonzero value gets a coloured arc
 * sized value/100 of a full turn, placed in list order clockwise from twelve o'clock, with a
 * leader line, dot and label. An optional legend row runs along the bottom, and the centre shows a
 * title, a score and a status badge. init builds every paint and dp size once, and setData stores
 * the list and both centre strings and requests a redraw. onSizeChanged records the padded size
 * used to place the legend, and onDraw recomputes all geometry from the current size on each pass,
 * drawing nothing until setData has supplied a non-empty list.
 */
package com.lorlaro.healtht.modules.physicaltest.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialCircleBean;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.List;

public class PhyscialCircleView extends View {

    private int mTotalWidth;
    private int mTotalHeight;

    private Paint mPaint;
    Paint circlePaint;
    private int stroke_white;
    private int length;
    /**
     * Android arc angles run clockwise from three o'clock, so -90 is twelve o'clock; onDraw resets
     * this each pass because its segment loop advances it.
     */
    private float mStartAngle = -90;// 起始角度
    private float mOuterRadius;// 扇形外环半径
    private float mEnterRadius;// 扇形内环半径
    private float centerX,centerY;

    /**
     * 饼图的数据列表
     */
    private List<PhyscialCircleBean> circleBeanList;
    /**
     * Pixel sizes converted from dp once in init so onDraw does no unit conversion.
     */
    float dp_30 ,dp_20,dp_15,dp_13,dp_10,dp_5, dp_3;
    private Paint black_15sp_paint,blue_15sp_paint,black_12sp_paint,grey_12sp_paint,round_rect_paint;
    private String totle_score,totle_status;
    /**
     * Public flags read only inside onDraw; changing them does not request a redraw by itself.
     */
    public boolean show_status = true;//默认 显示状态提示
    public boolean is_health = false;//默认综合得分 ，
    Paint pathpaint;
    private void init(Context context) {
        // The ring's stroke width; it also sets the gap between the outer radius and mEnterRadius.
        stroke_white = DisplayUtil.dp2px(context, 26);
        dp_30 = DisplayUtil.dp2px(context, 30);
        dp_20 = DisplayUtil.dp2px(context, 20);
        dp_15 = DisplayUtil.dp2px(context, 15);
        dp_13 = DisplayUtil.dp2px(context, dp_13);
        dp_10 = DisplayUtil.dp2px(context, 10);
        dp_5 = DisplayUtil.dp2px(context, 5);
        dp_3 = DisplayUtil.dp2px(context, 3);


        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke_white);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);


        black_15sp_paint = new Paint();
        black_15sp_paint.setAntiAlias(true);
        black_15sp_paint.setTextSize(DisplayUtil.dp2px(context,15));
        black_15sp_paint.setColor(Color.parseColor("#333333"));
        black_15sp_paint.setTextAlign(Paint.Align.CENTER);
        black_15sp_paint.setFakeBoldText(true);

        blue_15sp_paint = new Paint();
        blue_15sp_paint.setAntiAlias(true);
        blue_15sp_paint.setTextSize(DisplayUtil.dp2px(context,15));
        blue_15sp_paint.setColor(Color.parseColor("#0387FF"));
        blue_15sp_paint.setTextAlign(Paint.Align.CENTER);
        blue_15sp_paint.setFakeBoldText(true);

        black_12sp_paint = new Paint();
        black_12sp_paint.setAntiAlias(true);
        black_12sp_paint.setTextSize(DisplayUtil.dp2px(context,11));
        black_12sp_paint.setColor(Color.parseColor("#333333"));

        grey_12sp_paint = new Paint();
        grey_12sp_paint.setAntiAlias(true);
        grey_12sp_paint.setTextSize(DisplayUtil.dp2px(context,12));
        grey_12sp_paint.setColor(Color.parseColor("#8C8C8C"));


        round_rect_paint = new Paint();
        round_rect_paint.setAntiAlias(true);
        round_rect_paint.setColor(Color.parseColor("#DBEEFF"));

        pathpaint = new Paint();
        pathpaint.setAntiAlias(true);
        pathpaint.setStyle(Paint.Style.STROKE);
        pathpaint.setStrokeWidth(DisplayUtil.dp2px(context,1.5f));
        CornerPathEffect cornerPathEffect = new CornerPathEffect(DisplayUtil.dp2px(context,3f));
        pathpaint.setPathEffect(cornerPathEffect);

        Paint.FontMetrics fontMetrics = black_15sp_paint.getFontMetrics();
        text_15_h = fontMetrics.descent - fontMetrics.ascent;

        // Half the ascent: adding it to a target centre y gives a baseline that roughly centres
        // the glyphs vertically on that y.
        pianyi = -fontMetrics.ascent/2;

    }
    float text_15_h,pianyi;
    public PhyscialCircleView(Context context) {
        super(context);
        init(context);
    }
    public PhyscialCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(circleBeanList != null&& length > 0){
            centerX = getWidth()/2f;
            centerY = getHeight()/2f;
            // The radius is half of the smaller half-dimension plus dp_5; for a 400x300 px view,
            // centerY 150 is smaller, so the radius is 75 px + dp_5.
            if(centerX < centerY){
                mOuterRadius = centerX / 2;
            }else{
                mOuterRadius = centerY / 2;
            }
            mOuterRadius+=dp_5;
            // The stroke is centred on the arc path, so the ring covers radius ± stroke/2;
            // mEnterRadius is used only to place the centre texts.
            mEnterRadius = mOuterRadius-stroke_white;
            mStartAngle = -90;

            //统计有值的扇区数，并计算底部说明的总宽度
            float circle_width = 0;
            // num counts the segments that will be drawn, while circle_width adds dot, text and
            // gap widths for every bean, because the legend lists zero-valued beans too.
            int num = 0;
            for (int i = 0; i < length; i++) {
                PhyscialCircleBean bean = circleBeanList.get(i);
                if(bean.value > 0 ){
                    num++;
                }
                 float width = grey_12sp_paint.measureText(bean.status);
                 circle_width += dp_3*2+dp_5;
                 circle_width += width+dp_20;
            }
            circle_width -= dp_30;//最后一个图形后面的间距去掉

            //先绘制底盘
            Path bgpath = new Path();
            RectF bgRect = new RectF(centerX-mOuterRadius,centerY-mOuterRadius,centerX+mOuterRadius,centerY+mOuterRadius);
            bgpath.addArc(bgRect, mStartAngle, 360);
            mPaint.setColor(Color.parseColor("#FAFBFC"));
            canvas.drawPath(bgpath, mPaint);

            for (int i = 0; i < length; i++) {
                PhyscialCircleBean bean = circleBeanList.get(i);
                if(bean.value==0){
                    continue;
                }
                Path path = new Path();
                // The value is a share of 100: a value of 25 gives a 90-degree sweep.
                float sweepAngel = (float)(360 * bean.value/100);
                Log.e("sweepAngle", sweepAngel+"角度");
                // With several segments, each arc is shortened by one degree, never below zero; a
                // lone segment keeps its full sweep so a value of 100 can close the ring.
                if(num >1){//不减掉 会有空隙
                    path.addArc(bgRect, mStartAngle, Math.max(0, sweepAngel-1));
                }else{
                    path.addArc(bgRect, mStartAngle, sweepAngel);
                }

                mPaint.setColor(bean.color);
                canvas.drawPath(path, mPaint);
                //计算标线的内容
                float centerAngle = mStartAngle*2 + sweepAngel;
                centerAngle/=2;
                double R = centerAngle*Math.PI / 180;
                // The start advances by the untrimmed sweep, so the next segment begins exactly
                // where this one's full share ends.
                mStartAngle += sweepAngel;

                // The leader line starts on the arc's centreline at the mid angle and runs dp_20
                // further out.
                float lineStartx = (float)(centerX + mOuterRadius * Math.cos(R));
                float lineStarty = (float)(centerY + mOuterRadius * Math.sin(R));
                float box_x = (float)(centerX + mOuterRadius * Math.cos(R));
                float box_y = (float)(centerY + mOuterRadius * Math.sin(R));

                float lineEndX = (float)(centerX + (mOuterRadius+dp_20) * Math.cos(R));
                float lineEndY;
                // Segments under ten degrees get their leader end moved 20 px, up on the right
                // half and down on the left.
                if(sweepAngel<10 ){//三角形右角 或者左角 需要加上点高度 高于正常比例 有点丑
                    // Because angles run from -90 up to 270, a mid angle in [-90, 90) lies on the
                    // right half of the ring, where cos is not negative.
                    if(centerAngle >= -90f && centerAngle < 90f ){//健康
                        lineEndY = (float)(centerY + (mOuterRadius+dp_20) * Math.sin(R))-20;
                    }else{//问题
                        lineEndY = (float)(centerY + (mOuterRadius+dp_20) * Math.sin(R))+20;
                    }
                }else{
                    lineEndY = (float)(centerY + (mOuterRadius+dp_20) * Math.sin(R));
                }
                float textWidth = black_12sp_paint.measureText(bean.status_text);
                float tffm = black_12sp_paint.getFontMetrics().ascent;
                // The baseline is later set at lineEndY plus half the ascent, which centres the
                // label on the leader's horizontal tail.
                float pianyi_y = -tffm;
                float pianyi_x = -dp_15;
                float cos = (float)Math.cos(R);
                float sin = (float)Math.sin(R);
                //标线颜色
                pathpaint.setColor(bean.color);
                Path path2 = new Path();
                path2.moveTo(lineStartx,lineStarty);
                path2.lineTo(lineEndX,lineEndY);

                // The right half uses left-aligned text: the tail runs dp_15 right, the dot is
                // centred dp_3 past it, and the text starts dp_3 beyond the dot's right edge. The
                // left half mirrors this with right-aligned text ending at the tail, and the dot
                // placed left of the text by its width plus 2*dp_3.
                if(centerAngle >= -90f && centerAngle < 90f ){//健康
                    // black_12sp_paint is shared, so its alignment must be set for every segment
                    // before drawText.
                    black_12sp_paint.setTextAlign(Paint.Align.LEFT);
                    box_x = lineEndX+dp_15;
                    box_x += dp_3;
                    pianyi_x = dp_3*2 + box_x;
                    path2.lineTo(lineEndX+dp_15,lineEndY);
                }else{//问题
                    black_12sp_paint.setTextAlign(Paint.Align.RIGHT);
                    pianyi_x = (lineEndX-dp_15 );
                    box_x = (lineEndX-dp_15 - dp_3*2 -textWidth);
                    path2.lineTo(pianyi_x,lineEndY);
                }
                circlePaint.setColor(bean.color);
                canvas.drawCircle(box_x,lineEndY,dp_3,circlePaint);
                canvas.drawPath(path2,pathpaint);
                canvas.drawText(bean.status_text,pianyi_x,lineEndY+pianyi_y/2,black_12sp_paint);
            }
            //最下面的说明 ：

            if(show_status){//在需要显示状态说明时 显示下标签的说明
                // The legend is centred horizontally within the padded width, and each entry is a
                // dot, then text starting dp_5 to its right on a baseline dp_5 above mTotalHeight.
                float drawStartX = (mTotalWidth-circle_width)/2;
                for (int i = 0; i < length; i++) {
                    String status;
                    PhyscialCircleBean bean = circleBeanList.get(i);
                    status = bean.status;

                    circlePaint.setColor(bean.color);
                    float width = grey_12sp_paint.measureText(status);
                    float height = -grey_12sp_paint.getFontMetrics().ascent;

                    canvas.drawCircle(drawStartX,mTotalHeight - dp_5*1 - height/2,dp_3,circlePaint);
                    canvas.drawText(status,drawStartX+dp_5,mTotalHeight - dp_5,grey_12sp_paint);
                    drawStartX += width+dp_20;
                    drawStartX += dp_5*1;
                }
            }

            //中间绘制中心图案
            if(is_health){
                canvas.drawText("健康指数",centerX,centerY - mEnterRadius/2,black_15sp_paint);
            }else{
                canvas.drawText("综合得分",centerX,centerY - mEnterRadius/2,black_15sp_paint);
            }

            canvas.drawText(totle_score,centerX,centerY - mEnterRadius/2 + text_15_h,black_15sp_paint);
            // The badge is 2*dp_30 wide and dp_30 tall, starting dp_5 below the centre, so its
            // middle is at centerY + dp_20. The status baseline, at that middle plus pianyi,
            // centres the status text in it.
            canvas.drawRoundRect(centerX-dp_30,centerY+dp_5,centerX+dp_30,centerY+dp_30+dp_5,dp_15,dp_15,round_rect_paint);

            canvas.drawText(totle_status,centerX,centerY+dp_15+dp_5+pianyi,blue_15sp_paint);


        }
    }

    /**
     * The list is kept by reference, and length is captured here, so the view does not see later
     * changes to the list's size. postInvalidate lets callers off the UI thread request the
     * redraw.
     */
    public void setData(List<PhyscialCircleBean> list,String totle_score,String totle_status){

        circleBeanList = list;
        length = list.size();
        this.totle_score = totle_score;
        this.totle_status = totle_status;
        postInvalidate();

    }
}
