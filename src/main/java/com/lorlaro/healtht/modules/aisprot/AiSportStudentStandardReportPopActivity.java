/*
 * Shows a student's standard test report as a bottom sheet that slides up over a background and
 * can be pulled down to dismiss. initData reads the serialized report and a type string from the
 * intent's "bundle" extra and attaches the two list adapters to their empty lists. initView then
 * fills the header texts, turns each result item into a chart bar and a detail row, copies the
 * advice items, plays the slide-in animation and installs the drag handling. A background tap, the
 * back key and a downward fling all close through onBackPressed, which slides the sheet off screen
 * before finishing. The touch and scroll listeners share downY, isTop, isDraging and the velocity
 * tracker.
 */
package com.lorlaro.healtht.modules.aisprot;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.groupedadapter.holder.BaseViewHolder;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.db.bean.StudentStandardReportBean;
import com.lorlaro.healtht.modules.physicaltest.adpter.PhyscialPersonDetailAdapter;
import com.lorlaro.healtht.modules.physicaltest.adpter.PhyscialPersonJianyiAdapter;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialHorizontalBarBean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialJianyiBean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialPersonDetailBean;
import com.lorlaro.healtht.modules.physicaltest.widget.PhyscialVerticalBarChart;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AiSportStudentStandardReportPopActivity extends BaseActivity{


    /**
     * Backed by physcialPersonDetailBeans; rows are added in initView and then announced with
     * notifyDataSetChanged.
     */
    PhyscialPersonDetailAdapter adapter;
    PhyscialPersonJianyiAdapter jianyiAdapter;
    /**
     * One bar per result item, handed to v_bar_chart together with the report's level list.
     */
    List<PhyscialHorizontalBarBean> barBeans;
    List<PhyscialPersonDetailBean> physcialPersonDetailBeans;
    /**
     * Holds the report's advice items; its size decides whether the advice heading is shown.
     */
    List<PhyscialJianyiBean> jianyiBeannList;
    @BindView(R.id.fl_bg)
    FrameLayout fl_bg;
    @BindView(R.id.rl_pop)
    LinearLayout rl_pop;
    @BindView(R.id.tv_stu_name)
    TextView tv_stu_name;
    @BindView(R.id.tv_task_name)
    TextView tv_task_name;
    @BindView(R.id.tv_submit_date)
    TextView tv_submit_date;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_study_year)
    TextView tv_study_year;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_school_rank)
    TextView tv_school_rank;
    @BindView(R.id.tv_room_rank)
    TextView tv_room_rank;
    @BindView(R.id.v_bar_chart)
    PhyscialVerticalBarChart v_bar_chart;

    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.jianyi_listview)
    MyListView jianyi_listview;
    @BindView(R.id.tv_jianyi_tag)
    TextView tv_jianyi_tag;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView; //拖动滑动事件
    /**
     * Resting top margin of the sheet in px. It is set to dp_100 in initData and reset in
     * dragStopPop, so every drag offset is added to that rest position.
     */
    private int cur_top_margin;
    StudentStandardReportBean response;
    String type;
    /**
     * Screen height in px, used as the off-screen translation where the slide-in animation starts
     * and the slide-out animation ends.
     */
    private int hight;
    private int dp_100;
    int screen;
    /**
     * True while the scroll view sits at scroll position 0. Only then can a downward finger
     * movement drag the sheet instead of scrolling. It starts true because the content starts
     * unscrolled.
     */
    boolean isTop = true;
    /**
     * Raw screen Y the drag distance is measured from; 0 means no reference yet and is restored on
     * every finger lift.
     */
    float downY;
    /**
     * Set once a move at the top goes downward, cleared on lift; while set, the touch listener
     * consumes events.
     */
    boolean isDraging = false;
    /**
     * Holds 150dp in px (assigned in setDragScrollView) and is compared against the release
     * velocity in px per second.
     */
    int dp_200;
    /**
     * Set when a fling starts closing the sheet and never cleared, so later lifts no longer spring
     * the sheet back.
     */
    boolean isClose = false;
    BaseViewHolder cur_holder;
    /**
     * Obtained with the activity, fed every touch event on the scroll view and recycled in
     * onDestroy.
     */
    VelocityTracker mVelocityTracker = VelocityTracker.obtain();


    @Override
     protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_pop_ai_sport_student_standard_report);
    }

    @Override
    protected void initData() {
        super.initData();
        // For example, at a density of 3 this is 300 px.
        dp_100 = DisplayUtil.dp2px(this,100f);
        cur_top_margin = dp_100;
        hight = DisplayUtil.getHeightInPx(this);
        screen = DisplayUtil.getDpi(this);
        // Both extras come from the "bundle" extra; if it is absent, getBundleExtra returns null
        // and this line throws.
        response = (StudentStandardReportBean) getIntent().getBundleExtra("bundle").getSerializable("data");
        type = getIntent().getBundleExtra("bundle").getString("type");
        barBeans = new ArrayList<>();
        physcialPersonDetailBeans = new ArrayList<>();
        jianyiBeannList = new ArrayList<>();
        // The adapters keep the very list instances that initView fills later, so these lists must
        // be created here first and never replaced.
        adapter = new PhyscialPersonDetailAdapter(physcialPersonDetailBeans,this);
        listview.setAdapter(adapter);
        jianyiAdapter = new PhyscialPersonJianyiAdapter(jianyiBeannList,this);
        jianyi_listview.setAdapter(jianyiAdapter);
    }



    @Override
    protected void initView() {
        super.initView();

        // No null checks here: record_info, student_info and student_record must all be present in
        // the report.
        tv_task_name.setText(response.getRecord_info().getRecord_name());
        tv_submit_date.setText("提交日期："+response.getRecord_info().getUpdate_time());
        tv_stu_name.setText(response.getStudent_info().getStudent_name());
        tv_level.setText(response.getStudent_record().getLevel_name());
        tv_study_year.setText(response.getStudent_record().getStudy_year());
        tv_score.setText(response.getStudent_record().getScore());
        tv_school_rank.setText("学校排名："+response.getStudent_record().getSchool_rank());
        tv_room_rank.setText("班级排名："+response.getStudent_record().getRoom_rank());
        //图表数据重新获取
        if (response.getResult_list()!=null&&response.getResult_list().size()>0) {
            // With at least one result item the content is shown. Each item yields one bar and one
            // detail row, in the same order.
            ll_all.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
            for (StudentStandardReportBean.ResultListBean item : response.getResult_list()) {
                PhyscialHorizontalBarBean bean = new PhyscialHorizontalBarBean();
                // An empty colour string gives 0, a fully transparent colour; any other value goes
                // to Color.parseColor, which throws on a format it does not know.
                bean.color = !StringUtils.isEmpty(item.getColor())?Color.parseColor(item.getColor()):0;
                bean.num = StringUtils.parseInt(item.getScore());
                // Null project names become "" for both the bar label and the detail row.
                bean.status = item.getProject_name()==null?"":item.getProject_name();
                barBeans.add(bean);

                PhyscialPersonDetailBean detailBean = new PhyscialPersonDetailBean();
                detailBean.project_name = item.getProject_name()==null?"":item.getProject_name();
                detailBean.score = item.getScore()==null?"":item.getScore();
                detailBean.init_result = item.getInit_result()==null?"":item.getInit_result();
                detailBean.create_time = item.getCreate_time()==null?"":item.getCreate_time();
                detailBean.unit = item.getUnit()==null?"":item.getUnit();
                physcialPersonDetailBeans.add(detailBean);
            }
        }else {
            // With a null or empty result list, only the no-data view is shown; the chart below
            // still receives the empty bar list.
            ll_all.setVisibility(View.GONE);
            ll_no_data.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
        // The chart gets the bars built above and the level list from the same report.
        v_bar_chart.setData(barBeans,response.getLevel_list());

        // A null advice list leaves the list empty, which hides the heading below.
        if (response.getAdvice_list()!=null) {
            jianyiBeannList.addAll(response.getAdvice_list());
        }

        if (jianyiBeannList.size()>0) {
            tv_jianyi_tag.setVisibility(View.VISIBLE);
        }else {
            tv_jianyi_tag.setVisibility(View.GONE);
        }

        // The sheet is moved one screen height down before the animator starts, so nothing flashes
        // in its final place during the 300 ms start delay.
        rl_pop.setTranslationY(hight);
        ObjectAnimator animator = new ObjectAnimator();
        animator = ObjectAnimator.ofFloat(rl_pop, "translationY", hight,0);
        AnimatorSet set = new AnimatorSet();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The sheet becomes visible only when the delayed animation actually starts.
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
        set.playTogether(animator);

        set.setDuration(500);
        set.setStartDelay(300);
        set.start();

        // Drag handling is installed last, after the sheet's content and its animation are set up.
        setDragScrollView();

    }

    @Override
    protected void initEvent() {
        // A tap on the background closes the sheet through the same animated path as the back key.
        fl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called. The activity finishes only in onAnimationEnd, after the sheet has
        // slid down by one screen height over 300 ms.
        ObjectAnimator animator = new ObjectAnimator();
        animator = ObjectAnimator.ofFloat(rl_pop, "translationY", 0,hight);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator);

        set.setDuration(300);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
                // Replaces the default exit transition with a fade.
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
    public void initPresenter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the tracker obtained at field initialisation; it must not be fed events after
        // this.
        mVelocityTracker.recycle();
    }


    /**
     * Moves the sheet down by the drag distance only while the new margin stays at or below the
     * rest position. For example, with dp_100 = 300 px, a move of 50 gives a top margin of 350,
     * while a move of -20 would give 280 and is ignored, so the sheet never rises above its rest
     * position.
     */
    public void dragPop(float move) {
        if ((cur_top_margin+move)>=dp_100) {
            final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.rl_pop.getLayoutParams();
            lp.topMargin = (int) (cur_top_margin+move);
            this.rl_pop.requestLayout();
        }

    }

    /**
     * Animates the top margin from its current value back to dp_100 over 300 ms, writing each
     * frame's value into the layout params and requesting a layout.
     */
    public void dragStopPop(float move) {
        cur_top_margin = dp_100;
        final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.rl_pop.getLayoutParams();
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator = ValueAnimator.ofInt(lp.topMargin,dp_100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int mTopMargin = (int) valueAnimator.getAnimatedValue();
                final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) AiSportStudentStandardReportPopActivity.this.rl_pop.getLayoutParams();
                lp.topMargin = mTopMargin;
                AiSportStudentStandardReportPopActivity.this.rl_pop.requestLayout();
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();

    }

    /**
     * A fast downward fling closes the sheet with the same slide-out as the back key.
     */
    public void dragFlingClose() {
        onBackPressed();
    }

    public void setDragScrollView() {
        dp_200 = DisplayUtil.dp2px(this,150f);
        //处理滑动时间与拖动事件的冲突
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // Every event, DOWN included, goes to the tracker so the release velocity reflects
                // the gesture's motion.
                mVelocityTracker.addMovement(event);
                switch (event.getAction()) {
                    // 手指按下
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getRawY();
                        break;
                    // 手指移动
                    case MotionEvent.ACTION_MOVE:
                        // Moves only drag the sheet while the content is scrolled to the top.
                        if (AiSportStudentStandardReportPopActivity.this.isTop) {
                            //滑动到最顶部了
                            float moveY = event.getRawY();
                            float discation = 0;
                            // Without a reference, for example when the DOWN event was not seen,
                            // the current position becomes the reference and this move counts as
                            // distance 0.
                            if (downY<=0) {
                                downY = moveY;
                            }

                            // A positive distance means the finger is below its reference. Once
                            // dragging starts it lasts until lift, even if the finger moves back
                            // up, and dragPop ignores offsets that would lift the sheet above its
                            // rest position.
                            discation = moveY-downY;
                            if (discation>0) {
                                isDraging = true;
                            }

                            //只有下拉要关闭pop的判断才会执行
                            if (isDraging) {
                                dragPop(discation);
                                Log.e("dragPopListener","downY:"+downY+"  moveY:"+moveY+"  discation:"+discation);
                            }
                            break;
                        }else {
                            // While not at the top, the reference follows the finger, so once the
                            // content reaches the top the drag is measured from that point and not
                            // from the original touch.
                            downY = event.getRawY();
                            break;
                        }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isDraging = false;
                        float upMoveY = event.getRawY();
                        float upDiscation = 0;
                        upDiscation = upMoveY-downY;
                        // Cleared so the next gesture takes a fresh reference.
                        downY = 0;
                        //下拉且pop关闭
                        if (upDiscation>0&&AiSportStudentStandardReportPopActivity.this.isTop) {
                            //计算下滑速度
                            mVelocityTracker.computeCurrentVelocity(1000);
                            // computeCurrentVelocity(1000) gives px per second. At a density of 3
                            // the threshold is 450, so a downward release at 600 px/s closes the
                            // sheet and one at 300 px/s springs it back.
                            float yVelocity = mVelocityTracker.getYVelocity();
                            if (Math.abs(yVelocity)>AiSportStudentStandardReportPopActivity.this.dp_200) {
                                AiSportStudentStandardReportPopActivity.this.isClose = true;
                                AiSportStudentStandardReportPopActivity.this.dragFlingClose();
                            }
                            Log.e("dragPopListener_v","YVelocity:"+mVelocityTracker.getYVelocity());
                        }
                        // Unless a close has started, the sheet animates back to its rest
                        // position; this also runs after upward gestures or gestures away from the
                        // top.
                        if (!AiSportStudentStandardReportPopActivity.this.isClose) {
                            AiSportStudentStandardReportPopActivity.this.dragStopPop(upDiscation);
                            Log.e("dragPopListener_up","downY:"+downY+"  moveY:"+upMoveY+"  discation:"+upDiscation);
                        }
                        break;
                }
                // Returning true while dragging consumes the move so the scroll view does not
                // scroll at the same time. On lift isDraging is already cleared, so the scroll
                // view still receives the UP.
                if (AiSportStudentStandardReportPopActivity.this.isDraging)
                    return true;
                else
                    return false;
            }                    });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Keeps isTop in step with the scroll position for the touch listener.
                if (scrollY==0) {
                    //滑动到最顶部了
                    isTop = true;
                }else {
                    isTop = false;
                }
            }
        });
    }

}
