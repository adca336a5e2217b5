/*
 * Draws a horizontally scrolling weight ruler whose value, bodyWeight, sits under a fixed center
 * indicator and arrow, with tick marks laid out around it on every draw. Touch events go through a
 * GestureDetector: scrolling changes bodyWeight directly and repaints, while a fling or a finger
 * lift starts an ObjectAnimator. That animator drives bodyWeight through the public
 * setBodyWeight(int) setter toward a target clamped to the range and rounded to the nearest tick.
 * Only animation frames are passed on to the BodyWeightUpdateListener. Values are kept in
 * hundredths, so 6000 is labeled 60.
 */
package com.lorlaro.healtht.modules.health.weight;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.lorlaro.healtht.R;

/**
 * @explain View of weight scale table
 */

public class RulerIntScaleTableView extends View {

    // 最大滑动动画速度
    private static final int MAX_FLING_SPEED = 10000;
    // 最大滚动体重
    private static final int MAX_FLING_WEIGHT = 3000;
    // 最大滚动体重时长 单位ms
    private static final int MAX_FLING_WEIGHT_DURATION = 1000;
    // 1KG
    private static final int ONE_KG = 1000;

    // 滑动动画监听者
    private BodyWeightUpdateListener mBodyWeightUpdateListener;

    // 前景画刷
    private Paint mForegroundPaint;

    /**
     * Shared by the fling animators and by both velocity mappings, so a faster fling travels
     * further and also lasts longer, along the same curve.
     */
    private LinearOutSlowInInterpolator mLinearOutSlowInInterpolator = new LinearOutSlowInInterpolator();

    /**
     * 体重范围值（*100）
     */
    private int minWeight = 10 * 100;
    /**
     * Bounds and value are in hundredths of the displayed unit: 1000 to 20000 shows 10 to 200, and
     * the default 6000 shows 60.
     */
    private int maxWeight = 200 * 100;

    /**
     * 体重
     */
    private int bodyWeight = 60 * 100;

    /**
     * 指示条体重文字大小
     */
    private int textSizeWeight = sp2pix(12);
    private int textSizeKg = sp2pix(12);

    /**
     * 指示条及刻度线的宽高
     */
    private int lineWidthBase = dp2pix(1);
    /**
     * lineWidthG and lineHeightg draw the short minor ticks; lineHeightG is the taller tick drawn
     * at each multiple of 1000.
     */
    private int lineWidthG = dp2pix(1);
    private int lineHeightG = dp2pix(10);
    private int lineHeightg = dp2pix(5);

    /**
     * Stroke width of the major ticks and of the center indicator line, whose length is
     * lineHeightKg.
     */
    private int lineWidthKg = dp2pix(2);
    private int lineHeightKg = dp2pix(20);

    /**
     * 刻度数量与刻度间距
     */
    private int scaleTableGNum = 10;
    /**
     * Pixel gap between neighboring ticks; one tick is ONE_KG / scaleTableGNum = 100 units, so
     * dragging by this gap moves the value by 100.
     */
    private int scaleTableGWidth = dp2pix(10);

    private Paint mScaleLinePain;
    /**
     * Strokes the blue center indicator line; text sizes are set on it in onDraw, but no text is
     * drawn with it.
     */
    private Paint mWeightTextPain;
    private Paint mScaleWeightTextPain;
    private Paint linePain;


    // 手势识别
    private GestureDetector mGesture;

    // 滑动动画
    private ObjectAnimator mFlingAnim;

    // 滑动动画更新监听
    private FlingAnimUpdateListener mFlingAnimUpdateListener = new FlingAnimUpdateListener();

    public RulerIntScaleTableView(Context context) {
        this(context, null);
    }

    /**
     * Paint, source bitmap and rectangles for the arrow at the top; desRect is repositioned on
     * every draw.
     */
    Paint rect_paint;
    Bitmap bitmap;
    int bitWidth, bitHeight;
    Rect srcRect;
    Rect desRect;

