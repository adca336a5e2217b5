/*
 * Slides a bottom panel (rl_pop) up into view, lets the user drag it downward while its scroll
 * view sits at the top, then either animates it back to its resting top margin or, on a fast
 * downward fling, slides it out and finishes. The touch listener installed by setDragScrollView
 * calls dragPop while the finger moves, and dragStopPop or dragFlingClose on release. These share
 * downY, isTop, isDraging and one VelocityTracker. initView reads the height that initData stores,
 * so initData has to run first, and cur_top_margin must hold the resting margin before initData
 * runs.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.utils.DisplayUtil;

public  abstract class BaseScrollViewPopActivity
                            extends BaseActivity {

    @BindView(R.id.fl_bg)
    FrameLayout fl_bg;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.rl_pop)
    RelativeLayout rl_pop;

    /**
     * Resting top margin of the panel in pixels. initData copies it into dp_100 and dragStopPop
     * resets it to dp_100, so dragPop always adds the finger distance to this resting value.
     */
    public int cur_top_margin;
    /**
     * Resting margin captured from cur_top_margin. dragStopPop animates back to it, and dragPop
     * only ever sets a margin of at least this value.
     */
    private int dp_100;
    /**
     * Screen height value from DisplayUtil, used as the off-screen translationY for both the
     * slide-in and the slide-out.
     */
    private int hight;
    int screen;

    /**
     * Updated only by the scroll listener on API 23 and later; elsewhere it keeps its initial
     * true, so drags are always allowed there.
     */
    boolean isTop = true;      //标记是否到达最上面了
    /**
     * Set on the first downward move while at the top and cleared on release. While it is true,
     * the touch listener returns true, so the ScrollView receives none of the gesture.
     */
    boolean isDraging = false;
    /**
     * Set when a fling starts closing the panel; nothing here clears it, so later releases skip
     * the spring-back animation.
     */
    boolean isClose = false;
    float downY;       //记录第一次点击的moveY坐标
    /**
     * One tracker serves the activity's whole lifetime: it is fed every event from the scroll view
     * and recycled in onDestroy.
     */
    VelocityTracker mVelocityTracker = VelocityTracker.obtain();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        super.initData();

        dp_100 = cur_top_margin;
        hight = DisplayUtil.getHeightInPx(this);
        screen = DisplayUtil.getDpi(this);

    }

    @Override
    protected void initView() {
        super.initView();

        // Start the panel one height value below its resting place so the delayed animation brings
        // it up from off-screen; hight must already be set by initData.
        rl_pop.setTranslationY(hight);
        ObjectAnimator anim = new ObjectAnimator();
        anim=ObjectAnimator.ofFloat(rl_pop,"translationY", hight, 0);
        AnimatorSet mAnimSet = new AnimatorSet();
        mAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                rl_pop.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAnimSet.playTogether(anim);
        mAnimSet.setDuration(500);
        // The panel waits 300 ms and then rises over 500 ms; the start listener above makes it
        // visible only when the motion begins.
        mAnimSet.setStartDelay(300);
        mAnimSet.start();

        setDragScrollView(scroll_view);
    }

    @Override
    protected void initEvent() {
        fl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Replaces the default back behaviour: the panel slides down to the off-screen offset over 300
     * ms and only then finishes with a fade transition. Both the back key and a tap on fl_bg close
     * it this way.
     */
    @Override
    public void onBackPressed() {
        ObjectAnimator anim = new ObjectAnimator();
        anim=ObjectAnimator.ofFloat(rl_pop,"translationY", 0, hight);
                AnimatorSet mAnimSet = new AnimatorSet();
        mAnimSet.playTogether(anim);
        mAnimSet.setDuration(300);
        mAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
                overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAnimSet.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycled last; the touch listener must not use the tracker after this.
        mVelocityTracker.recycle();
    }

    /**
     * Moves the panel by changing its top margin rather than its translation. Example: with a
     * resting margin of 200 px and the finger 50 px below its start point, topMargin becomes 250.
     * A negative distance that would put the panel above 200 is ignored, and the last margin
     * stays.
     */
    public void dragPop(final float discation){
        if(cur_top_margin + discation >= dp_100) {
            // 为了在移动过程中制造平滑效果，我们随着手指移动量变化着margin值，这样在快速拖动的时候
            // 能够保证View的位置能够和手指的位置保持跟随的感觉
            FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
            rl.topMargin = (int) ((cur_top_margin + discation));
            rl_pop.requestLayout();
        }
    }

    /**
     * Resets cur_top_margin first so the next drag starts from rest. It then animates topMargin
     * from wherever the drag left it back to dp_100 over 300 ms, requesting a layout on every
     * frame.
     */
    public void dragStopPop(final float discation){
        cur_top_margin = dp_100;
        FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
        ValueAnimator animator = new ValueAnimator();
        animator = ValueAnimator.ofInt(rl.topMargin, dp_100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int tmp_discation = (int) animation.getAnimatedValue();
                FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
                rl.topMargin = tmp_discation;
                rl_pop.requestLayout();
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Closing after a fling reuses the back animation, so the panel slides out and finishes
     * exactly as on a back press.
     */
    public void dragFlingClose(){
        onBackPressed();
    }

    int dp_200;
    public void setDragScrollView(final ScrollView scrollView){
        // Fling threshold: the dp2px value for 150 dp is compared with the absolute Y velocity in
        // pixels per second. For example, with a threshold of 300, a release at 450 px/s closes
        // the panel, while one at 200 px/s springs it back.
        dp_200 = DisplayUtil.dp2px(this, 150);
        //拖动操作监听
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                mVelocityTracker.addMovement(event);
                //处理字条滑动事件
                switch (event.getAction()) {
                    //当手指按住view的时候
                    case MotionEvent.ACTION_DOWN:
                        // 记住第一次ACTION_DOWN时手指down的坐标位置
                        downY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if(isTop) {
                            float moveY = event.getRawY();
                            // downY is 0 after a release. A move with no recorded start therefore
                            // takes the current position as its start, and its first distance is
                            // 0.
                            if(downY <= 0) {
                                downY = moveY;
                            }
                            float discation = moveY - downY;
                            //只有向下滑动才进行拖动
                            if(discation > 0) {
                                isDraging = true;
                            }
                            // Once dragging has begun it continues even if the finger moves back
                            // above the start point; dragPop then ignores positions above the
                            // resting margin.
                            if(isDraging) {
                                dragPop(discation);
                                Log.e("dragPopListener", "downY:"+downY+"  moveY:"+moveY+"  discation:"+discation);
                            }
                        } else {
                            // While the content is scrolled away from the top, the start point
                            // keeps following the finger. A drag therefore begins from where the
                            // scroll reached the top, not from the original touch.
                            downY = event.getRawY();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isDraging = false;
                        float Yup = event.getRawY();
                        float Yuptact = Yup-downY;
                        // Cleared so that the next gesture's first move sets its start again if no
                        // ACTION_DOWN reaches this listener.
                        downY = 0;
                        // Only a downward release made while at the top can close the panel.
                        if(Yuptact > 0 && isTop) {
                            // 1000 provides pixels per second
                            mVelocityTracker.computeCurrentVelocity(1000);
                            if(Math.abs(mVelocityTracker.getYVelocity()) > dp_200) {
                                isClose = true;
                                dragFlingClose();
                            }
                            Log.e("dragPopListener_v", "YVelocity:"+mVelocityTracker.getYVelocity());
                        }
                        // Any release without a closing fling animates the panel back to rest,
                        // including a plain scroll that never dragged it.
                        if(!isClose) {
                            dragStopPop(Yuptact);
                            Log.e("dragPopListener_up", "downY:"+downY+"  moveY:"+Yup+"  discation:"+(Yuptact));
                        }
                        break;
                    default:
                        break;
                }
                // Consuming events while dragging stops the ScrollView from scrolling the content
                // under the finger.
                if(isDraging) {
                    return true;
                }
                return false;
            }
        });

        // The scroll-change listener API exists only from Android 6.0 (M); on older versions isTop
        // is never updated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    int scrolly = scrollView.getScrollY();
                    if(scrolly == 0) {
                        isTop = true;
                    } else {
                        isTop = false;
                    }
                }
            });
        }
    }
}
