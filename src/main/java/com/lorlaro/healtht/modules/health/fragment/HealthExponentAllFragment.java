/*
 * Shows a class's combined health and physical-fitness report. A single presenter request fetches
 * everything, and its callback fills the score header, the gender and health/physical charts, two
 * ranking lists, a horizontal rate strip and a project grid. A refresh starts in startRefresh,
 * which triggers the pull-to-refresh layout after 500 ms. The layout's delegate calls the
 * presenter, and either callback ends the refresh another 500 ms later. initView needs the grid
 * adapter built in initData. Every list is cleared and refilled in place, so each adapter keeps
 * its own backing list.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.event.HealthExponentViewPagerEvent;
import com.lorlaro.healtht.modules.health.adapter.HealthExponentAllAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthExponentAllBean;
import com.lorlaro.healtht.modules.health.iview.GetClassHealthExponentStudentView;
import com.lorlaro.healtht.modules.health.presenter.GetClassHealthExponentDetailPresenter;
import com.lorlaro.healtht.modules.health.request.GetClassHealthExponentDetailRequest;
import com.lorlaro.healtht.modules.health.response.GetClassHealthExponentAnalyzeResponse;
import com.lorlaro.healtht.modules.health.response.GetClassHealthExponentStudentListResponse;
import com.lorlaro.healtht.modules.health.response.GetExponentAllResponse;
import com.lorlaro.healtht.modules.physicaltest.adpter.ProgressHAdapter;
import com.lorlaro.healtht.modules.physicaltest.adpter.RankAdapter;
import com.lorlaro.healtht.modules.physicaltest.bean.BoyAndGirlScaleBean;
import com.lorlaro.healtht.modules.physicaltest.bean.HealthAndPhyPersonBean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialCircleBean;
import com.lorlaro.healtht.modules.physicaltest.bean.RankBean;
import com.lorlaro.healtht.modules.physicaltest.bean.SportYouxiuBean;
import com.lorlaro.healtht.modules.physicaltest.widget.BoyAndGirlScaleView;
import com.lorlaro.healtht.modules.physicaltest.widget.HealthAndPhyChart;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class HealthExponentAllFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, GetClassHealthExponentStudentView {

    /**
     * Read from the fragment arguments in initData, then passed to the request and, on a grid tap,
     * to the student dialog.
     */
    int record_id;
    int room_id;
    int sports_record_id;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refresh_layout;
    @BindView(R.id.myscrollview)
    ScrollView scrollView;

    @BindView(R.id.grid_view)
    MyGridView gridview;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.line_all)
    View line_all;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_fen1)
    TextView tv_fen1;
    @BindView(R.id.tv_tizhi_score)
    TextView tv_tizhi_score;
    @BindView(R.id.tv_fen2)
    TextView tv_fen2;
    @BindView(R.id.tv_jinshi_score)
    TextView tv_jinshi_score;
    @BindView(R.id.tv_fen3)
    TextView tv_fen3;


    @BindView(R.id.tv_totle)
    TextView tv_totle;
    @BindView(R.id.tv_boy)
    TextView tv_boy;
    @BindView(R.id.tv_girl)
    TextView tv_girl;
    @BindView(R.id.h_p_chart)
    HealthAndPhyChart h_p_chart;
    @BindView(R.id.b_g_view)
    BoyAndGirlScaleView b_g_view;
    @BindView(R.id.h_recycle)
    RecyclerView h_recycle;

    @BindView(R.id.list_phy)
    MyListView list_phy;
    /**
     * Adapter and backing list for the physical ranking; the list is refilled in place, so the
     * adapter must keep this same instance.
     */
    RankAdapter phy_rank_adapter;
    List<RankBean> phy_rank_list;
    @BindView(R.id.list_health)
    MyListView list_health;
    /**
     * Adapter and backing list for the health ranking, refilled the same way as the physical one.
     */
    RankAdapter health_rank_adapter;
    List<RankBean> health_rank_list;

    @BindView(R.id.ll_sport_rate)
    LinearLayout ll_sport_rate;
    @BindView(R.id.ll_health_rate)
    LinearLayout ll_health_rate;

    @BindView(R.id.ll_sport_rank)
    LinearLayout ll_sport_rank;
    @BindView(R.id.ll_health_rank)
    LinearLayout ll_health_rank;
    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    /**
     * Feeds the horizontal rate strip; it is cleared and refilled through its own clear and addAll
     * rather than through a shared list.
     */
    ProgressHAdapter progressHAdapter;

    /**
     * Backs the grid adapter and is indexed by the grid's click position, so it must stay the same
     * list that the adapter was built with.
     */
    private List<HealthExponentAllBean> exponentBeans;
    private HealthExponentAllAdapter exponentActivityAdapter;
    /**
     * Created on the first tap that has students, then reused for every later tap.
     */
    private DialogHealthStudentFragment jianchuStudentFragment;

    /**
     * Gates the pager event: a refresh runs only while this is false, and the event then sets it
     * to true so a repeated event does nothing.
     */
    boolean isLoaded = true;

    /**
     * Delays the start and end of each refresh; onDestroy sets it to null, which is why endRefresh
     * checks for null.
     */
    Handler handler = new Handler();
    /**
     * Kept in a field so onDestroyView can remove the same listener instance it added.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    private GetClassHealthExponentDetailPresenter presenter;
    /**
     * Built once in initData and reused unchanged for every refresh.
     */
    private GetClassHealthExponentDetailRequest request;

    /**
     * The argument keys must match the ones initData reads. Note the parameter order here is room,
     * record, sports, while the request constructor takes record, sports, room.
     */
    public static HealthExponentAllFragment newInstance(int room_id, int record_id, int sports_record_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("record_id", record_id);
        bundle.putInt("room_id", room_id);
        bundle.putInt("sports_record_id", sports_record_id);
        HealthExponentAllFragment fragment = new HealthExponentAllFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initEvent() {
        refresh_layout.setDelegate(this);

        // Pull-to-refresh is allowed only while the inner scroll view is at its top, so scrolling
        // up inside the content does not start a refresh. For example, scrollY 0 enables it and
        // scrollY 40 disables it.
        if (scrollView != null) {
            scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (refresh_layout != null) {
                        int scrollY = scrollView.getScrollY(); //当前滚动到的最顶部的距离
                        refresh_layout.setEnabled(scrollY == 0);
                    }
                }
            };
            scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        }

        // The position indexes exponentBeans directly, which works because that list backs the
        // grid adapter.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showDialog(exponentBeans.get(position));
            }
        });
    }

    public void showDialog(HealthExponentAllBean exponentAllBean) {
        // num is parsed as an int. When it is 0, or when StringUtils.parseInt returns 0 or less
        // for a non-numeric value, the toast is shown instead of the dialog.
        if (StringUtils.parseInt(exponentAllBean.num) > 0) {
            if (jianchuStudentFragment == null) {
                jianchuStudentFragment = DialogHealthStudentFragment.newInstance();
            }
            // Fresh ids are set before every show, so the reused dialog always reflects the tapped
            // project.
            jianchuStudentFragment.setData(record_id, room_id, StringUtils.parseInt(exponentAllBean.project_id), exponentAllBean.analysis_id,
                    sports_record_id);
            DialogHelp.showSpecifiedFragmentDialog(jianchuStudentFragment, getFragmentManager(), "jianchu");
        } else {
            showToast("没有相关学生");
        }
    }


    @Override
    public void initData() {
        // Arguments come from newInstance; calling getArguments() on a fragment created any other
        // way would return null here.
        record_id = getArguments().getInt("record_id");
        room_id = getArguments().getInt("room_id");
        sports_record_id = getArguments().getInt("sports_record_id");

        presenter = new GetClassHealthExponentDetailPresenter(this);
        // The request is built from these ids once and reused on each refresh.
        request = new GetClassHealthExponentDetailRequest(record_id, sports_record_id, room_id, 1);

        exponentBeans = new ArrayList<>();
        // Created here rather than in initView because initView attaches it to the grid.
        exponentActivityAdapter = new HealthExponentAllAdapter(exponentBeans, getContext());

    }

    @Override
    public void initView() {
        phy_rank_list = new ArrayList<>();
        // The adapters differ only by the last argument, 2 for physical and 1 for health.
        phy_rank_adapter = new RankAdapter(phy_rank_list, getContext(), 2);
        list_phy.setAdapter(phy_rank_adapter);

        health_rank_list = new ArrayList<>();
        health_rank_adapter = new RankAdapter(health_rank_list, getContext(), 1);
        list_health.setAdapter(health_rank_adapter);


        // A horizontal layout makes the rate items scroll sideways in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        h_recycle.setLayoutManager(linearLayoutManager);
        progressHAdapter = new ProgressHAdapter(getContext());
        h_recycle.setAdapter(progressHAdapter);

        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refresh_layout.setRefreshViewHolder(refreshViewHolder);


        gridview.setAdapter(exponentActivityAdapter);
        // The first load is not started here directly; it is delayed through startRefresh so the
        // layout can begin its refresh animation.
        startRefresh();


    }


    @Override
    public void startRefresh() {
        // beginRefreshing makes the layout call onBGARefreshLayoutBeginRefreshing, which sends the
        // request, so this is the only entry point for a load.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh_layout.beginRefreshing();
            }
        }, 500);
    }

    @Override
    public void onDestroyView() {
        // The listener is removed only if the observer is still alive; calling remove on a dead
        // observer throws.
        if (scrollView != null && scrollChangedListener != null && scrollView.getViewTreeObserver().isAlive()) {
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the handler makes later endRefresh calls return early once the fragment is
        // destroyed.
        handler = null;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is no load-more step.
        return false;
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The result arrives in getExponentAllCallBack, or in getExponentAllError on failure, and
        // both of those end the refresh.
        presenter.getExponentAll(request);

    }


    @Override
    public void getExponentAllCallBack(GetExponentAllResponse response) {
        // The refresh is ended first, whatever the response, so the spinner stops even when the
        // code is non-zero or the data is null.
        endRefresh();
        // A code of 0 is success; any other code only shows the server message. When the data is
        // null, nothing on screen changes.
        if (response.code == 0) {
            if (response.getData() != null) {
                boolean sports_status = true;
                boolean health_status = true;
                //===== sports_record_id 为 0 时提示体质任务进行中
                if (response.getData().getSports_record_id() == 0) {
                    sports_status = false;
                    tv_tip.setText("体质的任务正在进行中，结束后可查看完整报告");
                }
                //===== record_id 为 0 时提示健康任务进行中
                if (response.getData().getRecord_id() == 0) {
                    health_status = false;
                    // This is written after the sports message, so when both ids are 0 the health
                    // text is the one shown, while the tip stays visible.
                    tv_tip.setText("健康的任务正在进行中，结束后可查看完整报告");
                }

                //===== 如果都有报告
                if (health_status && sports_status) {
                    // The tip is hidden only when both tasks are finished; any missing report
                    // keeps it shown.
                    ll_tip.setVisibility(View.GONE);

                } else {
                    ll_tip.setVisibility(View.VISIBLE);
                }

                // With an empty or null analysis list the old grid items stay in the list, but
                // their section is hidden.
                if (response.getData().getAnalysis_list() != null && response.getData().getAnalysis_list().size() > 0) {
                    exponentBeans.clear();
                    exponentBeans.addAll(response.getData().getAnalysis_list());
                    exponentActivityAdapter.notifyDataSetChanged();
                    ll_health_rate.setVisibility(View.VISIBLE);
                } else {
                    ll_health_rate.setVisibility(View.GONE);
                }

                // The charts and gender labels are updated only when room data exists; otherwise
                // they keep whatever was drawn before.
                if (response.getData().getRoom_data() != null) {
                    //===== 男女比例图
                    BoyAndGirlScaleBean boyAndGirlScaleBean = new BoyAndGirlScaleBean();
                    // The counts are parsed to ints for the chart, while the text labels below use
                    // the raw strings.
                    boyAndGirlScaleBean.totle_num = StringUtils.parseInt(response.getData().getRoom_data().getStudent_num());
                    boyAndGirlScaleBean.boy_num = StringUtils.parseInt(response.getData().getRoom_data().getBoy_student_num());
                    boyAndGirlScaleBean.girl_num = StringUtils.parseInt(response.getData().getRoom_data().getGirl_student_num());
                    b_g_view.setData(boyAndGirlScaleBean);

                    tv_totle.setText("（总人数：" + response.getData().getRoom_data().getStudent_num() + "人）");

                    // The span starts at 3, the length of the two-character label plus its colon,
                    // and covers exactly the count digits. For example, "男生：12人" colours
                    // characters 3 to 5, which is "12".
                    CommonUtils.setTextColorAndBold("男生：" + response.getData().getRoom_data().getBoy_student_num() + "人", tv_boy,3,3+response.getData().getRoom_data().getBoy_student_num().length(), Color.parseColor("#FF5B8FF9"));
                    CommonUtils.setTextColorAndBold("女生：" + response.getData().getRoom_data().getGirl_student_num() + "人", tv_girl,3,3+response.getData().getRoom_data().getGirl_student_num().length(), Color.parseColor("#FFFF9292"));

                    //===== 健康与体质人数图
                    HealthAndPhyPersonBean healthAndPhyPersonBean = new HealthAndPhyPersonBean();
                    healthAndPhyPersonBean.health_good_num = StringUtils.parseInt(response.getData().getRoom_data().getHealth_youxiu_num());
                    healthAndPhyPersonBean.health_fine_num = StringUtils.parseInt(response.getData().getRoom_data().getHealth_lianghao_num());
                    healthAndPhyPersonBean.phy_good_num = StringUtils.parseInt(response.getData().getRoom_data().getSports_youxiu_num());
                    healthAndPhyPersonBean.phy_fine_num = StringUtils.parseInt(response.getData().getRoom_data().getSports_lianghao_num());
                    // The status flags let the chart treat a side whose task is still running
                    // differently from one with real counts.
                    h_p_chart.setData(healthAndPhyPersonBean, health_status, sports_status);

                }


                //===== 体质排行
                if (response.getData().getSports_score_list() != null && response.getData().getSports_score_list().size() > 0) {
                    // The section is shown before the list is refilled; with an empty list it is
                    // hidden and the old rows are kept.
                    ll_sport_rank.setVisibility(View.VISIBLE);
                    phy_rank_list.clear();
                    phy_rank_list.addAll(response.getData().getSports_score_list());
                    phy_rank_adapter.notifyDataSetChanged();

                } else {
                    ll_sport_rank.setVisibility(View.GONE);
                }
                if (response.getData().getScore_list()
                        != null && response.getData().getScore_list()
                        .size() > 0) {
                    ll_health_rank.setVisibility(View.VISIBLE);
                    health_rank_list.clear();
                    health_rank_list.addAll(response.getData().getScore_list());
                    health_rank_adapter.notifyDataSetChanged();
                } else {
                    ll_health_rank.setVisibility(View.GONE);
                }

                //===== 体质优秀率
                if (response.getData().getSports_youxiu_list()
                        != null && response.getData().getSports_youxiu_list()
                        .size() > 0) {
                    // Each project becomes one circle: its rate string is parsed to a double and
                    // its name is used as the label, all in the same colour.
                    List<PhyscialCircleBean> progressHBeans = new ArrayList<>();
                    for (SportYouxiuBean sportYouxiuBean :response.getData().getSports_youxiu_list() ) {
                        PhyscialCircleBean physcialCircleBean = new PhyscialCircleBean(Color.parseColor("#FFFC7A62"), StringUtils.parseDouble(sportYouxiuBean.getYouxiu_rate()));
                        physcialCircleBean.status_text = sportYouxiuBean.getProject_name();
                        progressHBeans.add(physcialCircleBean);
                    }
                    // The old items are cleared before adding the new ones, so the strip never
                    // mixes results from two responses.
                    progressHAdapter.clear();
                    progressHAdapter.addAll(progressHBeans);
                    ll_sport_rate.setVisibility(View.VISIBLE);
                } else {
                    ll_sport_rate.setVisibility(View.GONE);
                }


                // Whether room data exists decides the whole layout: with it the grid and score
                // header are shown, and without it only the no-data view is shown.
                if (response.getData().getRoom_data() != null) {
                    ll_nodata.setVisibility(View.GONE);
                    gridview.setVisibility(View.VISIBLE);
                    ll_all.setVisibility(View.VISIBLE);
                    line_all.setVisibility(View.VISIBLE);

                    GetExponentAllResponse.DataBean.RoomDataBean roomDataBean = response.getData().getRoom_data();
                    // An empty score shows "--" in grey and hides the unit label beside it; a
                    // score is shown in blue together with its unit. The two fields below follow
                    // the same rule.
                    if (StringUtils.isEmpty(roomDataBean.getRoom_score())){
                        tv_score.setText("--");
                        tv_score.setTextColor(Color.parseColor("#333333"));
                        tv_fen1.setVisibility(View.GONE);
                    }else {
                        tv_score.setText(roomDataBean.getRoom_score());
                        tv_score.setTextColor(Color.parseColor("#408cff"));
                        tv_fen1.setVisibility(View.VISIBLE);
                    }
                    if (StringUtils.isEmpty(roomDataBean.getSports_score())){
                        tv_tizhi_score.setText("--");
                        tv_tizhi_score.setTextColor(Color.parseColor("#333333"));
                        tv_fen2.setVisibility(View.GONE);
                    }else {
                        tv_tizhi_score.setText(roomDataBean.getSports_score());
                        tv_tizhi_score.setTextColor(Color.parseColor("#408cff"));
                        tv_fen2.setVisibility(View.VISIBLE);
                    }
                    if (StringUtils.isEmpty(roomDataBean.getVision_rate())){
                        tv_jinshi_score.setText("--");
                        tv_jinshi_score.setTextColor(Color.parseColor("#333333"));
                        tv_fen3.setVisibility(View.GONE);
                    }else {
                        tv_jinshi_score.setText(roomDataBean.getVision_rate());
                        tv_jinshi_score.setTextColor(Color.parseColor("#408cff"));
                        tv_fen3.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Only visibility is switched here, and the grid's old items are left in its
                    // list.
                    ll_nodata.setVisibility(View.VISIBLE);
                    gridview.setVisibility(View.GONE);
                    ll_all.setVisibility(View.GONE);
                    line_all.setVisibility(View.GONE);
                }


            }
        } else {
            // The refresh has already been ended above, so a failed code only needs the message
            // shown.
            showToast(response.msg);
        }
    }

    @Override
    public void getExponentAllError() {
        // On error the screen keeps its previous content and only the spinner is stopped.
        endRefresh();
    }

    private void endRefresh() {
        // If the fragment is already destroyed this returns before refresh_layout is touched.
        if (handler == null) return;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh_layout.endRefreshing();
            }
        }, 500);
    }

    @Subscribe
    public void subHealthExponentViewPagerEvent(HealthExponentViewPagerEvent healthExponentViewPagerEvent) {
        // Only the first page (position 0) reacts to the event, and only while isLoaded is false.
        if (healthExponentViewPagerEvent.position == 0 && !isLoaded) {
            isLoaded = true; //===是否加载过
            startRefresh();
        }

    }

    /**
     * This screen uses only the combined result, so the other view callbacks do nothing.
     */
    @Override
    public void getClassHealthExponentAnalyzeCallBack(GetClassHealthExponentAnalyzeResponse analyzeResponse) {

    }

    @Override
    public void getClassHealthExponentAnalyzeError() {

    }

    @Override
    public void getExponentStudentListCallBack(GetClassHealthExponentStudentListResponse response) {

    }

    @Override
    public void getExponentStudentListError() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_exponent_all;
    }
}
