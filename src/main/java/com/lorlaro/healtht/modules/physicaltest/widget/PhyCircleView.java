/*
 * Draws one progress ring: a light grey full circle with an arc over it in the bean's colour. The
 * arc sweeps value percent of the circle clockwise from twelve o'clock, and the whole-number
 * percentage is written in the same colour at the centre. setData stores the bean and posts a
 * redraw; onDraw draws nothing while no bean is set. The ring size comes from the padded width and
 * height saved in onSizeChanged, while its centre is the middle of the full view.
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
import android.view.View;

import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialCircleBean;
import com.lorlaro.healtht.utils.DisplayUtil;

public class PhyCircleView extends View{

    private int mTotalWidth;
    private int mTotalHeight;
    private float mStartAngle = -90;
    private float mOuterRadius;
    private float centerX;
    private float centerY;
    private Paint mPaint;
    Paint circlePaint;
    private Paint round_rect_paint;//圆角矩形画笔
    private Paint black_15sp_paint,black_12sp_paint,grey_12sp_paint,blue_15sp_paint;
    private int stroke_white;
    private PhyscialCircleBean physcialCircleBean;
    private float mEnterRadius;
    float dp_20;
    float dp_15;//15dp
    float dp_30;//30dp
    float dp_10;//10dp
    float dp_13;//13dp
    float dp_5;//5dp
    float dp_3;//3dp
    Paint pathpaint;

    float text_15_h;
    float pianyi;

    public PhyCircleView(Context context) {
        super(context);
        init(context);
    }

    public PhyCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        stroke_white = DisplayUtil.dp2px(context, 20);
        dp_30 = DisplayUtil.dp2px(context, 30);
        dp_20 = DisplayUtil.dp2px(context, 20);
        dp_15 = DisplayUtil.dp2px(context, 15);
        dp_13= DisplayUtil.dp2px(context, 13);
        dp_10= DisplayUtil.dp2px(context, 10);
        dp_5 = DisplayUtil.dp2px(context, 5);
        dp_3 = DisplayUtil.dp2px(context, 3);



        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke_white);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);

        black_15sp_paint=new Paint();
        black_15sp_paint.setAntiAlias(true);
        black_15sp_paint.setTextSize(DisplayUtil.dp2px(context,14));
        black_15sp_paint.setColor(Color.parseColor("#333333"));
        black_15sp_paint.setTextAlign(Paint.Align.CENTER);

        blue_15sp_paint=new Paint();
        blue_15sp_paint.setAntiAlias(true);
        blue_15sp_paint.setTextSize(DisplayUtil.dp2px(context,12));
        blue_15sp_paint.setColor(Color.parseColor("#0387FF"));
        blue_15sp_paint.setTextAlign(Paint.Align.LEFT);

        black_12sp_paint=new Paint();
        black_12sp_paint.setAntiAlias(true);
        black_12sp_paint.setTextSize(DisplayUtil.dp2px(context,12));
        black_12sp_paint.setColor(Color.parseColor("#333333"));

        grey_12sp_paint=new Paint();
        grey_12sp_paint.setAntiAlias(true);
        grey_12sp_paint.setTextSize(DisplayUtil.dp2px(context,12));
        grey_12sp_paint.setColor(Color.parseColor("#8C8C8C"));


        round_rect_paint=new Paint();
        round_rect_paint.setAntiAlias(true);
        round_rect_paint.setColor(Color.parseColor("#DBEEFF"));


        pathpaint=new Paint();
        pathpaint.setAntiAlias(true);
        pathpaint.setStyle(Paint.Style.STROKE);
        pathpaint.setStrokeWidth(DisplayUtil.dp2px(context,1.5f));
        CornerPathEffect cornerPathEffect = new CornerPathEffect(DisplayUtil.dp2px(context,3));
        pathpaint.setPathEffect(cornerPathEffect);

        Paint.FontMetrics fontMetrics = black_15sp_paint.getFontMetrics();
        text_15_h =0-fontMetrics.ascent;

        pianyi = (0-fontMetrics.ascent)/2;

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
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (physcialCircleBean != null) {
            centerX = getWidth() / 2f;
            centerY = getHeight() / 2f;
            if(centerX<centerY){
                mOuterRadius = centerX / 2f+dp_20;
            }else{
                mOuterRadius = centerY / 2f+dp_20;
            }
            mOuterRadius += dp_5;
            mEnterRadius = mOuterRadius - stroke_white;
            // Reset on every frame, because the end of the previous draw leaves it advanced by the
            // sweep.
            mStartAngle=-90;

            Path path = new Path();
            // Square on the smaller padded side taken in onSizeChanged, centred on the text and
            // inset by half the stroke so the 20dp stroke stays inside that side.
            float ringR = Math.min(mTotalWidth, mTotalHeight) / 2f - stroke_white / 2f;
            // For a padded 200 x 160 px view with a 40px stroke, ringR is 80 - 20 = 60, so the
            // outer edge of the stroke reaches 80px from the centre.
            RectF  oval = new RectF(centerX - ringR, centerY - ringR, centerX + ringR, centerY + ringR);
            // Canvas angles run clockwise from three o'clock, so starting at -90 with a 360 sweep
            // draws the full background ring from twelve o'clock.
            path.addArc(oval,mStartAngle,360);
            mPaint.setColor(Color.parseColor("#FFE4EAF3"));
            canvas.drawPath(path,mPaint);


            PhyscialCircleBean circleBean = physcialCircleBean;
            final Path arcPath = new Path();
            // value is read as a percentage: 75 gives 270 degrees, ending at nine o'clock. The arc
            // uses the same oval, so it lies exactly over the grey ring.
            float sweepAngle = (float) (circleBean.value * 360.0 / 100.0);
            arcPath.addArc(oval, mStartAngle, sweepAngle);
            mPaint.setColor(circleBean.color);
            // The text paint takes the arc colour on each frame, so the label matches whichever
            // bean is set.
            blue_15sp_paint.setColor(circleBean.color);
            canvas.drawPath(arcPath, mPaint);

            mStartAngle += sweepAngle;

            //画文字
            black_15sp_paint.setTextAlign(Paint.Align.CENTER);

            // The cast truncates, so 75.9 shows as 75%. The text is left-aligned at centreX minus
            // half its width, which centres it horizontally, and its baseline sits 5dp below the
            // centre so it lands near the middle vertically.
            float textB = blue_15sp_paint.measureText((int)circleBean.value+"%");
            canvas.drawText((int)circleBean.value+"%",centerX-textB/2,centerY+dp_5,blue_15sp_paint);

        }
    }


    public void setData(PhyscialCircleBean physcialCircleBean) {
        this.physcialCircleBean = physcialCircleBean;
        // postInvalidate schedules the redraw through the view's message queue, so this can be
        // called from a thread other than the UI thread.
        postInvalidate();
    }
}
