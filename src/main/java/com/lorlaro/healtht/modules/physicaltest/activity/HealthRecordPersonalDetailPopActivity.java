/*
 * Shows one health check-up record as a bottom sheet (rl_pop) that slides up over a dimmed
 * background, listing result categories as expandable groups with their measured items as
 * children. The record arrives as a serialized response in the launch intent, and
 * getHealthResultNewCallBack turns it into HealthResultCateBean groups in the list the adapter was
 * built around. Tapping a group header toggles it, and an ECG image link opens an
 * XDTShowImageFragment in fl_xdt. Pulling the list down while it is scrolled to the top drags the
 * sheet. A fast release closes it, and a slow one springs it back. The back key, a background tap
 * and a fling all go through onBackPressed, which first dismisses an open image and otherwise
 * slides the sheet off screen before finishing.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.lorlaro.healtht.common.groupedadapter.holder.BaseViewHolder;
import com.lorlaro.healtht.modules.physicaltest.adpter.HealthRecordExpandableAdapter;
import com.lorlaro.healtht.modules.physicaltest.bean.HealthResultCateBean;
import com.lorlaro.healtht.modules.physicaltest.bean.HealthResultCateChildBean;
import com.lorlaro.healtht.modules.physicaltest.fragment.XDTShowImageFragment;
import com.lorlaro.healtht.modules.physicaltest.vo.GetHealthResultNewResponse;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;

/**
 * initView reads hight and resultNewResponse, so initData must have run before it.
 */
