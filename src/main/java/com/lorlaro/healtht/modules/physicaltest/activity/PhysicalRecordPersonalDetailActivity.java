/*
 * Shows one student's physical test record: year, score, level and school and class rank, a
 * vertical bar chart, a list of per-project results and a list of advice items. The ids read from
 * the launching intent form one fixed request. Each refresh sends that request through the
 * presenter. These refreshes include the automatic one started half a second after initView.
 * Replies come back through getPhyscialPersonalDetailCallBack or getPhyscialPersonalDetailError,
 * and either one stops the refresh spinner after another half-second delay.
 */
package com.lorlaro.healtht.modules.physicaltest.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.common.views.MyScrollView;
import com.lorlaro.healtht.modules.physicaltest.adpter.PhyscialPersonDetailAdapter;
import com.lorlaro.healtht.modules.physicaltest.adpter.PhyscialPersonJianyiAdapter;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialHorizontalBarBean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialJianyiBean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialPersonDetailBean;
import com.lorlaro.healtht.modules.physicaltest.presenter.GetPhyscialPersonalDetailPresenter;
import com.lorlaro.healtht.modules.physicaltest.view.PhysicalRecordPersonalView;
import com.lorlaro.healtht.modules.physicaltest.vo.GetPhyscialPersonalDetailRequest;
import com.lorlaro.healtht.modules.physicaltest.vo.GetPhyscialPersonalDetailResponse;
import com.lorlaro.healtht.modules.physicaltest.widget.PhyscialVerticalBarChart;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PhysicalRecordPersonalDetailActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, PhysicalRecordPersonalView {


    /**
     * Ids copied from the intent's bundle in initData; Bundle.getInt gives 0 for any key that is
     * absent.
     */
    private int room_id;
    private int record_id;
    private int student_id;

    GetPhyscialPersonalDetailPresenter presenter;
    GetPhyscialPersonalDetailRequest request;

    /**
     * The three lists filled by each successful reply are assigned only once, in initData, and
     * afterwards are cleared and refilled in place rather than replaced.
     */
    List<PhyscialHorizontalBarBean> barBeans;
    List<PhyscialJianyiBean> jianyiBeannList;
    List<PhyscialPersonDetailBean> physcialPersonDetailBeans;
    @BindView(R.id.listview)
    MyListView listview;
    PhyscialPersonDetailAdapter adapter;


    @BindView(R.id.refresh_layout)
    BGARefreshLayout refresh_layout;
    @BindView(R.id.myscrollview)
    MyScrollView scrollView;
    @BindView(R.id.v_bar_chart)
    PhyscialVerticalBarChart v_bar_chart;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * Created on the thread that builds the activity, so the delayed refresh start and stop run on
     * that thread's looper.
     */
    Handler handler = new Handler();

    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_rank)
    TextView tv_rank;
    @BindView(R.id.tv_jianyi_tag)
    TextView tv_jianyi_tag;

    @BindView(R.id.jianyi_listview)
    MyListView jianyi_listview;

    PhyscialPersonJianyiAdapter jianyiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_physical_record_person);
    }

    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry a Bundle extra under "bundle"; without it getBundleExtra
        // returns null and this line throws NullPointerException.
        room_id = getIntent().getBundleExtra("bundle").getInt("room_id");

        // The value stored under "select_year" is what the request carries as its record id.
        record_id = getIntent().getBundleExtra("bundle").getInt("select_year");

        student_id = getIntent().getBundleExtra("bundle").getInt("student_id");
        // Built once here, so every later refresh resends the same three ids.
        request = new GetPhyscialPersonalDetailRequest(room_id, record_id, student_id);

        barBeans = new ArrayList<>();
        jianyiBeannList = new ArrayList<>();
        physcialPersonDetailBeans = new ArrayList<>();
        adapter = new PhyscialPersonDetailAdapter(physcialPersonDetailBeans, this);
        listview.setAdapter(adapter);

        jianyiAdapter = new PhyscialPersonJianyiAdapter(jianyiBeannList, this);
        jianyi_listview.setAdapter(jianyiAdapter);

    }

    /**
     * Starts the refresh animation 500 ms later; beginRefreshing reports to the delegate, whose
     * callback sends the request.
     */
    private void startRefresh() {
        handler.postDelayed(new Runnable() {
            public void run() {
                refresh_layout.beginRefreshing();
            }
        }, 500);
    }

    /**
     * Stops the spinner 500 ms after a reply, whether the request succeeded or failed.
     */
    private void endRefresh() {
        handler.postDelayed(new Runnable() {
            public void run() {

                refresh_layout.endRefreshing();
            }
        }, 500);
    }

    @Override
    protected void initView() {
        super.initView();
        refresh_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));
        // The first load is triggered here, not by a user pull.
        startRefresh();

    }

    @Override
    public void initPresenter() {
        presenter = new GetPhyscialPersonalDetailPresenter(this);
    }

    @Override
    protected void initEvent() {
        // Registers this activity as delegate so that a pull reaches
        // onBGARefreshLayoutBeginRefreshing.
        refresh_layout.setDelegate(this);
        if (scrollView != null) {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (null != refresh_layout) {
                        // Pull-to-refresh is allowed only at the top of the content. At scrollY 0
                        // the layout is enabled and the delegate restored. At scrollY 120 it is
                        // disabled and the delegate cleared, so a pull in mid-list cannot start a
                        // reload.
                        refresh_layout.setEnabled(scrollView.getScrollY() == 0);
                        if (scrollView.getScrollY() == 0) {
                            refresh_layout.setDelegate(PhysicalRecordPersonalDetailActivity.this);
                        } else {
                            refresh_layout.setDelegate(null);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Code 0 means success and refills the whole screen. Any other code keeps the content area
     * visible and shows response.msg as a toast.
     */
    @Override
    public void getPhyscialPersonalDetailCallBack(GetPhyscialPersonalDetailResponse response) {
        endRefresh();
        if (response.code == 0) {
            // Clearing first keeps repeated refreshes from appending duplicate rows.
            physcialPersonDetailBeans.clear();
            barBeans.clear();
            jianyiBeannList.clear();

            if (response.getData().getStudent_record() != null) {
                // Each header field is set only when its value is non-empty, so a blank value
                // leaves the previous text in place.
                if (!StringUtils.isEmpty(response.getData().getStudent_record().getStudy_year())) {
                    tv_year.setText(response.getData().getStudent_record().getStudy_year());
                }
                if (!StringUtils.isEmpty(response.getData().getStudent_record().getScore())) {
                    tv_score.setText(response.getData().getStudent_record().getScore());
                }
                if (!StringUtils.isEmpty(response.getData().getStudent_record().getLevel_name())) {
                    tv_status.setText(response.getData().getStudent_record().getLevel_name());
                }
                // Unlike the fields above, the rank line is always rewritten, even when the rank
                // strings are missing.
                int school_rank = StringUtils.parseInt(response.getData().getStudent_record().getSchool_rank());
                int room_rank = StringUtils.parseInt(response.getData().getStudent_record().getRoom_rank());

                tv_rank.setText("学校排名：" + school_rank + "      班级排名：" + room_rank);
            }

            // A missing or empty result list switches to the no-data panel. Otherwise each result
            // becomes both one chart bar and one detail row, in the same order.
            if (null != response.getData().getResult_list() && response.getData().getResult_list().size() > 0) {
                ll_all.setVisibility(View.VISIBLE);
                ll_no_data.setVisibility(View.GONE);
                for (GetPhyscialPersonalDetailResponse.DataBean.ResultListBean resultBean : response.getData().getResult_list()) {
                    PhyscialHorizontalBarBean physcialHorizontalBarBean = new PhyscialHorizontalBarBean();
                    // An empty color string gives 0, which is Color.TRANSPARENT. A non-empty
                    // string that Color.parseColor cannot read, such as "#12", throws
                    // IllegalArgumentException.
                    physcialHorizontalBarBean.color = (StringUtils.isEmpty(resultBean.getColor())) ? 0 : Color.parseColor(resultBean.getColor());
                    physcialHorizontalBarBean.num = StringUtils.parseInt(resultBean.getScore());
                    physcialHorizontalBarBean.status = (resultBean.getProject_name() == null) ? "" : resultBean.getProject_name();
                    barBeans.add(physcialHorizontalBarBean);

                    PhyscialPersonDetailBean physcialPersonDetailBean = new PhyscialPersonDetailBean();
                    // Null strings become "", so the detail rows built here hold no null fields.
                    physcialPersonDetailBean.project_name = (resultBean.getProject_name() == null) ? "" : resultBean.getProject_name();
                    physcialPersonDetailBean.score = (resultBean.getScore() == null) ? "" : resultBean.getScore();
                    physcialPersonDetailBean.init_result = (resultBean.getInit_result() == null) ? "" : resultBean.getInit_result();
                    physcialPersonDetailBean.create_time = (resultBean.getCreate_time() == null) ? "" : resultBean.getCreate_time();
                    physcialPersonDetailBean.unit = (resultBean.getUnit() == null) ? "" : resultBean.getUnit();
                    physcialPersonDetailBeans.add(physcialPersonDetailBean);
                }
            } else {
                ll_all.setVisibility(View.GONE);
                ll_no_data.setVisibility(View.VISIBLE);
            }

            // Advice items are added exactly as received; the advice heading is shown only when at
            // least one item exists.
            if (response.getData().getAdvice_list() != null) {
                jianyiBeannList.addAll(response.getData().getAdvice_list());
            }
            if (jianyiBeannList.size() > 0) {
                tv_jianyi_tag.setVisibility(View.VISIBLE);
            } else {
                tv_jianyi_tag.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            jianyiAdapter.notifyDataSetChanged();

            // The chart receives the bar list together with the reply's level_list, which is
            // passed on without a null check.
            v_bar_chart.setData(barBeans, response.getData().level_list);

        } else {
            // On a non-zero code the lists, header text and chart keep whatever the last
            // successful reply put in them.
            ll_all.setVisibility(View.VISIBLE);
            ll_no_data.setVisibility(View.GONE);
            showToast(response.msg);
        }
    }

    /**
     * A failed request only stops the spinner; the screen keeps its previous content and no
     * message is shown.
     */
    @Override
    public void getPhyscialPersonalDetailError() {
        endRefresh();
    }


    /**
     * Runs when a refresh begins, either from startRefresh or from a user pull at the top of the
     * scroll view, and sends the stored request.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        presenter.studentSportsTaskInfo(request);
    }

    /**
     * Declines every load-more request, so only pull-to-refresh fetches data on this screen.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
