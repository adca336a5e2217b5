/*
 * Shows one student's test items in a sheet that slides up from below the screen and can be
 * dragged down to dismiss. initView fills the list with the unchecked items followed by the
 * checked ones and animates the sheet in. onBackPressed animates it out and finishes only when
 * that ends. The touch listener from setDragScrollView moves the sheet's top margin through
 * dragPop while the list sits at its top. On release it either closes through dragFlingClose, when
 * the downward speed is high enough, or springs back through dragStopPop. isTop, kept current by
 * the scroll listener, decides whether a move drags the sheet or scrolls the list.
 */
package com.lorlaro.healtht.modules.aisprot;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.groupedadapter.holder.BaseViewHolder;
import com.lorlaro.healtht.db.bean.AiSportClassBean;
import com.lorlaro.healtht.db.bean.ProjectInfoBean;
import com.lorlaro.healtht.modules.aisprot.adapter.AiSportStudentDetailAdapter;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.List;

public class AiSportCompletePopActivity extends BaseActivity  {

    AiSportStudentDetailAdapter adapter;

    /**
     * Student record passed in under "data"; it supplies the name and the two item lists.
     */
    AiSportClassBean.ListBean response;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.fl_bg)
    FrameLayout fl_bg;

    @BindView(R.id.rl_pop)
    LinearLayout rl_pop;

    @BindView(R.id.tv_stu_name)
    TextView tv_stu_name;

    @BindView(R.id.fl_xdt)
    FrameLayout fl_xdt;

    String type;

    /**
     * Resting top margin of the sheet in px, computed from 150dp; dragPop never moves the sheet
     * above it, and dragStopPop returns to it.
     */
    private int dp_100;//动画停留位置,dp
    /**
     * Screen height in px, used as the off-screen translation for the open and close animations.
     */
    private int hight;//屏幕高度
    /**
     * Margin that each drag distance is added to; it is reset to dp_100 on every release, so every
     * drag starts from the rest position.
     */
    private int cur_top_margin;

    boolean isTop = true;//recyclerview是否滚动到顶部
    boolean isDraging = false;//是否拿pop往下拉
    boolean isClose = false;//手指松开pop是否需要关闭
    /**
     * Zero means unset: the move handler adopts the current position as the origin when it finds 0
     * here.
     */
    float downY;//第一次按下的y左边
    /**
     * Obtained when the activity is created and recycled in onDestroy; it collects every touch on
     * the list for the release speed check.
     */
    VelocityTracker mVelocityTracker = VelocityTracker.obtain();//记录速率
    /**
     * Release speed threshold in px per second, set to 150dp in px; at density 3 that is 450 px/s.
     */
    int dp_200;


    BaseViewHolder cur_holder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_pop_ai_sport_complete);
    }

    @Override
    protected void initData() {
        super.initData();
        dp_100 = cur_top_margin = DisplayUtil.dp2px(this, 150);
        hight = DisplayUtil.getHeightInPx(this);
        screen = DisplayUtil.getDpi(this);


        response = (AiSportClassBean.ListBean) getIntent().getBundleExtra("bundle").getSerializable("data");
        type = getIntent().getBundleExtra("bundle").getString("type");
    }

    @Override
    protected void initView() {
        super.initView();
        //adapter 初始化
        adapter = new AiSportStudentDetailAdapter(this, type);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        tv_stu_name.setText(response.getName());

        List<ProjectInfoBean> uncheck_info = response.getUncheck_info();
        List<ProjectInfoBean> check_info = response.getCheck_info();

        // The first item of each non-empty group gets a tag type, 1 for unchecked and 2 for
        // checked, marking where that group starts; an empty group adds nothing and gets no mark.
        if (uncheck_info.size() > 0) {
            uncheck_info.get(0).setTag_type(1);
            adapter.addAll(uncheck_info);
        }

        if (check_info.size() > 0) {
            check_info.get(0).setTag_type(2);
            for (ProjectInfoBean projectInfoBean : check_info) {
                // Every checked item is set to state 1 and added after the unchecked ones, so the
                // list always shows unchecked items first.
                projectInfoBean.setState(1);
            }

            adapter.addAll(check_info);
        }

        // Places the sheet a full screen height below its final position before the first frame,
        // so the entrance animation starts off-screen.
        rl_pop.setTranslationY(hight);

        //对弹出成功动画监听
        ObjectAnimator mObjectAnimator = new ObjectAnimator();
        mObjectAnimator = ObjectAnimator.ofFloat(rl_pop, "translationY", hight, 0);
        AnimatorSet set = new AnimatorSet();
        set.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                rl_pop.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        set.playTogether(mObjectAnimator);
        set.setDuration(500);
        // The sheet becomes visible when the animation starts, after a 300ms delay, and then
        // slides up to translation 0 over 500ms.
        set.setStartDelay(300);
        set.start();

        setDragScrollView(recyclerView);

    }

    int screen;

    @Override
    protected void initEvent() {
        fl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the background closes the sheet by the same animated route as the back
                // key.
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; the activity finishes only when the 300ms slide-down
        // ends, and it then uses a fade transition.
        ObjectAnimator mObjectAnimator = new ObjectAnimator();
        mObjectAnimator = ObjectAnimator.ofFloat(rl_pop, "translationY", 0, hight);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(mObjectAnimator);
        set.setDuration(300);

        set.addListener(new Animator.AnimatorListener() {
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
        set.start();

    }

    @Override
    protected void onDestroy() {
        mVelocityTracker.recycle();
        super.onDestroy();
    }

    /**
     * Applies a drag distance to the rest margin only if the result stays at or below rest. For
     * example, with dp_100 at 450 px, +120 sets topMargin to 570, while -20 would give 430 and is
     * ignored, so the sheet cannot be pulled above rest.
     */
    public void dragPop(float discation) {
        if (cur_top_margin + discation >= dp_100) {
            int mMargin = (int) (cur_top_margin + discation);
            FrameLayout.LayoutParams mParams = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
            mParams.topMargin = mMargin;
            rl_pop.requestLayout();
        }
    }

    public void dragStopPop(float discation) {
        // Resetting cur_top_margin keeps the next drag measured from rest. The animator then moves
        // the margin from wherever the drag left it back to dp_100 in 300ms.
        cur_top_margin = dp_100;
        final FrameLayout.LayoutParams mParams = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator = ValueAnimator.ofInt(mParams.topMargin, dp_100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int mMarggin = (Integer) animation.getAnimatedValue();
                FrameLayout.LayoutParams mParams = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
                mParams.topMargin = mMarggin;
                rl_pop.requestLayout();
            }
        });

        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    public void dragFlingClose() {
        onBackPressed();
    }

    public void setDragScrollView(RecyclerView scrollView) {
        dp_200 = DisplayUtil.dp2px(this, 150);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event goes to the tracker before the switch, so the speed read on release
                // covers the whole gesture.
                mVelocityTracker.addMovement(event); // 将此次 Touch 事件添加到 VelocityTracker 中
                float discation;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getRawY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // While the list is at its top, a downward move (positive distance) starts
                        // a sheet drag. Once dragging, upward moves still reach dragPop, which
                        // ignores any that would go above rest.
                        if (isTop) {
                            float moveY = event.getRawY();
                            if (downY <= 0) {
                                downY = moveY;
                            }
                            discation = moveY - downY;
                            if (discation > 0) {
                                isDraging = true;
                            }
                            if (isDraging) {
                                dragPop(discation);
                                Log.e("dragPopListener", "downY:" + downY + "  moveY:" + moveY + "  discation:" + discation);
                            }
                        } else {
                            // While the list is scrolled, the origin follows the finger, so a
                            // later drag is measured from where the list reached its top.
                            downY = event.getRawY();
                        }
                        // Returning true while dragging consumes the move, so the list does not
                        // also scroll.
                        return isDraging;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Drag state ends on up or cancel, so this branch returns false and the
                        // list still receives the release.
                        isDraging = false;
                        float upY = event.getRawY();
                        discation = upY - downY;
                        downY = 0;
                        //获取拖动速率
                        if (discation > 0 && isTop) {
                            mVelocityTracker.computeCurrentVelocity(1000); // 初始化速率的单位 1s
                            if (Math.abs(mVelocityTracker.getYVelocity()) > dp_200) {
                                // isClose is never reset, so any later release during the close
                                // animation skips the spring-back.
                                isClose = true;
                                dragFlingClose();
                            }
                            Log.e("dragPopListener_v", "YVelocity:" + mVelocityTracker.getYVelocity());
                        }
                        // Any release that did not close the sheet springs it back to rest, even
                        // when no drag took place.
                        if (!isClose) {
                            dragStopPop(discation);
                            Log.e("dragPopListener_up", "downY:" + downY + "  moveY:" + upY + "  discation:" + discation);
                        }
                        return isDraging;
                }
                return isDraging;
            }
        });
        scrollView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // isTop is true only when the list cannot scroll further up; it starts true and
                // changes only after a scroll.
                if (recyclerView.canScrollVertically(-1)) {
                    isTop = false;
                } else {
                    isTop = true;
                }
            }
        });
    }

    @Override
    public void initPresenter() {

    }
}