public class HealthRecordPersonalDetailPopActivity extends BaseActivity{
    @BindView(R.id.fl_bg)
    FrameLayout fl_bg;
    @BindView(R.id.fl_xdt)
    FrameLayout fl_xdt;
    @BindView(R.id.tv_record_time)
    TextView tv_record_time;
    @BindView(R.id.tv_record_name)
    TextView tv_record_name;
    @BindView(R.id.rl_pop)
    LinearLayout rl_pop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Screen height in pixels, used as the off-screen translationY for the open and close slides.
     */
    private int hight;
    /**
     * Release speed threshold in pixels per second, set in setDragScrollView to dp2px(150). At
     * density 3 that is 450 px/s.
     */
    int dp_200;
    /**
     * Resting top margin of the sheet in pixels, dp2px(65). Drags can only push the margin above
     * this value.
     */
    private int dp_100;
    /**
     * True while the RecyclerView cannot scroll further up. It is kept current by the scroll
     * listener and starts true because a fresh list sits at its top.
     */
    boolean isTop=true;
    /**
     * Set once a move in the current gesture goes downward. It stays set until ACTION_UP or
     * ACTION_CANCEL, and while set the touch listener consumes events so the list does not scroll.
     */
    boolean isDraging=false;
    /**
     * Set when a fast fling starts the close. It suppresses the spring-back in the same ACTION_UP
     * and is never cleared.
     */
    boolean isClose=false;
    /**
     * 判断滑动距离
     */
    float downY;
    /**
     * 记录上一次滑动的位置
     */
    private int cur_top_margin;
    /**
     * 速率检测
     */
    VelocityTracker mVelocityTracker = VelocityTracker.obtain();
    /**
     * 分组标题的数据集合
     */
    ArrayList<HealthResultCateBean> cateBeanArrayList;
    /**
     * 分组标题和内容的Adapter
     */
    HealthRecordExpandableAdapter adapter;
    /**
     * 线性布局管理器
     */
    LinearLayoutManager linearLayoutManager;
    GetHealthResultNewResponse resultNewResponse;
    XDTShowImageFragment xdtShowImageFragment;
    int clickGroupPosition;
    BaseViewHolder cur_holder;
    int screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_pop_health_record_person);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        super.initData();
        // The launcher must put a Bundle under "bundle" holding a GetHealthResultNewResponse under
        // "data". Without the bundle, getBundleExtra returns null and this line throws.
        resultNewResponse = (GetHealthResultNewResponse) getIntent().getBundleExtra("bundle").getSerializable("data");
        // The drag origin and the resting margin start equal, so dragPop measures every drag from
        // the resting position.
        dp_100=cur_top_margin= DisplayUtil.dp2px(this,65);
        hight= DisplayUtil.getHeightInPx(this);
        screen = DisplayUtil.getDpi(this);
        cateBeanArrayList=new ArrayList<>();
        // The adapter is built around cateBeanArrayList, so groups appended to that list later
        // appear after notifyDataChanged.
        adapter=new HealthRecordExpandableAdapter(this,cateBeanArrayList);
    }
    @Override
    protected void initView() {
        super.initView();

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        //设置item动画执行的时间
        recyclerView.getItemAnimator().setAddDuration(300);
        recyclerView.getItemAnimator().setMoveDuration(300);
        // Places the sheet one full screen height below its laid-out spot before the first frame,
        // so it can slide in from the bottom edge.
        rl_pop.setTranslationY(hight);
        ObjectAnimator objectAnimator=new ObjectAnimator();
        objectAnimator=ObjectAnimator.ofFloat(rl_pop,"translationY",hight,0);
        AnimatorSet set=new AnimatorSet();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The sheet is made visible only when the slide actually begins, after the 300 ms
                // start delay.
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

        // Drag handling is installed before the data is filled in. It works on rl_pop's layout
        // margin, independent of the list contents.
        setDragScrollView(recyclerView);
        // No request is made here: the response passed in the intent is rendered directly.
        getHealthResultNewCallBack(resultNewResponse);
    }

    @Override
    protected void initEvent() {
        adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                // The clicked holder and group index are kept in fields. The click itself is
                // handled entirely below.
                cur_holder=holder;
                clickGroupPosition=groupPosition;
                HealthResultCateBean healthResultCateBean = cateBeanArrayList.get(groupPosition);
                // Groups without children, such as ones whose response list was empty and which
                // are not SYSJC, ignore header clicks.
                if (cateBeanArrayList.get(groupPosition).childCateBeans != null && cateBeanArrayList.get(groupPosition).childCateBeans.size()>0){
                    HealthRecordExpandableAdapter expandableAdapter = (HealthRecordExpandableAdapter) adapter;
                    boolean expand = expandableAdapter.isExpand(groupPosition);
                    if (expand) {
                        expandableAdapter.collapseGroup(groupPosition);
                    } else {
                        expandableAdapter.expandGroup(groupPosition);
                    }
                    // Every group built in getHealthResultNewCallBack has group_type 5. isExpand
                    // is read after the toggle call, so blue bold text and the first arrow image
                    // go with the expanded state and grey plain text with the collapsed one.
                    if (healthResultCateBean.group_type == 5){
                        TextView textView = (TextView) holder.get(R.id.tv_cate_name);
                        if (healthResultCateBean.isExpand){
                            holder.setTextColor(R.id.tv_cate_name, Color.parseColor("#FF5288F5"));
                            textView.getPaint().setFakeBoldText(true); //加粗
                            holder.setBackgroundRes(R.id.iv_jiantou_result,R.mipmap.image_health_result_jiantou);
                        }else {
                            holder.setTextColor(R.id.tv_cate_name, Color.parseColor("#333333"));
                            textView.getPaint().setFakeBoldText(false); //取消加粗
                            holder.setBackgroundRes(R.id.iv_jiantou_result,R.mipmap.image_health_result_jiantou1);
                        }
                    }
                }



            }
        });

        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {

            }
        });
        adapter.setXDTImgCheckListener(new HealthRecordExpandableAdapter.XDTImgCheckListener() {
            @Override
            public void getXdtImgUrl(String imgUrl) {
                // The URL comes from the child item's xdt image URL, which is taken from the
                // single list entry's other_info for XDT and AITT items.
                Log.d(TAG, "getXdtImgUrl: "+imgUrl);
               Bundle bundle=new Bundle();
               bundle.putString("xdtImgUrl",imgUrl);
               xdtShowImageFragment=new XDTShowImageFragment();
               xdtShowImageFragment.setArguments(bundle);
               FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
               // Only an enter animation is given, and the transaction is not added to the back
               // stack. Closing the image is done in onBackPressed by calling dismiss on the
               // fragment.
               fragmentTransaction.setCustomAnimations(R.anim.scale_up_animation, 0);
               fragmentTransaction.replace(R.id.fl_xdt,xdtShowImageFragment);
               fragmentTransaction.commit();
            }
        });
       recyclerView.setAdapter(adapter);
       // Tapping the dimmed area outside the sheet acts like the back key.
       fl_bg.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               onBackPressed();
           }
       });


    }
    /**
     * Builds one HealthResultCateBean per health_data entry, attaches its child rows and refreshes
     * the adapter. If code is not 0 or data is null, nothing is added and the header texts stay
     * unchanged. hideProgress runs in every case.
     */
    public void getHealthResultNewCallBack(GetHealthResultNewResponse response){
        hideProgress();
        if (response.code == 0 && response.getData() != null) {
            if (response.getData().getHealth_data() != null && response.getData().getHealth_data().size() > 0) {
                int healthSize = response.getData().getHealth_data().size();
                for (int i = 0; i < healthSize; i++) {
                    GetHealthResultNewResponse.DataBean.HealthDataBean healthChildBean = response.getData().getHealth_data().get(i);
                    HealthResultCateBean healthCateBean = new HealthResultCateBean();
                    healthCateBean.group_type = 5;
                    healthCateBean.setUnormal_num(String.valueOf(healthChildBean.getUnnormal_project_num()));
                    healthCateBean.setCate_name(healthChildBean.getName());
                    String abbreviation = healthChildBean.getAbbreviation();
                    // Only picks the category icon. Abbreviations not listed keep the bean's
                    // default icon, and a null abbreviation would throw here because switching on
                    // a null String raises NullPointerException.
                    switch (abbreviation) {
                        case "KQ":      //口腔
                            healthCateBean.setCate_res(R.mipmap.image_result_kouqiang);
                            break;
                        case "YK":                     //眼科
                            healthCateBean.setCate_res(R.mipmap.image_result_yanke);
                            break;
                        case "WK":                     //外科
                            healthCateBean.setCate_res(R.mipmap.image_result_waike);
                            break;
                        case "NK":                     //内科
                            healthCateBean.setCate_res(R.mipmap.image_result_neike);
                            break;
                        case "SYSJC":                        //实验室检查
                            healthCateBean.setCate_res(R.mipmap.image_result_shiyanshijiancha);
                            break;
                        case "XBXJC":                        //胸部x检查
                            healthCateBean.setCate_res(R.mipmap.image_result_xiongbuxguang);
                            break;
                        case "XTZB":                        //形体指标
                            healthCateBean.setCate_res(R.mipmap.image_result_xingtizhibiao);
                            break;
                        case "SLZB":                        //生理指标
                            healthCateBean.setCate_res(R.mipmap.image_result_shenglizhibiao);
                            break;
                        case "WZ":                        //问诊
                            healthCateBean.setCate_res(R.mipmap.image_result_wenzhen);
                            break;
                    }
                    // The first group hides its divider line and uses round_type 1. Every later
                    // group uses round_type 2.
                    if (i == 0) {
                        healthCateBean.hide_line = true;
                        healthCateBean.round_type = 1;
                    } else {
                        healthCateBean.round_type = 2;
                    }
                    if (healthChildBean.getList() != null && healthChildBean.getList().size() > 0) {
                        int healthChildSize = healthChildBean.getList().size();
                        ArrayList<HealthResultCateChildBean> healthResultCateChildBeans = new ArrayList<>();
                        for (int j = 0; j < healthChildSize; j++) {
                            GetHealthResultNewResponse.DataBean.HealthDataBean.ListBeanX childItemBean = healthChildBean.getList().get(j);
                            HealthResultCateChildBean healthResultCateChildBean = new HealthResultCateChildBean();
                            // Every child under the lab-test category (SYSJC) uses row layout 5,
                            // and children of all other categories use layout 3.
                            if (healthChildBean.getAbbreviation().equals("SYSJC")) {     //包含下级 项目都显示成这个样子
                                healthResultCateChildBean.item_type = 5;
                            } else {
                                healthResultCateChildBean.item_type = 3;
                            }
                            healthResultCateChildBean.setChild_cate_name(childItemBean.getName());
                            healthResultCateChildBean.setChild_cate_info(childItemBean.getInfo());
                            healthResultCateChildBean.setContent(childItemBean.getContent());
                            // The tips text is always stored with the "提示：" prefix. Whether it is
                            // shown is decided by show_tip_text below.
                            healthResultCateChildBean.setChild_cate_tips("提示："+childItemBean.getTips());
                            healthResultCateChildBean.setChild_cate_match(childItemBean.getIsmatch());
                            healthResultCateChildBean.setUse_xy_new_normal(childItemBean.getUse_xy_new_normal());
                            healthResultCateChildBean.setAnalysis_result(childItemBean.getAnalysis_result());
                            healthResultCateChildBean.setAnalysis_val(childItemBean.getAnalysis_val());
                            if (!StringUtils.isEmpty(childItemBean.getInfo())){
                                healthResultCateChildBean.show_tip_image=true;

                            }
                            // A non-empty match text wins over the tip. show_tip_text is only
                            // assigned when there is no match text, and then follows whether tips
                            // is non-empty.
                            if (!StringUtils.isEmpty(childItemBean.getIsmatch())){
                                healthResultCateChildBean.show_match_text = true;

                            }else {
                                healthResultCateChildBean.show_match_text = false;
                                if (!StringUtils.isEmpty(childItemBean.getTips())){
                                    healthResultCateChildBean.show_tip_text = true;

                                }else {
                                    healthResultCateChildBean.show_tip_text = false;
                                }
                            }
                            // ZNKQ items keep their whole sub-list as a JSON string in projectJson
                            // for project type 1. They skip the single-value and table handling
                            // below, and their status comes from the item's own analysis_result.
                            if (childItemBean.getAbbreviation().equals("ZNKQ") ){
                                healthResultCateChildBean.setProjectType(1);
                                healthResultCateChildBean.setProjectJson(JsonUtils.buildGson().toJson(childItemBean.getList()));
                                healthResultCateChildBean.setChild_cate_result_status(childItemBean.getAnalysis_result());
                                Log.d(TAG, "getHealthResultNewCallBack: "+childItemBean.getAbbreviation());
                            }else {
                                //具体数据
                                if (childItemBean.getList() != null && childItemBean.getList().size() == 1) {
                                    // With exactly one value entry, the row shows that entry's
                                    // value, normal range and status directly instead of a table.
                                    healthResultCateChildBean.setChild_cate_normal_val(childItemBean.getList().get(0).getNormal_val());
                                    healthResultCateChildBean.setChild_cate_result(childItemBean.getList().get(0).getVal());
                                    healthResultCateChildBean.setChild_cate_result_status(childItemBean.getList().get(0).getAnalysis_result());
                                    healthResultCateChildBean.show_form = false;
                                    healthResultCateChildBean.show_xdt = false;
                                    // XDT adds the ECG description and image URL and enables the
                                    // ECG block. AITT keeps only the image URL and marks project
                                    // type 2.
                                    if (childItemBean.getAbbreviation().equals("XDT")) {
                                        healthResultCateChildBean.setXdt_result_info(childItemBean.getList().get(0).getVal_desc());
                                        healthResultCateChildBean.setXdt_img_url(childItemBean.getList().get(0).getOther_info());
                                        healthResultCateChildBean.show_xdt = true;
                                    }else if (childItemBean.getAbbreviation().equals("AITT")){
                                        healthResultCateChildBean.setXdt_img_url(childItemBean.getList().get(0).getOther_info());
                                        healthResultCateChildBean.setProjectType(2);
                                    }
                                } else if (childItemBean.getList() != null && childItemBean.getList().size() == 2) {
                                    healthResultCateChildBean.show_form = true;
                                    healthResultCateChildBean.viewType = 0;
                                    healthResultCateChildBean.setList(childItemBean.getList());
                                } else if (childItemBean.getAbbreviation().equals("JZCWBZ")) {
                                    healthResultCateChildBean.show_form = true;
                                    healthResultCateChildBean.viewType = 1;
                                    healthResultCateChildBean.setList(childItemBean.getList());
                                }
                            }
                            // Every child row starts with a dashed separator. The last row in the
                            // group has it turned off after the loop.
                            healthResultCateChildBean.round_type = 1;
                            healthResultCateChildBean.show_xuxian = true;
                            // A BMI item becomes two rows: an extra "体重" row is built from the
                            // same single entry, giving init_result plus unit as the weight. The
                            // BMI row's result is then replaced by "体重指数：remark(desc)". For
                            // example, remark 22.5 and desc 正常 give "体重指数：22.5(正常)".
                            if (childItemBean.getAbbreviation().equals("BMI")) {   //身体数据的名字 bmi
                                healthResultCateChildBean.setChild_cate_name("BMI");
                                HealthResultCateChildBean healthResultChildChildBean = new HealthResultCateChildBean();
                                healthResultChildChildBean.item_type = 3;
                                healthResultChildChildBean.show_xuxian = true;
                                healthResultChildChildBean.setChild_cate_name("体重");
                                if (childItemBean.getList() != null && childItemBean.getList().size() == 1) {
                                    healthResultChildChildBean.setChild_cate_result(childItemBean.getList().get(0).getInit_result()+childItemBean.getList().get(0).getUnit());
                                    healthResultCateChildBean.setChild_cate_result("体重指数："+childItemBean.getList().get(0).getAnalysis_remark()+"("+childItemBean.getList().get(0).getAnalysis_desc()+")");
                               }
                                // The weight row's status is fixed at "1" regardless of the data.
                                healthResultChildChildBean.setChild_cate_result_status("1");
                               // The weight row is added before the BMI row itself, so it is
                               // listed above it.
                               healthResultCateChildBeans.add(healthResultChildChildBean);
                            }


                            healthResultCateChildBeans.add(healthResultCateChildBean);
                        }
                        // The first row gets the shadow flag and the last loses its dashed
                        // separator. With one child, both apply to the same row.
                        if (healthResultCateChildBeans.size() > 0){
                            healthResultCateChildBeans.get(0).showShallow = true;
                            HealthResultCateChildBean healthResultCateChildBean = healthResultCateChildBeans.get(healthResultCateChildBeans.size() - 1);
                            healthResultCateChildBean.show_xuxian = false;
                        }
                        healthCateBean.childCateBeans = healthResultCateChildBeans;
                    }else if (healthChildBean.getAbbreviation().equals("SYSJC")){      //无下级项目处理
                        ArrayList<HealthResultCateChildBean> healthResultCateChildBeans = new ArrayList<>();
                        HealthResultCateChildBean healthResultCateChildBean = new HealthResultCateChildBean();
                        healthResultCateChildBean.item_type = 4;
                        healthResultCateChildBean.setChild_cate_tips(healthChildBean.getMsg());
                        healthResultCateChildBeans.add(healthResultCateChildBean);
                        healthCateBean.childCateBeans = healthResultCateChildBeans;
                    }
                    cateBeanArrayList.add(healthCateBean);
                }
            }
            // Runs even when health_data is empty or null, so the list is redrawn in every
            // successful response.
            adapter.notifyDataChanged();
            if (response.getData().getRecord()!=null){
                // The update time text is the "更新时间：" prefix followed by the record's ceeate_time.
                tv_record_time.setText("更新时间："+response.getData().getRecord().getCeeate_time());
                tv_record_name.setText(response.getData().getRecord().getRecord_name());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open ECG image takes priority: the first back press only dismisses it and leaves the
        // sheet open.
        if (xdtShowImageFragment!=null && xdtShowImageFragment.isAdded()){
            xdtShowImageFragment.dismiss();
        }else {
            ObjectAnimator objectAnimator=new ObjectAnimator();
            // Slides the sheet from its current position down by one screen height over 300 ms.
            // The activity finishes only when the slide ends, so the sheet visibly leaves first.
            objectAnimator=ObjectAnimator.ofFloat(rl_pop,"translationY",0,hight);
            AnimatorSet set=new AnimatorSet();
            set.playTogether(objectAnimator);
            set.setDuration(300);
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    HealthRecordPersonalDetailPopActivity.this.finish();
                    // Replaces the default window transition with the fade pair so the finish does
                    // not add a second slide.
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

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tracker is obtained once per activity in its field initializer and released here.
        mVelocityTracker.recycle();
    }


    /**
     * Moves the sheet by changing its top margin rather than its translation. discation is the
     * finger's downward travel in raw pixels since the gesture's start point.
     */
    public void dragPop(float discation){
        // cur_top_margin always equals dp_100, so only non-negative drags apply. For example, with
        // dp_100 at 195 px a drag of 120 gives a margin of 315, while a drag of -30 is ignored, so
        // the sheet never rises above its resting spot.
        if (cur_top_margin+discation>=dp_100) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
            layoutParams.topMargin = (int) (cur_top_margin + discation);
            rl_pop.requestLayout();
        }

    }
    /**
     * Springs the sheet back to its resting margin over 300 ms, from wherever the last dragPop
     * left it.
     */
    public void dragStopPop(float discation){
        cur_top_margin=dp_100;
        final FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams) rl_pop.getLayoutParams();
        ValueAnimator animator=new ValueAnimator();
        // The start value is read from the live layout params, so the animation begins exactly
        // where the finger let go.
        animator=ValueAnimator.ofInt(layoutParams.topMargin,dp_100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int topMargin=(int) animation.getAnimatedValue();
                FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams) rl_pop.getLayoutParams();
                layoutParams.topMargin=topMargin;
                rl_pop.requestLayout();
            }
        });
        animator.setDuration(300);
        animator.start();
    }
    /**
     * Reuses the back-key path, so an open ECG image is dismissed instead of the sheet closing.
     */
    public void dragFlingClose(){
        onBackPressed();
    }
    /**
     * 设置drag 控制
     * @param recyclerView
     */
    public void setDragScrollView(RecyclerView recyclerView) {
        // Compared below with the tracker's velocity in pixels per second, since
        // computeCurrentVelocity(1000) is called before reading it.
        dp_200 = DisplayUtil.dp2px(this,150);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event, including those not consumed, feeds the tracker so the release
                // velocity reflects the whole gesture.
                mVelocityTracker.addMovement(event);
                float discation;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen coordinates are used because rl_pop moves under the finger
                        // while dragging. View-local coordinates would shift with it.
                        downY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Dragging the sheet starts only when the list is already at its top.
                        // Otherwise the list scrolls normally.
                        if (isTop) {
                            float moveY = event.getRawY();
                            // downY is 0 after each release. A move that arrives without a
                            // recorded down, or after one, takes its own position as the start
                            // point.
                            if (downY <= 0) {
                                downY = moveY;
                            }
                            discation = moveY - downY;
                            // Once any downward move is seen, the gesture stays a sheet drag even
                            // if the finger moves back up. dragPop then ignores the upward part.
                            if (discation>0){
                                isDraging=true;
                            }
                            if (isDraging){
                                dragPop(discation);
                                Log.e("dragPopListener", "downY:" + downY + "  moveY:" + moveY + "  discation:" + discation);
                            }

                        } else {
                            // While the list is still scrolling toward its top, the start point
                            // follows the finger. When the top is reached, the drag distance
                            // counts from that moment rather than from the original touch.
                            downY = event.getRawY();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Cleared before returning, so ACTION_UP is never consumed and the
                        // RecyclerView always sees the gesture end.
                        isDraging=false;
                        float moveY = event.getRawY();
                        discation = moveY - downY;
                        // Resets the start point so the next gesture's first move can re-seed it.
                        downY = 0;
                        if (discation > 0 && isTop) {
                            mVelocityTracker.computeCurrentVelocity(1000);
                            // Only a downward release at the list top can close the sheet. For
                            // example, at 600 px/s against a 450 px/s threshold the sheet closes,
                            // and at 300 px/s it springs back.
                            if (Math.abs(mVelocityTracker.getYVelocity()) > dp_200) {
                                isClose=true;
                                dragFlingClose();
                            }
                            Log.e("dragPopListener_v", "YVelocity:" + mVelocityTracker.getYVelocity());
                        }
                        // Skipped once a close has started, so the spring-back does not fight the
                        // closing slide. Releases that were not drags also end up here and
                        // re-animate the margin to its resting value.
                        if (!isClose) {
                            dragStopPop(discation);
                            Log.e("dragPopListener_up", "downY:" + downY + "  moveY:" + moveY + "  discation:" + discation);
                        }
                        break;
                }
                // Returning true consumes the event, which stops the RecyclerView from scrolling
                // while the sheet is being dragged.
                return isDraging;
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false only when the list cannot scroll further up,
                // meaning its first item is fully at the top.
                if (recyclerView.canScrollVertically(-1)) {
                    isTop=false;
                } else {
                    isTop=true;
                }
            }
        });
    }

}