    public RulerIntScaleTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerIntScaleTableView(Context context, AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 指示条体重文字属性配置
        mWeightTextPain = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWeightTextPain.setColor(Color.parseColor("#3F80F6"));
        mWeightTextPain.setStrokeWidth(lineWidthKg);

        linePain = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePain.setColor(Color.parseColor("#E3E3E3"));
        linePain.setStrokeWidth(lineWidthBase);

        // 刻度尺刻度线属性配置
        mScaleLinePain = new Paint(Paint.ANTI_ALIAS_FLAG);
        mScaleLinePain.setColor(Color.GRAY);

        // 刻度尺体重文字属性配置
        mScaleWeightTextPain = new Paint(Paint.ANTI_ALIAS_FLAG);
        mScaleWeightTextPain.setColor(Color.parseColor("#A9B9D6"));
        mScaleWeightTextPain.setTextSize(sp2pix(12));
        mScaleWeightTextPain.setTextAlign(Paint.Align.CENTER);

        rect_paint = new Paint();
        rect_paint.setAntiAlias(true);// 设置画笔的锯齿效果
        rect_paint.setColor(Color.parseColor("#ffffff"));
        rect_paint.setStyle(Paint.Style.FILL);
        bitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.jiantou_router)).getBitmap();
        bitWidth = bitmap.getWidth();
        bitHeight = bitmap.getHeight();
        srcRect = new Rect(0, 0, bitWidth, bitHeight);
        desRect = new Rect(0, 0, bitWidth, bitHeight);

        // An animator from the current value to itself that is never started, so the first
        // ACTION_UP finds it non-null and not running and snaps to a tick.
        mFlingAnim = ObjectAnimator.ofInt(this, "bodyWeight", bodyWeight,
                bodyWeight);

        mGesture = new GestureDetector(getContext(),
                new GestureDetector.SimpleOnGestureListener() {

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                            float distanceX, float distanceY) {
                        // 当开始滑动时取消现有动画
                        if (null != mFlingAnim) {
                            mFlingAnim.cancel();
                        }
                        // GestureDetector reports distanceX as previous x minus current x, so
                        // dragging left raises the value. Each pixel is worth 100 /
                        // scaleTableGWidth units, and the compound assignment truncates the float
                        // back to int. Example: a 20px drag to the left, where 10dp is 20px, adds
                        // 100.
                        bodyWeight += distanceX * ((ONE_KG / scaleTableGNum) / (float) scaleTableGWidth);
                        if (bodyWeight >= maxWeight) {
                            bodyWeight = maxWeight;
                        } else if (bodyWeight <= minWeight) {
                            bodyWeight = minWeight;
                        }
                        invalidate();
                        return true;
                    }

                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2,
                                           float velocityX, float velocityY) {
                        Log.d("onFling", "velocityX  = " + velocityX);
                        //向右滑动时velocityX为正，反之为负
                        int targetBodyHeight = velocityX > 0 ?
                                bodyWeight - getTargetWeightByVelocityX(velocityX) :
                                bodyWeight + getTargetWeightByVelocityX(velocityX);
                        // A rightward fling (positive velocityX) lowers the value by the mapped
                        // distance and a leftward one raises it. startSmoothAnim then clamps and
                        // snaps the target: 6000 minus a distance of 2470 gives 3530, which
                        // becomes 3500.
                        startSmoothAnim(targetBodyHeight, getDurationByVelocityX(velocityX));
                        return true;
                    }
                });

        // 设置长按不敏感
        mGesture.setIsLongpressEnabled(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Feeding the detector first lets onFling start its animator before the check below, so a
        // lift that flings is not followed by the 100 ms snap.
        mGesture.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (null != mFlingAnim && !mFlingAnim.isRunning()) {
                Log.d("onFling", "ACTION_UP");
                startSmoothAnim(revisedTarget(bodyWeight), 100);
            }
        }
        // Always consuming the event keeps the detector receiving the whole gesture after
        // ACTION_DOWN.
        return true;
    }

    /**
     * Draws into an offscreen layer so that the MULTIPLY gradient at the end fades only this
     * view's own pixels before the layer is composited.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 创建图层
        int layerId = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);

        String mCanvasPaingSpecial = (bodyWeight / 1000) + "";
        String mCanvasPaingMin = (bodyWeight % 1000) + "";
        // 画布中心位置
        int centerX = canvas.getWidth() / 2;
        // Ticks grow upward from this baseline, two thirds of the way down; the labels of major
        // ticks sit below it.
        int centerY = canvas.getHeight() * 2 / 3;

        int height = dp2pix(50);

        // 设置文字大小
        mWeightTextPain.setTextSize(textSizeWeight);
        mWeightTextPain.setTextAlign(Paint.Align.CENTER);

        mWeightTextPain.setTextSize(textSizeKg);

        mScaleLinePain.setStrokeWidth(lineWidthBase);
        int stepWidth = ONE_KG / scaleTableGNum;
        int weight = bodyWeight;
        // mod is how far the value lies past the tick below it, in units.
        int mod = weight % stepWidth;

        int min = weight - stepWidth;
        int max = weight + stepWidth;

        float first;
        float offsetX;
        float weightLeft;
        float weightRight;

        // On an exact tick, that tick is drawn at the center and the walk starts one gap out on
        // each side.
        if (mod == 0) {
            drawScaleTable(canvas, centerY, centerX, weight);
            first = centerX - scaleTableGWidth;
            offsetX = centerX + scaleTableGWidth;
            weightLeft = min;
            weightRight = max;
        } else {
            // Otherwise the tick below the value sits left of center by mod / 100 of a gap.
            // Example: 6030 puts the 6000 tick 0.3 gaps left of center and the 6100 tick 0.7 gaps
            // right of it.
            first = centerX - mod / (stepWidth * 1F) * scaleTableGWidth;
            offsetX = first + scaleTableGWidth;
            weightLeft = weight - mod % stepWidth;
            weightRight = weight + stepWidth - mod % stepWidth;
        }

        // Walks both directions in step, so the left side covers as much as the right. Ticks
        // outside minWeight..maxWeight are skipped, but the walk continues to the view's width
        // plus two gaps.
        while (offsetX < canvas.getWidth() + scaleTableGWidth * 2) {
            if (weightLeft >= minWeight) {
                drawScaleTable(canvas, centerY, first, weightLeft);
            }
            if (weightRight <= maxWeight) {
                drawScaleTable(canvas, centerY, offsetX, weightRight);
            }
            offsetX += scaleTableGWidth;
            first -= scaleTableGWidth;
            weightLeft -= stepWidth;
            weightRight += stepWidth;
        }

        //画顶部箭头
        desRect.left = (int) (centerX - bitWidth / 2f);
        desRect.right = desRect.left + bitWidth;
        desRect.top = dp2pix(5);
        desRect.bottom = desRect.top + bitHeight;
        // The arrow keeps its natural bitmap size, centered horizontally and 5dp from the top.
        canvas.drawBitmap(bitmap, srcRect, desRect, rect_paint);

        //画上下两根线
        canvas.drawLine(0, lineWidthBase, centerX * 2, lineWidthBase, linePain);
        canvas.drawLine(0, canvas.getHeight() - lineWidthBase, centerX * 2, canvas.getHeight() - lineWidthBase, linePain);

        // The fixed center indicator, drawn over the ticks and the same for every value.
        canvas.drawLine(centerX, centerY, centerX, centerY - lineHeightKg, mWeightTextPain);

        // Creates the fade paint if onSizeChanged has not yet done so.
        if (null == mForegroundPaint) {
            initForegroundPaint(canvas.getWidth());
        }

        canvas.drawRect(0F, 0F, canvas.getWidth(), canvas.getHeight(),
                mForegroundPaint);

        canvas.restoreToCount(layerId);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Rebuilds the fade gradient for the new width so that it stays fully opaque exactly at
        // the center.
        initForegroundPaint(w);
    }

    private void drawScaleTable(Canvas canvas, int hCenter,
                                float offsetX, float weight) {
        // Every multiple of 1000 gets a long tick and a label of weight / 100, so 6000 shows "60";
        // every other position gets a short tick.
        if (weight % 1000 == 0) {
            mScaleLinePain.setStrokeWidth(lineWidthKg);
            canvas.drawLine(offsetX, hCenter, offsetX, hCenter - lineHeightG, mScaleLinePain);

            canvas.drawText((10 * ((int) weight) / 1000) + "", offsetX,
                    hCenter + lineHeightG + dp2pix(5), mScaleWeightTextPain);
        } else {
            mScaleLinePain.setStrokeWidth(lineWidthG);
            canvas.drawLine(offsetX, hCenter, offsetX, hCenter - lineHeightg, mScaleLinePain);
        }
    }

    public int getBodyWeight() {
        return bodyWeight;
    }

    /**
     * The ObjectAnimator calls this on every frame through the property name "bodyWeight", so
     * renaming it or changing its int parameter stops the animation. It neither clamps nor snaps
     * the value.
     */
    public void setBodyWeight(int weight) {
        this.bodyWeight = weight;
        invalidate();
    }

    public void setBodyWeight(int weight, boolean smoothScroller) {
        if (smoothScroller) {
            // The smooth path clamps and snaps the target and takes 1000 ms; the plain path
            // applies the value as given.
            startSmoothAnim(weight, MAX_FLING_WEIGHT_DURATION);
        } else {
            setBodyWeight(weight);
        }
    }

    /**
     * Targets at or beyond a bound are pinned to that bound; only targets strictly inside the
     * range are rounded to a tick.
     */
    private void startSmoothAnim(int targetBodyHeight, int duration) {
        if (targetBodyHeight >= maxWeight) {
            targetBodyHeight = maxWeight;
        } else if (targetBodyHeight <= minWeight) {
            targetBodyHeight = minWeight;
        } else {
            targetBodyHeight = revisedTarget(targetBodyHeight);
        }
        // Cancelling first stops the old animator from writing bodyWeight once the new one runs;
        // the new one starts from wherever the old one left the value.
        if (null != mFlingAnim) {
            mFlingAnim.cancel();
            mFlingAnim = null;
        }
        mFlingAnim = ObjectAnimator.ofInt(this, "bodyWeight",
                bodyWeight, targetBodyHeight);
        mFlingAnim.setInterpolator(mLinearOutSlowInInterpolator);
        mFlingAnim.setDuration(duration);
        // Reports each frame's value; the listener field is read on every frame, so a listener set
        // mid-animation still receives updates.
        mFlingAnim.addUpdateListener(mFlingAnimUpdateListener);
        mFlingAnim.start();
    }

    /**
     * 按刻度步长矫正目标体重
     */
    private int revisedTarget(int targetBodyHeight) {
        // Rounds to the nearest multiple of 100, with exact halves going down: 6070 becomes 6100
        // and 6050 becomes 6000.
        int size = ONE_KG / scaleTableGNum;
        int mod = targetBodyHeight % size;
        if (mod != 0) {
            if (mod > size / 2) {
                targetBodyHeight += (size - mod);
            } else {
                targetBodyHeight -= mod;
            }
        }
        return targetBodyHeight;
    }

    /**
     * 通过初速度获取要滑动的体重的距离
     *
     * @param velocityX 初速度
     * @return 返回要滑动的体重的距离
     */
    private int getTargetWeightByVelocityX(float velocityX) {
        // Maps speed onto a distance of up to 3000 units through the interpolator curve; 10000
        // px/s gives interpolation(1) = 1, which is the full 3000.
        return (int) ((mLinearOutSlowInInterpolator.getInterpolation(Math
                .abs(velocityX / MAX_FLING_SPEED)) * MAX_FLING_WEIGHT));
    }

    /**
     * 获取持续时长
     */
    private int getDurationByVelocityX(float velocityX) {
        // Uses the same curve scaled to at most 1000 ms, so distance and duration grow together.
        return (int) ((mLinearOutSlowInInterpolator.getInterpolation(Math
                .abs(velocityX / MAX_FLING_SPEED)) * MAX_FLING_WEIGHT_DURATION));
    }

    /**
     * dp转px
     */
    private int dp2pix(int dp) {
        // Uses the system display metrics, not the context's, and truncates to int, so 1dp at
        // density 2.625 gives 2px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * sp转px
     */
    private int sp2pix(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Receives only values produced by animations, in hundredths.
     */
    public interface BodyWeightUpdateListener {
        void update(int weight);
    }

    public BodyWeightUpdateListener getBodyWeightUpdateListener() {
        return mBodyWeightUpdateListener;
    }

    public void setBodyWeightUpdateListener(
            BodyWeightUpdateListener mBodyWeightUpdateListener) {
        this.mBodyWeightUpdateListener = mBodyWeightUpdateListener;
    }

    private void initForegroundPaint(int width) {
        // 界面前置颜色
        mForegroundPaint = new Paint();
        Shader mShader = new LinearGradient(0, 0, width / 2, 0,
                0x00FFFFFF, 0xFFFFFFFF, Shader.TileMode.MIRROR);
        mForegroundPaint.setShader(mShader);
        mForegroundPaint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.MULTIPLY));
    }

    private class FlingAnimEndListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

    }

    private class FlingAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Until a listener is set, frames are not reported.
            if (null != mBodyWeightUpdateListener) {
                mBodyWeightUpdateListener.update((Integer) animation
                        .getAnimatedValue());
            }
        }
    }

    /**
     * Arguments are whole displayed units scaled by 100, so (10, 200, 60) gives the defaults 1000,
     * 20000 and 6000. A running animation is not cancelled.
     */
    public void setMinAndMaxValue(int min, int max, int value) {
        minWeight = min * 100;
        maxWeight = max * 100;
        bodyWeight = value * 100;
        invalidate();
    }
}
