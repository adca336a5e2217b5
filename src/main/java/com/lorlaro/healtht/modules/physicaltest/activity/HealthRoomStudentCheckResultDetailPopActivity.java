/*
 * Shows one student's check results as a panel that slides up from the bottom of the screen.
 * initData reads the serialized response from the intent and measures the screen, initView sorts
 * its items into missing-check rows and result rows for the adapter and starts the slide-in, and
 * initEvent wires the background tap and the adapter's image URL callback. A touch listener lets
 * the user drag the panel down while the list is at its top: release snaps it back, a fast
 * downward fling closes it. initData must run before initView, and initView before initEvent,
 * since each uses fields the previous one sets.
 */
package com.lorlaro.healtht.modules.physicaltest.activity;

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

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.groupedadapter.holder.BaseViewHolder;
import com.lorlaro.healtht.modules.health.response.GetSmartRoomStudentInfoResponse;
import com.lorlaro.healtht.modules.physicaltest.adpter.HealthRecordExpandableAdapter;
import com.lorlaro.healtht.modules.physicaltest.adpter.HealthRoomStudentDetailAdapter;
import com.lorlaro.healtht.modules.physicaltest.bean.HealthRoomStudentDetailBean;
import com.lorlaro.healtht.modules.physicaltest.fragment.XDTShowImageFragment;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HealthRoomStudentCheckResultDetailPopActivity extends BaseActivity {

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

    //屏幕高度 像素
    private int hight;
    /**
     * Base margin that drag offsets are added to; it starts at dp_100 and is set back to dp_100 on
     * every release.
     */
    private int cur_top_margin;
    HealthRoomStudentDetailAdapter adapter;
    GetSmartRoomStudentInfoResponse response;

    //显示心电图Fragment
    XDTShowImageFragment xdtShowImageFragment;

    /**
     * 弹窗最小顶部边距 像素
     */
    private int dp_100;


    @Override
    public void initPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_pop_health_room_student_check_result);
    }

    @Override
    protected void initData() {
        super.initData();
        // The panel's minimum top margin is 150 dp converted to pixels, and dragging starts from
        // this value.
        dp_100 = DisplayUtil.dp2px(this, 150);
        cur_top_margin = dp_100;
        // Screen height in pixels, used as the off-screen offset for both the slide-in and the
        // slide-out.
        hight = DisplayUtil.getHeightInPx(this);
        screen = DisplayUtil.getDpi(this);
        // Expects the launching intent to carry a bundle extra named "bundle" holding the response
        // under "data"; without that bundle this line throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        response = (GetSmartRoomStudentInfoResponse) bundle.getSerializable("data");
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new HealthRoomStudentDetailAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Assumes the response's data and student info are non-null.
        tv_stu_name.setText(response.getData().getStudent_info().getStudent_name());
        //装缺检数据
        List<HealthRoomStudentDetailBean> defs = new ArrayList<>();
        //装检测数据
        List<HealthRoomStudentDetailBean> checks = new ArrayList<>();
        // Shared by both item types, this flag gives bg_type 0, 1, 0, … to rows in the order they
        // enter checks, so result rows alternate; missing-check rows get no bg_type.
        boolean isBgType0 = true;
        for (GetSmartRoomStudentInfoResponse.DataBean.HealthDataBean healthDataBean : response.getData().getHealth_data()) {
            // Only group types 1 and 2 are handled, and groups of any other value add no rows.
            int type = StringUtils.parseInt(healthDataBean.getJiancha_type());
            switch (type) {
                case 1:
                    for (GetSmartRoomStudentInfoResponse.DataBean.HealthDataBean.ListBeanX listBeanX : healthDataBean.getList()) {
                        //缺检项目
                        if (StringUtils.parseInt(listBeanX.getExists_jc())!=1&&StringUtils.parseInt(listBeanX.getExists_jc()) !=0){
                            // Reached when exists_jc is neither 1 nor 0: the item becomes a type 0
                            // row in defs with the fixed missing-check text.
                            HealthRoomStudentDetailBean defBean = new HealthRoomStudentDetailBean();
                            defBean.project_name = listBeanX.getName();
                            defBean.analysis_desc = "缺检";
                            defBean.type = 0;
                            defs.add(defBean);
                        }else {
                            //没有检测细项
                            if (listBeanX.getList().size()==0){
                                // With no sub-items, only exists_jc 0 yields a result row,
                                // carrying just the item name; exists_jc 1 with an empty list adds
                                // nothing.
                                if (StringUtils.parseInt(listBeanX.getExists_jc())==0){
                                    HealthRoomStudentDetailBean checkBean = new HealthRoomStudentDetailBean();
                                    checkBean.project_name = listBeanX.getName();
                                    checkBean.type = 1;
                                    if (isBgType0 == true) {
                                        checkBean.bg_type = 0;
                                        isBgType0 = false;
                                    } else {
                                        checkBean.bg_type = 1;
                                        isBgType0 = true;
                                    }
                                    checks.add(checkBean);
                                }
                            }else{
                                // k counts sub-items so only the first row of an item carries its
                                // name; three sub-items give rows named, blank, blank, showing the
                                // name once above the group.
                                int k=0;
                                //存在检测细项
                                for (GetSmartRoomStudentInfoResponse.DataBean.HealthDataBean.ListBeanX.ListBean listBean : listBeanX.getList()) {
                                    HealthRoomStudentDetailBean checkBean = new HealthRoomStudentDetailBean();
                                    //只在第一条细项上记录项目名字
                                    if(k==0){
                                        checkBean.project_name = listBeanX.getName();
                                    }

                                    checkBean.analysis_desc = listBean.getAnalysis_desc();
                                    // Attribute types 1 and 2 show the raw result with its unit
                                    // appended, e.g. "12" and "cm" give "12cm"; other types leave
                                    // init_result as the bean holds it.
                                    if (listBean.getAttr_type() == 1 || listBean.getAttr_type() == 2) {
                                        checkBean.init_result = listBean.getInit_result() + listBean.getUnit();
                                    }
                                    checkBean.type = 1;
                                    checkBean.content = listBean.content;
                                    checkBean.image = listBean.image;
                                    // These two label checks come before the abbreviation check,
                                    // so they win for a sub-item of a "ZNKQ" item too; this one
                                    // prefixes the attribute name and a full-width colon to the
                                    // value set above.
                                    if (listBean.getAttr_name().equals("侧弯最大值")) {
                                        checkBean.init_result = listBean.getAttr_name() + "：" + checkBean.getInit_result();
                                    } else if (listBean.getAttr_name().equals("侧弯位置")) {
                                        // For this label the unit is dropped: the raw result gets
                                        // the attribute name prefix and the description is
                                        // cleared.
                                        checkBean.init_result = listBean.getInit_result();
                                        checkBean.init_result = listBean.getAttr_name() + "：" + checkBean.getInit_result();
                                        checkBean.analysis_desc="";
                                    }else if (listBeanX.getAbbreviation().equals("ZNKQ")) {
                                        checkBean.init_result = "";
                                        if (StringUtils.parseInt(listBeanX.getAnalysis_result())==2){
                                            checkBean.imageList = listBean.mouth;
                                            checkBean.analysis_desc="";
                                        }else if (StringUtils.parseInt(listBeanX.getAnalysis_result())==1){
                                            checkBean.analysis_desc="未见异常";
                                        }else {
                                            checkBean.analysis_desc="--";
                                        }
                                    }
                                    if (isBgType0 == true) {
                                        checkBean.bg_type = 0;
                                        isBgType0 = false;
                                    } else {
                                        checkBean.bg_type = 1;
                                        isBgType0 = true;
                                    }
                                    checks.add(checkBean);
                                    k++;
                                }
                            }

                        }

                    }
                    break;
                case 2:
                    // Type 2 items are read without sub-items: exists_jc 1 gives a result row
                    // whose description is the item's own init_result, any other value gives a
                    // missing-check row.
                    for (GetSmartRoomStudentInfoResponse.DataBean.HealthDataBean.ListBeanX listBeanX : healthDataBean.getList()) {
                        HealthRoomStudentDetailBean healthRoomStudentDetailBean = new HealthRoomStudentDetailBean();
                        healthRoomStudentDetailBean.project_name = listBeanX.getName();
                        healthRoomStudentDetailBean.analysis_desc = listBeanX.getInit_result();
                        if (StringUtils.parseInt(listBeanX.getExists_jc())==1) {
                            healthRoomStudentDetailBean.type = 1;
                            if (isBgType0 == true) {
                                healthRoomStudentDetailBean.bg_type = 0;
                                isBgType0 = false;
                            } else {
                                healthRoomStudentDetailBean.bg_type = 1;
                                isBgType0 = true;
                            }
                            checks.add(healthRoomStudentDetailBean);
                        }else{
                            healthRoomStudentDetailBean.type = 0;
                            healthRoomStudentDetailBean.analysis_desc = "缺检";
                            defs.add(healthRoomStudentDetailBean);
                        }
                    }
                    break;
            }
        }
        // Missing-check rows are added before result rows, and the first row of each gets tag_type
        // 1 or 2 respectively; an empty list adds nothing and sets no tag.
        if (defs.size()>0){
            defs.get(0).tag_type=1;
            adapter.addAll(defs);
        }
        if (checks.size()>0) {
            checks.get(0).tag_type=2;
            adapter.addAll(checks);
        }
        // The panel is pushed one screen height down first, so it starts hidden, then slides to 0
        // over 500 ms after a 300 ms delay, becoming visible when the animation starts.
        rl_pop.setTranslationY(hight);
        ObjectAnimator moveIn;
        moveIn = new ObjectAnimator();
        moveIn = ObjectAnimator.ofFloat(rl_pop, "translationY", hight, 0);

        AnimatorSet moveInSet = new AnimatorSet();
        moveInSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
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
        moveInSet.playTogether(moveIn);
        moveInSet.setDuration(500);
        moveInSet.setStartDelay(300);
        moveInSet.start();
        setDragScrollView(recyclerView);

    }

    @Override
    protected void initEvent() {
        // A tap on fl_bg takes the same close path as the Back key.
        fl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Each URL from the adapter creates a new fragment carrying it under "xdtImgUrl" and
        // replaces whatever fl_xdt holds; the field keeps the latest one so onBackPressed can
        // dismiss it.
        adapter.setXDTImgCheckListener(new HealthRecordExpandableAdapter.XDTImgCheckListener() {
            @Override
            public void getXdtImgUrl(String url) {
                Log.d(TAG, "getXdtImgUrl: " + url);
                Bundle bundle = new Bundle();
                bundle.putString("xdtImgUrl", url);
                xdtShowImageFragment = new XDTShowImageFragment();
                xdtShowImageFragment.setArguments(bundle);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.scale_up_animation, 0);
                transaction.replace(R.id.fl_xdt, xdtShowImageFragment);
                transaction.commit();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses an added image fragment. Only when none is shown does the panel
        // slide down by the screen height over 300 ms, with finish and a fade transition once that
        // animation ends.
        if (xdtShowImageFragment != null && xdtShowImageFragment.isAdded()) {
            xdtShowImageFragment.dismiss();
        } else {
            ObjectAnimator moveInSet;
            moveInSet = new ObjectAnimator();
            moveInSet = ObjectAnimator.ofFloat(rl_pop, "translationY", 0, hight);
            AnimatorSet moveOut = new AnimatorSet();

            moveOut.playTogether(moveInSet);
            moveOut.setDuration(300);
            moveOut.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    finish();
                    overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            moveOut.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the tracker obtained when the field was initialized; it must not receive events
        // after this.
        mVelocityTracker.recycle();
    }

    /**
     * Whether the list is at its top; it starts true and changes only in the scroll callback.
     */
    boolean isTop = true;
    /**
     * True from the first downward move at the top until release; while set, onTouch consumes
     * events.
     */
    boolean isDraging = false;
    /**
     * Set when a fling closes the panel, so that release does not also start the snap-back.
     */
    boolean isClose = false;
    float downY;
    /**
     * One tracker serves the whole activity and receives every touch event of the list.
     */
    VelocityTracker mVelocityTracker = VelocityTracker.obtain();

    /**
     * 跟随手指滑动
     */
    public void dragPop(float moveY) {
        // Moves the panel by setting its top margin to cur_top_margin plus the offset, only while
        // that is at least the minimum, so it never rises above its resting place; e.g. a 450 px
        // minimum and an offset of 120 give 570.
        if ((cur_top_margin + moveY) >= dp_100) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
            layoutParams.topMargin = (int) (cur_top_margin + moveY);
            rl_pop.requestLayout();
        }
    }

    /**
     * 手指离屏后 弹窗动画归位
     */
    public void dragStopPop(float moveY) {
        // Animates the top margin from where the drag left it back to the minimum over 300 ms,
        // reapplying the layout on each frame.
        cur_top_margin = dp_100;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
        ValueAnimator objectAnimator = new ValueAnimator();
        objectAnimator = ValueAnimator.ofInt(layoutParams.topMargin, dp_100);
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int animatedValue = (int) valueAnimator.getAnimatedValue();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
                layoutParams.topMargin = animatedValue;
                rl_pop.requestLayout();

            }

        });
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    /**
     * Goes through onBackPressed, so while an image fragment is shown a fling dismisses that
     * fragment instead of the panel.
     */
    public void dragFlingClose() {
        onBackPressed();
    }

    //滑动关闭速率
    private int dp_200;
    int screen;

    /**
     * 列表在顶部时下拉拖动弹窗，快速下滑关闭页面
     */
    public void setDragScrollView(RecyclerView scrollView) {

        // The pixel value of 150 dp is used as the fling threshold and compared with a speed in
        // pixels per second.
        dp_200 = DisplayUtil.dp2px(this, 150);


        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Every event, consumed or not, is added so the release velocity reflects the
                // gesture.
                mVelocityTracker.addMovement(event);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen coordinates are used because the list moves with the panel as
                        // its margin changes, which would shift view-relative positions.
                        downY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (isTop) {
                            float moveY = event.getRawY();
                            // downY is reset to 0 on release, so a move with no recorded start
                            // takes the current position as the start.
                            if (downY <= 0) {
                                downY = moveY;
                            }
                            float discation = moveY - downY;
                            // A drag begins only on a downward offset; once begun it continues if
                            // the finger moves back up, and dragPop ignores offsets that would
                            // lift the panel above its minimum.
                            if (discation > 0) {
                                isDraging = true;
                            }

                            if (isDraging) {
                                dragPop(discation);
                                Log.e("dragPopListener", "downY:" + downY + "  moveY:" + moveY + "  discation:" + discation);
                            }
                        } else {
                            // While the list is not at its top the start point follows the finger,
                            // so a drag that begins once the list reaches the top is measured from
                            // there.
                            downY = event.getRawY();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isDraging = false;
                        float upY = event.getRawY();

                        // Taken before downY is cleared for the next gesture.
                        float upDiscation = upY - downY;
                        downY = 0;

                        // A downward release at the top closes the panel if the vertical speed
                        // exceeds the threshold; a slower release, or one elsewhere, snaps the
                        // panel back.
                        if (upDiscation > 0 && isTop) {
                            mVelocityTracker.computeCurrentVelocity(1000);
                            if (Math.abs(mVelocityTracker.getYVelocity()) > dp_200) {
                                isClose = true;
                                dragFlingClose();
                            }
                            Log.e("dragPopListener_v", "YVelocity:" + mVelocityTracker.getYVelocity());
                        }
                        if (!isClose) {
                            dragStopPop(upDiscation);
                            Log.e("dragPopListener_up", "downY:" + downY + "  moveY:" + upY + "  discation:" + upDiscation);
                        }
                        break;
                }
                // Returning true while dragging consumes the event, so the list does not scroll
                // along with the panel.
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
                // canScrollVertically(-1) is false only when the list cannot scroll further up,
                // i.e. it is at its top.
                if (recyclerView.canScrollVertically(-1)) {
                    isTop = false;

                } else {
                    isTop = true;
                }

            }
        });
    }

    BaseViewHolder cur_holder;

}
