/*
 * A custom View that draws a daily step gauge: a track arc, a white progress arc over it, the
 * current step count with an icon and label in the middle, and a dot carrying the goal number at
 * the arc's end. setCurrentCount stores both numbers as text and starts a ValueAnimator that
 * rewrites currentAngleLength every frame and calls invalidate, so onDraw repaints the arc. Call
 * setCurrentCount before the text can show, because numberTextSize stays 0 until then. A release
 * inside a fixed band right of centre notifies the registered ClickStepPlanListener.
 */
package com.lorlaro.healtht.modules.stepcount;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.utils.StringUtils;

public class StepArcView extends View {
    /**
     * Recomputed in every onDraw. onTouchEvent reads the value from the last draw, so it is 0
     * before the first draw.
     */
    float centerX;//圆心x
    float centerY;//圆心y
    /**
     * 整个弧形的宽度
     */
    private float borderWidth = dipToPx(17);
    /**
     * 中间字体大小
     */
    private float numberTextSize = 0f;
    /**
     * 步数
     */
    private String stepNumber="0";
    /**
     * 总步数
     */
    private String totleStepNumber="0";
    /**
     * 整个弧形的背景paint
     */
    private Paint greyRoundPaint;
    /**
     * 弧形的paint
     */
    private Paint paintCurrent2;//当前进度
    private Paint roundRectPaint;
    private Paint circlePaint;
    private Paint vTextPaint;
    private Paint totleTextPaint;
    private Paint whiteTextPaint;
    private Paint blueTextPaint;
    /**
     * 总步数圆点的半径
     */
    protected float dp_13;

    /**
     * 弧形的开始角度
     */
    private float startAngle = 170;
    /**
     * 渲染效果
     */
    private LinearGradient linearGradient; // 线性渐变
    private SweepGradient shader;    //扫描渐变
    /**
     * 弧形扫过的角度
     */
    private float angleLength = -160;
    /**
     * 当前角度  为0时 为一进来的状态，也就是没有进度条度。
     */
    private float currentAngleLength = 0;
    /**
     * 动画时长
     */
    private int animationLength = 3000;
    private ValueAnimator arcAnimator;

    /**
     * 画笔
     */
    Paint rect_paint;
    /**
     * 画笔绘制图片
     */
    private Bitmap bitmap;
    /**
     * srcRect picks the bitmap's top-left region, 14 by 16 dp converted to pixels. drawTextNumber
     * moves desRect on every draw.
     */
    private Rect srcRect, desRect;

    public StepArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public StepArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StepArcView(Context context){
        super(context);
        init();
    }

    /**
     * 先初始化画笔
     */
    public void init() {
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.image_today_step_num);
        rect_paint = new Paint();
        rect_paint.setAntiAlias(true);
        rect_paint.setColor(Color.parseColor("#ffffff"));
        rect_paint.setStyle(Paint.Style.FILL);
        srcRect = new Rect(0, 0, dipToPx(14), dipToPx(16));
        desRect = new Rect(0, 0, dipToPx(14), dipToPx(16));

        // Radius of the goal dot drawn in onDraw.
        dp_13=dipToPx(13);

        greyRoundPaint = new Paint();
        // 设置线条的渲染颜色
        greyRoundPaint.setColor(Color.parseColor("#FF8DC9FF"));
        // 设置弧形边框交界处的相交处的连接风格 附近的线条的转接处理方式。
        greyRoundPaint.setStrokeJoin(Paint.Join.ROUND);
        // 设置线条的笔尖的形状
        greyRoundPaint.setStrokeCap(Paint.Cap.ROUND);
        greyRoundPaint.setStyle(Paint.Style.STROKE);
        greyRoundPaint.setAntiAlias(true);
        // The track and progress paints share this width and round caps, so the progress arc lies
        // exactly on the track.
        greyRoundPaint.setStrokeWidth(borderWidth);
        // 初始化弧形画笔
        paintCurrent2 = new Paint();
        paintCurrent2.setStrokeJoin(Paint.Join.ROUND);
        paintCurrent2.setStrokeCap(Paint.Cap.ROUND);
        paintCurrent2.setStyle(Paint.Style.STROKE);
        paintCurrent2.setAntiAlias(true);
        paintCurrent2.setStrokeWidth(borderWidth);
        paintCurrent2.setColor(Color.parseColor("#ffffff"));

