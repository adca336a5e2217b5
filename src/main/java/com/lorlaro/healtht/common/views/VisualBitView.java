/*
 * Draws a horizontal timeline that compares a user's tap times with the correct beat times, and
 * lets the user scroll it. setViewData parses both lists into VisualBitBean entries, converts
 * milliseconds to pixels at sudu pixels per second, marks each tap that lies within the tolerance
 * of a correct beat and sizes the content width totalTextLength. onDraw paints correct beats as
 * grey bars spanning the tolerance and taps as green or yellow dots. When the content is wider
 * than the view, a drag scrolls it directly, and a release starts an OverScroller fling that
 * computeScroll plays out frame by frame.
 */
package com.lorlaro.healtht.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;

import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class VisualBitView extends View {

    private int viewHight;

    private List<VisualBitBean> rightList;
    private List<VisualBitBean> myList;

    private String myAnswer;
    private String rightAnswer;
    private String wucha;
    /**
     * Tolerance in milliseconds on each side of a correct beat; it is 200 when no wucha string is
     * given.
     */
    private int wuchaTime;
    //每秒对应的宽度，40dp=1s
    private int sudu;
    //画线
    Paint greyPaint, yellowPaint, shallowGreyPaint, greenPaint;
    //内容的总宽度
    private int totalTextLength = 2000;
    /**
     * Vertical centre of the timeline, at half of an 80 dp height.
     */
    private float lineY;
    private float rectH;

    public VisualBitView(Context context) {
        this(context, null);
    }

    public VisualBitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    Context mContext;

    public VisualBitView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    /**
     * Each call clears both lists, so it replaces earlier data instead of adding to it.
     */
    public void setViewData(String myAnswer, String rightAnswer, String wucha) {
        this.myAnswer = myAnswer;
        this.rightAnswer = rightAnswer;
        this.wucha = wucha;
        if (StringUtils.isEmpty(wucha)) {
            wuchaTime = 200;
        } else {
            wuchaTime = StringUtils.parseInt(wucha);
        }
        rightList.clear();
        myList.clear();
        //需要正确答案
        if (!StringUtils.isEmpty(rightAnswer)) {
            // Correct beats are newline-separated millisecond values; taps further down are
            // comma-separated.
            String[] rightArray = rightAnswer.split("\n");
            boolean has_shallow = true;
            for (String temp : rightArray) {
                VisualBitBean bean = new VisualBitBean();
                bean.type = 1;
                bean.time = StringUtils.parseInt(temp);
                // The pixel position is time × sudu / 1000: with sudu 120 px, a beat at 2500 ms
                // sits at x 300, and the default 200 ms tolerance makes it span 276 to 324.
                bean.x = (float) bean.time / 1000 * (float) sudu * 1;
                //左边线上的点
                bean.left_x = bean.x - (float) wuchaTime / 1000 * (float) sudu * 1;
                //右边线上的点
                bean.right_x = bean.x + (float) wuchaTime / 1000 * (float) sudu * 1;
                // Bars alternate between the lighter and the normal grey, starting with the
                // lighter one.
                bean.isShallow = has_shallow;
                has_shallow = !has_shallow;
                rightList.add(bean);
            }
        }
        //已经加载完成
        if (rightList.size() > 0) {
            VisualBitBean last_bean = rightList.get(rightList.size() - 1);
            //多算一秒
            int temp_length = (last_bean.time + 1000);
            float total_length = (float) temp_length / 1000 * (float) sudu * 1;
            int screen_w = DisplayUtil.getWidthInPx(getContext()) - DisplayUtil.dp2px(getContext(), 15);
            if (total_length < screen_w) {
                totalTextLength = screen_w;
            } else {
                totalTextLength = (int) total_length;
            }
        }
        if (!StringUtils.isEmpty(myAnswer)) {
            String[] myArray = myAnswer.split(",");
            for (String temp : myArray) {
                VisualBitBean bean = new VisualBitBean();
                bean.type = 2;
                bean.time = StringUtils.parseInt(temp);
                bean.x = (float) bean.time / 1000 * (float) sudu * 1;
                // Each tap widens the content to one second past it, so a late tap can still be
                // reached by scrolling.
                totalTextLength = Math.max(totalTextLength, (int) (bean.x + (float) sudu));
                myList.add(bean);
            }
        }
        //检验结果
        for (VisualBitBean bean : myList) {
            for (VisualBitBean right : rightList) {
                //时间小于正确答案+误差、大于正确答案-误差
                if (bean.time <= right.time + wuchaTime && bean.time >= right.time - wuchaTime) {
                    bean.is_right = true;
                    break;
                }
            }
        }
        invalidate();
    }

    public void init() {

        rightList = new ArrayList<>();
        myList = new ArrayList<>();
        sudu = DisplayUtil.dp2px(mContext, 40);
        viewHight = DisplayUtil.dp2px(mContext, 80);
        rectH = DisplayUtil.dp2px(mContext, 4);
        lineY = (float) viewHight / 2;
        greyPaint = new Paint();
        greyPaint.setColor(Color.parseColor("#c9c9c9"));
        greyPaint.setStyle(Paint.Style.FILL);
        greyPaint.setAntiAlias(true);// 设置画笔的锯齿效果。true是去除
        greyPaint.setStrokeWidth(2);

        shallowGreyPaint = new Paint();
        // The same grey with a partial alpha, used for the lighter alternating bars.
        shallowGreyPaint.setColor(Color.parseColor("#80c9c9c9"));
        shallowGreyPaint.setStyle(Paint.Style.FILL);
        shallowGreyPaint.setAntiAlias(true);// 设置画笔的锯齿效果。true是去除
        shallowGreyPaint.setStrokeWidth(2);

        yellowPaint = new Paint();
        yellowPaint.setColor(Color.parseColor("#ff9f00"));
        yellowPaint.setStyle(Paint.Style.FILL);
        yellowPaint.setAntiAlias(true);// 设置画笔的锯齿效果。true是去除
        yellowPaint.setStrokeWidth(2);

        greenPaint = new Paint();
        greenPaint.setColor(Color.parseColor("#33cc00"));
        greenPaint.setStyle(Paint.Style.FILL);
        greenPaint.setAntiAlias(true);// 设置画笔的锯齿效果。true是去除
        greenPaint.setStrokeWidth(2);


        // This maximum caps the velocity measured on ACTION_UP.
        mMaxVelocity = ViewConfiguration.get(mContext).getScaledMaximumFlingVelocity();
        mScroller = new OverScroller(mContext);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        //线放在中间
        canvas.drawLine(0, lineY, totalTextLength, lineY, greyPaint);
        for (VisualBitBean bean : rightList) {
            if (bean.isShallow) {
                // Bars and dots are both shifted right by rectH, so a bar stays centred on the dot
                // of a tap at the same time and a dot at time 0 starts at x 0.
                canvas.drawRoundRect(new RectF(bean.left_x + rectH, lineY - rectH, bean.right_x + rectH, lineY + rectH), rectH, rectH, shallowGreyPaint);
            } else {
                canvas.drawRoundRect(new RectF(bean.left_x + rectH, lineY - rectH, bean.right_x + rectH, lineY + rectH), rectH, rectH, greyPaint);
            }

        }
        for (VisualBitBean bean : myList) {
            if (bean.is_right) {
                canvas.drawCircle(bean.x + rectH, lineY, rectH, greenPaint);
            } else {
                canvas.drawCircle(bean.x + rectH, lineY, rectH, yellowPaint);
            }
        }
    }

    //按下时的滚动位置
    int last_scroll;

    float downX;
    private float currDownX;
    private float lastDownX;
    /**
     * 是否已经触发了边界，用于滑动事件的处理
     */
    private boolean isOnBorder;
    private VelocityTracker mVelocityTracker;
    private int mMaxVelocity;
    private OverScroller mScroller;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With nothing to scroll, the event is declined, and the view gets no more events of this
        // gesture.
        if (totalTextLength <= getWidth()) {
            return false;
        }
        initVelocityTrackerIfNotExists();
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currDownX = event.getRawX();
                lastDownX = currDownX;
                last_scroll = getScrollX();
                break;

            case MotionEvent.ACTION_MOVE:
                currDownX = event.getRawX();
                // A finger moving left gives a positive delta and scrolls the content left; the
                // result is clamped to 0..totalTextLength − width.
                int scrollDx = (int) (lastDownX - currDownX);
                scrollTo(Math.max(0, Math.min(getScrollX() + scrollDx, totalTextLength - getWidth())), 0);
                isOnBorder = false;
                lastDownX = currDownX;
                break;

            case MotionEvent.ACTION_UP:
                final VelocityTracker velocityTracker = mVelocityTracker;
                // Measured in pixels per second and capped at the system maximum; it is negated
                // because the scroll offset grows opposite to the finger's motion.
                velocityTracker.computeCurrentVelocity(1000, mMaxVelocity);
                int initialXVelocity = (int) velocityTracker.getXVelocity();
                fling(-initialXVelocity);
                recycleVelocityTracker();
                break;
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture while the finger is down,
                // and releases it on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(event);
    }


    /**
     * Stops any running fling first, so the new one starts from the current offset, and it keeps
     * the same 0..totalTextLength − width bound that drags use.
     */
    public void fling(int velocityX) {//给一个速度 velocityX
        // 结束当前的滚动动画
        mScroller.forceFinished(true);
        // Fling stays within 0..totalTextLength - getWidth(), the same bound as drags in
        // ACTION_MOVE.
        mScroller.fling(getScrollX(), 0, velocityX, 0, 0,
                totalTextLength - getWidth(), 0, 0);
        // Starts the frame loop: the next frame calls computeScroll, which posts another frame
        // until the scroller finishes.
        ViewCompat.postInvalidateOnAnimation(this);

    }

    /**
     * 初始化VelocityTracker
     */
    private void initVelocityTrackerIfNotExists() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * 释放VelocityTracker
     */
    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // Returns false once the fling is done, which ends the loop.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
