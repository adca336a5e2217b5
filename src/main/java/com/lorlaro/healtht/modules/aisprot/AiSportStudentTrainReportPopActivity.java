/*
 * Shows one student's training report as a panel that slides up from the bottom of the screen, and
 * lets the user drag it down to dismiss it. initData reads a serialized report and a type string
 * from the intent's "bundle" extra and measures the screen. initView, which relies on those
 * fields, fills the header texts and the project list, then animates the panel in. The touch
 * listener and the scroll listener share isTop, downY, isDraging and isClose: a downward drag made
 * while the list is scrolled to its top pushes the panel's top margin down, and on release the
 * panel either closes through onBackPressed or springs back to its rest margin.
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.groupedadapter.holder.BaseViewHolder;
import com.lorlaro.healtht.db.bean.StudentTrainReportBean;
import com.lorlaro.healtht.modules.aisprot.adapter.AiSportStudentTrainReportAdapter;
import com.lorlaro.healtht.utils.DisplayUtil;

public class AiSportStudentTrainReportPopActivity extends BaseActivity {

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * True only while the scroll view's vertical offset is 0; drag-to-dismiss is allowed only in
     * that state.
     */
    boolean isTop = true;
    /**
     * Raw Y where the drag is measured from; 0 means not yet anchored, and it is reset to 0 on
     * every release.
     */
    float downY;
    /**
     * Set once a move at the top goes downward; onTouch returns it, so while true the scroll view
     * does not get the events.
     */
    boolean isDraging = false;
    /**
     * Set when a fling closes the panel, so the release does not also start the spring-back
     * animation.
     */
    boolean isClose = false;
    private int dp_100;
    private int hight;
    /**
     * Margin that dragPop adds the drag distance to; dragStopPop resets it to dp_100.
     */
    private int cur_top_margin;
    AiSportStudentTrainReportAdapter adapter;
    BaseViewHolder cur_holder;
    StudentTrainReportBean response;
    @BindView(R.id.fl_bg)
    FrameLayout fl_bg;
    @BindView(R.id.rl_pop)
    LinearLayout rl_pop;
    /**
     * Created with the activity and recycled in onDestroy; every touch on the scroll view is fed
     * to it.
     */
    VelocityTracker mVelocityTracker = VelocityTracker.obtain();
    /**
     * Fling speed threshold in pixels per second, assigned in setDragScrollView.
     */
    int dp_200;
    int screen;
    @BindView(R.id.tv_stu_name)
    TextView tv_stu_name;
    @BindView(R.id.tv_task_name)
    TextView tv_task_name;
    @BindView(R.id.tv_submit_date)
    TextView tv_submit_date;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_avg_complete)
    TextView tv_avg_complete;
    String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_pop_ai_sport_student_train_report);
    }

    @Override
    protected void initData() {
        super.initData();
        dp_100 = DisplayUtil.dp2px(this, 100);
        cur_top_margin = dp_100;
        // The screen height in pixels, used as the translation that puts the panel fully below the
        // screen.
        hight = DisplayUtil.getHeightInPx(this);
        screen = DisplayUtil.getDpi(this);
        // If the "bundle" extra is missing, getBundleExtra returns null and this line throws.
        response = (StudentTrainReportBean) getIntent().getBundleExtra("bundle").getSerializable("data");
        type = getIntent().getBundleExtra("bundle").getString("type");
    }

    @Override
    protected void initView() {
        super.initView();

        adapter = new AiSportStudentTrainReportAdapter(response.getProject_info(), activity);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        tv_stu_name.setText(response.getStu_name());
        tv_task_name.setText(response.getTask_name());
        tv_submit_date.setText("提交日期："+response.getSubmit_date());
        // A type of "1" hides the type label; a null type would throw here.
        if (type.equals("1")) {
            tv_type.setVisibility(View.GONE);
        }
        tv_avg_complete.setText(response.getAvg_reach());

        //先移出屏幕，再用动画滑入
        rl_pop.setTranslationY(hight);
        ObjectAnimator ob_alpha = new ObjectAnimator();
        // Slides the panel from one screen height below its place to 0; with the 300 ms delay and
        // 500 ms duration, it is fully in about 800 ms after start.
        ObjectAnimator ob_scale = ObjectAnimator.ofFloat(rl_pop, "translationY", hight, 0);
        AnimatorSet set = new AnimatorSet();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The panel becomes visible only when the slide actually begins, after the start
                // delay.
                rl_pop.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.playTogether(ob_scale);
        set.setDuration(500);
        set.setStartDelay(300);
        set.start();

        setDragScrollView();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initEvent() {

        fl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the dimmed background dismisses through the same slide-out as the back
                // key.
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        ObjectAnimator ob_alpha = new ObjectAnimator();
        ObjectAnimator ob_scale = ObjectAnimator.ofFloat(rl_pop, "translationY", 0, hight);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ob_scale);
        set.setDuration(300);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                finish();
                // Swaps the default exit transition for the fade pair.
                overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVelocityTracker.recycle();
    }


    /**
     * Moves the panel by setting its top margin to cur_top_margin plus the drag distance, but only
     * when the result stays at or below dp_100. For example, with dp_100 at 300 px, a distance of
     * 120 gives a margin of 420, and a negative distance changes nothing.
     */
    public void dragPop(float distance) {
        if (cur_top_margin + distance >= dp_100) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
            layoutParams.topMargin = (int) (cur_top_margin + distance);
            rl_pop.requestLayout();
        }
    }

    /**
     * Animates the top margin from its current value back to dp_100 over 300 ms, requesting a
     * layout on each frame.
     */
    public void dragStopPop(float distance) {
        cur_top_margin = dp_100;
        //设置属性动画
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator = valueAnimator.ofInt(layoutParams.topMargin, dp_100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
                layoutParams.topMargin = value;
                rl_pop.requestLayout();
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    public void dragFlingClose() {
        onBackPressed();
    }

    public void setDragScrollView() {
        // 150 dp converted to pixels; at density 3 this is 450 px/s.
        dp_200 = DisplayUtil.dp2px(this, 150);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Every event is recorded, so the velocity computed on release reflects the whole
                // gesture.
                mVelocityTracker.addMovement(motionEvent);
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = motionEvent.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // While the list is not at its top, the anchor follows the finger, so once
                        // the top is reached the distance counts from that point rather than from
                        // the first touch.
                        if (!isTop) {
                            downY = motionEvent.getRawY();
                        } else {
                            //监听上下滑动
                            float moveY = motionEvent.getRawY();
                            // A zero anchor means none is set yet, so the current position becomes
                            // the start.
                            if (downY <= 0) {
                                downY = moveY;
                            }
                            float discation = moveY - downY;
                            // Only downward movement starts a drag; after that, upward moves still
                            // reach dragPop, which clamps them at the rest margin.
                            if (discation > 0) {
                                //滑动
                                isDraging = true;
                            }
                            if (isDraging) {
                                dragPop(discation);
                                Log.e("dragPopListener", "downY:" + downY + "  moveY:" + moveY + "  discation:" + discation);
                            }
                        }

                        break;
                    //回弹
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        isDraging = false;
                        float moveY = motionEvent.getRawY();
                        float discation = moveY - downY;
                        // Clearing the anchor makes the next gesture re-anchor on its first move.
                        downY = 0;
                        //上滑不管
                        if (discation > 0 && isTop) {
                            //加速度大于dp_200关闭
                            mVelocityTracker.computeCurrentVelocity(1000);//1000表示每秒的像素移动数，1表示每毫秒的像素移动数
                            // At density 3, a downward release at 600 px/s closes the panel, while
                            // one at 300 px/s springs back.
                            if (Math.abs(mVelocityTracker.getYVelocity()) > dp_200) {
                                isClose = true;
                                dragFlingClose();
                            }
                            Log.e("dragPopListener_v", "YVelocity:" + mVelocityTracker.getYVelocity());

                        }
                        // Any release that does not close the panel, including an upward or
                        // zero-distance one, animates the margin back to rest.
                        if (!isClose) {
                            dragStopPop(discation);
                            Log.e("dragPopListener_up", "downY:" + downY + "  moveY:" + moveY + "  discation:" + discation);
                        }

                        break;
                }
                // Consuming events while dragging keeps the scroll view from scrolling under the
                // finger as the panel moves.
                return isDraging;
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY is the new vertical scroll offset.
                if (scrollY == 0) {
                    isTop = true;
                } else
                    isTop = false;
            }
        });
    }
}