        roundRectPaint = new Paint();
        roundRectPaint.setAntiAlias(true);
        roundRectPaint.setColor(Color.parseColor("#F0F3F6"));
        roundRectPaint.setStyle(Paint.Style.FILL);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.parseColor("#FF70BBFF"));
        circlePaint.setStyle(Paint.Style.FILL);

        //步数字体
        vTextPaint = new Paint();
        vTextPaint.setTextAlign(Paint.Align.CENTER);
        vTextPaint.setAntiAlias(true);
        vTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        vTextPaint.setColor(Color.parseColor("#ffffff"));

        //总步数字体
        totleTextPaint = new Paint();
        totleTextPaint.setTextAlign(Paint.Align.CENTER);
        totleTextPaint.setAntiAlias(true);
        totleTextPaint.setColor(Color.parseColor("#FF1F95FF"));
        totleTextPaint.setTextSize(dipToPx(8));

        whiteTextPaint = new Paint();
        whiteTextPaint.setTextAlign(Paint.Align.LEFT);
        whiteTextPaint.setAntiAlias(true);
        whiteTextPaint.setColor(Color.parseColor("#FFFFFFFF"));
        whiteTextPaint.setTextSize(dipToPx(15));

        blueTextPaint = new Paint();
        blueTextPaint.setTextAlign(Paint.Align.LEFT);
        blueTextPaint.setAntiAlias(true);
        blueTextPaint.setColor(Color.parseColor("#408CFF"));
        // setFlags replaces every flag, so anti-aliasing is set again here together with
        // underline.
        blueTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.UNDERLINE_TEXT_FLAG); //抗锯齿 + 下划线
    }

    /**
     * 画布绘制
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //圆心
        centerX = getWidth() / 2;
        // The oval below uses centerX on both axes, so it is a square sized from the view width
        // and centred at (centerX, centerX). radius is the distance from that centre to the middle
        // of the stroke.
        centerY = getHeight() / 2;
        //半径
        float radius = centerX - borderWidth;
        //绘制弧形的矩阵区域
        RectF oval = new RectF(borderWidth, borderWidth, centerX * 2 - borderWidth, centerX * 2 - borderWidth);
        //绘制进度条背景
        drawArcYellow(canvas, oval);
        // 绘制当前进度
        drawArcRed2(canvas, oval);

        // 绘制内容
        drawTextNumber(canvas, centerX);

        // 总步数圆点位置：圆上10度（弧度）处
        double angle = 0.17453292F;
        // 0.17453292 rad is 10 degrees, where the track ends (170 - 160). Example: width 400 px
        // and border 47 px give radius 153, so tanA is about 200 + 0.985 * 153 = 350.7 and tanB is
        // centerY + 26.6.
        float tanA = (float) (centerX + Math.cos(angle) * radius);
        float tanB = (float) (centerY + radius * Math.sin(angle));
        // The dot turns white once steps reach or pass the goal, and otherwise uses the track
        // colour.
        if(StringUtils.parseInt(stepNumber)>=StringUtils.parseInt(totleStepNumber)){
            circlePaint.setColor(Color.parseColor("#ffffff"));
        }else{
            circlePaint.setColor(Color.parseColor("#FF8DC9FF"));
        }
        // The dot is centred 3 dp above the goal text's baseline, so the number sits inside it.
        canvas.drawCircle(tanA, tanB-dipToPx(3), dp_13, circlePaint);
        canvas.drawText(totleStepNumber,tanA,tanB, totleTextPaint);

    }

    /**
     * 画白色背景
     *
     * @param canvas
     * @param centerXX
     */
    private void drawTextNumberBG(Canvas canvas, float centerXX) {
        canvas.drawRoundRect(new RectF(getMeasuredWidth() / 2 - dipToPx(50), getMeasuredHeight() / 2 - dipToPx(18),
                getMeasuredWidth() / 2 + dipToPx(50), getMeasuredHeight() / 2 + dipToPx(18)), dipToPx(25), dipToPx(25), roundRectPaint);
    }

    /**
     * 绘制进度条的背景弧形
     *
     * @param canvas 画布
     * @param oval   绘制弧形的矩形区域
     */
    private void drawArcYellow(Canvas canvas, RectF oval) {
        // Angles are in degrees, clockwise from 3 o'clock. A -160 sweep from 170 runs back through
        // 90 (the bottom) to 10, giving a U-shaped track.
        canvas.drawArc(oval, startAngle, angleLength, false, greyRoundPaint);
    }

    /**
     * 绘制当前进度弧形
     *
     * @param canvas
     * @param oval
     */
    private void drawArcRed2(Canvas canvas, RectF oval) {
        // currentAngleLength runs from 0 (no progress) toward -160 (full track) and follows the
        // same path as the track.
        canvas.drawArc(oval, startAngle, currentAngleLength, false, paintCurrent2);
    }

    /**
     * 画中间文字
     *
     * @param canvas
     * @param centerXX 圆心
     */
    private void drawTextNumber(Canvas canvas, float centerXX) {
        // numberTextSize is 0 until setCurrentCount calls setTextSize.
        vTextPaint.setTextSize(numberTextSize);
        vTextPaint.setColor(getResources().getColor(R.color.white));
        Rect bounds = new Rect();
        vTextPaint.getTextBounds(stepNumber, 0, stepNumber.length(), bounds);
        // 绘制文字
        canvas.drawText(stepNumber, centerXX, getHeight() / 2, vTextPaint);
        // The icon is 14 dp wide (centre - 35 to centre - 21) and 16 dp tall (37 to 53 dp from the
        // top), lined up with the label's baseline at 50 dp.
        desRect.left = (int) centerXX - dipToPx(35);
        desRect.right = (int) centerXX - dipToPx(21);
        desRect.top = dipToPx(50)-dipToPx(13);
        desRect.bottom = dipToPx(50)+dipToPx(3);
        canvas.drawBitmap(bitmap, srcRect, desRect, rect_paint);

        // whiteTextPaint is left-aligned, so the label starts 10 dp left of centre.
        canvas.drawText("今日步数",centerXX-dipToPx(10),dipToPx(50), whiteTextPaint);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only the release is checked for a tap. The hit band is right of centre and between 27 dp
        // and 50 dp below mid-height: at density 2 and height 400 px, y must fall between 254 and
        // 300.
        if(event.getAction()==MotionEvent.ACTION_UP){
            float touch_x = event.getX();
            float touch_y = event.getY();
            if(touch_x>centerX&&touch_y>getMeasuredHeight()/2+dipToPx(27)&&touch_y<getMeasuredHeight()/2+dipToPx(50)){
                if(clickStepPlanListener != null){
                    clickStepPlanListener.clickStepPlan();
                }
            }
        }
        // Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture
        // coming to this view, so ACTION_UP arrives.
        return true;
    }

    public interface ClickStepPlanListener{
        void clickStepPlan();
    }
    /**
     * While this is null, taps in the band are ignored.
     */
    ClickStepPlanListener clickStepPlanListener;
    public void setClickStepPlanListener(ClickStepPlanListener clickStepPlanListener){
        this.clickStepPlanListener = clickStepPlanListener;
    }
    /**
     * Measures stepNumber with a fresh default Paint, not vTextPaint's bold typeface.
     */
    public int getFontHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Rect rect = new Rect();
        paint.getTextBounds(stepNumber, 0, stepNumber.length(), rect);
        return rect.height();
    }

    /**
     * Same measurement as getFontHeight, returning the width instead.
     */
    public int getFontWidth(float fontSize){
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Rect rect = new Rect();
        paint.getTextBounds(stepNumber, 0, stepNumber.length(), rect);
        return rect.width();
    }


    private int dipToPx(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero. At density 2.75, 17 dp gives 46.75 + 0.5, cast to 47; -3 dp
        // gives -8.25 - 0.5, truncated to -8.
        return (int) (dpValue * scale + (dpValue >= 0 ? 1 : -1) * 0.5f);
    }


    /**
     * 设置当前值
     *
     * @param totalCount
     * @param currentNumber
     */
    public void setCurrentCount(int totalCount, int currentNumber) {
        // Reads the previous count before stepNumber is replaced, so the animation starts where
        // the last one ended.
        int currentCount = Integer.valueOf(stepNumber);
        // The text is set before clamping, so counts above the goal still show their real value.
        stepNumber=String.valueOf(currentNumber);
        totleStepNumber=String.valueOf(totalCount);
        if (currentCount > totalCount) {
            currentCount = totalCount;
        }
        // Clamps the sweep so the progress arc never runs past the track.
        if (currentNumber > totalCount) {
            currentNumber = totalCount;
        }

        // Example: goal 10000, previous 2000, now 5000 gives an animation from -32 to -80 degrees
        // over 3000 ms.
        setAnimation(currentCount / ((float) totalCount)*angleLength, currentNumber / ((float) totalCount)*angleLength, animationLength);
        this.setTextSize(currentNumber);
    }

    /**
     * 设置动画
     *
     * @param last
     * @param current
     */
    private void setAnimation(float last, float current, int length) {
        // Cancelling the running animator leaves only one listener writing currentAngleLength.
        if (arcAnimator != null) {
            arcAnimator.cancel();
        }
        // The animation starts from the given last value, not from the angle currently on screen.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(last, current);
        arcAnimator = valueAnimator;
        valueAnimator.setDuration(length);
        valueAnimator.setTarget(currentAngleLength);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the sweep and requests a redraw, and onDraw picks it up.
                currentAngleLength = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }

    public void setTextSize(int currentNumber) {
        int textLength = String.valueOf(currentNumber).length();
        // The size is fixed at 45 dp whatever count is passed.
        numberTextSize = dipToPx(45) ;
    }
}
