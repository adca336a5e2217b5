/*
 * Shows today's step count, calories, distance and target, and after a server round trip the
 * user's percentile, fat burned, rank and a ranking list. The local figures come from
 * CommonUtils.getTodayStep and the login info and are set in initView. Shortly after start,
 * initEvent triggers a pull-to-refresh whose delegate callback sends the current steps and time
 * through GetStepDetailPresenterImpl. The presenter answers through getStepDetailCallBack or
 * getStepDetailError. Otto events keep the step count and target current while the screen is open,
 * and the last response is kept for the 30-day screen.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.event.UpdataJkdEvent;
import com.lorlaro.healtht.modules.health.adapter.StepPaihangAdapter;
import com.lorlaro.healtht.modules.health.event.SetStepTargetEvent;
import com.lorlaro.healtht.modules.health.iview.GetStepDetailView;
import com.lorlaro.healtht.modules.health.presenter.GetStepDetailPresenterImpl;
import com.lorlaro.healtht.modules.health.request.GetStepDetailRequest;
import com.lorlaro.healtht.modules.health.response.GetStepDetailResponse;
import com.lorlaro.healtht.modules.main.event.RefreshStepEvent;
import com.lorlaro.healtht.modules.stepcount.StepArcView;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.RunUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class StepDetailActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,GetStepDetailView {
    @BindView(R.id.swipe_layout)
    BGARefreshLayout swipe_layout;
    @BindView(R.id.step_view)
    StepArcView step_view;
    @BindView(R.id.tv_more_user)
    TextView tv_more_user;
    @BindView(R.id.tv_cal)
    TextView tv_cal;
    @BindView(R.id.tv_juli)
    TextView tv_juli;
    @BindView(R.id.tv_target)
    TextView tv_target;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_zhifang)
    TextView tv_zhifang;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_rank)
    TextView tv_rank;
    @BindView(R.id.tv_my_step)
    TextView tv_my_step;
    @BindView(R.id.view_status)
    View view_status;
    @BindView(R.id.view_status1)
    View view_status1;
    @BindView(R.id.image_head)
    ImageView image_head;
    @BindView(R.id.iv_30_day)
    ImageView iv_30_day;
    @BindView(R.id.rl_status)
    RelativeLayout rl_status;
    @BindView(R.id.list_step)
    MyListView list_step;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    /**
     * Backing list shared with the adapter, refilled from each successful response's rank data.
     */
    List<GetStepDetailResponse.DataBean.RankDataBean> stepPaihangBeans;
    StepPaihangAdapter adapter;
    /**
     * Latest known step count, sent on every refresh and updated by RefreshStepEvent.
     */
    int CURRENT_STEP;
    GetStepDetailPresenterImpl getStepDetailPresenter;
    GetStepDetailRequest request;
    /**
     * Last response received, whatever its code. It stays null until the first callback, and until
     * then the 30-day button does nothing.
     */
    GetStepDetailResponse response;
    @Override
    public void initPresenter() {
        getStepDetailPresenter = new GetStepDetailPresenterImpl(this);
        request = new GetStepDetailRequest();
    }

    @Override
    protected void initData() {
        super.initData();
        stepPaihangBeans = new ArrayList<>();
        adapter = new StepPaihangAdapter(stepPaihangBeans,this);
    }

    @Override
    protected void initEvent() {
        // View.setOnScrollChangeListener needs API 23, so on older devices the header stays fully
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The header fades in over the first 256 pixels of scroll: scrollY 128 gives
                    // alpha 0.5 and 256 gives 1.
                    rl_status.setAlpha(scrollY/256f);
                }
            });
        }

        iv_30_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(response!=null){
                    Bundle bundle = new Bundle();
                    // Serialised under "data", the key Step30DetailActivity reads back.
                    bundle.putSerializable("data",response);
                   toActivity(Step30DetailActivity.class,bundle);
                }
            }
        });
        tv_target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(StepSettingActivity.class);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StepDetailActivity.this.onBackPressed();
            }
        });

        // The delegate must be set before the delayed beginRefreshing, because that call is what
        // reaches onBGARefreshLayoutBeginRefreshing and starts the request.
        swipe_layout.setDelegate(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipe_layout.beginRefreshing();
            }
        },500);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_detail_step);
    }

    @Override
    protected void initView() {
        super.initView();
        // Sizes the two spacer views to the status bar height on API 18 and above; earlier
        // versions keep the layout height.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR2){
            view_status1.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
            view_status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        }
        // Starts invisible; the scroll listener raises it.
        rl_status.setAlpha(0);
        swipe_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this,false));
        CommonUtils.load_head(this,AppContext.getInstance().getLoginInfoFromDb().getHead_img(),image_head);
        list_step.setAdapter(adapter);
        tv_name.setText(AppContext.getInstance().getLoginInfoFromDb().getTeacher_name());
        // Read once here; later changes arrive through subRefreshView.
        CURRENT_STEP = CommonUtils.getTodayStep();
        step_view.setCurrentCount(AppContext.getInstance().getLoginInfoFromDb().getMoving_target(),CURRENT_STEP);
        tv_cal.setText(RunUtils.getKCalorieByStep(CURRENT_STEP) +"KCal");
        tv_juli.setText(RunUtils.getDistanceByStep(CURRENT_STEP) + "km");
        tv_my_step.setText(CURRENT_STEP + "步");

        int moving_target = AppContext.getInstance().getLoginInfoFromDb().getMoving_target();
        SpannableString span = new SpannableString(moving_target  + "步");
        // Underlines only the digits, not the trailing unit character: a target of 8000 gives
        // "8000步" with the span over indices 0 to 4.
        span.setSpan(new UnderlineSpan(), 0, String.valueOf(moving_target).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_target.setText(span);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Shows the latest count even if subRefreshView changed it since initView, because that
        // handler leaves this view alone.
        tv_my_step.setText(CURRENT_STEP + "步");
        request.steps = CURRENT_STEP;
        // Seconds since the epoch, narrowed to int.
        request.time = (int)(System.currentTimeMillis()/1000);
        getStepDetailPresenter.getStepDetail(request);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so only pull-to-refresh is available.
        return false;
    }

    @Override
    public void getStepDetailCallBack(GetStepDetailResponse response) {
        // Called first so the spinner stops on success and on a server-side error alike.
        endRefresh();
        // Stored before the code check, so a failed response is still what the 30-day screen
        // receives.
        this.response = response;
        // Code 0 marks success; any other code shows the server's msg.
        if(response.code == 0){
            if(response.getData() != null){
                UpdataJkdEvent updataJkdEvent = new UpdataJkdEvent(response.getData().jkd_num);
                // Status 1 flags the step goal as done in the event sent to other subscribers.
                if(response.getData().status == 1){
                    updataJkdEvent.is_set_step_done = true;
                }
                if(response.getData().add_jkd_num > 0){
                    showToast("完成运动步数，获得+"+response.getData().add_jkd_num+"健康豆");
                }
                sendEvent(updataJkdEvent);
                tv_more_user.setText("超"+response.getData().getMore_than()+"%");
                tv_zhifang.setText("相当于燃烧了"+response.getData().getToday_zhifang()+"克脂肪");
                // A rank of 0 or below hides the rank label.
                if(response.getData().getMy_rank() > 0){
                    tv_rank.setText("第"+response.getData().getMy_rank()+"名");
                    tv_rank.setVisibility(View.VISIBLE);
                }else {
                    tv_rank.setVisibility(View.GONE);
                }
                // The list is cleared each time before the adapter gets it, so a missing rank_data
                // leaves it empty rather than stale.
                stepPaihangBeans.clear();
                if(response.getData().getRank_data() != null){
                    stepPaihangBeans.addAll(response.getData().getRank_data());
                }
                adapter.addAll(stepPaihangBeans);
            }
        }else {
            showToast(response.msg);
        }
    }

    @Override
    public void getStepDetailError() {
        // Only stops the spinner; the views keep their previous values.
        endRefresh();
    }

    public void endRefresh(){
        // Delays endRefreshing by 500 ms, so the refresh header stays visible briefly even on a
        // fast reply.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipe_layout.endRefreshing();
            }
        },500);
    }

    @Subscribe
    public void subRefreshView(RefreshStepEvent event){
        // Stored so the next refresh sends this count; tv_my_step is left unchanged until then.
        CURRENT_STEP = event.step;
        tv_cal.setText(RunUtils.getKCalorieByStep(event.step) +"KCal");
        tv_juli.setText(RunUtils.getDistanceByStep(event.step) + "km");
        step_view.setCurrentCount(AppContext.getInstance().getLoginInfoFromDb().getMoving_target(),event.step);
    }

    @Subscribe
    public void subSetStepTargetEvent(SetStepTargetEvent event){
        int moving_target = event.step;
        SpannableString span = new SpannableString(moving_target  + "步");
        span.setSpan(new UnderlineSpan(), 0, String.valueOf(moving_target).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_target.setText(span);
        // Redraws the arc with the new target and the last known step count.
        step_view.setCurrentCount(event.step,CURRENT_STEP);
    }

    /**
     * Used only for postDelayed; handleMessage adds nothing to the default.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
}
