/*
 * Shows one student's physical test record as a bottom panel that slides up over a background and
 * can be dragged or flung down to dismiss. initData reads the response from the intent's "bundle"
 * extra, measures the screen and creates the lists and adapters. initView then slides the panel in
 * and fills the views through getPhyscialPersonalDetailCallBack, so initData must run first. A
 * touch listener on the scroll view turns a downward drag that starts with the content at its top
 * into a larger top margin for the panel through dragPop, then on release either closes through
 * onBackPressed or springs back through dragStopPop. The flags isTop, isDraging and isClose and
 * the field downY are shared by the touch listener and the scroll callbacks.
 */
package com.lorlaro.healtht.modules.physicaltest.activity;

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

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.common.views.SmartScrollView;
import com.lorlaro.healtht.modules.physicaltest.adpter.PhyscialPersonDetailAdapter;
import com.lorlaro.healtht.modules.physicaltest.adpter.PhyscialPersonJianyiAdapter;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialHorizontalBarBean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialJianyiBean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialPersonDetailBean;
import com.lorlaro.healtht.modules.physicaltest.vo.GetPhyscialPersonalDetailResponse;
import com.lorlaro.healtht.modules.physicaltest.widget.PhyscialVerticalBarChart;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PhysicalRecordPersonalDetailPopActivity extends BaseActivity {

    @BindView(R.id.myscrollview)
    SmartScrollView scrollView;

    @BindView(R.id.v_bar_chart)
    PhyscialVerticalBarChart v_bar_chart;

    @BindView(R.id.listview)
    MyListView listview;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    @BindView(R.id.ll_all)
    LinearLayout ll_all;

    @BindView(R.id.tv_year)
    TextView tv_year;

    @BindView(R.id.tv_tag)
    TextView tv_tag;

    @BindView(R.id.tv_score)
    TextView tv_score;

    @BindView(R.id.tv_fen)
    TextView tv_fen;

    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.tv_rank)
    TextView tv_rank;

    @BindView(R.id.tv_jianyi_tag)
    TextView tv_jianyi_tag;
    @BindView(R.id.tv_record_name)
    TextView tv_record_name;
    @BindView(R.id.tv_record_time)
    TextView tv_record_time;
    @BindView(R.id.jianyi_listview)
    MyListView jianyi_listview;

    @BindView(R.id.fl_bg)
    FrameLayout fl_bg;

    @BindView(R.id.rl_pop)
    LinearLayout rl_pop;

    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;

    /**
     * Backing list for the bar chart, rebuilt from the result list on every callback.
     */
    List<PhyscialHorizontalBarBean> barBeans;
    PhyscialPersonDetailAdapter adapter;

    /**
     * Backing list for the advice adapter; it is appended to, not cleared, by the callback.
     */
    List<PhyscialJianyiBean> jianyiBeannList;

    /**
     * Base top margin that a drag distance is added to; it starts at, and is reset to, dp_100.
     */
    private  int  cur_top_margin;
    /**
     * Resting top margin of the panel in pixels (65 dp); drags never place the panel above it, and
     * releases animate back to it.
     */
    private int  dp_100;

    /**
     * Screen height in pixels, used as the off-screen translationY for the slide-in and slide-out
     * animations.
     */
    private int hight;
    int screen;


    /**
     * Fling threshold (150 dp in pixels), compared with the release velocity in pixels per second.
     */
    int dp_200;
    /**
     * True while the scroll view is at its top; only then can a downward move drag the panel
     * instead of scrolling.
     */
    boolean isTop=true;
    /**
     * Set once a move goes downward from the gesture start; while true the touch listener consumes
     * events so the scroll view does not scroll.
     */
    boolean isDraging=false;
    /**
     * Set when a fast fling starts closing the panel, so the release does not also start the
     * snap-back animation.
     */
    boolean isClose=false;
    /**
     * Read from the intent; 0 shows the ll_tip notice.
     */
    private int is_complete;

    /**
     * Created with the activity and recycled in onDestroy, so it must not be used after that.
     */
    VelocityTracker mVelocityTracker = VelocityTracker.obtain();
    PhyscialPersonJianyiAdapter jianyiAdapter;

    List<PhyscialPersonDetailBean>  physcialPersonDetailBeans;
    GetPhyscialPersonalDetailResponse response;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_pop_physical_record_person);



    }

    @Override
    protected void initData() {
        super.initData();


        // Throws if the "bundle" extra is missing; the response must have been put there as a
        // Serializable under "data".
        response = (GetPhyscialPersonalDetailResponse) getIntent().getBundleExtra("bundle").getSerializable("data");

        is_complete = getIntent().getBundleExtra("bundle").getInt("is_complete");


        // Both values start equal, so the first drag measures from the resting position.
        cur_top_margin = dp_100 =  DisplayUtil.dp2px(this,65);

        hight = DisplayUtil.getHeightInPx(this);
        screen =  DisplayUtil.getDpi(this);

        barBeans = new ArrayList<>();
        jianyiBeannList=new ArrayList<>();
        physcialPersonDetailBeans =new ArrayList<>();
        adapter =  new PhyscialPersonDetailAdapter(physcialPersonDetailBeans,this);
        listview.setAdapter(adapter);
        jianyiAdapter =  new PhyscialPersonJianyiAdapter(jianyiBeannList,this);
        jianyi_listview.setAdapter(jianyiAdapter);

    }

    /**
     * Reads hight and response, which initData sets.
     */
    @Override
    protected void initView() {
        super.initView();

        // Moves the panel a full screen height down before the animation starts, so it does not
        // flash in its final place during the 300 ms delay.
        rl_pop.setTranslationY(hight);
        ObjectAnimator objectAnimator=ObjectAnimator.ofFloat(rl_pop,"translationY",hight,0);
        AnimatorSet set=new AnimatorSet();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The panel is made visible only when the slide actually begins.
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
        set.playTogether(objectAnimator);
        set.setDuration(500);
        set.setStartDelay(300);
        set.start();

        // The drag handling is wired up before the content is filled.
        setDragScrollView(scrollView);
        getPhyscialPersonalDetailCallBack(response);
    }

    @Override
    protected void initEvent() {


        // Tapping the background outside the panel closes it with the same slide-out as the back
        // key.
        fl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Slides the panel down by the screen height over 300 ms and finishes only when that animation
     * ends, so the back key, background taps and flings all leave the same way.
     */
    @Override
    public void onBackPressed() {
        ObjectAnimator objectAnimator=ObjectAnimator.ofFloat(rl_pop,"translationY",0,hight);
        AnimatorSet set=new AnimatorSet();
        set.playTogether(objectAnimator);
        set.setDuration(300);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
                // Replaces the default window transition with a fade once the panel has slid away.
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
        super.onDestroy();
        // The tracker is shared across all gestures, so it is released only here.
        mVelocityTracker.recycle();
    }

    @Override
    public void initPresenter() {

    }

    /**
     * 体测详情返回
     * @param response
     */

    public void getPhyscialPersonalDetailCallBack(GetPhyscialPersonalDetailResponse response){
        // Only code 0 fills the record; any other code shows the content area and toasts the
        // message.
        if (response.code == 0){

            physcialPersonDetailBeans.clear();
            barBeans.clear();
            // Record and student sections are each optional; a null section leaves those views as
            // they were.
            if(response.getData().getRecord_info()!=null){
                tv_record_name.setText( response.getData().getRecord_info().getRecord_name());
                tv_record_time.setText("更新日期："+response.getData().getRecord_info().getUpdate_time());
            }

            if(response.getData().getStudent_record()!=null){
                if(!StringUtils.isEmpty(response.getData().getStudent_record().getStudy_year()))
                    tv_year.setText(response.getData().getStudent_record().getStudy_year());
                if(!StringUtils.isEmpty(response.getData().getStudent_record().getScore()))
                    tv_score.setText(response.getData().getStudent_record().getScore());
                if(!StringUtils.isEmpty(response.getData().getStudent_record().getLevel_name()))
                    tv_status.setText(response.getData().getStudent_record().getLevel_name());
                // School and class ranks are converted to ints through StringUtils.parseInt before
                // being joined into one line.
                int school_rank = StringUtils.parseInt(response.getData().getStudent_record().getSchool_rank());
                int room_rank = StringUtils.parseInt(response.getData().getStudent_record().getRoom_rank());
                tv_rank.setText("学校排名："+school_rank+"      班级排名："+room_rank);

                if(is_complete==0){
                    ll_tip.setVisibility(View.VISIBLE);
                }else {
                    ll_tip.setVisibility(View.GONE);
                }
            }


            // A non-empty result list shows the chart and list; null or empty shows the no-data
            // view.
            if (response.getData().getResult_list() != null&&response.getData().getResult_list().size()>0) {
                ll_all.setVisibility(View.VISIBLE);
                ll_no_data.setVisibility(View.GONE);

                for(GetPhyscialPersonalDetailResponse.DataBean.ResultListBean bean: response.getData().getResult_list()){
                    PhyscialHorizontalBarBean barBean =  new PhyscialHorizontalBarBean();
                    // Each result yields one bar and one detail row in the same order. A blank
                    // color gives a transparent bar, while a malformed color string makes
                    // Color.parseColor throw IllegalArgumentException.
                    if (!StringUtils.isEmpty(bean.getColor())){
                        barBean.color =  Color.parseColor(bean.getColor());

                    }else {
                        barBean.color = Color.TRANSPARENT;
                    }
                    // The score is a string: it is converted to an int for the bar height but kept
                    // as text for the detail row.
                    barBean.num = StringUtils.parseInt(bean.getScore());
                    barBean.status = bean.getProject_name()==null?"":bean.getProject_name();
                    barBeans.add(barBean);

                   PhyscialPersonDetailBean physicalPersonDetailBean = new PhyscialPersonDetailBean();
                    physicalPersonDetailBean.project_name =   bean.getProject_name()==null?"":bean.getProject_name();
                    physicalPersonDetailBean.score =   bean.getScore();
                    physicalPersonDetailBean.init_result =   bean.getInit_result()==null?"":bean.getInit_result();
                    physicalPersonDetailBean.create_time =   bean.getCreate_time()==null?"":bean.getCreate_time();
                    physicalPersonDetailBean.unit =   bean.getUnit()==null?"":bean.getUnit();
                    physcialPersonDetailBeans.add(physicalPersonDetailBean);

                }


            }else{
                ll_all.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
            }


            if(response.getData().getAdvice_list()!=null){
                jianyiBeannList.addAll(response.getData().getAdvice_list());
            }

            // The advice heading is shown only when the accumulated advice list has entries.
            if(jianyiBeannList.size()>0){
                tv_jianyi_tag.setVisibility(View.VISIBLE);
            }else {
                tv_jianyi_tag.setVisibility(View.GONE);
            }

            // The detail adapter is notified after the loop, and the chart is given the new bars
            // together with the response's level list.
            adapter.notifyDataSetChanged();
            v_bar_chart.setData(barBeans,response.getData().level_list);
        }else {

            ll_all.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
            showToast(response.msg);

        }
    }



    /**
     * Example: with dp_100 at 195 px and a drag of 120 px, the top margin becomes 315 px; a move
     * that would put the panel above 195 px is ignored.
     */
    public void dragPop(float  downY){

        if(cur_top_margin+downY>=dp_100){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
            params.topMargin=(int)(cur_top_margin+downY);
            rl_pop.requestLayout();
        }
    }

    float downY=0;

    /**
     * The argument is not used: the panel always animates from its current top margin back to
     * dp_100 over 300 ms.
     */
    public void dragStopPop(float  downY){

        cur_top_margin = dp_100;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
        // Animates the layout margin rather than translationY, because dragPop moves the panel by
        // changing the same margin.
        ValueAnimator animator= ValueAnimator.ofInt(params.topMargin,dp_100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int integer = (int) animation.getAnimatedValue();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
                params.topMargin=integer;
                rl_pop.requestLayout();
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    public void dragFlingClose(){

        onBackPressed();

    }

    /**
     * The drag state fields are changed only through this method's two listeners.
     */
    public void setDragScrollView(SmartScrollView scrollView){

        dp_200 = DisplayUtil.dp2px(this,150);

        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Every event is fed to the shared tracker so the velocity on ACTION_UP reflects
                // the whole gesture.
                mVelocityTracker.addMovement(event);
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        downY=event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:

                        if(isTop){

                            float moveY = event.getRawY();
                            // downY is 0 after the previous release, so if no ACTION_DOWN was
                            // seen, the first move becomes the drag origin.
                            if(downY<=0){
                                downY = moveY;
                            }
                            float discation = moveY - downY;

                            // Upward movement never starts a drag; once downward movement has
                            // begun, later upward moves shrink the margin but never below dp_100.
                            if(discation>0){
                                isDraging=true;
                            }
                            if(isDraging)
                            {
                              dragPop(discation);
                              Log.e("dragPopListener","downY:"+downY+"  moveY:"+moveY+"  discation:"+discation);
                            }

                        }else {

                            // While the content is scrolled down, the origin follows the finger,
                            // so a drag that begins on reaching the top is measured from that
                            // point.
                            downY=event.getRawY();
                        }

                        break;

                    // A cancel is handled like a release, so the panel is never left part-way
                    // down.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        isDraging=false;
                        float moveY = event.getRawY();
                        float discation = moveY - downY;
                        // Cleared so the next gesture's first move can pick a new origin.
                        downY =0;

                        if(discation>0&&isTop){

                            // Velocity is computed in pixels per second. For example, a 600 px/s
                            // flick exceeds a 450 px threshold at 3x density and closes the panel.
                            mVelocityTracker.computeCurrentVelocity(1000);
                            if(Math.abs(mVelocityTracker.getYVelocity())>dp_200){

                                isClose=true;
                                dragFlingClose();
                            }
                            Log.e("dragPopListener_v","YVelocity:"+mVelocityTracker.getYVelocity());
                        }

                        // A release that does not close the panel always snaps it back to dp_100,
                        // even if no drag happened.
                        if(!isClose){

                            dragStopPop(discation);
                            Log.e("dragPopListener_up","downY:"+downY+"  moveY:"+moveY+"  discation:"+discation);

                        }

                        break;
                    default:
                        break;
                }
                // Returning true consumes the event while dragging, so the scroll view does not
                // also scroll the content.
                boolean flag =isDraging?true:false;


                return flag;
            }
        });


        // Scroll position callbacks from SmartScrollView keep isTop up to date for the touch
        // listener.
        scrollView.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {

            }

            @Override
            public void onScrolledToTop() {

                isTop=true;

            }

            @Override
            public void onScrolledToUnTop() {

                isTop=false;

            }
        });
    }








}
